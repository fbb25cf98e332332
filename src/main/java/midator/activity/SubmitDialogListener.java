/*
 * Handles the buttons of a confirm dialog on PostPaidActivity. Positive first requires an active
 * network and a chosen box, then starts SaveBoxTask. Negative only shows "Cancelled", and any
 * other button does nothing.
 */
package midator.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

class SubmitDialogListener implements DialogInterface.OnClickListener {
    final PostPaidActivity activity;

    SubmitDialogListener(PostPaidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                ConnectivityManager connMgr = (ConnectivityManager)
                        activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no network is active; any non-null result
                // is taken as online.
                if (networkInfo == null) {
                    Toast.makeText(activity,"No Internet Connection",Toast.LENGTH_SHORT).show();
                } else {
                    int position1 = activity.spinBox.getSelectedItemPosition();
                    // Position 0 of spinBox counts as no box chosen, so saving starts only from
                    // position 1 onward.
                    if (position1 != 0) {
                        // Each confirm builds a new SaveBoxTask because an AsyncTask instance runs
                        // only once.
                        activity.new SaveBoxTask().execute("");
                    } else {
                        Toast.makeText(activity, "Please Select Box", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                Toast.makeText(activity, "Cancelled", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
