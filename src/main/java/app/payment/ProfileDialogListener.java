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
        // Any failure closing the printer connection is ignored so the update dialog still opens.
        try {
            owner.fragment.printerConnection.close();
        } catch (Exception ex) {
            ex.getMessage();
        }

        Dialog dialog = new Dialog(owner.fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        // The views are stored on the fragment because the submit listener reads nameInput and
        // mobileInput from there.
        owner.fragment.confirmButton = (Button) dialog.findViewById(R.id.dia__update);
        owner.fragment.userIdInput = (EditText) dialog.findViewById(R.id.userName);
        owner.fragment.mobileInput = (EditText) dialog.findViewById(R.id.edit_mobile);
        owner.fragment.backImage = (ImageView) dialog.findViewById(R.id.back);
        owner.fragment.homeImage = (ImageView) dialog.findViewById(R.id.home);
        owner.fragment.nameInput = (EditText) dialog.findViewById(R.id.name);
        // User name and full name come from static fields and are locked. Only the mobile number
        // stays editable.
        owner.fragment.userIdInput.setText(BoxNumberFragment.userName);
        owner.fragment.userIdInput.setEnabled(false);
        owner.fragment.nameInput.setText(BoxNumberFragment.fullName);
        owner.fragment.nameInput.setEnabled(false);
        owner.fragment.mobileInput.setText(BoxNumberFragment.mobileNo);
        owner.fragment.mobileInput.setEnabled(true);
        dialog.show();
        // The load task starts after show(), so the dialog is already visible with the static
        // values while it runs.
        BoxNumberFragment.LoadDetailsTask loadTask = owner.fragment.new LoadDetailsTask();
        loadTask.execute("");
        // Listeners are attached after the task starts. They reach the fragment's views through
        // this listener's owner.
        owner.fragment.backImage.setOnClickListener(new ProfileBackListener(this));
        owner.fragment.homeImage.setOnClickListener(new ProfileDialogHomeListener(this));
        owner.fragment.confirmButton.setOnClickListener(new ProfileSubmitListener(this));
    }
}
