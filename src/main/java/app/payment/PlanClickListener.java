/*
 * Starts a customer-details lookup on CustomerStuffFragment chosen by loginUserType. Type "4" runs
 * CustomerDetailsTask. Types "6" and "8" run CustomerDetailsEmpWiseTask. Any other type returns
 * early, without a task and without hiding the keyboard.
 */
package app.payment;

import android.view.View;

class PlanClickListener
        implements View.OnClickListener {
    final CustomerStuffFragment owner;

    PlanClickListener(CustomerStuffFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.loginUserType.trim().equals("4")) {
            this.owner.new CustomerDetailsTask().execute(new String[]{""});
        } else if (this.owner.loginUserType.trim().equals("6")) {
            this.owner.new CustomerDetailsEmpWiseTask().execute(new String[]{""});
        } else {
            if (!this.owner.loginUserType.trim().equals("8")) return;
            this.owner.new CustomerDetailsEmpWiseTask().execute(new String[]{""});
        }
        // This line is reached only after a task was started, because the unmatched case returned
        // above.
        this.owner.hideDetailsKeyboard();
    }
}
