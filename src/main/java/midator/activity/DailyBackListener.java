/*
 * Calls b() on the owner's printer, then goes back to MainActivity with Check '1' and finishes
 * this screen.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class DailyBackListener implements View.OnClickListener {

    final Daily owner;

    DailyBackListener(Daily owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // Any exception from that call is caught, so the navigation below still happens.
        try {
            owner.printer.b();
        } catch (Exception e) {

            e.getMessage();
        }

        Intent intent = new Intent(owner, MainActivity.class);
        intent.putExtra("Check", "1");
        owner.startActivity(intent);
        owner.finish();

    }

}
