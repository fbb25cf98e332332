/*
 * Looks up the CollectionAdapter at the clicked row in the entries list of the owner reached
 * through a DailyA.TodayCollectionTask5. The clicked position must be a valid index into that
 * list.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyAItemClickListener2 implements AdapterView.OnItemClickListener {
    final DailyA.TodayCollectionTask5 panel;

    DailyAItemClickListener2(DailyA.TodayCollectionTask5 todayCollectionTask5) {
        this.panel = todayCollectionTask5;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        CollectionAdapter item = panel.owner.entries.get(arg2);
    }
}
