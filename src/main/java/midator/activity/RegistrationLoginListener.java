/*
 * Starts LoginActivity from the registration screen. RegistrationActivity is not finished, so it
 * stays on the back stack beneath the login screen.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class RegistrationLoginListener implements View.OnClickListener {
    final RegistrationActivity registrationActivity;

    RegistrationLoginListener(RegistrationActivity activity) {
        registrationActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(registrationActivity, LoginActivity.class);
        registrationActivity.startActivity(intent);
    }
}
