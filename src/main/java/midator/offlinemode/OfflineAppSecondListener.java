/*
 * Click handler that calls startSync on its OfflineApp, passing that same activity as the
 * argument.
 */
package midator.offlinemode;

import android.view.View;

class OfflineAppSecondListener implements
		View.OnClickListener {
	OfflineApp activity;

	OfflineAppSecondListener(OfflineApp m) {
		activity = m;
	}

	@Override
	public void onClick(View v) {
		activity.startSync(activity);
	}
}
