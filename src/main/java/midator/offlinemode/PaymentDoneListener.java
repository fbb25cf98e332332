/*
 * Dialog button handler that, whichever button is pressed, opens CustSearchOffline and finishes
 * PaymentOfflineNew, returning the user to the search screen.
 */
package midator.offlinemode;

import android.content.DialogInterface;
import android.content.Intent;

class PaymentDoneListener implements
DialogInterface.OnClickListener {
	PaymentOfflineNew activity;

	PaymentDoneListener(PaymentOfflineNew m) {
		activity = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent i = new Intent(activity, CustSearchOffline.class);
		activity.startActivity(i);
		activity.finish();
	}
}
