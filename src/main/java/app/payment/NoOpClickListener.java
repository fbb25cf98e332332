/*
 * Provides a click target that does nothing: onClick ignores both the view and the stored
 * fragment.
 */
package app.payment;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    private final DatePickerFragment fragment;
    NoOpClickListener(final DatePickerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(final View view) {
    }
}
