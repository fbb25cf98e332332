/*
 * Each click makes one more printReceipt call on the same OfflineResultNew; the screen stays open
 * and nothing here checks the outcome.
 */
package midator.offlinemode;

import android.view.View;

/** Calls printReceipt on OfflineResultNew. */
class OfflineResultNewRetryListener implements View.OnClickListener {

    final OfflineResultNew resultScreenNew;

    OfflineResultNewRetryListener(final OfflineResultNew resultScreenNew) {
        this.resultScreenNew = resultScreenNew;
    }

    @Override
    public void onClick(View v) {
        this.resultScreenNew.printReceipt();
    }
}
