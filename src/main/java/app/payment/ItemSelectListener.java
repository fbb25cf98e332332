/*
 * Reacts to a tap in the payment fragment's customer list by loading that customer's details with
 * a UserDetailsTask and then re-enabling the search box.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CustomerRecord;

class ItemSelectListener implements AdapterView.OnItemClickListener {
    final PaymentFragment.CustomerListTask owner;

    ItemSelectListener(PaymentFragment.CustomerListTask task) {
        owner = task;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes customers directly, so that list must be in the same order
        // as the list view's items.
        CustomerRecord customer = owner.fragment.customers.get(position);
        owner.fragment.customerList.getItemAtPosition(position).toString().replace("=", ",").split(",");
        owner.fragment.userIdText = customer.getUserId();
        owner.fragment.new UserDetailsTask().execute("");
        owner.fragment.searchBox.setEnabled(true);
    }
}
