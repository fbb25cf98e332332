/*
 * Opens OfflineApp and finishes the held PaymentOfflineNew. On the home image it is replaced by
 * PaymentOfflineNewExitListener, which does the same.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

class PaymentOfflineNewHomeListener implements View.OnClickListener {
	final PaymentOfflineNew activity;

	PaymentOfflineNewHomeListener(PaymentOfflineNew paymentOfflineNew) {
		this.activity = paymentOfflineNew;
	}

	@Override
	public void onClick(View v) {
        Intent netIntent=new Intent(activity, OfflineApp.class);
        activity.startActivity(netIntent);
		activity.finish();
		
	}
}
