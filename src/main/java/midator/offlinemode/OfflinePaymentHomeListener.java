/*
 * On click, starts OfflineApp and then finishes the payment screen, so it is dropped from the back
 * stack instead of staying under OfflineApp.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

/** Opens OfflineApp from OfflinePaymentNew. */
class OfflinePaymentHomeListener implements View.OnClickListener {

    final OfflinePaymentNew paymentScreen;

    OfflinePaymentHomeListener(final OfflinePaymentNew paymentScreen) {
        this.paymentScreen = paymentScreen;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(this.paymentScreen, OfflineApp.class);
        this.paymentScreen.startActivity(intent);
        this.paymentScreen.finish();
    }
}
