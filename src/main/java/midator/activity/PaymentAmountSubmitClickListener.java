/*
 * On submit, saves the entered amount into the PaymentUnpiad screen's pendingText. Blank or
 * whitespace-only input shows a toast; otherwise the payment confirm dialog opens.
 */
package midator.activity;

import android.view.View;
import android.widget.Toast;

class PaymentAmountSubmitClickListener implements View.OnClickListener {
    final PaymentUnpiad payment;

    PaymentAmountSubmitClickListener(PaymentUnpiad payment) {
        this.payment = payment;
    }

    @Override
    public void onClick(View v) {
        // Stored before the check, so pendingText holds the text even when it is rejected.
        payment.pendingText = payment.amountInput.getText().toString();
        if (payment.pendingText.trim().equals("")) {
            Toast.makeText(payment, "Please Enter Amount", Toast.LENGTH_LONG).show();
        } else {
            payment.showPaymentConfirmDialog();
        }
    }
}
