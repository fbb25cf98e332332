package app.payment;

import android.view.View;

class RefreshClickListener3 implements View.OnClickListener {
    final PaymentFragmentBase.PaymentFragmentBaseHolder owner;

    RefreshClickListener3(PaymentFragmentBase.PaymentFragmentBaseHolder holder) {
        owner = holder;
    }

    @Override
    public void onClick(View view) {
        // Every click prints through the holder's fragment.
        owner.fragment.printReceipt();
    }
}
