/*
 * Checks for an active network and for input in the name and mobile fields, then starts the
 * owner's CustomerUpdateSubmitTaskA. If either check fails, it shows a toast instead.
 */
package midator.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

class CustomerUpdateSaveListener implements View.OnClickListener {

    final CustomerUpdatePaidUnPAidA owner;

    CustomerUpdateSaveListener(CustomerUpdatePaidUnPAidA owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                owner.getSystemService(Context.CONNECTIVITY_SERVICE);

        Toast toast;
        NetworkInfo activeNetInfo = connectivityManager
                .getActiveNetworkInfo();

        // A null active network info is treated as having no connection.
        if (activeNetInfo == null) {
            toast = Toast.makeText(owner,
                    "No Internet Connection", Toast.LENGTH_SHORT);
        } else {
            // Both fields must be blank to block the submit, so text in either one lets it go
            // ahead.
            if (owner.nameField.getText().toString().trim().equals("")
                    && owner.mobileField.getText().toString().trim()
                    .equals("")) {
                toast = Toast.makeText(owner,
                        "fields should not be empty", Toast.LENGTH_LONG);
            } else {
                owner.new CustomerUpdateSubmitTaskA().execute("");
                // Returning here skips toast.show, so the toast runs only on the two failure
                // paths.
                return;
            }
        }

        toast.show();
    }
}
