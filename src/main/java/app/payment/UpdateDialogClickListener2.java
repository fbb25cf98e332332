/*
 * Opens the update dialog for a ClipboardFragment. It tries to connect the printer, inflates
 * dialog_update, stores its views on the fragment, and fills them from the static customerName,
 * accountNo and customerMobile. Only the mobile field stays editable. The two images and the
 * update button get listeners that reach the fragment through this object, and
 * AmountSubmitClickListener later reads balanceInput and mobileNoInput from it.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import midator.Crmapp.R;

class UpdateDialogClickListener2 implements View.OnClickListener {
    final ClipboardFragment.FetchUserDetailsTask owner;

    UpdateDialogClickListener2(ClipboardFragment.FetchUserDetailsTask fetchUserDetailsTask) {
        this.owner = fetchUserDetailsTask;
    }

    @Override
    public void onClick(View view) {
        try {
            // A failed printer connection is caught and ignored, so the dialog opens even without
            // a printer.
            this.owner.fragment.printer.connect();
        } catch (Exception e) {
            e.getMessage();
        }
        Dialog dialog = new Dialog(this.owner.fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        this.owner.fragment.payButton = (Button) dialog.findViewById(R.id.dia__update);
        this.owner.fragment.userIdInput = (EditText) dialog.findViewById(R.id.userName);
        this.owner.fragment.mobileNoInput = (EditText) dialog.findViewById(R.id.edit_mobile);
        this.owner.fragment.topLogoView = (ImageView) dialog.findViewById(R.id.back);
        this.owner.fragment.bottomLogoView = (ImageView) dialog.findViewById(R.id.home);
        // The field named balanceInput is bound to the R.id.name view and, just below, shows
        // accountNo.
        this.owner.fragment.balanceInput = (EditText) dialog.findViewById(R.id.name);
        this.owner.fragment.userIdInput.setText(ClipboardFragment.customerName);
        this.owner.fragment.userIdInput.setEnabled(false);
        this.owner.fragment.balanceInput.setText(ClipboardFragment.accountNo);
        this.owner.fragment.balanceInput.setEnabled(false);
        this.owner.fragment.mobileNoInput.setText(ClipboardFragment.customerMobile);
        this.owner.fragment.mobileNoInput.setEnabled(true);
        dialog.show();
        this.owner.fragment.topLogoView.setOnClickListener(new RouteTab3HomeClickListener(this));
        this.owner.fragment.bottomLogoView.setOnClickListener(new RouteCheck0HomeClickListener(this));
        this.owner.fragment.payButton.setOnClickListener(new AmountSubmitClickListener(this));
    }
}
