/*
 * Tapping calls printReceipt on the ListFragment held by the ListFragmentGetUserDetailsTask; it
 * does nothing else.
 */
package app.payment;

import android.view.View;

class ListRefreshClickListener implements View.OnClickListener {
    final ListFragment.ListFragmentGetUserDetailsTask holder;

    ListRefreshClickListener(ListFragment.ListFragmentGetUserDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.printReceipt();
    }
}
