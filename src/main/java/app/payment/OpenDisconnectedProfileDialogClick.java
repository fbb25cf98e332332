/*
 * Opens an update dialog for the payment fragment's current customer. It disconnects the printer
 * connection, inflates dialog_update, stores the dialog's widgets in the fragment's fields and
 * fills them from userId, userFullName and userMobile. It then starts DeviceIdTask and wires the
 * two icons and the button to NavigateTabFourClick, NavigateBackwardClick and UpdateSaveClick.
 * Those listeners reach the fragment again through this object's host.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import midator.Crmapp.R;

class OpenDisconnectedProfileDialogClick implements View.OnClickListener {
    final PaymentFragment.UserDetailsTask host;

    OpenDisconnectedProfileDialogClick(PaymentFragment.UserDetailsTask fragment) {
        host = fragment;
    }


    public void onClick(View arg0) {
        try {
            // Any exception from disconnect is caught and ignored, so the dialog still opens
            // without a live printer connection.
            host.fragment.printerConnection.disconnect();
        } catch (Exception e) {
            String message = e.getMessage();
        }
        final Dialog dialog = new Dialog(host.fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        // The widgets must be stored in the fragment's fields before UpdateSaveClick runs, because
        // it reads nameBox and mobileBox from there.
        host.fragment.closeButton = (Button) dialog.findViewById(R.id.dia__update);
        host.fragment.userIdBox = (EditText) dialog.findViewById(R.id.userName);
        host.fragment.mobileBox = (EditText) dialog.findViewById(R.id.edit_mobile);
        host.fragment.cardIcon = (ImageView) dialog.findViewById(R.id.back);
        host.fragment.mobileIcon = (ImageView) dialog.findViewById(R.id.home);
        host.fragment.nameBox = (EditText) dialog.findViewById(R.id.name);

        // Only the mobile field stays editable; the id and the name are shown read-only.
        host.fragment.userIdBox.setText(host.fragment.userId);
        host.fragment.userIdBox.setEnabled(false);
        host.fragment.nameBox.setText(host.fragment.userFullName);
        host.fragment.nameBox.setEnabled(false);
        host.fragment.mobileBox.setText(host.fragment.userMobile);
        host.fragment.mobileBox.setEnabled(true);

        dialog.show();
        // DeviceIdTask starts after show and before the listeners are attached.
        host.fragment.new DeviceIdTask().execute("");
        host.fragment.cardIcon.setOnClickListener(new NavigateTabFourClick(this));
        host.fragment.mobileIcon.setOnClickListener(new NavigateBackwardClick(this));
        host.fragment.closeButton.setOnClickListener(new UpdateSaveClick(this));
    }

}
