/*
 * Reacts to a tap on the paid list, reached through an AreaPaidUnpaidTask, by storing the tapped
 * record's name as the activity's lookupUserId and then starting a details task picked by
 * loginUserType.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.RecordItem;

class PaidUnpaidDayClickListener implements AdapterView.OnItemClickListener {
	final PaidUnpaid.AreaPaidUnpaidTask owner;

	PaidUnpaidDayClickListener(PaidUnpaid.AreaPaidUnpaidTask owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		RecordItem rt = owner.activity.paidList.get(arg2);
		String value = owner.activity.lv.getItemAtPosition(arg2).toString();
		value=value.replace("=", ",");
		String parts[] = value.split(",");
		owner.activity.lookupUserId=rt.getName();

		// Types 4 and 7 start UserDetailsTask, types 6 and 8 start EmployeeUserDetailsTask, and
		// any other type starts nothing; a null loginUserType throws at trim().
		if (owner.activity.loginUserType.trim().equals("4")) {
			owner.activity. new UserDetailsTask().execute("");
		} else if (owner.activity.loginUserType.trim().equals("6")) {
			owner.activity. new EmployeeUserDetailsTask().execute("");
		} else if (owner.activity.loginUserType.trim().equals("7")) {
			owner.activity. new UserDetailsTask().execute("");
		} else if (owner.activity.loginUserType.trim().equals("8")) {
			owner.activity. new EmployeeUserDetailsTask().execute("");
		}
			
	}
}
