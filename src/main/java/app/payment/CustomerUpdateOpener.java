package app.payment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import midator.Crmapp.R;

// Opens the update dialog with the customer's details; only the mobile number is editable
class CustomerUpdateOpener implements View.OnClickListener {
    final ListFragment.ListFragmentGetUserDetailsTask host;
    CustomerUpdateOpener(ListFragment.ListFragmentGetUserDetailsTask host) { this.host = host; }
    @Override
    public void onClick(View v) {
        // Any failure to disconnect the printer is ignored, so the update dialog still opens.
        try {
            host.fragment.customerPrinter.disconnect();
        } catch (Exception er) {
            er.getMessage();
        }
        Dialog d = new Dialog(host.fragment.getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_update);
        host.fragment.updateButton = (Button) d.findViewById(R.id.dia__update);
        host.fragment.userIdEdit = (EditText) d.findViewById(R.id.userName);
        host.fragment.mobileEdit = (EditText) d.findViewById(R.id.edit_mobile);
        host.fragment.firstImage = (ImageView) d.findViewById(R.id.back);
        host.fragment.secondImage = (ImageView) d.findViewById(R.id.home);
        // Here amountEdit holds the account id and mobileEdit the mobile number. These are the
        // two fields SearchButtonListener checks before searching.
        host.fragment.amountEdit = (EditText) d.findViewById(R.id.name);
        host.fragment.userIdEdit.setText(ListFragment.customerName);
        host.fragment.userIdEdit.setEnabled(false);
        host.fragment.amountEdit.setText(ListFragment.accountId);
        host.fragment.amountEdit.setEnabled(false);
        host.fragment.mobileEdit.setText(ListFragment.customerMobile);
        // Only the mobile number can be edited. The name and id fields are disabled.
        host.fragment.mobileEdit.setEnabled(true);
        d.show();
        // DeviceIdTask starts every time this dialog opens, after it is shown.
        host.fragment.new DeviceIdTask().execute("");
        host.fragment.firstImage.setOnClickListener(new CustomerTabNavigateListener(this));
        host.fragment.secondImage.setOnClickListener(new CustomerNavigateListener(this));
        host.fragment.updateButton.setOnClickListener(new SearchButtonListener(this));
    }
}
