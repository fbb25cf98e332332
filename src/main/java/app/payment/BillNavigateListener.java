/*
 * Handles a tap on the payment dialog's home icon by opening a main screen chosen from the
 * DisconnectedFragment's user type. The type is reached through the InvoicePaymentOpener that
 * attached this listener, then its UserDetailsTask, then that task's fragment.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class BillNavigateListener implements View.OnClickListener {
    final InvoicePaymentOpener host;
    BillNavigateListener(InvoicePaymentOpener host) { this.host = host; }
    @Override
    public void onClick(View v) {
        Intent i = null;
        // A trimmed type of "4" opens MainActivity3 with Check "0", and "6", "7" and "8" open
        // MainActivity with no extras. Any other type returns before startActivity, so i is never
        // null there.
        if (host.host.fragment.userType.trim().equals("4")) {
            i = new Intent(host.host.fragment.getActivity(), MainActivity3.class);
            i.putExtra("Check", "0");
        } else if (host.host.fragment.userType.trim().equals("6")) {
            i = new Intent(host.host.fragment.getActivity(), MainActivity.class);
        } else if (host.host.fragment.userType.trim().equals("7")) {
            i = new Intent(host.host.fragment.getActivity(), MainActivity.class);
        } else if (host.host.fragment.userType.trim().equals("8")) {
            i = new Intent(host.host.fragment.getActivity(), MainActivity.class);
        } else {
            return;
        }

        host.host.fragment.startActivity(i);
    }
}
