/*
 * Click handler for the activity behind a CompleteRegOpenDialogListener. It hides the soft
 * keyboard using focusButton's window token, then starts a fresh DeviceIdCheckTask and a fresh
 * UserLookupTask on that activity.
 */
package midator.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SubmitClickListener implements View.OnClickListener {
    final CompleteRegOpenDialogListener owner;
    SubmitClickListener(CompleteRegOpenDialogListener owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v){
        ((InputMethodManager) owner.owner.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(owner.owner.focusButton.getWindowToken(), 0);
        InputMethodManager inputManager = (InputMethodManager)
                owner.owner.getSystemService(Context.INPUT_METHOD_SERVICE);
        // New task objects are made on every click, because an AsyncTask instance can be executed
        // only once.
        owner.owner.new DeviceIdCheckTask().execute("");
        owner.owner.new UserLookupTask().execute("");
    }
}
