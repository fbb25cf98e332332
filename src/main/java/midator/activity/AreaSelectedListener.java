/*
 * Stores the picked area's text in Daily.lastArea; choosing position 0 is ignored, so lastArea
 * keeps its previous value.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class AreaSelectedListener implements AdapterView.OnItemSelectedListener
{

	final  Daily d2;

	AreaSelectedListener(Daily d)
	{
		d2=d;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) 
	{
		if (position!=0)
		{
			d2.lastArea=d2.areaSpinner.getSelectedItem().toString();
			
			
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) 
	{
		
	}
}
