/*
 * Row click listener for the list filled by DailyA.LastMonthCollectionTask3. It reads the clicked
 * row's CollectionAdapter into a local variable.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyMItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DailyA.LastMonthCollectionTask3 mRow;
    DailyMItemClickListener(DailyA.LastMonthCollectionTask3 paramlastmonthcollectiontask3) {
        super();
        mRow = paramlastmonthcollectiontask3;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // Uses daily.collectionItems rather than info, indexed by the clicked position.
        CollectionAdapter collectionitem = mRow.daily.collectionItems.get(paramInt);
    }
}
