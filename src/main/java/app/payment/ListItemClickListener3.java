/*
 * Handles a tap on a customer row: finds the matching CustomerRecord by position, stores its
 * customer id as the fragment's userIdQuery and starts a new CopyTask.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CustomerRecord;

class ListItemClickListener3 implements AdapterView.OnItemClickListener {
    private final AllReportFragment.ItemSelectTask recordList;
    ListItemClickListener3(final AllReportFragment.ItemSelectTask recordList) {
        this.recordList = recordList;
    }
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Position indexes subscriberList directly, so that list must hold the same rows in the
        // same order as customerListView.
        CustomerRecord customerRecord = recordList.fragment.subscriberList.get(position);
        String listItem = recordList.fragment.customerListView.getItemAtPosition(position).toString();
        listItem = listItem.replace("=", ",");
        String[] listItems = listItem.split(",");
        // The id travels on the fragment rather than as a task argument, since execute receives
        // only an empty string.
        recordList.fragment.userIdQuery = customerRecord.getCustomerId();
        recordList.fragment.new CopyTask().execute("");
    }
}
