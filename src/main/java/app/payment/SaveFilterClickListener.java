package app.payment;

import android.view.View;

class SaveFilterClickListener implements View.OnClickListener {
    final AdminDashboard holder;

    SaveFilterClickListener(AdminDashboard holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Stores both entered dates on the owner and shows them dash-joined on refreshButton, then
        // closes the dialog.
        holder.fromDateValue = holder.toDateInput.getText().toString();
        holder.toDateValue = holder.fromDateInput.getText().toString();


        holder.refreshButton.setText(holder.toDateValue + "-" + holder.fromDateValue);

        holder.datePickerDialog.dismiss();
    }
}
