package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.RecordItem;

/**
 * For the employee list: stores the clicked record's name as userId, then starts a list task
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

        RecordItem s = owner.outer.paidItems.get(position);
        //get selected items
        String selectedItem = owner.outer.paidListView.getItemAtPosition(position).toString();
        String dataArr[] = selectedItem.replace("=", ",").split(",");


        owner.outer.userId = s.getName();

        // Here only "7" runs PaidListTaskOne; "4", "6" and "8" run PaidListTaskTwo. Other types
        // start nothing.
        if (owner.outer.userType.trim().equals("4")) {
            owner.outer.new PaidListTaskTwo().execute("");
        } else if (owner.outer.userType.trim().equals("6")) {
            owner.outer.new PaidListTaskTwo().execute("");
        } else if (owner.outer.userType.trim().equals("7")) {
            owner.outer.new PaidListTaskOne().execute("");
        } else if (owner.outer.userType.trim().equals("8")) {
            owner.outer.new PaidListTaskTwo().execute("");
        }
    }
}
