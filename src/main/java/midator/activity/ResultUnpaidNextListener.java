/*
 * Moves from ResultUnpaid to the PaidUnpaid screen and finishes ResultUnpaid. Any Exception from
 * printerService.b() afterwards is caught and discarded, so it does not escape the click.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class ResultUnpaidNextListener implements android.view.View.OnClickListener {
    private final ResultUnpaid owner;

    ResultUnpaidNextListener(ResultUnpaid activity) {
        this.owner = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(owner, PaidUnpaid.class);
        this.owner.startActivity(intent);
        this.owner.finish();
        try {
            this.owner.printerService.b();
        } catch (Exception e1) {
            e1.getMessage();
        }
    }
}
