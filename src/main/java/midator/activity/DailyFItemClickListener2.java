/*
 * Handles a tap on a list row shown by Daily.TodayTask by reading the CollectionAdapter at that
 * position from the task owner's items list.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyFItemClickListener2 implements AdapterView.OnItemClickListener {

	final midator.activity.Daily.TodayTask task;

	DailyFItemClickListener2(midator.activity.Daily.TodayTask todaytask){
		task = todaytask;
	}
	public void onItemClick(AdapterView<?> adapterview, View view, int p, long id) {

		CollectionAdapter collectionadapter = task.owner.items.get(p);

	}
}
