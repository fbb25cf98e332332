/*
 * Reacts to a tap in the unpaid customer list by looking up the tapped CustomerRecord, saving its
 * user id on the ClipboardFragment and starting a FetchUserDetailsTask.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CustomerRecord;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final ClipboardFragment.LoadUnpaidCustomersTask host;

    ItemClickListener(ClipboardFragment.LoadUnpaidCustomersTask task) {
        this.host = task;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // The record is taken from customerList by the row index of the list view, so the list and
        // the view's rows must stay in the same order.
        CustomerRecord record = this.host.fragment.customerList.get(index);
        this.host.fragment.customerListView.getItemAtPosition(index).toString().replace("=", ",").split(",");
        this.host.fragment.searchUserId = record.getUserId();
        this.host.fragment.new FetchUserDetailsTask().execute("");
    }
}
