/*
 * Click handler that calls downloadOfflineData on its OfflineApp, passing that same activity as
 * the argument.
 */
package midator.offlinemode;

import android.view.View;

class OfflineAppFirstListener implements
		View.OnClickListener {
	OfflineApp activity;

	OfflineAppFirstListener(OfflineApp m) {
		activity = m;
	}

	@Override
	public void onClick(View v) {
		activity.downloadOfflineData(activity);

	}
}
