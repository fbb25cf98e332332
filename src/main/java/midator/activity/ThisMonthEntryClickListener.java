/*
 * Looks up the collection entry at the tapped position in entries, reached through d1 of the
 * ThisMonthCollectionTask2, and does nothing else with it.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class ThisMonthEntryClickListener implements AdapterView.OnItemClickListener
{
	final  DailyA.ThisMonthCollectionTask2 d2;
	
	ThisMonthEntryClickListener(DailyA.ThisMonthCollectionTask2 t)
	{
		d2=t;
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		CollectionAdapter item =d2.d1.entries.get(position);
	}

}
