/*
 * Same flow as PaidUnpaidDayClickListener but holding the PaidUnpaid activity directly: the tapped
 * record's name becomes lookupUserId before a details task starts.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.RecordItem;

class PaidUnpaidTypeClickListener implements AdapterView.OnItemClickListener {
	final PaidUnpaid activity;

	PaidUnpaidTypeClickListener(PaidUnpaid activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		RecordItem rt = activity.paidList.get(arg2);
		String value = activity.lv.getItemAtPosition(arg2).toString();
		value=value.replace("=", ",");
		String parts[] = value.split(",");
		activity.lookupUserId=rt.getName();
		// Here only type 7 starts UserDetailsTask; types 4, 6 and 8 start EmployeeUserDetailsTask,
		// and other types start nothing.
		if (activity.loginUserType.trim().equals("4")) {
			activity. new EmployeeUserDetailsTask().execute("");
		} else if (activity.loginUserType.trim().equals("6")) {
			activity. new EmployeeUserDetailsTask().execute("");
		} else if (activity.loginUserType.trim().equals("7")) {
			activity. new UserDetailsTask().execute("");
		} else if (activity.loginUserType.trim().equals("8")) {
			activity. new EmployeeUserDetailsTask().execute("");
		}
	}
}
