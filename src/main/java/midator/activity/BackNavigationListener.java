/*
 * Back-button handler for the visit details screen. It picks the target the same way as the home
 * handler: MainActivity3 for check type "4" and MainActivity for "6", "7" and "8". The Check extra
 * it passes differs by type: "0" for type 4 and "4" for the others.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class BackNavigationListener implements View.OnClickListener {
    final VisitDeatils visitDetails;

    BackNavigationListener(VisitDeatils visitDeatils) {
        this.visitDetails = visitDeatils;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        String check;
        // Types are trimmed before comparing. An unmatched type returns with no navigation, and
        // the current screen stays open.
        if (this.visitDetails.checkType.trim().equals("4")) {
            check = "0";
            intent = new Intent(this.visitDetails, MainActivity3.class);
        } else if (this.visitDetails.checkType.trim().equals("6")) {
            check = "4";
            intent = new Intent(this.visitDetails, MainActivity.class);
        } else if (this.visitDetails.checkType.trim().equals("7")) {
            check = "4";
            intent = new Intent(this.visitDetails, MainActivity.class);
        } else if (this.visitDetails.checkType.trim().equals("8")) {
            check = "4";
            intent = new Intent(this.visitDetails, MainActivity.class);
        } else {
            return;
        }
        // Every branch that reaches this line has assigned check, so the extra is always one of
        // "0" or "4".
        intent.putExtra("Check", check);
        this.visitDetails.startActivity(intent);
        this.visitDetails.finish();
    }
}
