/*
 * Dismisses the complaint popup when its close icon is tapped, without touching the adapter's
 * stored fields or starting any update.
 */
package midator.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener3 implements View.OnClickListener {
    final ComplaintItemClickListener3 parent;
    final Dialog dialog;

    DialogDismissListener3(ComplaintItemClickListener3 parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
