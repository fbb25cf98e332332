/*
 * Handles taps on a Daily list by fetching the CollectionAdapter at the tapped position from
 * owner.extraRecords of the owning ThisMonthLoadTask; a position past that list's end throws
 * IndexOutOfBoundsException.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyRowClickListenerE implements android.widget.AdapterView.OnItemClickListener {
    private final Daily.ThisMonthLoadTask owner;

    DailyRowClickListenerE(Daily.ThisMonthLoadTask task) {
        this.owner = task;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        CollectionAdapter obj = owner.owner.extraRecords.get(i);
    }
}
