/*
 * Opens the customer update dialog for AllReportFragment, reached through its CopyTask. It builds
 * a title-less dialog from dialog_update and stores each widget in a field of the fragment. The
 * user id and name are filled in as read-only, and the remark box is prefilled with the customer's
 * mobile for editing. It then wires the back, home and submit buttons. SubmitClickListener later
 * reads nameBox and remarkBox from those fields, so they must be assigned before the dialog can be
 * submitted.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import midator.Crmapp.R;

class UpdateDialogClickListener implements View.OnClickListener {
    final AllReportFragment.CopyTask owner;

    UpdateDialogClickListener(AllReportFragment.CopyTask task) {
        owner = task;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog;
        // Any exception from the printerConnection call is swallowed so the update dialog still
        // opens.
        try {
            owner.fragment.printerConnection.b();
        } catch (Exception e) {
            e.getMessage();
        }
        dialog = new Dialog(owner.fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        owner.fragment.updateButton = ((Button) dialog.findViewById(R.id.dia__update));
        owner.fragment.userIdBox = ((EditText) dialog.findViewById(R.id.userName));
        owner.fragment.remarkBox = ((EditText) dialog.findViewById(R.id.edit_mobile));
        owner.fragment.backButton = ((ImageView) dialog.findViewById(R.id.back));
        owner.fragment.homeButton = ((ImageView) dialog.findViewById(R.id.home));
        owner.fragment.nameBox = ((EditText) dialog.findViewById(R.id.name));
        owner.fragment.userIdBox.setText(AllReportFragment.userName);
        owner.fragment.userIdBox.setEnabled(false);
        owner.fragment.nameBox.setText(AllReportFragment.customerName);
        owner.fragment.nameBox.setEnabled(false);
        owner.fragment.remarkBox.setText(AllReportFragment.customerMobile);
        owner.fragment.remarkBox.setEnabled(true);
        dialog.show();
        owner.fragment.backButton.setOnClickListener(new HomeNavigateClickListener(this));
        owner.fragment.homeButton.setOnClickListener(new HomeBackClickListener(this));
        owner.fragment.updateButton.setOnClickListener(new SubmitClickListener(this));
    }
}
