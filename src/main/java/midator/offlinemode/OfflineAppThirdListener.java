/*
 * Click handler that calls openMainActivity on its OfflineApp, passing that same activity as the
 * argument.
 */
package midator.offlinemode;

import android.view.View;

class OfflineAppThirdListener implements
		View.OnClickListener {
	OfflineApp activity;

	OfflineAppThirdListener(OfflineApp m) {
		activity = m;
	}

	@Override
	public void onClick(View v) {
		activity.openMainActivity(activity);

	}
}
