/*
 * Chooses a main screen from the userType of the fragment reached through PaymentDialogOpener4,
 * then starts it. The trimmed type is compared against fixed strings in order.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class NavigateMainTabClickListener implements View.OnClickListener {
    final PaymentDialogOpener4 owner;

    NavigateMainTabClickListener(PaymentDialogOpener4 paymentDialogOpener4) {
        this.owner = paymentDialogOpener4;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Type "4" opens MainActivity3 with Check "0". Types "6", "7" and "8" open MainActivity with
        // no extras.
        if (this.owner.host.fragment.userType.trim().equals("4")) {
            intent = new Intent(this.owner.host.fragment.getActivity(), MainActivity3.class);
            intent.putExtra("Check", "0");
        } else if (this.owner.host.fragment.userType.trim().equals("6")) {
            intent = new Intent(this.owner.host.fragment.getActivity(), MainActivity.class);
        } else if (this.owner.host.fragment.userType.trim().equals("7")) {
            intent = new Intent(this.owner.host.fragment.getActivity(), MainActivity.class);
        } else if (!this.owner.host.fragment.userType.trim().equals("8")) {
            // Any other type, such as a blank one, falls through to here and the click does
            // nothing.
            return;
        } else {
            intent = new Intent(this.owner.host.fragment.getActivity(), MainActivity.class);
        }
        this.owner.host.fragment.startActivity(intent);
    }
}
