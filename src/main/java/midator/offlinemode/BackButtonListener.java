/*
 * Handles the back image on OfflinePaymentPage by opening CustSearchOffline and finishing the
 * payment page, so back does not return to it later.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final OfflinePaymentPage activity;

    BackButtonListener(OfflinePaymentPage act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CustSearchOffline.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
