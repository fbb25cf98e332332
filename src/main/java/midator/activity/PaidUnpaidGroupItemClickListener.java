package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.RecordItem;

class PaidUnpaidGroupItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final PaidUnpaidA.PaidUnpaidTask rowHolder;
    PaidUnpaidGroupItemClickListener(PaidUnpaidA.PaidUnpaidTask paramPaidunpaidtask) {
        rowHolder = paramPaidunpaidtask;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // The position indexes searchResults directly, so searchResults must match the list's row order.
        RecordItem listitem = rowHolder.paidUnpaidA.searchResults.get(paramInt);
        rowHolder.paidUnpaidA.paidlist.getItemAtPosition(paramInt).toString().replace("=", ",").split(",");
        // Id comes from the item's name here, while PaidUnpaidItemClickListener3 parses it out
        // of the row text.
        rowHolder.paidUnpaidA.Id = listitem.getName();
        // Uses the same type routing: 4 and 7 run UserDetailsTask, and 6 and 8 run
        // EmployeeUserDetailsTask.
        if (rowHolder.paidUnpaidA.user_type.trim().equals("4"))
            (rowHolder.paidUnpaidA.new UserDetailsTask()).execute(new String[]{""});
        else if (rowHolder.paidUnpaidA.user_type.trim().equals("6"))
            (rowHolder.paidUnpaidA.new EmployeeUserDetailsTask()).execute(new String[]{""});
        else if (rowHolder.paidUnpaidA.user_type.trim().equals("7"))
            (rowHolder.paidUnpaidA.new UserDetailsTask()).execute(new String[]{""});
        else if (rowHolder.paidUnpaidA.user_type.trim().equals("8"))
            (rowHolder.paidUnpaidA.new EmployeeUserDetailsTask()).execute(new String[]{""});
    }
}
