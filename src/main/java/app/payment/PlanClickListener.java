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
        if (this.owner.loginTitle.trim().equals("4")) {
            this.owner.new EmployeePlanTask().execute(new String[]{""});
        } else if (this.owner.loginTitle.trim().equals("6")) {
            this.owner.new PlanTask().execute(new String[]{""});
        } else {
            if (!this.owner.loginTitle.trim().equals("8")) return;
            this.owner.new PlanTask().execute(new String[]{""});
        }
        this.owner.hideDetailsKeyboard();
    }
}
