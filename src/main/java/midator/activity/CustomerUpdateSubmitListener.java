/*
 * Guards and starts the customer update submit on CustomerUpdatePaidUnPAid. It first requires an
 * active network and then some input. Only after both checks does it run a new
 * CustomerUpdateSubmitTask with a single empty-string argument.
 */
package midator.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

class CustomerUpdateSubmitListener implements android.view.View.OnClickListener {

    final CustomerUpdatePaidUnPAid customerUpdate;
    CustomerUpdateSubmitListener(CustomerUpdatePaidUnPAid paramCustomerupdatePaidUnpaid) {
        customerUpdate = paramCustomerupdatePaidUnpaid;
    }

    public void onClick(View paramView) {

        ConnectivityManager connectivitymanager = (ConnectivityManager) customerUpdate.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active. In that case a short toast
        // shows, the input fields are not checked, and no task starts.
        if (connectivitymanager.getActiveNetworkInfo() == null) {
            Toast.makeText(customerUpdate, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // Blocks only when both name and mobile are blank. One filled field is enough to start
        // CustomerUpdateSubmitTask.
        if (customerUpdate.nameField.getText().toString().trim().equals("") && customerUpdate.mobileField.getText().toString().trim().equals("")) {
            Toast.makeText(customerUpdate, "fields should not be empty", Toast.LENGTH_LONG).show();
            return;
        } else {
            (customerUpdate.new CustomerUpdateSubmitTask()).execute(new String[]{""});
            // A new task instance is created on each click, so repeated taps start repeated
            // submissions.
            return;
        }
    }
}
