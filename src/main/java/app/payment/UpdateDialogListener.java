package app.payment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import midator.Crmapp.R;

/**
 * CLICK LISTENER THAT CLOSES THE PRINTER CONNECTION AND OPENS THE UPDATE DIALOG
 */

class UpdateDialogListener implements View.OnClickListener {
    final ContactFragment.ContactMenuHandler owner;

    UpdateDialogListener(ContactFragment.ContactMenuHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Any failure closing the printer connection is ignored so the update dialog still opens.
        try {
            owner.fragment.printerConnection.close();
        } catch (Exception ex) {
            ex.getMessage();
        }

        Dialog dialog = new Dialog(owner.fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        // The views are stored on the fragment because the submit listener reads cardInput and
        // mobileInput from there.
        owner.fragment.confirmButton = (Button) dialog.findViewById(R.id.dia__update);
        owner.fragment.userIdInput = (EditText) dialog.findViewById(R.id.userName);
        owner.fragment.mobileInput = (EditText) dialog.findViewById(R.id.edit_mobile);
        owner.fragment.signalImage = (ImageView) dialog.findViewById(R.id.back);
        owner.fragment.iconImage = (ImageView) dialog.findViewById(R.id.home);
        owner.fragment.cardInput = (EditText) dialog.findViewById(R.id.name);
        // Name and customer id come from static fields and are locked. Only the mobile number
        // stays editable.
        owner.fragment.userIdInput.setText(ContactFragment.customerName);
        owner.fragment.userIdInput.setEnabled(false);
        owner.fragment.cardInput.setText(ContactFragment.customerId);
        owner.fragment.cardInput.setEnabled(false);
        owner.fragment.mobileInput.setText(ContactFragment.mobileNumber);
        owner.fragment.mobileInput.setEnabled(true);
        dialog.show();
        // The load task starts after show(), so the dialog is already visible with the static
        // values while it runs.
        ContactFragment.LoadDetailsTask loadTask = owner.fragment.new LoadDetailsTask();
        loadTask.execute("");
        // Listeners are attached after the task starts. They reach the fragment's views through
        // this listener's owner.
        owner.fragment.signalImage.setOnClickListener(new UpdateBackListener(this));
        owner.fragment.iconImage.setOnClickListener(new UpdateHomeListener(this));
        owner.fragment.confirmButton.setOnClickListener(new UpdateSubmitListener(this));
    }
}
