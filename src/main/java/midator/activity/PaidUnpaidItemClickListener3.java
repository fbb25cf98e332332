/*
 * Opens details for a clicked row of PaidUnpaidA's paidlist. The row's text is split to find the
 * Id, which is stored on the activity before one of its details tasks runs.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class PaidUnpaidItemClickListener3 implements android.widget.AdapterView.OnItemClickListener {
    final PaidUnpaidA activity;

    PaidUnpaidItemClickListener3(PaidUnpaidA paramPaidPaidUnpaid) {
        activity = paramPaidPaidUnpaid;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // Every "=" becomes "," before splitting on ",", and the fourth piece becomes Id. For
        // example, "a=1,b=2" becomes "a,1,b,2", giving "2". Row text with fewer than four pieces
        // throws ArrayIndexOutOfBoundsException.
        activity.Id = activity.paidlist.getItemAtPosition(paramInt).toString().replace("=", ",").split(",")[3].toString();
        // Types 4 and 7 run UserDetailsTask, and types 6 and 8 run EmployeeUserDetailsTask. Other types
        // only update Id.
        if (activity.user_type.trim().equals("4"))
            (activity.new UserDetailsTask()).execute(new String[]{""});
        else if (activity.user_type.trim().equals("6"))
            (activity.new EmployeeUserDetailsTask()).execute(new String[]{""});
        else if (activity.user_type.trim().equals("7"))
            (activity.new UserDetailsTask()).execute(new String[]{""});
        else if (activity.user_type.trim().equals("8"))
            (activity.new EmployeeUserDetailsTask()).execute(new String[]{""});
    }
}
