package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.model.CollectionItem;

class DailyFItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DailyA.TodayCollectionTask fRow;
    DailyFItemClickListener(DailyA.TodayCollectionTask paramtodaycollectiontask) {
        super();
        fRow = paramtodaycollectiontask;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // The clicked position indexes entries directly, so entries must stay in the same order as
        // the list's rows.
        CollectionItem collectionitem = fRow.daily.entries.get(paramInt);
    }
}
