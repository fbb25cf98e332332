/*
 * Click handler that opens the customer update dialog for a BoxNumberFragment. It closes the
 * printer connection, inflates dialog_update, fills it from the fragment's static username, userId
 * and mobileNo, and leaves only the mobile field editable. After showing the dialog it starts a
 * DeviceCheckTask. It wires the back and home images to ProfileDialogHomeListener and the update
 * button to ProfileSubmitListener.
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

class ProfileDialogListener implements View.OnClickListener {
    final BoxNumberFragment.LoadUserDetailsTask owner;

    ProfileDialogListener(BoxNumberFragment.LoadUserDetailsTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Closing is best-effort: any exception, including one from a null connection, is caught
        // so the dialog still opens.
        try {
            owner.fragment.printerConnection.close();
        } catch (Exception ex) {
            ex.getMessage();
        }

        Dialog dialog = new Dialog(owner.fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        // The views are stored on the fragment because the submit listener reads remarksBox and
        // mobileBox from there.
        owner.fragment.closeButton = (Button) dialog.findViewById(R.id.dia__update);
        owner.fragment.userIdBox = (EditText) dialog.findViewById(R.id.userName);
        owner.fragment.mobileBox = (EditText) dialog.findViewById(R.id.edit_mobile);
        owner.fragment.backImage = (ImageView) dialog.findViewById(R.id.back);
        owner.fragment.homeImage = (ImageView) dialog.findViewById(R.id.home);
        owner.fragment.remarksBox = (EditText) dialog.findViewById(R.id.name);
        owner.fragment.userIdBox.setText(BoxNumberFragment.username);
        owner.fragment.userIdBox.setEnabled(false);
        // remarksBox holds the static userId read-only, so mobileBox is the only value the user
        // can change before submitting.
        owner.fragment.remarksBox.setText(BoxNumberFragment.userId);
        owner.fragment.remarksBox.setEnabled(false);
        owner.fragment.mobileBox.setText(BoxNumberFragment.mobileNo);
        owner.fragment.mobileBox.setEnabled(true);
        dialog.show();
        // DeviceCheckTask is an inner class created through the fragment instance, and it starts
        // only after the dialog is visible.
        BoxNumberFragment.DeviceCheckTask loadTask = owner.fragment.new DeviceCheckTask();
        loadTask.execute("");
        owner.fragment.backImage.setOnClickListener(new ProfileDialogHomeListener(this));
        owner.fragment.homeImage.setOnClickListener(new ProfileDialogHomeListener(this));
        owner.fragment.closeButton.setOnClickListener(new ProfileSubmitListener(this));
    }
}
