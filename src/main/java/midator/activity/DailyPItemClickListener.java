/*
 * Handles item clicks for the list built by Daily.TodayCollectionTask: the clicked position is
 * used directly as the index into holder.daily.items, so that list must follow the adapter's
 * order.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;
import midator.activity.collection.CollectionAdapter;

class DailyPItemClickListener implements AdapterView.OnItemClickListener {
    final Daily.TodayCollectionTask holder;
    DailyPItemClickListener(Daily.TodayCollectionTask holder) {
        this.holder = holder;
    }
    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        final CollectionAdapter selection = holder.daily.items.get(paramInt);
    }
}
