/*
 * A dialog-button handler that does nothing: the button index and the stored dashboard reference
 * are both ignored.
 */
package midator.admin;

import android.content.DialogInterface;

class DashboardDialogCancelListener implements DialogInterface.OnClickListener {

    final AdminDashBoard dashboard;

    @Override
    public void onClick(DialogInterface di, int which) {
    }

    DashboardDialogCancelListener(final AdminDashBoard dashBoard) {
        this.dashboard = dashBoard;
    }
}
