package app.payment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import midator.Crmapp.R;

// Opens the update dialog with the customer's details; only the mobile number is editable
class UpdateDialogOpener2 implements View.OnClickListener {
    final PaidCustomersFragment.FetchUserDetailsTask host;
    UpdateDialogOpener2(PaidCustomersFragment.FetchUserDetailsTask host) { this.host = host; }
    @Override
    public void onClick(View v) {
        // The printer is disconnected before the dialog opens. Any exception is swallowed, so the
        // dialog opens whether or not a printer was connected.
        try { host.fragment.printerConnection.disconnect(); } catch (Exception e) { e.getMessage(); }
        Dialog d = new Dialog(host.fragment.getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_update);
        // These views are kept on the fragment so the listeners attached below can read them.
        // mobileEdit holds the mobile field and remarkEdit holds the account id.
        host.fragment.saveButton = (Button) d.findViewById(R.id.dia__update);
        host.fragment.userIdEdit = (EditText) d.findViewById(R.id.userName);
        host.fragment.mobileEdit = (EditText) d.findViewById(R.id.edit_mobile);
        host.fragment.cardCopyImage = (ImageView) d.findViewById(R.id.back);
        host.fragment.boxImage = (ImageView) d.findViewById(R.id.home);
        host.fragment.remarkEdit = (EditText) d.findViewById(R.id.name);
        host.fragment.userIdEdit.setText(PaidCustomersFragment.userFullName);
        host.fragment.userIdEdit.setEnabled(false);
        host.fragment.remarkEdit.setText(PaidCustomersFragment.accountId);
        host.fragment.remarkEdit.setEnabled(false);
        host.fragment.mobileEdit.setText(PaidCustomersFragment.mobileNo);
        host.fragment.mobileEdit.setEnabled(true);
        d.show();
        // Each listener receives this opener so it can reach the fragment.
        host.fragment.cardCopyImage.setOnClickListener(new NavigateMainClickListener(this));
        host.fragment.boxImage.setOnClickListener(new NavigateHomeClickListener(this));
        host.fragment.saveButton.setOnClickListener(new SearchClickListener2(this));
    }
}
