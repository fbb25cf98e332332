/*
 * Handles a tap on a row listed by ReportsFB.AllThisMonthTask by reading the CollectionAdapter at
 * that position from the owner's allReceiptList.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class ReportsFBTagClickListener implements AdapterView.OnItemClickListener {

	final midator.activity.ReportsFB.AllThisMonthTask task;

	ReportsFBTagClickListener(midator.activity.ReportsFB.AllThisMonthTask allthismonthtask){
		task = allthismonthtask;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int p, long id) {

		CollectionAdapter collectionadapter = task.owner.allReceiptList.get(p);

	}
}
