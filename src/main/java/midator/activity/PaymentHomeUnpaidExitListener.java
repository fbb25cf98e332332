/*
 * Calls b() on the owner's connection, then opens PaymentUnpiad and finishes this screen.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class PaymentHomeUnpaidExitListener implements View.OnClickListener {

    final PaymentHome_UnPaid owner;
    PaymentHomeUnpaidExitListener(PaymentHome_UnPaid owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // Any exception from that call is caught, so leaving the screen still goes ahead.
        try{
            owner.connection.b();
        }catch (Exception e){

            e.getMessage();
        }
        Intent intent = new Intent(owner,
                PaymentUnpiad.class);

        owner.startActivity(intent);
        owner.finish();
    }
}
