/*
 * Reacts to row clicks in the list set up by DailyA.TodayCollectionTask by fetching that row's
 * CollectionAdapter into a local variable.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyFItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DailyA.TodayCollectionTask fRow;
    DailyFItemClickListener(DailyA.TodayCollectionTask paramtodaycollectiontask) {
        super();
        fRow = paramtodaycollectiontask;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // The position indexes daily.collectionItems directly, so that list must follow the row
        // order.
        CollectionAdapter collectionitem = fRow.daily.collectionItems.get(paramInt);
    }
}
