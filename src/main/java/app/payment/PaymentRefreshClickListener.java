/*
 * Tapping calls confirmDisconnect on the ClipboardFragment held by the FetchUserDetailsTask;
 * nothing else happens here.
 */
package app.payment;

import android.view.View;

class PaymentRefreshClickListener implements View.OnClickListener {
    final ClipboardFragment.FetchUserDetailsTask holder;

    PaymentRefreshClickListener(ClipboardFragment.FetchUserDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.confirmDisconnect();
    }
}
