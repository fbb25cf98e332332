/*
 * Click handler that opens ShowdataListview and finishes OfflineApp, so pressing back from the
 * list does not return to it.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

class OfflineAppListListener implements
		View.OnClickListener {
	OfflineApp activity;

	OfflineAppListListener(OfflineApp m) {
		activity = m;
	}

	@Override
	public void onClick(View v) {
		Intent intent2 = new Intent(activity, ShowdataListview.class);
		activity.startActivity(intent2);
		activity.finish();
	}
}
