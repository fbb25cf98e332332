/*
 * Checks the update dialog built by UpdateDialogClickListener2 before sending it, and reaches the
 * fragment through owner.owner.fragment.
 */
package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

/**
 * Submit handler of the update dialog. It starts UpdateCustomerTask only when a network is active
 * and at least one field is filled.
 */
class AmountSubmitClickListener implements View.OnClickListener {
    final UpdateDialogClickListener2 owner;

    AmountSubmitClickListener(UpdateDialogClickListener2 updateDialogClickListener2) {
        this.owner = updateDialogClickListener2;
    }

    @Override
    public void onClick(View view) {
        Toast toast;
        // A null active network counts as offline. This check runs first, so a click made while
        // offline never reaches the field checks.
        if (((ConnectivityManager) this.owner.owner.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
            toast = Toast.makeText(this.owner.owner.fragment.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT);
        } else if (this.owner.owner.fragment.balanceInput.getText().toString().trim().equals("") && this.owner.owner.
                fragment.mobileNoInput.getText().toString().trim().equals("")) {
            // The click is blocked only when balanceInput and mobileNoInput are both blank after
            // trimming, so one filled field is enough.
            toast = Toast.makeText(this.owner.owner.fragment.getActivity(), "fields should not be empty", Toast.LENGTH_LONG);
        } else {
            // Returning here skips the shared toast.show call below, which only the two rejection
            // branches reach.
            this.owner.owner.fragment.new UpdateCustomerTask().execute(new String[]{""});
            return;
        }
        toast.show();
    }
}
