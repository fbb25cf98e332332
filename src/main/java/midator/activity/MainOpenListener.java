/*
 * Click handler for a dialog opened through DialogOpenListener that sends the user to
 * MainActivity.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class MainOpenListener implements android.view.View.OnClickListener {
    private final DialogOpenListener owner;

    MainOpenListener(DialogOpenListener dialogListener) {
        this.owner = dialogListener;
    }

    public void onClick(View view) {
        // Starts MainActivity from owner.thisFrag and does not dismiss any dialog.
        Intent intent = new Intent(this.owner.thisFrag, MainActivity.class);
        this.owner.thisFrag.startActivity(intent);
    }
}
