/*
 * Opens the paid/unpaid screen that matches owner.userType after trimming. "4" goes to
 * PaidUnpaidA, "6" and "8" both go to PaidUnpaid, and any other value leaves intent null, so
 * nothing starts.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class ColDumPaidClickListener implements android.view.View.OnClickListener {
    private final ColDum owner;

    ColDumPaidClickListener(ColDum dum) {
        this.owner = dum;
    }

    public void onClick(View view) {
        Intent intent = null;
        if (owner.userType.trim().equals("4")) {
            intent = new Intent(owner, PaidUnpaidA.class);
        } else if (owner.userType.trim().equals("6")) {
            intent = new Intent(owner, PaidUnpaid.class);
        } else if (owner.userType.trim().equals("8")) {
            intent = new Intent(owner, PaidUnpaid.class);
        }
        if (intent != null) {
            owner.startActivity(intent);
        }
    }
}
