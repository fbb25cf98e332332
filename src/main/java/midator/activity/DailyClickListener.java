/*
 * Forwards every click on the view it is attached to to the owning DailyA's print method.
 */
package midator.activity;

import android.view.View;

class DailyClickListener implements View.OnClickListener {
    final DailyA owner;

    DailyClickListener(DailyA owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.print();
    }
}
