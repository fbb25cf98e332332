/*
 * On a row click, fetches the CollectionAdapter at that position from the collectionItems list of
 * the owner reached through a DailyA.YesterdayCollectionTask5. Positions must index that list
 * directly.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyXItemClickListener implements AdapterView.OnItemClickListener {
    final DailyA.YesterdayCollectionTask5 panel;

    DailyXItemClickListener(DailyA.YesterdayCollectionTask5 yesterdayCollectionTask5) {
        this.panel = yesterdayCollectionTask5;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CollectionAdapter item = panel.owner.collectionItems.get(position);
    }
}
