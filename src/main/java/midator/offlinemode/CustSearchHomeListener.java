/*
 * Click handler for CustSearchOffline that opens OfflineApp and finishes the search screen, but
 * only when the trimmed loginBranch is one of "4", "6", "7" or "8".
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

class CustSearchHomeListener implements
		View.OnClickListener {
	CustSearchOffline activity;

	CustSearchHomeListener(CustSearchOffline m) {
		activity = m;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		if (activity.loginBranch.trim().equals("4")) {
			intent = new Intent(activity, OfflineApp.class);
		} else if (activity.loginBranch.trim().equals("6")) {
			intent = new Intent(activity, OfflineApp.class);
		} else if (activity.loginBranch.trim().equals("7")) {
			intent = new Intent(activity, OfflineApp.class);
		} else if (activity.loginBranch.trim().equals("8")) {
			intent = new Intent(activity, OfflineApp.class);
		} else {
			// Any other branch value, such as "5" or "", leaves the click with no effect and the
			// screen stays open.
			return;
		}
		activity.startActivity(intent);
		activity.finish();

	}
}
