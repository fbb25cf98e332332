/*
 * Update-button handler for the dialog built by ProfileDialogListener. It checks for a network,
 * then checks that remarksBox or mobileBox holds text, and only then starts the fragment's
 * UpdateCustomerTask.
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

class ProfileSubmitListener implements View.OnClickListener {
    final ProfileDialogListener dialogListener;

    ProfileSubmitListener(ProfileDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        // The connectivity service comes through getActivity(), so the fragment must still be
        // attached when the button is clicked.
        ConnectivityManager connectivityManager = (ConnectivityManager) dialogListener.owner.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // Online means getActiveNetworkInfo returned a network; with no default network it returns
        // null and the short toast shows.
        boolean isConnected = activeNetwork != null;

        if (!isConnected) {
            Toast.makeText(dialogListener.owner.fragment.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            // The warning appears only when both boxes are blank after trimming; for example, an
            // empty remarksBox with mobile "98" still runs the task.
            if (dialogListener.owner.fragment.remarksBox.getText().toString().trim().equals("") && dialogListener.owner.fragment.mobileBox.getText().toString().trim().equals("")) {
                Toast.makeText(dialogListener.owner.fragment.getActivity(), "fields should not be empty", Toast.LENGTH_LONG).show();
            } else {
                // UpdateCustomerTask is an inner class, so it is created through the fragment instance.
                // Its single argument is an empty string.
                BoxNumberFragment.UpdateCustomerTask updateTask = dialogListener.owner.fragment.new UpdateCustomerTask();
                updateTask.execute("");
            }
        }
    }
}
