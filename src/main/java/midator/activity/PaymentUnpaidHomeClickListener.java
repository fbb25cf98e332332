/*
 * Returns from the PaymentUnpiad screen to PaymentHome_UnPaid and finishes the current screen; no
 * connection is closed on this path.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class PaymentUnpaidHomeClickListener implements View.OnClickListener {
    final PaymentUnpiad payment;

    PaymentUnpaidHomeClickListener(PaymentUnpiad payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(payment, PaymentHome_UnPaid.class);
        payment.startActivity(intent);
        payment.finish();
    }
}
