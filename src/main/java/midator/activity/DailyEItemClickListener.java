/*
 * Takes the clicked position and reads the matching CollectionAdapter from the items list of the
 * owner reached through a Daily.MonthCollectionTask. The position must index that list.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyEItemClickListener implements AdapterView.OnItemClickListener {
    final Daily.MonthCollectionTask panel;

    DailyEItemClickListener(Daily.MonthCollectionTask monthCollectionTask) {
        this.panel = monthCollectionTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CollectionAdapter item = panel.owner.items.get(position);
    }
}
