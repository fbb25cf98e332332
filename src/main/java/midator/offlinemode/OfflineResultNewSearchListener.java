/*
 * Moves from OfflineResultNew to CustSearchOffline for a new search, finishing the result screen
 * and then closing its printer.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

/** Listener for search navigation in OfflineResultNew. */
class OfflineResultNewSearchListener implements View.OnClickListener {

    final OfflineResultNew resultScreenNew;

    OfflineResultNewSearchListener(final OfflineResultNew resultScreenNew) {
        this.resultScreenNew = resultScreenNew;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(this.resultScreenNew, CustSearchOffline.class);
        this.resultScreenNew.startActivity(intent);
        this.resultScreenNew.finish();
        // The close runs after navigation has begun, and any exception it throws is caught and
        // discarded, so the change of screens still stands.
        try {
            this.resultScreenNew.printer.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
