/*
 * Submit handler for the customer-update dialog. It first requires an active network. It then
 * starts BillingFragment's CustomerUpdateTask if either the account-number field or the mobile
 * field is non-blank; otherwise it shows a toast saying the fields should not be empty.
 */
package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

class UpdateSubmitClickListener
        implements View.OnClickListener {
    final UpdateDialogOpener owner;

    UpdateSubmitClickListener(UpdateDialogOpener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.owner.parent.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo() returns null when no network is active, which is the only case
        // treated as offline here.
        if (connectivityManager.getActiveNetworkInfo() == null) {
            Toast.makeText(this.owner.parent.fragment.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            // The check uses OR, so one non-blank field is enough. For example, account "" with
            // mobile "98" starts the task, while both blank or spaces-only show the toast. A
            // non-blank prefilled account number alone makes the check pass.
            if (!this.owner.parent.fragment.paymentAmountEdit.getText().toString().trim().equals("") || !this.owner.parent.fragment.mobileEditText.getText().toString().trim().equals("")) {
                this.owner.parent.fragment.new CustomerUpdateTask().execute(new String[]{""});
                return;
            }
            Toast.makeText(this.owner.parent.fragment.getActivity(), "fields should not be empty", Toast.LENGTH_LONG).show();
        }
    }
}
