/*
 * Validates the sign-up form before starting SignUpTask: all six fields must be nonblank after
 * trimming, and then the email must match the pattern.
 */
package midator.activity;

import android.view.View;
import android.widget.Toast;

class SignUpClickListener implements android.view.View.OnClickListener {
    private final SignUp owner;

    SignUpClickListener(SignUp activity) {
        this.owner = activity;
    }

    public void onClick(View view) {
        if (owner.nameEditText.getText().toString().trim().equals("") || owner.networkNameEditText.getText().toString().trim().equals("") || owner.locationEditText.getText().toString().trim().equals("") ||
                owner.mobileEditText.getText().toString().trim().equals("") || owner.emailEditText.getText().toString().trim().equals("") || owner.subscribersEditText.getText().toString().trim().equals("")) {
            Toast.makeText(owner, "Please fill all fields", Toast.LENGTH_SHORT).show();
        } else if (owner.emailEditText.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+")) {
            owner.new SignUpTask().execute();
        } else {
            Toast.makeText(owner, "Invalid Email Format", Toast.LENGTH_SHORT).show();
        }
    }
}
