/*
 * Click handler that sends the user from the visit details screen to a home activity chosen by the
 * screen's check type, passes a Check extra of "0", and finishes the visit details screen so that
 * it is removed from the back stack.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class BackHomeClickListener implements View.OnClickListener {
    final VisitDeatils visitDetails;

    BackHomeClickListener(VisitDeatils visitDeatils) {
        this.visitDetails = visitDeatils;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The type is trimmed before comparing, so " 4" still matches. Type "4" goes to
        // MainActivity3, and "6", "7" and "8" go to MainActivity. Any other value returns without
        // starting anything or finishing the screen.
        if (this.visitDetails.checkType.trim().equals("4")) {
            intent = new Intent(this.visitDetails, MainActivity3.class);
        } else if (this.visitDetails.checkType.trim().equals("6")) {
            intent = new Intent(this.visitDetails, MainActivity.class);
        } else if (this.visitDetails.checkType.trim().equals("7")) {
            intent = new Intent(this.visitDetails, MainActivity.class);
        } else if (this.visitDetails.checkType.trim().equals("8")) {
            intent = new Intent(this.visitDetails, MainActivity.class);
        } else {
            return;
        }
        intent.putExtra("Check", "0");
        this.visitDetails.startActivity(intent);
        this.visitDetails.finish();
    }
}
