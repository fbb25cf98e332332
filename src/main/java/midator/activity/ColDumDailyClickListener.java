/*
 * Opens the daily screen that matches owner.userType after trimming. "4" goes to DailyA, "6" and
 * "8" both go to Daily, and any other value leaves intent null, so the click starts nothing.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class ColDumDailyClickListener implements android.view.View.OnClickListener {
    private final ColDum owner;

    ColDumDailyClickListener(ColDum dum) {
        this.owner = dum;
    }

    public void onClick(View view) {
        Intent intent = null;
        if (owner.userType.trim().equals("4")) {
            intent = new Intent(owner, DailyA.class);
        } else if (owner.userType.trim().equals("6")) {
            intent = new Intent(owner, Daily.class);
        } else if (owner.userType.trim().equals("8")) {
            intent = new Intent(owner, Daily.class);
        }
        if (intent != null) {
            owner.startActivity(intent);
        }
    }
}
