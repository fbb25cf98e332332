/*
 * Update-button handler for the dialog built by UpdateDialogListener. It requires a network and
 * text in ccno or mobile before it starts the fragment's CustomerUpdateTask.
 */
package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

/**
 * CLICK LISTENER FOR SUBMIT BUTTON IN THE UPDATE DIALOG
 */

class UpdateSubmitListener implements View.OnClickListener {
    final UpdateDialogListener dialogListener;

    UpdateSubmitListener(UpdateDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        // The connectivity service comes through getActivity(), so the fragment must still be
        // attached when the button is clicked.
        ConnectivityManager connectivityManager = (ConnectivityManager) dialogListener.owner.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // Online means getActiveNetworkInfo returned a non-null network; null gives the short
        // no-connection toast.
        boolean isConnected = activeNetwork != null;
        if (!isConnected) {
            Toast.makeText(dialogListener.owner.fragment.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            // The warning needs both fields blank after trimming; for example, ccno "" with mobile
            // "98" still starts the task.
            if (dialogListener.owner.fragment.ccno.getText().toString().trim().equals("") && dialogListener.owner.fragment.mobile.getText().toString().trim().equals("")) {
                Toast.makeText(dialogListener.owner.fragment.getActivity(), "fields should not be empty", Toast.LENGTH_LONG).show();
            } else {
                // CustomerUpdateTask is an inner class, so it is created through the fragment instance.
                // Its single argument is an empty string.
                PaidCustomersFragment2.CustomerUpdateTask updateTask = dialogListener.owner.fragment.new CustomerUpdateTask();
                updateTask.execute("");
            }
        }
    }
}
