/*
 * Item click listener holding a PaidUnpaidA whose onItemClick does nothing, so clicks on a list
 * using it have no effect.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class PaidUnpaidNoopItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final PaidUnpaidA activity;
    PaidUnpaidNoopItemClickListener(PaidUnpaidA paramPaidPaidUnpaid) {
        activity = paramPaidPaidUnpaid;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    }
}
