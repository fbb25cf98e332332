/*
 * Looks up the collection entry at the tapped position in receiptList, reached through the
 * EmpThisMonthSummaryTask's activity, and does nothing else with it.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class EmpThisMonthItemClickListener implements AdapterView.OnItemClickListener
{
	final  ReportsFB.EmpThisMonthSummaryTask p1;

	EmpThisMonthItemClickListener(ReportsFB.EmpThisMonthSummaryTask p)
	{
		p1=p;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		CollectionAdapter item =p1.activity.receiptList.get(position);
	
	}
}
