/*
 * Click handler that opens CustSearchOffline without finishing OfflineApp, which therefore stays
 * on the back stack beneath the search screen.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

class OfflineAppSearchListener implements
		View.OnClickListener {
	OfflineApp activity;

	OfflineAppSearchListener(OfflineApp m) {
		activity = m;
	}

	@Override
	public void onClick(View v) {
		Intent intent2 = new Intent(activity, CustSearchOffline.class);
		activity.startActivity(intent2);
	}
}
