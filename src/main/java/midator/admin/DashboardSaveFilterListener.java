package midator.admin;

import android.view.View;

/**
 * Saves the typed range and shows it on refreshButton.
 */
class DashboardSaveFilterListener implements View.OnClickListener {

    final AdminDashBoard dashboard;

    @Override
    public void onClick(View v) {
        // Static fields, so the range outlives this dashboard instance.
        AdminDashBoard.toDate = this.dashboard.toDateInput.getText().toString();
        AdminDashBoard.fromDate = this.dashboard.fromDateInput.getText().toString();
        // From "a" and to "b", the button shows "a-b". Two empty inputs leave it blank, so the
        // search button's blank check refuses the search.
        this.dashboard.refreshButton.setText(AdminDashBoard.fromDate.equals("") && AdminDashBoard.toDate.equals("") ? "" : AdminDashBoard.fromDate + "-" + AdminDashBoard.toDate);
        this.dashboard.datePickerDialog.dismiss();
    }

    DashboardSaveFilterListener(final AdminDashBoard dashBoard) {
        this.dashboard = dashBoard;
    }
}
