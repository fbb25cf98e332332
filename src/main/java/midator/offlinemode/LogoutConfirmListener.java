/*
 * Ignores which dialog button was pressed. Any click starts OfflinePaymentList from the held
 * PaymentOffline and finishes that activity, so it is removed from the back stack.
 */
package midator.offlinemode;

import android.content.DialogInterface;
import android.content.Intent;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final PaymentOffline activity;

	LogoutConfirmListener(PaymentOffline paymentOffline) {
		this.activity = paymentOffline;
	}

	@Override
		public void onClick(DialogInterface dialog, int which) {
			Intent netIntent=new Intent(activity, OfflinePaymentList.class);
			activity.startActivity(netIntent);
			activity.finish();
		}
}
