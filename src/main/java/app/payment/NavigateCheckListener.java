/*
 * Routes a click by the PaymentFragment's userRole, reached through the OpenPaymentDialogClick
 * host. Role "4" opens MainActivity3 with Check "1" and Tab 0, and roles "6", "7" and "8" open
 * MainActivity with Check "0" and Tab 4. Other roles leave the screen as it is.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class NavigateCheckListener implements View.OnClickListener {

    final OpenPaymentDialogClick host;

    NavigateCheckListener(OpenPaymentDialogClick opener) {
        this.host = opener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent;
        if (this.host.host.fragment.userRole.trim().equals("4")) {
            Intent intent2 = new Intent(this.host.host.fragment.getActivity(), (Class<?>) MainActivity3.class);
            intent2.putExtra("Check", "1");
            intent2.putExtra("Tab", 0);
            intent = intent2;
        } else {
            if (this.host.host.fragment.userRole.trim().equals("6")) {
                intent = new Intent(this.host.host.fragment.getActivity(), (Class<?>) MainActivity.class);
            } else if (this.host.host.fragment.userRole.trim().equals("7")) {
                intent = new Intent(this.host.host.fragment.getActivity(), (Class<?>) MainActivity.class);
            } else if (!this.host.host.fragment.userRole.trim().equals("8")) {
                // A role other than "4", "6", "7" or "8" returns here, so no intent is built or
                // started.
                return;
            } else {
                intent = new Intent(this.host.host.fragment.getActivity(), (Class<?>) MainActivity.class);
            }
            // These extras follow the inner branch so all three MainActivity roles share them,
            // while role "4" keeps its own values.
            intent.putExtra("Check", "0");
            intent.putExtra("Tab", 4);
        }
        this.host.host.fragment.startActivity(intent);
    }
}
