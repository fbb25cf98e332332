/*
 * Leaves the customer update screen for a home screen chosen by the owner's user type, then
 * finishes the current screen.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class CustomerUpdateIntentListener implements View.OnClickListener {
    final CustomerUpdatePaidUnPAidA owner;

    CustomerUpdateIntentListener(CustomerUpdatePaidUnPAidA owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Type '4' goes to MainActivity3 with Check '0', and types '6', '7' and '8' go to
        // MainActivity with no Check extra. Any other type returns and stays on this screen.
        if (owner.userType.trim().equals("4")) {
            intent = new Intent(owner,
                    MainActivity3.class);
            intent.putExtra("Check", "0");
        } else if (owner.userType.trim().equals("6")) {
            intent = new Intent(owner, MainActivity.class);
        } else if (owner.userType.trim().equals("7")) {
            intent = new Intent(owner, MainActivity.class);
        } else if (owner.userType.trim().equals("8")) {
            intent = new Intent(owner, MainActivity.class);
        } else {
            return;
        }
        owner.startActivity(intent);
        owner.finish();
    }
}
