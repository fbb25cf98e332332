/*
 * A tap on a row of the last-month list looks up the CollectionAdapter at that position in the
 * outer Daily screen's extraRecords list; get throws for a position outside it.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyMItemClickListener2 implements AdapterView.OnItemClickListener
{
    final Daily.LastMonthLoadTask holder;
    DailyMItemClickListener2(Daily.LastMonthLoadTask holder) { this.holder = holder; }
    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        CollectionAdapter product = holder.outer.extraRecords.get(position);
    }

}
