/*
 * Triggers receipt printing on the owning task's fragment whenever the bound view is clicked.
 */
package app.payment;

import android.view.View;

    class DetailsClickListener implements View.OnClickListener {
        final PaidCustomersFragment2.UserDetailsTask owner;

        DetailsClickListener(PaidCustomersFragment2.UserDetailsTask owner) {
            this.owner = owner;
        }

        public void onClick(View view) {
            this.owner.fragment.printReceipt();
        }
    }
