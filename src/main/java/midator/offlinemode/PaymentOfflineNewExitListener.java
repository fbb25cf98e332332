/*
 * Opens OfflineApp and finishes the held PaymentOfflineNew. onCreate registers it on the home
 * image after PaymentOfflineNewHomeListener, so this one handles the taps.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

class PaymentOfflineNewExitListener implements View.OnClickListener {
	final PaymentOfflineNew activity;

	PaymentOfflineNewExitListener(PaymentOfflineNew paymentOfflineNew) {
		this.activity = paymentOfflineNew;
	}
	@Override
		public void onClick(View v) {
	        Intent netIntent=new Intent(activity, OfflineApp.class);
	        activity.startActivity(netIntent);
			activity.finish();
			
		}
}
