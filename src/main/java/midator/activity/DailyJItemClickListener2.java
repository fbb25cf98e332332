/*
 * Handles a tap on a list row shown by Daily.ThisMonthTask by reading the CollectionAdapter at the
 * tapped position from the owner's items list.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyJItemClickListener2 implements AdapterView.OnItemClickListener {

	final midator.activity.Daily.ThisMonthTask task;

	DailyJItemClickListener2(midator.activity.Daily.ThisMonthTask thismonthtask){
		task = thismonthtask;
	}
	public void onItemClick(AdapterView<?> adapterview, View view, int p, long id) {

		CollectionAdapter collectionadapter = task.owner.items.get(p);

	}
}
