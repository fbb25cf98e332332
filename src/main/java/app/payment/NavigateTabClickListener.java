/*
 * Starts a main screen chosen by the trimmed loginKey and always opens it on Tab 0. Key "4" opens
 * MainActivity3 with Check "1", and keys "6", "7" and "8" open MainActivity with Check "0".
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class NavigateTabClickListener implements View.OnClickListener {
    final BillPaymentOpener owner;

    NavigateTabClickListener(BillPaymentOpener billPaymentOpener) {
        this.owner = billPaymentOpener;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        String str;
        if (this.owner.host.fragment.loginKey.trim().equals("4")) {
            intent = new Intent(this.owner.host.fragment.getActivity(), MainActivity3.class);
            str = "1";
        } else if (this.owner.host.fragment.loginKey.trim().equals("6")) {
            intent = new Intent(this.owner.host.fragment.getActivity(), MainActivity.class);
            str = "0";
        } else if (this.owner.host.fragment.loginKey.trim().equals("7")) {
            intent = new Intent(this.owner.host.fragment.getActivity(), MainActivity.class);
            str = "0";
        } else if (!this.owner.host.fragment.loginKey.trim().equals("8")) {
            return;
        } else {
            intent = new Intent(this.owner.host.fragment.getActivity(), MainActivity.class);
            str = "0";
        }
        // Both extras are added after the branch, so every matched key gets Check and Tab; str
        // holds the Check value for that key.
        intent.putExtra("Check", str);
        intent.putExtra("Tab", 0);
        this.owner.host.fragment.startActivity(intent);
    }
}
