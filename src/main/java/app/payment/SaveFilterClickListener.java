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
        holder.fromDateValue = holder.edttextToDate.getText().toString();
        holder.toDateValue = holder.edttextFromDate.getText().toString();


        holder.button26.setText(holder.toDateValue.equals("") && holder.fromDateValue.equals("") ? "" : holder.toDateValue + "-" + holder.fromDateValue);

        holder.Datepickerdialog.dismiss();
    }
}
