/*
 * Validates and submits the update dialog built by UpdateDialogListener2. Without an active
 * network it shows a toast, with both the account and mobile fields blank it asks for input, and
 * otherwise it starts the BillingFragment's CustomerUpdateTask.
 */
package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

class UpdateSubmitListener2 implements View.OnClickListener {

    final UpdateDialogListener2 host;

    UpdateSubmitListener2(UpdateDialogListener2 updateDialogListener2) {
        this.host = updateDialogListener2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A null active network means no connection, and this test runs first so the fields are
        // not checked while offline.
        if (((ConnectivityManager) this.host.host.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
            Toast.makeText(this.host.host.fragment.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if (this.host.host.fragment.paymentAmountEdit.getText().toString().trim().equals("") && this.host.host.fragment.mobileEditText.getText().toString().trim().equals("")) {
            Toast.makeText(this.host.host.fragment.getActivity(), "fields should not be empty", Toast.LENGTH_LONG).show();
        } else {
            this.host.host.fragment.new CustomerUpdateTask().execute("");
        }
    }
}
