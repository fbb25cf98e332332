/*
 * A tap on a list row looks up the CollectionAdapter at that position in the outer Daily screen's
 * items list; get throws IndexOutOfBoundsException for a position outside that list.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyKItemClickListener2 implements AdapterView.OnItemClickListener
{
    final Daily.TodayTask2 holder;
    DailyKItemClickListener2(Daily.TodayTask2 holder) { this.holder = holder; }
    @Override
    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        CollectionAdapter product = holder.outer.items.get(position);
    }

}
