/*
 * Looks up the collection entry at the tapped position in collectionItems, reached through d4 of
 * the ThisMonthCollectionTask3, and does nothing else.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class ThisMonthItemClickListener implements AdapterView.OnItemClickListener
{
	final  DailyA.ThisMonthCollectionTask3 d2;
	
	ThisMonthItemClickListener(DailyA.ThisMonthCollectionTask3 t)
	{
		d2=t;
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		CollectionAdapter item =d2.d4.collectionItems.get(position);
	}

}
