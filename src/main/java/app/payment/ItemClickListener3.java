package app.payment;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CustomerRecord;

class ItemClickListener3 implements AdapterView.OnItemClickListener {
    final BoxNumberFragment.LoadCustomersTask host;
    ItemClickListener3(BoxNumberFragment.LoadCustomersTask host) { this.host = host; }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes both customerItems and the list view, so the two must stay in the
        // same order. The id is stored before LoadUserDetailsTask starts, so the task sees it.
        CustomerRecord record = host.fragment.customerItems.get(position);
        String s = host.fragment.customerListView.getItemAtPosition(position).toString();
        String s2 = s.replace("=",",");
        String[] values = s2.split(",");
        host.fragment.userIdInput = record.getCustomerId();
        host.fragment.new LoadUserDetailsTask().execute("");
    }
}
