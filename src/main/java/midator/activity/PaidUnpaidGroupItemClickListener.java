package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.model.ListItem;

class PaidUnpaidGroupItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final PaidUnpaidA.PaidUnpaidTask rowHolder;
    PaidUnpaidGroupItemClickListener(PaidUnpaidA.PaidUnpaidTask paramPaidunpaidtask) {
        rowHolder = paramPaidunpaidtask;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // The position indexes paidItems directly, so paidItems must match the list's row order.
        ListItem listitem = rowHolder.paidUnpaidA.paidItems.get(paramInt);
        rowHolder.paidUnpaidA.paidListView.getItemAtPosition(paramInt).toString().replace("=", ",").split(",");
        // userId comes from the item's name here, while PaidUnpaidItemClickListener3 parses it out
        // of the row text.
        rowHolder.paidUnpaidA.userId = listitem.getName();
        // Uses the same type routing: 4 and 7 run SelectedItemTask, and 6 and 8 run
        // SelectedItemTask2.
        if (rowHolder.paidUnpaidA.userType.trim().equals("4"))
            (rowHolder.paidUnpaidA.new SelectedItemTask()).execute(new String[]{""});
        else if (rowHolder.paidUnpaidA.userType.trim().equals("6"))
            (rowHolder.paidUnpaidA.new SelectedItemTask2()).execute(new String[]{""});
        else if (rowHolder.paidUnpaidA.userType.trim().equals("7"))
            (rowHolder.paidUnpaidA.new SelectedItemTask()).execute(new String[]{""});
        else if (rowHolder.paidUnpaidA.userType.trim().equals("8"))
            (rowHolder.paidUnpaidA.new SelectedItemTask2()).execute(new String[]{""});
    }
}
