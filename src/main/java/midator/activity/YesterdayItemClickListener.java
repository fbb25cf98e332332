/*
 * Looks up the collection entry at the tapped position in entries, reached through d3 of the
 * YesterdayCollectionTask4, and does nothing else with it.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class YesterdayItemClickListener implements AdapterView.OnItemClickListener
{
	final  DailyA.YesterdayCollectionTask4 d2;
	
	YesterdayItemClickListener(DailyA.YesterdayCollectionTask4 y)
	{
		d2=y;
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		CollectionAdapter item =d2.d3.entries.get(position);
	}

}
