/*
 * Collects sign-up details from a form, sends them as one email message on a background task and
 * reports the outcome in a toast. onCreate binds the seven EditText fields and gives the submit
 * button a SignUpClickListener. SignUpTask reads those fields, builds a subject and a body, and
 * sends them through GmailSender. The form is cleared only when the send returned without
 * throwing, so a failed attempt keeps the user's input.
 */
package midator.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import midator.Crmapp.R;

public class SignUp extends Activity {

    /**
     * Text copies of the form fields, refreshed by SignUpTask each time it runs.
     */
    String name, networkName, location, mobile, email, comment, totalSubscribers;

    EditText nameEditText, networkNameEditText, locationEditText, mobileEditText, emailEditText, subscribersEditText, commentEditText;

    Button submitButton;

    /**
     * Empties all seven inputs; it is called from SignUpTask.onPostExecute only after a successful
     * send.
     */
    public void clearForm() {

        nameEditText.setText("");
        emailEditText.setText("");
        mobileEditText.setText("");
        subscribersEditText.setText("");
        commentEditText.setText("");
        networkNameEditText.setText("");
        locationEditText.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_form);

        nameEditText = (EditText) findViewById(R.id.EdtName);
        networkNameEditText = (EditText) findViewById(R.id.EdtNetName);
        locationEditText = (EditText) findViewById(R.id.EdtLoc);
        emailEditText = (EditText) findViewById(R.id.EdtMail);
        mobileEditText = (EditText) findViewById(R.id.EdtMobile);
        subscribersEditText = (EditText) findViewById(R.id.EdtSubscribers);
        commentEditText = (EditText) findViewById(R.id.EdtDesc);
        submitButton = (Button) findViewById(R.id.BtnSubmit);

        submitButton.setOnClickListener(new SignUpClickListener(this));
    }

    public class SignUpTask extends AsyncTask<Void, Void, String> {
        String result = "";
        /**
         * Set true only after sendMail returns, and read in onPostExecute to decide whether the
         * form is cleared.
         */
        boolean sent = false;

        @Override
        protected String doInBackground(Void... params) {
            name = nameEditText.getText().toString();
            email = emailEditText.getText().toString();
            location = locationEditText.getText().toString();
            mobile = mobileEditText.getText().toString();
            comment = commentEditText.getText().toString();
            networkName = networkNameEditText.getText().toString();
            totalSubscribers = subscribersEditText.getText().toString();

            // The subject embeds the name, and the body puts every field on its own line, with a
            // padding line before the contact details.
            String subject = "You Received a Message from " + name + "\n";
            String body = " Name    : " + name + "\n"
                    + "Network Name    : " + networkName + "\n"
                    + "Comment    : " + comment + "\n"
                    + "Contact Details    : " + "\n"
                    + "                                   " + "\n"
                    + " Mobile    : " + mobile + "\n"
                    + " Email    : " + email + "\n"
                    + " Location    : " + location + "\n"
                    + " Total Subscribers      : " + totalSubscribers + "\n";

            try {
                GmailSender sender = new GmailSender("crm.mailer@mail.example", "YOUR_MAIL_PASSWORD");
                sender.sendMail(subject, body, "crm.mailer@mail.example", "support@company.example");
                sent = true;
                result = "Thank you for registering! we will contact you on given details shortly";

            } catch (Exception ex) {
                Log.e("error", ex.getMessage(), ex);
                // On failure the exception's message is returned and shown as the toast text
                // instead of the thank-you line.
                result = ex.getMessage().toString();
            }

            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("LongOperation", "" + result);
            Toast.makeText(SignUp.this, result, Toast.LENGTH_LONG).show();

            // Clearing only after success keeps the entries for another try after a failed send.
            if (sent) {
                clearForm();
            }
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

}
