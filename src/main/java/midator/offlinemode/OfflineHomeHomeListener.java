/*
 * Starts OfflineApp from the OfflineHome activity it was built with, then finishes OfflineHome so
 * it does not stay on the back stack behind the new screen.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

/** Opens OfflineApp from OfflineHome. */
class OfflineHomeHomeListener implements View.OnClickListener {
    final OfflineHome homeScreen;

    OfflineHomeHomeListener(final OfflineHome homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(this.homeScreen, OfflineApp.class);
        this.homeScreen.startActivity(intent);
        this.homeScreen.finish();
    }
}
