package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class PaymentConfirmListener implements View.OnClickListener {
    final PaymentFragment3 owner;
    final Dialog amountDialog;

    PaymentConfirmListener(PaymentFragment3 owner, Dialog amountDialog) {
        this.owner = owner;
        this.amountDialog = amountDialog;
    }

    @Override
    public void onClick(View v) {
        amountDialog.dismiss();
        owner.host.fragment.companyCodeValue = owner.host.fragment.paymentAmountInput.getText().toString();
        if (owner.host.fragment.companyCodeValue.trim().equals("")) {
            Toast.makeText(owner.host.fragment.getActivity(), "Please Enter Amount", Toast.LENGTH_LONG).show();
        } else {
            amountDialog.dismiss();
            owner.host.fragment.confirmPayment();
        }
    }
}
