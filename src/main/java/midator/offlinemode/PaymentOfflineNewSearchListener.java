/*
 * Back-image handler that returns to CustSearchOffline and finishes the held PaymentOfflineNew, so
 * the form does not stay on the back stack.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

class PaymentOfflineNewSearchListener implements View.OnClickListener {
	final PaymentOfflineNew activity;

	PaymentOfflineNewSearchListener(PaymentOfflineNew paymentOfflineNew) {
		this.activity = paymentOfflineNew;
	}

	@Override
		public void onClick(View v) {
	        Intent netIntent=new Intent(activity, CustSearchOffline.class);
	        activity.startActivity(netIntent);
			activity.finish();
			
		}
}
