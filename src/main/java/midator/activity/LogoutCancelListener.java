/*
 * Negative button of MainActivity3's logout dialog: it does nothing, so the dialog just closes and
 * the user stays.
 */
package midator.activity;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final MainActivity3 activity;

    LogoutCancelListener(MainActivity3 mainactivity3)
    {
        activity = mainactivity3;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
