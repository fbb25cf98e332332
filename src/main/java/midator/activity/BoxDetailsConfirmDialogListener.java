/*
 * Handles the two buttons of the confirmation dialog on the Box_Details_Employee screen. The
 * positive button first checks that a network is active. It then requires a box other than the
 * first spinner entry and a ticked selectAllCheck box before it starts the activity's
 * SaveBoxDetailsTask. Each failed check only shows a toast, and the negative button shows a
 * "Cancelled" toast.
 */
package midator.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

class BoxDetailsConfirmDialogListener implements DialogInterface.OnClickListener
{
    final Box_Details_Employee activity;
    BoxDetailsConfirmDialogListener(Box_Details_Employee activity) { this.activity = activity; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button value matches neither case and does nothing.
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no network is active, so this null check
                // is the whole connectivity test.
                if (activeNetwork == null) {
                    // notify user you are not online
                    Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
                else{
                    // Position 0 is treated as the placeholder entry, so saving needs a real box
                    // choice.
                    if(activity.boxSpinner.getSelectedItemPosition() != 0) {
                        if (activity.selectAllCheck.isChecked())
                            activity.new SaveBoxDetailsTask().execute("");
                        else
                            Toast.makeText(activity, "Please Check Montly bill", Toast.LENGTH_LONG).show();

                    }
                    else
                        Toast.makeText(activity, "Please Select Box", Toast.LENGTH_LONG).show();

                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                //No button clicked
                Toast.makeText(activity, "Cancelled", Toast.LENGTH_LONG).show();
                break;

        }
    }
}
