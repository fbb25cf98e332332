/*
 * When the spinner moves to any entry but position 0, starts Daily's AreaByEmpTask with a single
 * empty-string argument.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class DailyLoadListener implements AdapterView.OnItemSelectedListener
{

	final  Daily d2;

	DailyLoadListener(Daily d)
	{
		d2=d;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) 
	{
		if (position!=0)
		{
			d2.new AreaByEmpTask().execute(new String[]{""});
		}
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) 
	{
		
	}
}
