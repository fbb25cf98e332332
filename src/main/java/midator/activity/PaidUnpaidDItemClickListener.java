package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.RecordItem;

/**
 * For the area list: stores the clicked record's name as Id, then starts a list task chosen by
 * user type.
 */
class PaidUnpaidDItemClickListener implements AdapterView.OnItemClickListener {
    final PaidUnpaidA.AreaPaidUnpaidTask owner;

    PaidUnpaidDItemClickListener(PaidUnpaidA.AreaPaidUnpaidTask owner) {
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
        // Types "4" and "7" run UserDetailsTask; "6" and "8" run EmployeeUserDetailsTask. Other types set
        // Id but start nothing.
        if (owner.outer.user_type.trim().equals("4")) {
            owner.outer.new UserDetailsTask().execute("");
        } else if (owner.outer.user_type.trim().equals("6")) {
            owner.outer.new EmployeeUserDetailsTask().execute("");
        } else if (owner.outer.user_type.trim().equals("7")) {
            owner.outer.new UserDetailsTask().execute("");
        } else if (owner.outer.user_type.trim().equals("8")) {
            owner.outer.new EmployeeUserDetailsTask().execute("");
        }

    }
}
