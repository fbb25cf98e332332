/*
 * Row click listener for the list filled by DailyA.TodayCollectionTask2. It looks up the clicked
 * row's CollectionAdapter.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyKItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DailyA.TodayCollectionTask2 kRow;
    DailyKItemClickListener(DailyA.TodayCollectionTask2 paramtodaycollectiontask2) {
        super();
        kRow = paramtodaycollectiontask2;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // Reads daily.info by click position, so info must match the displayed row order.
        CollectionAdapter collectionitem = kRow.daily.info.get(paramInt);
    }
}
