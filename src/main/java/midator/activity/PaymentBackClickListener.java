/*
 * Handles back on PaymentUnpiad. It opens MainActivity3 when the trimmed loginUserName is 4, and
 * MainActivity for 6, 7 or 8, always with Check set to 0.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class PaymentBackClickListener implements View.OnClickListener {

	final PaymentUnpiad activity;

	PaymentBackClickListener(PaymentUnpiad paymentunpiad){
		activity = paymentunpiad;
	}

	public void onClick(View view) {
		
		Intent intent = null;
		if(activity.loginUserName.trim().equals("4")){
			intent = new Intent(activity,MainActivity3.class);
		}else if(activity.loginUserName.trim().equals("6")){
			intent = new Intent(activity,MainActivity.class);
		}else if(activity.loginUserName.trim().equals("7")){
			intent = new Intent(activity,MainActivity.class);
		}else if(activity.loginUserName.trim().equals("8")){
			intent = new Intent(activity,MainActivity.class);
		}else{
			// Other values return here, before putExtra, so intent is never null when it is used
			// below.
			return;
		}
		
		intent.putExtra("Check", "0");
		activity.startActivity(intent);
		// Calling finish() after the start drops this payment screen from the back stack.
		activity.finish();
	}
}
