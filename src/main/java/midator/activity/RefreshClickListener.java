/*
 * Click handler that reloads customer details in the fragment held by a DialogOpenListener. It
 * picks the loader task from the fragment's user type, then clears focus and hides the keyboard.
 */
package midator.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final DialogOpenListener owner;

    RefreshClickListener(DialogOpenListener dialogOpenListener) {
        this.owner = dialogOpenListener;
    }

    /**
     * Type "4" runs CustomerDetailsTask, and "6" and "8" run CustomerDetailsEmpTask. Other types,
     * including "7", neither refresh nor hide the keyboard.
     */
    @Override
    public void onClick(View v) {
        if (this.owner.thisFrag.userType.trim().equals("4")) {
            // Each click starts a new AsyncTask instance, since an AsyncTask can be executed only
            // once. The single empty string is the only argument passed.
            this.owner.thisFrag.new CustomerDetailsTask().execute(new String[]{""});
        } else if (this.owner.thisFrag.userType.trim().equals("6")) {
            this.owner.thisFrag.new CustomerDetailsEmpTask().execute(new String[]{""});
        } else if (this.owner.thisFrag.userType.trim().equals("8")) {
            this.owner.thisFrag.new CustomerDetailsEmpTask().execute(new String[]{""});
        } else {
            return;
        }
        // Reached only after a task has started, so this runs while the load is still going on in
        // the background.
        this.owner.thisFrag.clearFocusAndHideKeyboard();
    }
}
