/*
 * Dialog button handler for MainActivity whose body is empty, so a click leaves only the dialog's
 * own default dismissal.
 */
package midator.activity;

import android.content.DialogInterface;

class MainDialogNoopListener implements android.content.DialogInterface.OnClickListener {
    private final MainActivity owner;

    MainDialogNoopListener(MainActivity activity) {
        this.owner = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
