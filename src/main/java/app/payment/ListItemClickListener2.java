/*
 * Handles a tap on the customer list by storing that row's user id on the fragment and starting
 * UserDetailsTask to load the customer's details.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CustomerRecord;

@SuppressWarnings("JavaDoc")
class ListItemClickListener2 implements AdapterView.OnItemClickListener {
  final PaidCustomersFragment2.CustomerLoadTask task;

  ListItemClickListener2(PaidCustomersFragment2.CustomerLoadTask task) {
    this.task = task;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long index) {

    // position indexes customerList directly, so that list must be in the same order as the
    // adapter's rows.
    CustomerRecord record = task.owner.customerList.get(position);

    String itemSelected = task.owner.listView.getItemAtPosition(position).toString();

    String[] parts = itemSelected.replace("=", ",").split(",");

    task.owner.userIdValue = record.getUserId();
    task.owner.new UserDetailsTask().execute("");
  }
}
