/*
 * Routes a click by the fragment's loginUserType after checking for an active network. Code 4
 * starts VisitDetailsTask, codes 6 and 8 start the same employee-wise task, and 7 opens
 * MainActivity with the extra Check set to "0". Any other code returns without action.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import midator.activity.MainActivity;

// Starts the action that matches the login title
class ServiceNavListener implements View.OnClickListener {
    final CustomerStuffFragment fragment;

    ServiceNavListener(CustomerStuffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ConnectivityManager cm = (ConnectivityManager) fragment.getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null) {
            Toast.makeText(fragment.getActivity(), "No Internet Connection",
                    Toast.LENGTH_SHORT).show();
            // Returning here also skips hideSearchKeyboard, so the keyboard stays up when offline.
            return;
        }
        if (fragment.loginUserType.trim().equals("4")) {
            fragment.new VisitDetailsTask().execute("");
        } else if (fragment.loginUserType.trim().equals("6")) {
            fragment.new VisitDetailsEmployeeWiseTask().execute("");
        } else if (fragment.loginUserType.trim().equals("7")) {
            Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
            intent.putExtra("Check", "0");
            fragment.startActivity(intent);
        } else if (fragment.loginUserType.trim().equals("8")) {
            fragment.new VisitDetailsEmployeeWiseTask().execute("");
        } else {
            // Unknown codes return before the keyboard is hidden, so hideSearchKeyboard runs only
            // after one of the four actions has started.
            return;
        }
        fragment.hideSearchKeyboard();
    }
}
