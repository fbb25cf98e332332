/*
 * Sends the user from ComplaintsClose to a home screen picked by activity.userRole. Role "4" opens
 * MainActivity3, and roles "6", "7" or "8" open MainActivity. Each carries a "Check" value that
 * its host turns into its DetailFragment page. Any other role leaves the user where they are.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class ComplaintsNavigateListener implements View.OnClickListener {
    final ComplaintsClose activity;

    ComplaintsNavigateListener(ComplaintsClose complaintsclose) {
        activity = complaintsclose;
    }

    @Override
    public void onClick(View view) {
        // The role is trimmed first, so surrounding spaces still match.
        if (activity.userRole.trim().equals("4")) {
            Intent intent=new Intent(activity,MainActivity3.class);
            intent.putExtra("Check","3");
            activity.startActivity(intent);
        } else if (activity.userRole.trim().equals("6")) {
            Intent intent=new Intent(activity,MainActivity.class);
            intent.putExtra("Check","2");
            activity.startActivity(intent);
        } else if (activity.userRole.trim().equals("7")) {
            Intent intent=new Intent(activity,MainActivity.class);
            intent.putExtra("Check","2");
            activity.startActivity(intent);
        } else if (activity.userRole.trim().equals("8")) {
            Intent intent=new Intent(activity,MainActivity.class);
            intent.putExtra("Check","2");
            activity.startActivity(intent);
        }
    }
}
