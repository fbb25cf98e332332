/*
 * Click handler for DeviceActivity's home image that opens MainActivity3 and finishes
 * DeviceActivity, when the trimmed accountType is "4", "6", "7" or "8".
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity3;

class HomeButtonListener2 implements
		View.OnClickListener {
	DeviceActivity activity;

	HomeButtonListener2(DeviceActivity m) {
		activity = m;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		if (activity.accountType.trim().equals("4")) {
			intent = new Intent(activity, MainActivity3.class);
		} else if (activity.accountType.trim().equals("6")) {
			intent = new Intent(activity, MainActivity3.class);
		} else if (activity.accountType.trim().equals("7")) {
			intent = new Intent(activity, MainActivity3.class);
		} else if (activity.accountType.trim().equals("8")) {
			intent = new Intent(activity, MainActivity3.class);
		} else {
			// Any other accountType value makes the click do nothing, and DeviceActivity stays
			// open.
			return;
		}
		activity.startActivity(intent);
		activity.finish();

	}
}
