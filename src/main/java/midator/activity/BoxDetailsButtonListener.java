/*
 * Forwards a click to the owning BoxDetails screen's save method, with no checks of its own.
 */
package midator.activity;

import android.view.View;

class BoxDetailsButtonListener implements View.OnClickListener {
    final BoxDetails owner;

    BoxDetailsButtonListener(BoxDetails details) {
        this.owner = details;
    }

    @Override
    public void onClick(View v) {
        owner.save();
    }
}
