/*
 * When a row in the paid customers list is tapped, it stores that CustomerRecord's user id in the
 * fragment's userIdEntry and starts FetchUserDetailsTask.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CustomerRecord;

class PageItemClick implements AdapterView.OnItemClickListener {
    final PaidCustomersFragment.FetchPaidCustomersTask host;
    PageItemClick(PaidCustomersFragment.FetchPaidCustomersTask fragment){
        host = fragment;
    }
    public void onItemClick(AdapterView<?> parent, final View view,
                            int position, long id) {
        // position indexes paidCustomers directly, so that list must match the adapter's order and
        // size.
        CustomerRecord item = host.fragment.paidCustomers.get(position);
        host.fragment.customerListView.getItemAtPosition(position).toString().replace("=", ",").split(",");
        host.fragment.userIdEntry = item.getUserId();
        host.fragment. new FetchUserDetailsTask().execute("");
    }
}
