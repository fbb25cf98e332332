package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import midator.Crmapp.R;

class UpdateDialogOpener
        implements View.OnClickListener {
    final BillingFragment.EmployeeUserDetailsTask parent;

    UpdateDialogOpener(BillingFragment.EmployeeUserDetailsTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        try {
            this.parent.owner.printerConnection.b();
        } catch (Exception e) {
            e.getMessage();
        }

        Dialog dialog = new Dialog(this.parent.owner.getActivity());
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_update);
        this.parent.owner.searchButton = (Button) dialog.findViewById(R.id.dia__update);
        this.parent.owner.customerIdEdit = (EditText) dialog.findViewById(R.id.userName);
        this.parent.owner.mobileEditText = (EditText) dialog.findViewById(R.id.edit_mobile);
        this.parent.owner.accountImage = (ImageView) dialog.findViewById(R.id.back);
        this.parent.owner.nameImage = (ImageView) dialog.findViewById(R.id.home);
        this.parent.owner.paymentAmountEdit = (EditText) dialog.findViewById(R.id.name);
        this.parent.owner.customerIdEdit.setText(BillingFragment.userId);
        this.parent.owner.customerIdEdit.setEnabled(false);
        this.parent.owner.paymentAmountEdit.setText(BillingFragment.accountNumber);
        this.parent.owner.paymentAmountEdit.setEnabled(false);
        this.parent.owner.mobileEditText.setText(BillingFragment.mobileNo);
        this.parent.owner.mobileEditText.setEnabled(true);
        dialog.show();
        this.parent.owner.new LoadUpdateDetailsTask().execute(new String[]{""});
        this.parent.owner.accountImage.setOnClickListener(new UpdateDialogBackListener(this));
        this.parent.owner.nameImage.setOnClickListener(new UpdateDialogHomeListener(this));
        this.parent.owner.searchButton.setOnClickListener(new UpdateSubmitClickListener(this));
    }
}
