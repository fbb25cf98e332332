/*
 * Chooses where back leads from the payment screen by its trimmed companyId: "4", "6" and "7" open
 * OfflineApp, and "8" opens CustSearchOffline. The chosen screen is started and the payment screen
 * is finished.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

/** Leaves OfflinePaymentNew according to its company id. */
class OfflinePaymentBackListener implements View.OnClickListener {

    final OfflinePaymentNew paymentScreen;

    OfflinePaymentBackListener(final OfflinePaymentNew paymentScreen) {
        this.paymentScreen = paymentScreen;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (this.paymentScreen.companyId.trim().equals("4")) {
            intent = new Intent(this.paymentScreen, OfflineApp.class);
        } else if (this.paymentScreen.companyId.trim().equals("6")) {
            intent = new Intent(this.paymentScreen, OfflineApp.class);
        } else if (this.paymentScreen.companyId.trim().equals("7")) {
            intent = new Intent(this.paymentScreen, OfflineApp.class);
        } else if (this.paymentScreen.companyId.trim().equals("8")) {
            intent = new Intent(this.paymentScreen, CustSearchOffline.class);
        } else {
            // Any other id, such as "5" or a blank value, starts nothing and leaves the payment
            // screen open.
            return;
        }
        this.paymentScreen.startActivity(intent);
        this.paymentScreen.finish();
    }
}
