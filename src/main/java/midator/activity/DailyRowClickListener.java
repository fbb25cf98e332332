/*
 * Handles taps on a Daily list by fetching the CollectionAdapter at the tapped position from
 * owner.items of the owning LastMonthTask3; a position past that list's end throws
 * IndexOutOfBoundsException.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyRowClickListener implements android.widget.AdapterView.OnItemClickListener {
    private final Daily.LastMonthTask3 owner;

    DailyRowClickListener(Daily.LastMonthTask3 task) {
        this.owner = task;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        CollectionAdapter obj = owner.owner.items.get(i);
    }
}
