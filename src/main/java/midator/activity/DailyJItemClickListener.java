/*
 * Row click listener for the list filled by DailyA.ThisMonthCollectionTask. It reads the clicked
 * row's CollectionAdapter into a local variable.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyJItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DailyA.ThisMonthCollectionTask jRow;
    DailyJItemClickListener(DailyA.ThisMonthCollectionTask paramthismonthcollectiontask) {
        super();
        jRow = paramthismonthcollectiontask;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // The position indexes daily.info, so info must hold the rows in display order.
        CollectionAdapter collectionitem = jRow.daily.info.get(paramInt);
    }
}
