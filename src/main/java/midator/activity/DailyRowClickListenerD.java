/*
 * Handles taps on a Daily list by fetching the CollectionAdapter at the tapped position from
 * owner.items of the owning YesterdayTask3; a position past that list's end throws
 * IndexOutOfBoundsException.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyRowClickListenerD implements android.widget.AdapterView.OnItemClickListener {
    private final Daily.YesterdayTask3 owner;

    DailyRowClickListenerD(Daily.YesterdayTask3 task) {
        this.owner = task;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        CollectionAdapter obj = owner.owner.items.get(i);
    }
}
