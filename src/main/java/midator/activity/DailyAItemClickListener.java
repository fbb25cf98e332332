/*
 * Item-click handler for a list tied to a DailyA.MonthCollectionTask; it looks up the
 * CollectionAdapter at the tapped position in the owning activity's entries list.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyAItemClickListener implements AdapterView.OnItemClickListener {
	final DailyA.MonthCollectionTask owner;

	DailyAItemClickListener(DailyA.MonthCollectionTask owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		CollectionAdapter c = owner.activity.entries.get(arg2);

	}
}
