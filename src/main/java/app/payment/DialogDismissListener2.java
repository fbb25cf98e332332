/*
 * Closes the dialog passed to its constructor when the view is tapped, and changes no
 * DetailFragment state.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
    final DetailFragment host;
    final Dialog dialog;
    DialogDismissListener2(DetailFragment host, Dialog dialog) { this.host = host; this.dialog = dialog; }
    @Override
    public void onClick(View v) { dialog.dismiss(); }
}
