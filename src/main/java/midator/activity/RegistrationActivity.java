/*
 * Shows the registration layout and makes the lnkLogin text react to taps, handing clicks to
 * RegistrationLoginListener with this activity.
 */
package midator.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import midator.Crmapp.R;

public class RegistrationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration);

        TextView lnkLogin = (TextView) findViewById(R.id.lnkLogin);
        // LinkMovementMethod lets link spans inside the text respond to touches, while the click
        // listener handles taps on the view as a whole.
        lnkLogin.setMovementMethod(LinkMovementMethod.getInstance());
        lnkLogin.setOnClickListener(new RegistrationLoginListener(this));
    }
}
