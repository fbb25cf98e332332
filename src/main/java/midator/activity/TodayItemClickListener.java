/*
 * Looks up the collection entry at the tapped position in entries, reached through d1 of the
 * TodayCollectionTask4, and does nothing else.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class TodayItemClickListener implements AdapterView.OnItemClickListener
{
	final  DailyA.TodayCollectionTask4 d2;
	
	TodayItemClickListener(DailyA.TodayCollectionTask4 d)
	{
		d2=d;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		CollectionAdapter item =d2.d1.entries.get(position);
	}

}
