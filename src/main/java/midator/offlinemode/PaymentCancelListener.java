/*
 * Dialog button handler that does nothing. Pressing it only lets the dialog close, and
 * PaymentOffline stays as it is.
 */
package midator.offlinemode;

import android.content.DialogInterface;

class PaymentCancelListener implements DialogInterface.OnClickListener {
	final PaymentOffline activity;

	PaymentCancelListener(PaymentOffline paymentOffline) {
		this.activity = paymentOffline;
	}

	@Override
		public void onClick(DialogInterface dialog, int which) {
		} 
	}
