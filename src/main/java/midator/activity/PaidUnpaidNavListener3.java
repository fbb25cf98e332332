/*
 * Sends PaidUnpaidA back to a home screen chosen by its trimmed user_type. Type 4 goes to
 * MainActivity3, and types 6 and 8 go to MainActivity. Each route passes Check "2" and then
 * finishes PaidUnpaidA.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class PaidUnpaidNavListener3 implements View.OnClickListener {
    final PaidUnpaidA activity;

    PaidUnpaidNavListener3(PaidUnpaidA paramPaidPaidUnpaid) {
        activity = paramPaidPaidUnpaid;
    }

    public void onClick(View paramView) {
        Intent intent = null;
        // Type 7 has no branch here and falls to the return, so the screen stays open.
        if (activity.user_type.trim().equals("4"))
            intent = new Intent(activity, midator.activity.MainActivity3.class);
        else if (activity.user_type.trim().equals("6"))
            intent = new Intent(activity, MainActivity.class);
        else if (activity.user_type.trim().equals("8"))
            intent = new Intent(activity, MainActivity.class);
        else return;
        intent.putExtra("Check", "2");
        activity.startActivity(intent);
        activity.finish();
    }
}
