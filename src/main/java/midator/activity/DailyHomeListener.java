/*
 * Opens MainActivity with no Check extra and finishes this screen, so it is dropped from the back
 * stack.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class DailyHomeListener implements View.OnClickListener {
    final Daily owner;

    DailyHomeListener(Daily owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, MainActivity.class);

        owner.startActivity(intent);

        owner.finish();
    }

}
