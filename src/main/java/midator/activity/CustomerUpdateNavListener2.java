/*
 * Works like CustomerUpdateIntentListener, but whenever it navigates it sends a Check extra chosen
 * together with the target screen from the trimmed user type.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class CustomerUpdateNavListener2 implements View.OnClickListener {
    final CustomerUpdatePaidUnPAidA owner;

    CustomerUpdateNavListener2(CustomerUpdatePaidUnPAidA owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        String check;
        // Type '4' maps to MainActivity3 with '0', and types '6', '7' and '8' map to MainActivity
        // with '3'. Other types return before any intent starts, so the screen stays open.
        if (owner.userType.trim().equals("4")) {
            intent = new Intent(owner, MainActivity3.class);
            check = "0";
        } else if (owner.userType.trim().equals("6")) {
            intent = new Intent(owner, MainActivity.class);
            check = "3";
        } else if (owner.userType.trim().equals("7")) {
            intent = new Intent(owner, MainActivity.class);
            check = "3";
        } else if (owner.userType.trim().equals("8")) {
            intent = new Intent(owner, MainActivity.class);
            check = "3";
        } else {
            return;
        }
        intent.putExtra("Check", check);
        owner.startActivity(intent);
        owner.finish();
    }
}
