/*
 * A tap on a row of the yesterday list looks up the CollectionAdapter at that position in the
 * outer Daily screen's items list; get throws for a position outside it.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyLItemClickListener2 implements AdapterView.OnItemClickListener
{
    final Daily.YesterdayTask2 holder;
    DailyLItemClickListener2(Daily.YesterdayTask2 holder) { this.holder = holder; }
    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        CollectionAdapter product = holder.outer.items.get(position);
    }

}
