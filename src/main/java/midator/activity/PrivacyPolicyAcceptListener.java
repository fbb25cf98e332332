/*
 * Leaves the privacy policy screen for the main screen that matches checkFlag. Flag 4 opens
 * MainActivity3 and flags 6, 7 and 8 open MainActivity, each with the extra Check set to "0",
 * after which the policy activity finishes. Any other flag returns early, so the tap does nothing
 * and the screen stays.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class PrivacyPolicyAcceptListener implements View.OnClickListener {
    final PrivacyPolicyActivity privacyPolicyActivity;

    PrivacyPolicyAcceptListener(PrivacyPolicyActivity activity) {
        privacyPolicyActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        if (privacyPolicyActivity.checkFlag.trim().equals("4")) {
            intent = new Intent(privacyPolicyActivity, MainActivity3.class);
        } else if (privacyPolicyActivity.checkFlag.trim().equals("6")) {
            intent = new Intent(privacyPolicyActivity, MainActivity.class);
        } else if (privacyPolicyActivity.checkFlag.trim().equals("7")) {
            intent = new Intent(privacyPolicyActivity, MainActivity.class);
        } else if (privacyPolicyActivity.checkFlag.trim().equals("8")) {
            intent = new Intent(privacyPolicyActivity, MainActivity.class);
        } else {
            return;
        }

        intent.putExtra("Check", "0");
        privacyPolicyActivity.startActivity(intent);
        privacyPolicyActivity.finish();
    }
}
