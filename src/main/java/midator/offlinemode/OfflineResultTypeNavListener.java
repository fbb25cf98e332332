/*
 * Checks the trimmed companyName against the codes, and in each matching case starts OfflineApp
 * and finishes the result screen. The printer connection is then closed whatever the code.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

/** Opens OfflineApp for codes 4, 6, 7 and 8, then closes OfflineResult. */
class OfflineResultTypeNavListener implements View.OnClickListener {

    final OfflineResult resultScreen;

    OfflineResultTypeNavListener(final OfflineResult resultScreen) {
        this.resultScreen = resultScreen;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (this.resultScreen.companyName.trim().equals("4")) {
            intent = new Intent(this.resultScreen, OfflineApp.class);
            this.resultScreen.startActivity(intent);
            this.resultScreen.finish();
        } else if (this.resultScreen.companyName.trim().equals("6")) {
            intent = new Intent(this.resultScreen, OfflineApp.class);
            this.resultScreen.startActivity(intent);
            this.resultScreen.finish();
        } else if (this.resultScreen.companyName.trim().equals("7")) {
            intent = new Intent(this.resultScreen, OfflineApp.class);
            this.resultScreen.startActivity(intent);
            this.resultScreen.finish();
        } else if (this.resultScreen.companyName.trim().equals("8")) {
            intent = new Intent(this.resultScreen, OfflineApp.class);
            this.resultScreen.startActivity(intent);
            this.resultScreen.finish();
        }
        // This finish runs for every code, so an unmatched value such as "5" still closes the
        // result screen without starting anything, and matched codes reach finish a second time.
        this.resultScreen.finish();
        try {
            // Exceptions from closing the connection are caught and discarded, so the navigation
            // is unaffected.
            this.resultScreen.printerConnection.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
