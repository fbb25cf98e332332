/*
 * Click handler that opens OfflinePaymentList from CustSearchOffline without finishing it, so back
 * returns to the search screen.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

class OpenPaymentListListener implements
		View.OnClickListener {
	CustSearchOffline activity;

	OpenPaymentListListener(CustSearchOffline m) {
		activity = m;
	}

	@Override
	public void onClick(View v) {
		Intent im = new Intent(activity, OfflinePaymentList.class);
		activity.startActivity(im);
	}
}
