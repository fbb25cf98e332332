/*
 * Opens OfflinePaymentList and finishes OfflineResult on click, then closes printerConnection
 * after the navigation calls; finish() returns at once, so the close still runs.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

/** Navigate to payment list from OfflineResult. */
class OfflineResultPaymentListListener implements View.OnClickListener {

    final OfflineResult resultScreen;

    OfflineResultPaymentListListener(final OfflineResult resultScreen) {
        this.resultScreen = resultScreen;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(this.resultScreen, OfflinePaymentList.class);
        this.resultScreen.startActivity(intent);
        this.resultScreen.finish();
        // Whatever close throws is caught and ignored, and the new screen has already been
        // started.
        try {
            this.resultScreen.printerConnection.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
