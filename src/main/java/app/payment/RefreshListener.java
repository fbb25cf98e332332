/*
 * Click handler that calls printReceipt on the fragment held by the LoadUserDetailsTask it was
 * built with.
 */
package app.payment;

import android.view.View;

class RefreshListener implements View.OnClickListener {
    final BoxNumberFragment.LoadUserDetailsTask host;

    RefreshListener(BoxNumberFragment.LoadUserDetailsTask host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.fragment.printReceipt();
    }
}
