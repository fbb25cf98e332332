package midator.activity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import midator.Crmapp.R;

public class RegistrationActivity extends a.a.d.a.p {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration);

        TextView lnkLogin = (TextView) findViewById(R.id.lnkLogin);
        lnkLogin.setMovementMethod(LinkMovementMethod.getInstance());
        lnkLogin.setOnClickListener(new RegistrationLoginListener(this));
    }
}
