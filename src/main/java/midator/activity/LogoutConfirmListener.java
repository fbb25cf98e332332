package midator.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

/**
 * The "Yes" button of the logout dialog.
 */
class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity3 activity;

    LogoutConfirmListener(MainActivity3 mainactivity3)
    {
        activity = mainactivity3;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        Intent intent=new Intent(activity.getApplicationContext(),LoginActivity.class);
        Toast.makeText(activity.getApplicationContext(), "Logged out Successfully", Toast.LENGTH_LONG).show();
        activity.startActivity(intent);
        // The activity is finished so that Back from the login screen does not return to it.
        activity.finish();
    }
}
