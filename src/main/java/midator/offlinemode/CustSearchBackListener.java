/*
 * Click handler for CustSearchOffline that opens OfflineApp and then finishes the search screen,
 * so the search screen leaves the back stack.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

class CustSearchBackListener implements
		View.OnClickListener {
	CustSearchOffline activity;

	CustSearchBackListener(CustSearchOffline m) {
		activity = m;
	}

	@Override
	public void onClick(View v) {
		Intent intent2 = new Intent(activity, OfflineApp.class);
		activity.startActivity(intent2);

		activity.finish();

	}
}
