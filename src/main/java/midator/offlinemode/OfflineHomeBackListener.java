/*
 * Starts OfflinePaymentList from the OfflineHome activity it was built with, then finishes that
 * activity so the back button does not return to it.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

/** Returns from OfflineHome to OfflinePaymentList. */
class OfflineHomeBackListener implements View.OnClickListener {
    final OfflineHome homeScreen;

    OfflineHomeBackListener(final OfflineHome homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(this.homeScreen, OfflinePaymentList.class);
        this.homeScreen.startActivity(intent);
        this.homeScreen.finish();
    }
}
