/*
 * Logout confirmation handler: it opens LoginActivity and shows a confirmation toast through the
 * application context.
 */
package midator.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class MainLogoutListener implements android.content.DialogInterface.OnClickListener {
    private final MainActivity owner;

    MainLogoutListener(MainActivity activity) {
        this.owner = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(owner.getApplicationContext(), LoginActivity.class);
        Toast.makeText(owner.getApplicationContext(), "Logged out Successfully", Toast.LENGTH_LONG).show();
        owner.startActivity(intent);
        // finish removes MainActivity from the back stack, so Back from the login screen does not
        // return to it.
        owner.finish();
    }
}
