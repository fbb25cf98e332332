/*
 * Handles the buttons of a PaymentUnpiad dialog. The positive button stores the amountInput text
 * and calls checkNetworkAndStart, and the negative button shows a cancel toast.
 */
package midator.activity;

import android.content.DialogInterface;
import android.widget.Toast;

class PaymentCancelDialogListener implements DialogInterface.OnClickListener {

	final PaymentUnpiad activity;

	PaymentCancelDialogListener(PaymentUnpiad paymentunpiad){
		activity = paymentunpiad; 
	}

	public void onClick(DialogInterface dialog, int btnId) {
		switch (btnId) {
		case DialogInterface.BUTTON_POSITIVE:
			// pendingText is set before checkNetworkAndStart runs, so it is already in place when
			// that call starts. Other button ids, such as neutral, do nothing.
			activity.pendingText = activity.amountInput.getText().toString();
			activity.checkNetworkAndStart(activity);
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			Toast.makeText(activity, "Payment Cancelled", Toast.LENGTH_LONG).show();
			break;
		}
	}
}
