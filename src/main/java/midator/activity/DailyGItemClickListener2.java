/*
 * Handles a tap on a list row shown by Daily.YesterdayTask by reading the CollectionAdapter at the
 * tapped position from the owner's items list.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyGItemClickListener2 implements AdapterView.OnItemClickListener {

	final midator.activity.Daily.YesterdayTask task;

	DailyGItemClickListener2(midator.activity.Daily.YesterdayTask yesterdaytask){
		task = yesterdaytask;
	}
	public void onItemClick(AdapterView<?> adapterview, View view, int p, long id) {

		CollectionAdapter collectionadapter = task.owner.items.get(p);

	}
}
