/*
 * Stores the input text in PaymentOffline's static amount and opens the confirm dialog unless the
 * text is blank after trimming. Non-numeric text passes this check and fails later in
 * PaymentConfirmListener.
 */
package midator.offlinemode;

import android.view.View;
import android.widget.Toast;

class PaymentOfflineAmountListener implements View.OnClickListener {
	final PaymentOffline activity;

	PaymentOfflineAmountListener(PaymentOffline paymentOffline) {
		this.activity = paymentOffline;
	}

	@Override
		public void onClick(View v) {
			PaymentOffline.amount=activity.amountInput.getText().toString();
    		
    		if(  PaymentOffline.amount.trim().equals(""))
    		{
    			Toast.makeText(activity, "Please Enter Amount", Toast.LENGTH_LONG).show();    			
    		}
    		else  //confirm payment
    		{
    			activity.confirmPayment(); 			
    		}
			
		}
}
