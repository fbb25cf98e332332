/*
 * Stores the raw input in PaymentOfflineNew's static amount. It shows a toast if the text is blank
 * after trimming and otherwise opens the confirm dialog.
 */
package midator.offlinemode;

import android.view.View;
import android.widget.Toast;

class PaymentOfflineNewAmountListener implements View.OnClickListener {
	final PaymentOfflineNew activity;

	PaymentOfflineNewAmountListener(PaymentOfflineNew paymentOfflineNew) {
		this.activity = paymentOfflineNew;
	}

	@Override
		public void onClick(View v) {
			PaymentOfflineNew.amount=activity.amountInput.getText().toString();
    		
    		if(  PaymentOfflineNew.amount.trim().equals(""))
    		{
    			Toast.makeText(activity, "Please Enter Amount", Toast.LENGTH_LONG).show();    			
    		}
    		else  //confirm payment
    		{
    			activity.confirmPayment(); 			
    		}
			
		}
}
