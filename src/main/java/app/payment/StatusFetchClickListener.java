/*
 * Starts a details task on the reports fragment chosen by its trimmed cableName:
 * CustomerDetailsTask for 4, EmployeeDetailsTask for 6 or 8.
 */
package app.payment;

import android.view.View;

class StatusFetchClickListener implements View.OnClickListener {
    private final ReportsFragment fragment;
    StatusFetchClickListener(final ReportsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // Values other than 4, 6 and 8, including 7, start no task.
        if (fragment.cableName.trim().equals("4")) {
            fragment.new CustomerDetailsTask().execute("");
        } else if (fragment.cableName.trim().equals("6")) {
            fragment.new EmployeeDetailsTask().execute("");
        } else if (fragment.cableName.trim().equals("8")) {
            fragment.new EmployeeDetailsTask().execute("");
        }
    }
}
