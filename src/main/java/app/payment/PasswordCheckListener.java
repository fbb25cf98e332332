/*
 * Guards the password change with two checks in order. It first requires an active network, then
 * compares the two password fields, and only when both pass does it start the fragment's
 * ChangePasswordTask.
 */
package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

// Checks that both password fields match before submitting
class PasswordCheckListener implements View.OnClickListener {
    final SettingsFragment fragment;

    PasswordCheckListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ConnectivityManager cm = (ConnectivityManager) fragment.getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the submit stops here
        // with a toast.
        if (networkInfo == null) {
            Toast.makeText(fragment.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            String newPass = fragment.newPasswordField.getText().toString();
            String confirmPass = fragment.confirmPasswordField.getText().toString();
            // Only the new password is trimmed, so "abc " matches "abc", but "abc" does not match
            // "abc ".
            if (newPass.trim().equals(confirmPass)) {
                fragment.new ChangePasswordTask().execute("");
            } else {
                Toast.makeText(fragment.getActivity(), "Password does not match", Toast.LENGTH_LONG).show();
            }
        }
    }
}
