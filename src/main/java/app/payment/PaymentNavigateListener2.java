/*
 * Sends the user from the invoice payment dialog's back icon to a main screen chosen by the
 * DisconnectedFragment's user type, which it reaches through InvoicePaymentOpener and its task.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class PaymentNavigateListener2 implements View.OnClickListener {
    final InvoicePaymentOpener host;
    PaymentNavigateListener2(InvoicePaymentOpener host) { this.host = host; }
    @Override
    public void onClick(View v) {
        Intent intent = null;
        // A trimmed type of "4" opens MainActivity3 with Check "7" and an int Tab of 4, and "6",
        // "7" and "8" open MainActivity without extras. Other types return before startActivity,
        // so intent is never null there.
        if (host.host.fragment.userType.trim().equals("4")) {
            intent = new Intent(host.host.fragment.getActivity(), MainActivity3.class);
            intent.putExtra("Check", "7");
            intent.putExtra("Tab", 4);
        } else if (host.host.fragment.userType.trim().equals("6")) {
            intent = new Intent(host.host.fragment.getActivity(), MainActivity.class);
        } else if (host.host.fragment.userType.trim().equals("7")) {
            intent = new Intent(host.host.fragment.getActivity(), MainActivity.class);
        } else if (host.host.fragment.userType.trim().equals("8")) {
            intent = new Intent(host.host.fragment.getActivity(), MainActivity.class);
        } else {
            return;
        }
        host.host.fragment.startActivity(intent);
    }
}
