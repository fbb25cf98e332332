/*
 * Item-click handler for a list tied to a DailyA.LastMonthCollectionTask; it looks up the
 * CollectionAdapter at the tapped position in the owning activity's collectionItems list.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyItemClickListener4 implements AdapterView.OnItemClickListener {
	final DailyA.LastMonthCollectionTask owner;

	DailyItemClickListener4(DailyA.LastMonthCollectionTask owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		CollectionAdapter c = owner.activity.collectionItems.get(arg2);

	}
}
