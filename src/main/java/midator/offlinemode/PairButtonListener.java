/*
 * Click handler that runs DeviceActivity.loadPairedDevice and discards any Exception it throws, so
 * the click reports nothing.
 */
package midator.offlinemode;

import android.view.View;

class PairButtonListener implements
		View.OnClickListener {
	DeviceActivity activity;

	PairButtonListener(DeviceActivity m) {
		activity = m;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.loadPairedDevice();
		} catch (Exception e) {
			e.getMessage();
		}
	}
}
