/*
 * Item click handler created through Daily's YesterdayLoadTask. It reaches the owning Daily's
 * extraRecords by the clicked list position.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class DailyItemClickListener3 implements AdapterView.OnItemClickListener {
    final Daily.YesterdayLoadTask adapter;

    DailyItemClickListener3(Daily.YesterdayLoadTask adapter) {
        this.adapter = adapter;
    }

    /**
     * The position must lie within extraRecords, or List.get throws IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the clicked record is looked up but not used
        this.adapter.daily.extraRecords.get(position);
    }
}
