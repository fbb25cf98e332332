/*
 * Handles a tap in a CustomerListFragment's list. The tapped CustomerRecord supplies a user id,
 * stored on the fragment, and a name, stored in the class-wide selectedName, before a
 * LoadUserDetailsTask is started.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CustomerRecord;

class ItemClickListener2 implements AdapterView.OnItemClickListener {

    final CustomerListFragment.LoadCustomersTask host;

    ItemClickListener2(CustomerListFragment.LoadCustomersTask task) {
        this.host = task;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomerRecord record = this.host.fragment.customerList.get(position);
        this.host.fragment.customerListView.getItemAtPosition(position).toString().replace("=", ",").split(",");
        this.host.fragment.selectedId = record.getUserId();
        // selectedName is static, so it is shared by every CustomerListFragment and holds the most
        // recently tapped name.
        CustomerListFragment.selectedName = record.getName();
        this.host.fragment.new LoadUserDetailsTask().execute("");
    }
}
