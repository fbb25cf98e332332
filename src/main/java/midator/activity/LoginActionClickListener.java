/*
 * On click, asks the system for the permissions in values on behalf of loginActivity, using index
 * as the request code, so the result reaches loginActivity's permission callback with that same
 * code.
 */
package midator.activity;

import android.support.v4.app.ActivityCompat;
import android.view.View;

class LoginActionClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;
    final String[] values;
    final int index;
    LoginActionClickListener(LoginActivity loginActivity, String[] values, int index) {
        this.loginActivity = loginActivity;
        this.values = values;
        this.index = index;
    }

    @Override
    public void onClick(View paramView) {
        ActivityCompat.requestPermissions(loginActivity, values, index);
    }
}
