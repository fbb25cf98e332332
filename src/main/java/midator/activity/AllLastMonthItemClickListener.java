/*
 * Looks up the collection entry at the tapped position in allReceiptList, reached through the
 * AllLastMonthTask's activity, and does nothing else with it.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class AllLastMonthItemClickListener implements AdapterView.OnItemClickListener
{
	final  ReportsFB.AllLastMonthTask p1;

	AllLastMonthItemClickListener(ReportsFB.AllLastMonthTask p)
	{
		p1=p;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		CollectionAdapter item =p1.activity.allReceiptList.get(position);
	
	}
}
