/*
 * Handles a tap on a list row shown by Daily.LastMonthTask2 by reading the CollectionAdapter at
 * the tapped position from the owner's items list.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyIItemClickListener2 implements AdapterView.OnItemClickListener {

	final midator.activity.Daily.LastMonthTask2 task;

	DailyIItemClickListener2(midator.activity.Daily.LastMonthTask2 lastmonthtask2){
		task = lastmonthtask2;
	}
	public void onItemClick(AdapterView<?> adapterview, View view, int p, long id) {

		CollectionAdapter collectionadapter = task.owner.items.get(p);

	}
}
