/*
 * Click listener that calls printReceipt on the clipboard fragment reached through its
 * FetchUserDetailsTask.
 */
package app.payment;

import android.view.View;

class RefreshClick implements View.OnClickListener {

    final ClipboardFragment.FetchUserDetailsTask owner;
    RefreshClick(ClipboardFragment.FetchUserDetailsTask fragment){
        owner = fragment;
    }

    public void onClick(View arg0) {
        owner.fragment.printReceipt();
    }
}
