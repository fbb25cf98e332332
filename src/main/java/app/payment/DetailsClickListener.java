package app.payment;

import android.view.View;

    class DetailsClickListener implements View.OnClickListener {
        final ContactFragment.ContactMenuHandler owner;

        DetailsClickListener(ContactFragment.ContactMenuHandler owner) {
            this.owner = owner;
        }

        public void onClick(View view) {
            this.owner.fragment.printReceipt();
        }
    }
