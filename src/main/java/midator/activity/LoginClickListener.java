/*
 * Handles the login OK button. It stores the typed user ID and password in LoginActivity's static
 * fields, starts attemptLogin, and hides the keyboard. It then records the same values in
 * lastUserName and lastPassword. Finally it saves them in preferences when the "save login" box is
 * ticked, or wipes the preferences otherwise.
 */
package midator.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Handles login/OK button click
 */
class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        // The statics are set before attemptLogin is called, so they hold exactly what was typed
        // at that moment.
        LoginActivity.sessionKey = activity.userIdField.getText().toString();
        LoginActivity.serverTime = activity.passwordField.getText().toString();

        activity.attemptLogin(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.userIdField.getWindowToken(), 0);

        activity.lastUserName = activity.userIdField.getText().toString();
        activity.lastPassword = activity.passwordField.getText().toString();

        if (LoginActivity.saveLoginCheckBox.isChecked()) {
            LoginActivity.prefsEditor.putBoolean("saveLogin", true);
            LoginActivity.prefsEditor.putString("username", activity.lastUserName);
            LoginActivity.prefsEditor.putString("password", activity.lastPassword);
        } else {
            // Editor.clear() removes every key in that preferences file on commit, not only the
            // three saved above.
            LoginActivity.prefsEditor.clear();
        }
        // commit() writes synchronously on the UI thread, whichever branch ran.
        LoginActivity.prefsEditor.commit();
    }
}
