package app.payment;

import android.view.View;

class SaveFilterClickListener implements View.OnClickListener {
    final AdminDashboard holder;

    SaveFilterClickListener(AdminDashboard holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Stores both entered dates on the owner and shows them dash-joined on button26, then
        // closes the dialog.
        holder.toDateValue = holder.edttextToDate.getText().toString();
        holder.fromDateValue = holder.edttextFromDate.getText().toString();


        holder.button26.setText(holder.fromDateValue.equals("") && holder.toDateValue.equals("") ? "" : holder.fromDateValue + "-" + holder.toDateValue);

        holder.Datepickerdialog.dismiss();
    }
}
