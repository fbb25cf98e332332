/*
 * Closes the AdminDashboard's Datepickerdialog when the view it is attached to is tapped.
 */
package app.payment;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final AdminDashboard holder;

    DismissDialogClickListener(AdminDashboard holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.Datepickerdialog.dismiss();
    }
}
