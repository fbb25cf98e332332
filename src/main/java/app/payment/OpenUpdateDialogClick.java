/*
 * Opens the update dialog for the partial-paid customers fragment. It disconnects the Bluetooth
 * printer, inflates dialog_update, stores the widgets in the fragment's fields and fills them from
 * the static customerId, accountId and mobileNo. It then wires the icons and the confirm button.
 * UpdateSubmitClick later reads amountEdit and remarkInput back through this object.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import midator.Crmapp.R;

class OpenUpdateDialogClick implements View.OnClickListener {
    final PartialPaidCustomersFragment.LoadUserTask host;
    OpenUpdateDialogClick(PartialPaidCustomersFragment.LoadUserTask fragment){
        host = fragment;
    }
    public void onClick(View arg0) {
        try {
            // Any exception is caught and discarded, so the dialog still appears.
            host.fragment.bluetoothPrinter.disconnect();
        }
        catch(Exception e){
            String message = e.getMessage();
        }
        final Dialog dialog = new Dialog(host.fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        host.fragment.confirmButton = (Button) dialog.findViewById(R.id.dia__update);
        host.fragment.userIdInput = (EditText) dialog.findViewById(R.id.userName);
        // The layout's edit_mobile field is held as remarkInput and its name field as amountEdit,
        // so the mobile number goes into remarkInput below.
        host.fragment.remarkInput = (EditText) dialog.findViewById(R.id.edit_mobile);
        host.fragment.logoImage = (ImageView) dialog.findViewById(R.id.back);
        host.fragment.homeImageView = (ImageView) dialog.findViewById(R.id.home);
        host.fragment.amountEdit = (EditText) dialog.findViewById(R.id.name);

        host.fragment.userIdInput.setText(PartialPaidCustomersFragment.customerId);
        host.fragment.userIdInput.setEnabled(false);
        host.fragment.amountEdit.setText(PartialPaidCustomersFragment.accountId);

        // Only remarkInput stays editable.
        host.fragment.amountEdit.setEnabled(false);
        host.fragment.remarkInput.setText(PartialPaidCustomersFragment.mobileNo);
        host.fragment.remarkInput.setEnabled(true);

        dialog.show();
        host.fragment.logoImage.setOnClickListener(new NavigateCheckListener2(this));
        host.fragment.homeImageView.setOnClickListener(new NavigateCheckListener4(this));
        host.fragment.confirmButton.setOnClickListener(new UpdateSubmitClick(this));

    }
}
