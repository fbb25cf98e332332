/*
 * Navigates from CustomerUpdatePaidUnPAid to a home screen chosen by its trimmed userType, then
 * passes a Check extra and finishes the update screen. Type 4 goes to MainActivity3 with Check
 * "0". Types 6, 7 and 8 go to MainActivity with Check "2". Any other type stays put.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class CustomerUpdateNavListener implements android.view.View.OnClickListener {
    final CustomerUpdatePaidUnPAid customerUpdate;
    CustomerUpdateNavListener(CustomerUpdatePaidUnPAid paramCustomerupdatePaidUnpaid) {
        customerUpdate = paramCustomerupdatePaidUnpaid;
    }

    public void onClick(View paramView) {
        Intent intent = null;
        // Default value that only the type 4 branch would keep. That branch sends its own literal
        // "0", and the other branches overwrite this with "2".
        String s = "0";
        if (customerUpdate.userType.trim().equals("4")) {
            intent = new Intent(customerUpdate, midator.activity.MainActivity3.class);
            intent.putExtra("Check", "0");
            customerUpdate.startActivity(intent);
            customerUpdate.finish();
            return;
        }
        if (customerUpdate.userType.trim().equals("6")) {
            intent = new Intent(customerUpdate, MainActivity.class);
            s = "2";
        } else if (customerUpdate.userType.trim().equals("7")) {
            intent = new Intent(customerUpdate, MainActivity.class);
            s = "2";
        } else if (customerUpdate.userType.trim().equals("8")) {
            intent = new Intent(customerUpdate, MainActivity.class);
            s = "2";
        } else {
            // Unknown types leave without starting or finishing anything.
            return;
        }
        intent.putExtra("Check", s);
        customerUpdate.startActivity(intent);
        customerUpdate.finish();
    }
}
