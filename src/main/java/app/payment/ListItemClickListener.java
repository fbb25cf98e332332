/*
 * Handles a tap on a ListFragment customer row by starting a user-details load for that customer.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CustomerRecord;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ListFragment.LoadCustomersTask owner;

    ListItemClickListener(ListFragment.LoadCustomersTask owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                                             int position, long id) {
        // position indexes customerList directly, so that list must stay in the same order as the
        // rows shown in customerListView.
        final CustomerRecord customer = owner.owner.customerList.get(position);
        String itemValue = owner.owner.customerListView
                .getItemAtPosition(position).toString();
        itemValue.replace("=", ",").split(",");

        // The user id is stored on the fragment before a new ListFragmentGetUserDetailsTask is
        // executed with an empty-string argument.
        owner.owner.userIdValue = customer.getUserId();
        owner.owner.new ListFragmentGetUserDetailsTask().execute("");
    }
}
