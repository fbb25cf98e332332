/*
 * Reacts to a tap in the billing fragment's customer list: takes the CustomerRecord at the tapped
 * position, saves its customer id in userIdInput, then starts a details task chosen by the
 * fragment's userRole.
 */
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
        // Position indexes customerList directly, so that list must hold the rows in the same
        // order customerListView shows them, or the wrong customer is picked.
        CustomerRecord customerRecord = resultItems.fragment.customerList.get(position);
        String listItem = resultItems.fragment.customerListView.getItemAtPosition(position).toString();
        listItem = listItem.replace("=", ",");
        String[] listItems = listItem.split(",");
        // The id travels on the fragment, since execute receives only an empty string.
        resultItems.fragment.userIdInput = customerRecord.getCustomerId();
        // userRole picks the task. Roles 4 and 7 open the admin details, 6 and 8 the
        // employee details. Any other role stores the id but starts no task.
        if (resultItems.fragment.userRole.trim().equals("4")) {
            resultItems.fragment.new UserDetailsDialogTask().execute("");
        } else if (resultItems.fragment.userRole.trim().equals("6")) {
            resultItems.fragment.new EmployeeUserDetailsTask().execute("");
        } else if (resultItems.fragment.userRole.trim().equals("7")) {
            resultItems.fragment.new UserDetailsDialogTask().execute("");
        } else if (resultItems.fragment.userRole.trim().equals("8")) {
            resultItems.fragment.new EmployeeUserDetailsTask().execute("");
        }
    }
}
