/*
 * Reacts to row clicks in the list set up by DailyA.YesterdayCollectionTask by reading the clicked
 * row's CollectionAdapter.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyGItemClickListener implements AdapterView.OnItemClickListener {
    final DailyA.YesterdayCollectionTask gRow;
    DailyGItemClickListener(DailyA.YesterdayCollectionTask paramyesterdaycollectiontask) {
        super();
        gRow = paramyesterdaycollectiontask;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // The click position is used as the index into daily.collectionItems, so the list order
        // must match the rows.
        CollectionAdapter collectionitem = gRow.daily.collectionItems.get(paramInt);
    }
}
