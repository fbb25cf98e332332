/*
 * Handles the home image on OfflinePaymentPage by sending the user to OfflineApp, based on the
 * page's companyId, which that page copies from LoginActivity.userType when it is constructed.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

class HomeButtonListener implements View.OnClickListener {
    final OfflinePaymentPage activity;

    HomeButtonListener(OfflinePaymentPage act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Each of the four accepted values, compared after trimming, opens OfflineApp and finishes
        // the page. Any other value, such as "5", leaves the click with no effect and the page
        // open.
        if (activity.companyId.trim().equals("4")) {
            intent = new Intent(activity, OfflineApp.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (activity.companyId.trim().equals("6")) {
            intent = new Intent(activity, OfflineApp.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (activity.companyId.trim().equals("7")) {
            intent = new Intent(activity, OfflineApp.class);
            activity.startActivity(intent);
            activity.finish();
        } else if (activity.companyId.trim().equals("8")) {
            intent = new Intent(activity, OfflineApp.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
