package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.RecordItem;

/**
 * For the employee list: stores the clicked record's name as Id, then starts a list task
 * chosen by user type.
 */
class PaidUnpaidEItemClickListener implements AdapterView.OnItemClickListener {
    final PaidUnpaidA.EmployeePaidUnpaidTask owner;

    PaidUnpaidEItemClickListener(PaidUnpaidA.EmployeePaidUnpaidTask owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        RecordItem s = owner.outer.searchResults.get(position);
        //get selected items
        String selectedItem = owner.outer.paidlist.getItemAtPosition(position).toString();
        String dataArr[] = selectedItem.replace("=", ",").split(",");


        owner.outer.Id = s.getName();

        // Here only "7" runs UserDetailsTask; "4", "6" and "8" run EmployeeUserDetailsTask. Other types
        // start nothing.
        if (owner.outer.user_type.trim().equals("4")) {
            owner.outer.new EmployeeUserDetailsTask().execute("");
        } else if (owner.outer.user_type.trim().equals("6")) {
            owner.outer.new EmployeeUserDetailsTask().execute("");
        } else if (owner.outer.user_type.trim().equals("7")) {
            owner.outer.new UserDetailsTask().execute("");
        } else if (owner.outer.user_type.trim().equals("8")) {
            owner.outer.new EmployeeUserDetailsTask().execute("");
        }
    }
}
