/*
 * Handles a tap on a DisconnectedFragment customer row by starting a details load for that
 * customer.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CustomerRecord;

class ListItemSelectClickListener implements AdapterView.OnItemClickListener {
    final DisconnectedFragment.LoadCustomersTask owner;

    ListItemSelectClickListener(DisconnectedFragment.LoadCustomersTask owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                                             int position, long id) {
        // position indexes customerItems directly, so that list must keep the same order as the
        // rows in the customerList view.
        final CustomerRecord customer = owner.owner.customerItems.get(position);
        String itemValue = owner.owner.customerList
                .getItemAtPosition(position).toString();
        itemValue.replace("=", ",").split(",");

        // The customer's user id goes into searchText before a new UserDetailsTask is executed
        // with an empty-string argument.
        owner.owner.searchText = customer.getUserId();
        owner.owner.new UserDetailsTask().execute("");


    }
}
