/*
 * Opens OfflineApp and finishes the held PaymentOffline; onCreate replaces it on the home image
 * with PaymentOfflineExitListener, which does the same.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

class PaymentOfflineHomeListener implements View.OnClickListener {
	final PaymentOffline activity;

	PaymentOfflineHomeListener(PaymentOffline paymentOffline) {
		this.activity = paymentOffline;
	}

	@Override
		public void onClick(View v) {
	        Intent netIntent=new Intent(activity, OfflineApp.class);
	        activity.startActivity(netIntent);
			activity.finish();
			
		}
}
