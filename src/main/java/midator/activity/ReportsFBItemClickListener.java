/*
 * Handles a tap on a receipt row listed by ReportsFB.EmpThisMonthTask by reading the
 * CollectionAdapter at that position from the owner's receiptList.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class ReportsFBItemClickListener implements AdapterView.OnItemClickListener {

	final midator.activity.ReportsFB.EmpThisMonthTask task;

	ReportsFBItemClickListener(midator.activity.ReportsFB.EmpThisMonthTask empthismonthtask){
		task = empthismonthtask;
	}
	public void onItemClick(AdapterView<?> adapterview, View view, int p, long id) {

		CollectionAdapter collectionadapter = task.owner.receiptList.get(p);

	}
}
