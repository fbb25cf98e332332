/*
 * Back-image handler: opens OfflinePaymentList and finishes the held PaymentOffline, so the form
 * is not kept on the back stack.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

class PaymentOfflineListListener implements View.OnClickListener {
	final PaymentOffline activity;

	PaymentOfflineListListener(PaymentOffline paymentOffline) {
		this.activity = paymentOffline;
	}

	@Override
		public void onClick(View v) {
	        Intent netIntent=new Intent(activity, OfflinePaymentList.class);
	        activity.startActivity(netIntent);
			activity.finish();
			
		}
}
