/*
 * Handles a tap on a receipt row listed by ReportsFB.EmpTodayTask by reading the CollectionAdapter
 * at that position from the owner's receiptList.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class ReportsFBRowClickListener implements AdapterView.OnItemClickListener {

	final midator.activity.ReportsFB.EmpTodayTask task;

	ReportsFBRowClickListener(midator.activity.ReportsFB.EmpTodayTask emptodaytask){
		task = emptodaytask;
	}
	public void onItemClick(AdapterView<?> adapterview, View view, int p, long id) {

		CollectionAdapter collectionadapter = task.owner.receiptList.get(p);

	}
}
