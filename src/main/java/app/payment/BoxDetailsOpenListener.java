/*
 * Click handler that opens the Box_Details_Employee screen from the customer list fragment held by
 * a LoadUserDetailsTask.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.Box_Details_Employee;

class BoxDetailsOpenListener implements View.OnClickListener {
    final CustomerListFragment.LoadUserDetailsTask holder;

    BoxDetailsOpenListener(CustomerListFragment.LoadUserDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Both branches of the check on the static loginFlag build the same Intent for
        // Box_Details_Employee, with the fragment's activity as context, so the trimmed flag value
        // does not change the destination.
        Intent newForm = CustomerListFragment.loginFlag.trim().equals("False") ? new Intent(holder.fragment.getActivity(),
                Box_Details_Employee.class) : new Intent(holder.fragment.getActivity(),
                Box_Details_Employee.class);
        holder.fragment.startActivity(newForm);
    }
}
