/*
 * Looks up the clicked row in the list filled by the DailyA task it holds, reading entries by
 * position. Entries must therefore stay in step with the rows shown.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyAQItemClickListener implements AdapterView.OnItemClickListener {

    final DailyA.YesterdayCollectionTask3 owner;

    DailyAQItemClickListener(DailyA.YesterdayCollectionTask3 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view,
                            int position, final long id) {

        CollectionAdapter s = owner.outer.entries.get(position);

    }

}
