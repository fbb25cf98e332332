/*
 * Dialog button handler that takes no action when clicked; it only keeps a reference to its
 * PaymentOfflineNew.
 */
package midator.offlinemode;

import android.content.DialogInterface;

class PaymentCancelListener2 implements
		DialogInterface.OnClickListener {
	PaymentOfflineNew activity;

	PaymentCancelListener2(PaymentOfflineNew m) {
		activity = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
