/*
 * Handles taps in the billing customer list: takes the tapped customer's record, stores its user
 * id on the owning BillingFragment, and starts that fragment's detail lookups by role, reaching
 * the fragment through the task that built this listener.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CustomerRecord;

class ItemClickListener4 implements AdapterView.OnItemClickListener {
    final BillingFragment.EmployeeCustomerListTask holder;

    ItemClickListener4(BillingFragment.EmployeeCustomerListTask holder) {
        this.holder = holder;
    }

   @Override
   public void onItemClick(AdapterView<?> parent, View v, int position,
                          long id) {
        // position indexes customerList directly, so that list must keep the list view's order;
        // userIdInput is set before any task object is created.
        CustomerRecord or = holder.fragment.customerList.get(position);
        holder.fragment.customerListView.getItemAtPosition(position).toString().replace("=", ",") .split(",");
        holder.fragment.userIdInput = or.getUserId();

        // Role "4" starts both lookups, "6" and "8" only the employee one, "7" only the dialog
        // one; other roles do nothing.
        if (holder.fragment.userRole.trim().equals("4")) {
            holder.fragment.new UserDetailsDialogTask().execute("");
            holder.fragment.new EmployeeUserDetailsTask().execute("");
        } else if (holder.fragment.userRole.trim().equals("6")) {
            holder.fragment.new EmployeeUserDetailsTask().execute("");
        } else if (holder.fragment.userRole.trim().equals("7")) {
            holder.fragment.new UserDetailsDialogTask().execute("");
        } else if (holder.fragment.userRole.trim().equals("8")) {
            holder.fragment.new EmployeeUserDetailsTask().execute("");
        }
    }
}
