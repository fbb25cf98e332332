/*
 * Closes the Dialog given at construction when its view is clicked, for a dialog opened through a
 * DialogOpenListener.
 */
package midator.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener2 implements android.view.View.OnClickListener {
    private final DialogOpenListener owner;
    private final Dialog dialog;

    DialogDismissListener2(DialogOpenListener dialogListener, Dialog dialog) {
        this.owner = dialogListener;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
