/*
 * Receives item clicks for PaidUnpaid; onItemClick takes no action, so a tap changes no state.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class PaidUnpaidItemClickListener2 implements AdapterView.OnItemClickListener {
    final PaidUnpaid paidUnpaidActivity;

    PaidUnpaidItemClickListener2(PaidUnpaid activity) {
        paidUnpaidActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
