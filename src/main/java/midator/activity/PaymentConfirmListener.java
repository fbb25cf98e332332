/*
 * Answers the payment confirmation dialog. The positive button copies the amount field's text into
 * tempValue at the moment of confirmation, then calls checkConnectionAndStart. The negative button
 * only shows a "Payment Cancelled" toast.
 */
package midator.activity;

import android.content.DialogInterface;
import android.widget.Toast;

class PaymentConfirmListener implements DialogInterface.OnClickListener
{
    final PaymentUnpiadA activity;
    PaymentConfirmListener(PaymentUnpiadA activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                // tempValue must be set before checkConnectionAndStart runs, which fixes the
                // amount as it was when the user confirmed.
                activity.tempValue = activity.amountField.getText().toString();
                activity.checkConnectionAndStart(activity);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                //No button clicked
                Toast.makeText(activity, "Payment Cancelled", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
