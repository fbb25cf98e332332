/*
 * Leaves ResultUnpaid for the home screen that matches the trimmed userRole. "4" opens
 * MainActivity3 with Check "0", while "6", "7" and "8" open MainActivity with Check and Tab both
 * "0". Any other role opens nothing but still finishes the screen.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class ResultUnpaidNavigateListener implements android.view.View.OnClickListener {
    private final ResultUnpaid owner;

    ResultUnpaidNavigateListener(ResultUnpaid activity) {
        this.owner = activity;
    }

    public void onClick(View view) {
        Intent intent = null;
        if (owner.userRole.trim().equals("4")) {
            intent = new Intent(owner, MainActivity3.class);
            intent.putExtra("Check", "0");
        } else if (owner.userRole.trim().equals("6")) {
            intent = new Intent(owner, MainActivity.class);
            intent.putExtra("Check", "0");
            intent.putExtra("Tab", "0");
        } else if (owner.userRole.trim().equals("7")) {
            intent = new Intent(owner, MainActivity.class);
            intent.putExtra("Check", "0");
            intent.putExtra("Tab", "0");
        } else if (owner.userRole.trim().equals("8")) {
            intent = new Intent(owner, MainActivity.class);
            intent.putExtra("Check", "0");
            intent.putExtra("Tab", "0");
        }
        if (intent != null) {
            owner.startActivity(intent);
            owner.finish();
        }
        owner.finish();
        // Any Exception from printerService.b() is caught and dropped, so the click completes
        // normally after the screen is closed.
        try {
            owner.printerService.b();
        } catch (Exception e1) {
            e1.getMessage();
        }
    }
}
