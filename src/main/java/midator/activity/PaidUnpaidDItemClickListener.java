package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.RecordItem;

/**
 * For the area list: stores the clicked record's name as userId, then starts a list task chosen by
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
        RecordItem s = owner.outer.paidItems.get(position);


        //get selected items
        String selectedItem = owner.outer.paidListView.getItemAtPosition(position).toString();
        String dataArr[] = selectedItem.replace("=", ",").split(",");


        owner.outer.userId = s.getName();
        // Types "4" and "7" run PaidListTaskOne; "6" and "8" run PaidListTaskTwo. Other types set
        // userId but start nothing.
        if (owner.outer.userType.trim().equals("4")) {
            owner.outer.new PaidListTaskOne().execute("");
        } else if (owner.outer.userType.trim().equals("6")) {
            owner.outer.new PaidListTaskTwo().execute("");
        } else if (owner.outer.userType.trim().equals("7")) {
            owner.outer.new PaidListTaskOne().execute("");
        } else if (owner.outer.userType.trim().equals("8")) {
            owner.outer.new PaidListTaskTwo().execute("");
        }

    }
}
