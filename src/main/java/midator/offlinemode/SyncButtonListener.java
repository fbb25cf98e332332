/*
 * Click handler that calls b on DeviceActivity's PrinterConnection and silently discards any
 * Exception raised by that call.
 */
package midator.offlinemode;

import android.view.View;

class SyncButtonListener implements
		View.OnClickListener {
	DeviceActivity activity;

	SyncButtonListener(DeviceActivity m) {
		activity = m;
	}

	@Override
	public void onClick(View v) {

		try {
			activity.syncClient.b();
		} catch (Exception e) {
			e.getMessage();
		}
	}
}
