/*
 * Opens the customer-update dialog from BillingFragment's EmployeeUserDetailsTask. It calls b() on
 * printerConnection, ignoring any failure, then inflates dialog_update and stores the dialog's
 * views in fields of the fragment. The fields are filled from BillingFragment's static userId,
 * accountNumber and mobileNo, and only the mobile field is left editable. After showing the
 * dialog, it starts a DeviceCheckTask and attaches back, home and submit listeners, which reach
 * the fragment through this opener.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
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
            // An exception from b() is caught and dropped, so the dialog still opens when that
            // call fails.
            this.parent.fragment.printerConnection.b();
        } catch (Exception e) {
            e.getMessage();
        }

        Dialog dialog = new Dialog(this.parent.fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        this.parent.fragment.searchButton = (Button) dialog.findViewById(R.id.dia__update);
        this.parent.fragment.customerIdEdit = (EditText) dialog.findViewById(R.id.userName);
        this.parent.fragment.mobileEditText = (EditText) dialog.findViewById(R.id.edit_mobile);
        // accountImage holds the back icon and nameImage holds the home icon. The listeners below
        // are attached through these two fields.
        this.parent.fragment.accountImage = (ImageView) dialog.findViewById(R.id.back);
        this.parent.fragment.nameImage = (ImageView) dialog.findViewById(R.id.home);
        // paymentAmountEdit is the R.id.name field and is filled with the account number.
        // UpdateSubmitClickListener reads it when deciding whether to submit.
        this.parent.fragment.paymentAmountEdit = (EditText) dialog.findViewById(R.id.name);
        this.parent.fragment.customerIdEdit.setText(BillingFragment.userId);
        // Disabled fields still keep their text, so the id and account number shown are the static
        // values and cannot be edited.
        this.parent.fragment.customerIdEdit.setEnabled(false);
        this.parent.fragment.paymentAmountEdit.setText(BillingFragment.accountNumber);
        this.parent.fragment.paymentAmountEdit.setEnabled(false);
        this.parent.fragment.mobileEditText.setText(BillingFragment.mobileNo);
        this.parent.fragment.mobileEditText.setEnabled(true);
        dialog.show();
        // Each opening of the dialog starts a new DeviceCheckTask.
        this.parent.fragment.new DeviceCheckTask().execute(new String[]{""});
        this.parent.fragment.accountImage.setOnClickListener(new PaymentNavigateListener(this));
        this.parent.fragment.nameImage.setOnClickListener(new ReturnHomeListener(this));
        this.parent.fragment.searchButton.setOnClickListener(new UpdateSubmitClickListener(this));
    }
}
