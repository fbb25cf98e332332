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
        if (paidUnpaidActivity.statusSpinner.getSelectedItem().toString().trim().equals("Select")) {
            Toast.makeText(paidUnpaidActivity, "Please Select Status", Toast.LENGTH_LONG).show();
        } else {
            if (paidUnpaidActivity.loginRoleCode.trim().equals("4")) {
                String valueEmpSpinner = String.valueOf(paidUnpaidActivity.employeeSpinner.getSelectedItemPosition());

                if (valueEmpSpinner.trim().equals("0")) {
                    paidUnpaidActivity.new PaidUnpaidListTask().execute("");
                } else {
                    paidUnpaidActivity.new PaidUnpaidEmployeeTask().execute("");
                }
            } else if (paidUnpaidActivity.loginRoleCode.trim().equals("6")) {
                paidUnpaidActivity.new PaidUnpaidUpdateTask().execute("");
            } else if (paidUnpaidActivity.loginRoleCode.trim().equals("8")) {
                paidUnpaidActivity.new PaidUnpaidUpdateTask().execute("");
            }
        }
    }
}
