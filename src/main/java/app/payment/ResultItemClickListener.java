package app.payment;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CustomerRecord;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
    private final BillingFragment.AdminCustomerListTask resultItems;
    ResultItemClickListener(final BillingFragment.AdminCustomerListTask resultItems) {
        this.resultItems = resultItems;
    }
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Position indexes customerList directly, so that list must match customerListView row for
        // row.
        CustomerRecord customerRecord = resultItems.fragment.customerList.get(position);
        String listItem = resultItems.fragment.customerListView.getItemAtPosition(position).toString();
        listItem = listItem.replace("=", ",");
        String[] listItems = listItem.split(",");
        resultItems.fragment.userIdInput = customerRecord.getCustomerId();
        // userRole picks the task. Role 4 searches, 6 and 8 load the customer, and 7 loads by
        // area. Any other role stores the id but starts no task.
        if (resultItems.fragment.userRole.trim().equals("4")) {
            resultItems.fragment.new SearchCustomerTask().execute("");
        } else if (resultItems.fragment.userRole.trim().equals("6")) {
            resultItems.fragment.new LoadCustomerTask().execute("");
        } else if (resultItems.fragment.userRole.trim().equals("7")) {
            resultItems.fragment.new LoadAreaCustomerTask().execute("");
        } else if (resultItems.fragment.userRole.trim().equals("8")) {
            resultItems.fragment.new LoadCustomerTask().execute("");
        }
    }
}
