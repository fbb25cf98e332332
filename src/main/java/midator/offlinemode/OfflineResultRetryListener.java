/*
 * Each click calls printReceipt once more on the same OfflineResult, which stays open; any result
 * is left to that method.
 */
package midator.offlinemode;

import android.view.View;

/** Calls printReceipt on OfflineResult. */
class OfflineResultRetryListener implements View.OnClickListener {

    final OfflineResult resultScreen;

    OfflineResultRetryListener(final OfflineResult resultScreen) {
        this.resultScreen = resultScreen;
    }

    @Override
    public void onClick(View v) {
        this.resultScreen.printReceipt();
    }
}
