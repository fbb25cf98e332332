/*
 * Checks the status choice on PaidUnpaidA and starts the matching paid/unpaid search task.
 * spinner1 must not show "Select". After that, user_type and spinner2's position choose which task
 * instance is created and executed.
 */
package midator.activity;

import android.view.View;
import android.widget.Toast;

class PaidUnpaidSubmitClickListener implements android.view.View.OnClickListener {
    final PaidUnpaidA activity;
    PaidUnpaidSubmitClickListener(PaidUnpaidA paramPaidPaidUnpaid) {
        activity = paramPaidPaidUnpaid;
    }

    public void onClick(View paramView) {
        // Compares spinner1's item text, so the placeholder must read exactly "Select" after
        // trimming. In that case a long toast asks for a status and no task starts.
        if (activity.spinner1.getSelectedItem().toString().trim().equals("Select")) {
            Toast.makeText(activity, "Please Select Status", Toast.LENGTH_LONG).show();
            return;
        }
        // For type 4, spinner2 at position 0 runs PaidUnpaidTask and any other position
        // runs EmployeePaidUnpaidTask. Types 6 and 8 run AreaPaidUnpaidTask, and other types do
        // nothing.
        if (activity.user_type.trim().equals("4")) {
            if (String.valueOf(activity.spinner2.getSelectedItemPosition()).trim().equals("0")) {
                (activity.new PaidUnpaidTask()).execute(new String[]{""});
                return;
            }
            (activity.new EmployeePaidUnpaidTask()).execute(new String[]{""});
        } else {
            // Type 7 matches neither branch, so submitting does nothing for that type.
            if (activity.user_type.trim().equals("6")) {
                (activity.new AreaPaidUnpaidTask()).execute(new String[]{""});
                return;
            } else if (activity.user_type.trim().equals("8")) {
                (activity.new AreaPaidUnpaidTask()).execute(new String[]{""});
            }
        }
    }
}
