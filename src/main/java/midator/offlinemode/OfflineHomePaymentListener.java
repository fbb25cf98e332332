/*
 * Starts PaymentOffline from the OfflineHome activity it was built with, then finishes OfflineHome
 * so back does not return to it.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

/** Opens PaymentOffline from OfflineHome. */
class OfflineHomePaymentListener implements View.OnClickListener {
    final OfflineHome homeScreen;

    OfflineHomePaymentListener(final OfflineHome homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(this.homeScreen, PaymentOffline.class);
        this.homeScreen.startActivity(intent);
        this.homeScreen.finish();
    }
}
