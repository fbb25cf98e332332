/*
 * Sends the user to a main screen chosen by the userRole of the PartialPaidCustomersFragment
 * reached through the opener's task. Role "4" opens MainActivity3 with Check "0", roles "6", "7"
 * and "8" open MainActivity with no extras, and other roles do nothing.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class NavigateHomeListener implements View.OnClickListener {

    final PaymentDialogOpener3 host;

    NavigateHomeListener(PaymentDialogOpener3 opener) {
        this.host = opener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent;
        if (this.host.host.fragment.userRole.trim().equals("4")) {
            intent = new Intent(this.host.host.fragment.getActivity(), (Class<?>) MainActivity3.class);
            // Role "4" gets only the Check extra and no Tab.
            intent.putExtra("Check", "0");
        } else if (this.host.host.fragment.userRole.trim().equals("6")) {
            intent = new Intent(this.host.host.fragment.getActivity(), (Class<?>) MainActivity.class);
        } else if (this.host.host.fragment.userRole.trim().equals("7")) {
            intent = new Intent(this.host.host.fragment.getActivity(), (Class<?>) MainActivity.class);
        } else if (!this.host.host.fragment.userRole.trim().equals("8")) {
            // An unlisted role returns before startActivity, so the click has no effect.
            return;
        } else {
            intent = new Intent(this.host.host.fragment.getActivity(), (Class<?>) MainActivity.class);
        }
        this.host.host.fragment.startActivity(intent);
    }
}
