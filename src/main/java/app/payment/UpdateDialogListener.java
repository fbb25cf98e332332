/*
 * Click handler that opens the customer update dialog for a PaidCustomersFragment2. It closes the
 * printer connection, inflates dialog_update and fills it from the fragment's static customerName,
 * customerId and mobileNumber. It shows the dialog with only the mobile field editable, then
 * starts a DeviceIdTask. Last it attaches the back, home and submit listeners, each holding this
 * listener so they can reach owner.fragment.
 */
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
    final PaidCustomersFragment2.UserDetailsTask owner;

    UpdateDialogListener(PaidCustomersFragment2.UserDetailsTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Any exception from closing, including one from a null connection, is caught so the
        // dialog still opens.
        try {
            owner.fragment.printerConnection.close();
        } catch (Exception ex) {
            ex.getMessage();
        }

        Dialog dialog = new Dialog(owner.fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        // The views are stored on the fragment because the submit listener reads ccno and
        // mobile from there.
        owner.fragment.updateBtn = (Button) dialog.findViewById(R.id.dia__update);
        owner.fragment.userId = (EditText) dialog.findViewById(R.id.userName);
        owner.fragment.mobile = (EditText) dialog.findViewById(R.id.edit_mobile);
        owner.fragment.imageView = (ImageView) dialog.findViewById(R.id.back);
        owner.fragment.imageView2 = (ImageView) dialog.findViewById(R.id.home);
        owner.fragment.ccno = (EditText) dialog.findViewById(R.id.name);
        // userId and ccno are filled and then disabled, so mobile is the only value the user can
        // edit before UpdateSubmitListener reads ccno and mobile.
        owner.fragment.userId.setText(PaidCustomersFragment2.customerName);
        owner.fragment.userId.setEnabled(false);
        owner.fragment.ccno.setText(PaidCustomersFragment2.customerId);
        owner.fragment.ccno.setEnabled(false);
        owner.fragment.mobile.setText(PaidCustomersFragment2.mobileNumber);
        owner.fragment.mobile.setEnabled(true);
        dialog.show();
        // DeviceIdTask is an inner class created through the fragment instance, and it starts only
        // after show().
        PaidCustomersFragment2.DeviceIdTask loadTask = owner.fragment.new DeviceIdTask();
        loadTask.execute("");
        owner.fragment.imageView.setOnClickListener(new UpdateBackListener(this));
        owner.fragment.imageView2.setOnClickListener(new UpdateHomeListener(this));
        owner.fragment.updateBtn.setOnClickListener(new UpdateSubmitListener(this));
    }
}
