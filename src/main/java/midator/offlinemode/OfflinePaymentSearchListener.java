/*
 * On click, starts CustSearchOffline for a fresh lookup and finishes the payment screen, so it
 * does not remain under the search screen.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

/** Opens CustSearchOffline from OfflinePaymentNew. */
class OfflinePaymentSearchListener implements View.OnClickListener {

    final OfflinePaymentNew paymentScreen;

    OfflinePaymentSearchListener(final OfflinePaymentNew paymentScreen) {
        this.paymentScreen = paymentScreen;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(this.paymentScreen, CustSearchOffline.class);
        this.paymentScreen.startActivity(intent);
        this.paymentScreen.finish();
    }
}
