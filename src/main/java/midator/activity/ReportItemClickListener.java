/*
 * Handles a tap on a row of the paid/unpaid report. It looks up the tapped record and stores its
 * customer number on the owning report. It then starts a details task on that report, chosen by
 * the login user type.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.RecordItem;

class ReportItemClickListener implements AdapterView.OnItemClickListener {

    final PaidUnpaid.PaidUnpaidDetailsTask owner;
    ReportItemClickListener(PaidUnpaid.PaidUnpaidDetailsTask paidUnpaidDetailsTask) {
        owner = paidUnpaidDetailsTask;
    }
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3)
    {
        // The tapped position indexes paidList directly, so paidList must hold the same rows in
        // the same order as the list view.
        final RecordItem rDetails=owner.paidUnpaid.paidList.get(arg2);
        String value = owner.paidUnpaid.lv.getItemAtPosition(arg2).toString();
        // Turning each "=" into "," lets one split break "x=1,y=2" into ["x","1","y","2"], with
        // keys and values alternating.
        String values1=value.replace("=", ",");
        String[] valuesAll=values1.split(",");

        // This is set before any task below is created.
        owner.paidUnpaid.lookupUserId =rDetails.getCno();

        // the report type decides which task loads the selected record
        if(owner.paidUnpaid.loginUserType.trim().equals("4"))
            owner.paidUnpaid.new UserDetailsTask().execute("");
        // Types 4 and 7 use UserDetailsTask, and 6 and 8 use EmployeeUserDetailsTask. Any other
        // type starts nothing.
        if(owner.paidUnpaid.loginUserType.trim().equals("6"))
            owner.paidUnpaid.new EmployeeUserDetailsTask().execute("");
        if(owner.paidUnpaid.loginUserType.trim().equals("7"))
            owner.paidUnpaid.new UserDetailsTask().execute("");
        if(owner.paidUnpaid.loginUserType.trim().equals("8"))
            owner.paidUnpaid.new EmployeeUserDetailsTask().execute("");
    }
}
