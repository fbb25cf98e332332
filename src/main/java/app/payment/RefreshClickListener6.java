/*
 * Starts a new UserDetailsTask on the DetailFragment, then hides the keyboard. The task runs
 * asynchronously, so the keyboard hides before the details arrive.
 */
package app.payment;

import android.view.View;

class RefreshClickListener6 implements View.OnClickListener {
    final DetailFragment fragment;

    RefreshClickListener6(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.new UserDetailsTask().execute("");
        fragment.hideKeyboard();
    }
}
