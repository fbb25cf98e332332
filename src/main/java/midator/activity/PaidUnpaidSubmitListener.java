/*
 * Checks that a status other than Select is chosen, then starts the PaidUnpaid report task that
 * matches the login user type. For type 4 the task also depends on whether an employee is picked.
 * Types 6 and 8 share AreaPaidUnpaidTask, and any other type starts nothing.
 */
package midator.activity;

import android.view.View;
import android.widget.Toast;

class PaidUnpaidSubmitListener implements View.OnClickListener {
    final PaidUnpaid paidUnpaidActivity;

    PaidUnpaidSubmitListener(PaidUnpaid activity) {
        paidUnpaidActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (paidUnpaidActivity.spinnerStatus.getSelectedItem().toString().trim().equals("Select")) {
            Toast.makeText(paidUnpaidActivity, "Please Select Status", Toast.LENGTH_LONG).show();
        } else {
            if (paidUnpaidActivity.loginUserType.trim().equals("4")) {
                String valueEmpSpinner = String.valueOf(paidUnpaidActivity.spinnerEmployees.getSelectedItemPosition());

                // Position 0 of the employee spinner starts PaidUnpaidDetailsTask; any other
                // position, such as 2, starts EmpWisePaidUnpaidTask.
                if (valueEmpSpinner.trim().equals("0")) {
                    paidUnpaidActivity.new PaidUnpaidDetailsTask().execute("");
                } else {
                    paidUnpaidActivity.new EmpWisePaidUnpaidTask().execute("");
                }
            } else if (paidUnpaidActivity.loginUserType.trim().equals("6")) {
                paidUnpaidActivity.new AreaPaidUnpaidTask().execute("");
            } else if (paidUnpaidActivity.loginUserType.trim().equals("8")) {
                paidUnpaidActivity.new AreaPaidUnpaidTask().execute("");
            }
        }
    }
}
