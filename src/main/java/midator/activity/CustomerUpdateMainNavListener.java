/*
 * Returns from CustomerUpdatePaidUnPAid to a home screen picked by its trimmed userType. Type 4
 * goes to MainActivity3, and types 6, 7 and 8 go to MainActivity. Each route passes Check "0" and
 * finishes the update screen, while other types do nothing.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class CustomerUpdateMainNavListener implements android.view.View.OnClickListener {
    final CustomerUpdatePaidUnPAid customerUpdate;
    CustomerUpdateMainNavListener(CustomerUpdatePaidUnPAid paramCustomerupdatePaidUnpaid) {
        customerUpdate = paramCustomerupdatePaidUnpaid;
    }

    public void onClick(View paramView) {
        Intent intent = null;
        // Check is "0" on every route here. CustomerUpdateNavListener instead sends "2" for types
        // 6 to 8.
        String s = "0";
        if (customerUpdate.userType.trim().equals("4"))
            intent = new Intent(customerUpdate, midator.activity.MainActivity3.class);
        else if (customerUpdate.userType.trim().equals("6"))
            intent = new Intent(customerUpdate, MainActivity.class);
        else if (customerUpdate.userType.trim().equals("7"))
            intent = new Intent(customerUpdate, MainActivity.class);
        else if (customerUpdate.userType.trim().equals("8"))
            intent = new Intent(customerUpdate, MainActivity.class);
        else
            return;

        intent.putExtra("Check", s);
        customerUpdate.startActivity(intent);
        customerUpdate.finish();
    }
}
