/*
 * Handles the box confirmation dialog on PostActivityEmployee. The negative button shows
 * "Cancelled"; the positive button saves the chosen box only when a network is active and a box is
 * chosen.
 */
package midator.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.Toast;

class PostEmployeeDialogListener implements android.content.DialogInterface.OnClickListener {
    private final PostActivityEmployee owner;

    PostEmployeeDialogListener(PostActivityEmployee activity) {
        this.owner = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        Toast toast;
        // Any other button returns without a Toast.
        switch (i) {
            case DialogInterface.BUTTON_NEGATIVE:
                toast = Toast.makeText(this.owner, "Cancelled", Toast.LENGTH_LONG);
                break;
            case DialogInterface.BUTTON_POSITIVE:
                // getActiveNetworkInfo returns null when no network is connected, which this
                // treats as offline.
                if (((ConnectivityManager) this.owner.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
                    toast = Toast.makeText(this.owner, "No Internet Connection", Toast.LENGTH_SHORT);
                    break;
                } else if (this.owner.spnBox.getSelectedItemPosition() != 0) {
                    this.owner.new SaveBoxTask().execute(new String[]{""});
                    return;
                } else {
                    toast = Toast.makeText(this.owner, "Please Select Box", Toast.LENGTH_LONG);
                    break;
                }
            default:
                return;
        }
        // Every path that reaches this line has assigned toast in one of the branches above.
        toast.show();
    }
}
