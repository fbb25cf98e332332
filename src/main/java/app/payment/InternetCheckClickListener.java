/*
 * Checks for an active network before starting the fragment's InsertVisitDateTask, then blanks the
 * user id, date, name and balance fields.
 */
package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

class InternetCheckClickListener implements View.OnClickListener {
    private final DatePickerFragment fragment;
    InternetCheckClickListener(final DatePickerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(final View view) {
        ConnectivityManager connectionManager = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectionManager.getActiveNetworkInfo();
        // A null active network means no connection, so only a toast appears and the entered
        // fields stay for another try.
        if (info == null) {
            Toast.makeText(fragment.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            // The fields are blanked straight after the task is started, not when it finishes.
            fragment.new InsertVisitDateTask().execute("");
            fragment.userIdField.setText("");
            fragment.dateField.setText("");
            fragment.nameView.setText("");
            fragment.balanceView.setText("");
        }
    }
}
