/*
 * Decides where a click on OfflineHome leads from its trimmed companyId, starts that screen and
 * finishes OfflineHome; ids that match none of the branches do nothing.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

/** Leaves OfflineHome according to its company id (the user type). */
class OfflineHomeHomeNavListener implements View.OnClickListener {
    final OfflineHome homeScreen;

    OfflineHomeHomeNavListener(final OfflineHome homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Ids 4, 6 and 7 return to OfflineApp, and 8 goes back to OfflinePaymentList.
        if (this.homeScreen.companyId.trim().equals("4")) {
            intent = new Intent(this.homeScreen, OfflineApp.class);
        } else if (this.homeScreen.companyId.trim().equals("6")) {
            intent = new Intent(this.homeScreen, OfflineApp.class);
        } else if (this.homeScreen.companyId.trim().equals("7")) {
            intent = new Intent(this.homeScreen, OfflineApp.class);
        } else if (this.homeScreen.companyId.trim().equals("8")) {
            intent = new Intent(this.homeScreen, OfflinePaymentList.class);
        } else {
            // Any other id leaves OfflineHome on screen and starts nothing; trimming first means a
            // value such as " 8 " still matches.
            return;
        }
        // Reached only after one of the four ids matched, so intent is always set here.
        this.homeScreen.startActivity(intent);
        this.homeScreen.finish();
    }
}
