/*
 * Handles submit on PaymentUnpiadA. It copies the amount field into tempValue even when that is
 * blank, shows a toast if the value is empty or only whitespace, and otherwise opens
 * showConfirmDialog.
 */
package midator.activity;

import android.view.View;
import android.widget.Toast;

class PaymentAmountClickListener implements View.OnClickListener {

	final PaymentUnpiadA activity;

	PaymentAmountClickListener(PaymentUnpiadA paymentunpiada){
		activity = paymentunpiada;
	}

	public void onClick(View view) {
		activity.tempValue = activity.amountField.getText().toString();
		if(activity.tempValue.trim().equals("")){
			Toast.makeText(activity, "Please Enter Amount",Toast.LENGTH_LONG).show();
		}else{
			activity.showConfirmDialog();
		}
	}

}
