/*
 * Opens an update dialog for a BillingFragment reached through its UserDetailsDialogTask. It first
 * closes the fragment's printerConnection, then builds dialog_update, stores its views on the
 * fragment and fills them from the static userId, accountNumber and mobileNo, leaving only the
 * mobile field editable. After the dialog is shown, a DeviceCheckTask starts and both images and
 * the update button get listeners built around this object.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import midator.Crmapp.R;

class UpdateDialogListener2 implements View.OnClickListener {

    final BillingFragment.UserDetailsDialogTask host;

    UpdateDialogListener2(BillingFragment.UserDetailsDialogTask task) {
        this.host = task;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            // Any failure while closing the printer connection is caught and dropped, so the
            // dialog opens either way.
            this.host.fragment.printerConnection.close();
        } catch (Exception e) {
            e.getMessage();
        }
        Dialog dialog = new Dialog(this.host.fragment.getActivity());
        // The feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        this.host.fragment.searchButton = (Button) dialog.findViewById(R.id.dia__update);
        this.host.fragment.customerIdEdit = (EditText) dialog.findViewById(R.id.userName);
        this.host.fragment.mobileEditText = (EditText) dialog.findViewById(R.id.edit_mobile);
        this.host.fragment.accountImage = (ImageView) dialog.findViewById(R.id.back);
        this.host.fragment.nameImage = (ImageView) dialog.findViewById(R.id.home);
        this.host.fragment.paymentAmountEdit = (EditText) dialog.findViewById(R.id.name);
        // paymentAmountEdit, bound to R.id.name, shows accountNumber and is disabled like the id
        // field, so the mobile number is the only value the user can change.
        this.host.fragment.customerIdEdit.setText(BillingFragment.userId);
        this.host.fragment.customerIdEdit.setEnabled(false);
        this.host.fragment.paymentAmountEdit.setText(BillingFragment.accountNumber);
        this.host.fragment.paymentAmountEdit.setEnabled(false);
        this.host.fragment.mobileEditText.setText(BillingFragment.mobileNo);
        this.host.fragment.mobileEditText.setEnabled(true);
        dialog.show();
        // The task is started after show(), so it runs while the dialog is already visible.
        this.host.fragment.new DeviceCheckTask().execute("");
        this.host.fragment.accountImage.setOnClickListener(new StatusNavigationAltListener(this));
        this.host.fragment.nameImage.setOnClickListener(new StatusNavigationAlt2Listener(this));
        this.host.fragment.searchButton.setOnClickListener(new UpdateSubmitListener2(this));
    }
}
