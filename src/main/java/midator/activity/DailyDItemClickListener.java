/*
 * On a row click, fetches the CollectionAdapter at that position from the items list of the owner
 * reached through a Daily.LastMonthTask. Rows must line up with list indexes.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyDItemClickListener implements AdapterView.OnItemClickListener {
    final Daily.LastMonthTask adapter;

    DailyDItemClickListener(Daily.LastMonthTask lastMonthTask) {
        this.adapter = lastMonthTask;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        CollectionAdapter item = adapter.owner.items.get(arg2);
    }
}
