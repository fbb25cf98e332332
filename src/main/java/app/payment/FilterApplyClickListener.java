package app.payment;

import android.view.View;

class FilterApplyClickListener implements View.OnClickListener {
    final AdminDashboard holder;

    FilterApplyClickListener(AdminDashboard holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Delegates entirely to showDatePickerDialog on the owner dashboard.
        holder.showDatePickerDialog();
    }
}
