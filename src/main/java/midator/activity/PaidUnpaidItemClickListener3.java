package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class PaidUnpaidItemClickListener3 implements android.widget.AdapterView.OnItemClickListener {
    final PaidUnpaidA activity;

    PaidUnpaidItemClickListener3(PaidUnpaidA paramPaidPaidUnpaid) {
        activity = paramPaidPaidUnpaid;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // The row text is split on "=" and "," and the fourth field is taken, e.g. "{a=b, c=d}"
        // gives "d". Rows with fewer than four fields throw.
        activity.userId = activity.paidListView.getItemAtPosition(paramInt).toString().replace("=", ",").split(",")[3].toString();
        // Types 4 and 7 run SelectedItemTask, and types 6 and 8 run SelectedItemTask2. Other types
        // only update userId.
        if (activity.userType.trim().equals("4"))
            (activity.new SelectedItemTask()).execute(new String[]{""});
        else if (activity.userType.trim().equals("6"))
            (activity.new SelectedItemTask2()).execute(new String[]{""});
        else if (activity.userType.trim().equals("7"))
            (activity.new SelectedItemTask()).execute(new String[]{""});
        else if (activity.userType.trim().equals("8"))
            (activity.new SelectedItemTask2()).execute(new String[]{""});
    }
}
