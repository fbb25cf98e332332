/*
 * On click, starts OfflinePaymentList, finishes the result screen, then closes its
 * printerConnection; finish() does not stop this method, so the close still runs.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

/** Navigate to payment list in OfflineResult. */
class OfflineResultListNavListener implements View.OnClickListener {

    final OfflineResult resultScreen;

    OfflineResultListNavListener(final OfflineResult resultScreen) {
        this.resultScreen = resultScreen;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(this.resultScreen, OfflinePaymentList.class);
        this.resultScreen.startActivity(intent);
        this.resultScreen.finish();
        // Any exception from close is swallowed, and the navigation has already happened by then.
        try {
            this.resultScreen.printerConnection.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
