package app.payment;

import android.view.View;

class RefreshClick implements View.OnClickListener {

    final UnpaidCustomersFragment.FetchUserDetailsTask owner;
    RefreshClick(UnpaidCustomersFragment.FetchUserDetailsTask fragment){
        owner = fragment;
    }

    /**
     * Delegates entirely to the fragment's printReceipt.
     */
    public void onClick(View arg0) {
        owner.fragment.printReceipt();
    }
}
