/*
 * Each click launches PaymentOfflineNew and then finishes the payment screen, so going back from
 * the new screen does not return to this one.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

/** Opens PaymentOfflineNew from OfflinePaymentNew. */
class OfflinePaymentNewPaymentListener implements View.OnClickListener {

    final OfflinePaymentNew paymentScreen;

    OfflinePaymentNewPaymentListener(final OfflinePaymentNew paymentScreen) {
        this.paymentScreen = paymentScreen;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(this.paymentScreen, PaymentOfflineNew.class);
        this.paymentScreen.startActivity(intent);
        this.paymentScreen.finish();
    }
}
