/*
 * Handles taps on the list filled by Daily.AreaMonthCollectionTask by fetching the
 * CollectionAdapter at the tapped position from holder.daily.items. The position must be within
 * that list's size.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyItemClickListener2 implements AdapterView.OnItemClickListener {
    final Daily.AreaMonthCollectionTask holder;

    DailyItemClickListener2(Daily.AreaMonthCollectionTask h) {
        holder = h;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CollectionAdapter c = holder.daily.items.get(position);
    }
}
