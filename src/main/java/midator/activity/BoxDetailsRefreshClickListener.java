/*
 * Forwards refresh clicks to showConfirmDialog on the Box_Details_Employee screen; the click does
 * nothing else.
 */
package midator.activity;

import android.view.View;

class BoxDetailsRefreshClickListener implements View.OnClickListener {
    final Box_Details_Employee employee;

    BoxDetailsRefreshClickListener(Box_Details_Employee employee) {
        this.employee = employee;
    }

    @Override
    public void onClick(View v) {
        employee.showConfirmDialog();
    }
}
