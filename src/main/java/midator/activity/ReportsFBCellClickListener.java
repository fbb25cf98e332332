/*
 * Handles a tap on a receipt row listed by ReportsFB.EmpYesterdayTask by reading the
 * CollectionAdapter at that position from the owner's receiptList.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class ReportsFBCellClickListener implements AdapterView.OnItemClickListener {

	final   midator.activity.ReportsFB.EmpYesterdayTask task;

	ReportsFBCellClickListener(midator.activity.ReportsFB.EmpYesterdayTask empyesterdaytask){
		task = empyesterdaytask;
	}
	public void onItemClick(AdapterView<?> adapterview, View view, int p, long id) {

		CollectionAdapter collectionadapter = task.owner.receiptList.get(p);

	}
}
