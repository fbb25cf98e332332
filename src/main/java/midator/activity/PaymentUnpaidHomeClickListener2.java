package midator.activity;

import android.content.Intent;
import android.view.View;

class PaymentUnpaidHomeClickListener2 implements View.OnClickListener {

	final PaymentUnpiadA activity;

	PaymentUnpaidHomeClickListener2(PaymentUnpiadA paymentunpiada){
		activity = paymentunpiada;
	}
	public void onClick(View view) {
		// Opens PaymentHome_UnPaidA, then finish() removes this screen so Back does not return to
		// it.
		Intent intent = new Intent(activity,PaymentHome_UnPaidA.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
