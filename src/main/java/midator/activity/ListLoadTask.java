/*
 * For any spinner entry but position 0, resets the BoxDetails total to "0", unchecks the monthly
 * box, and then starts its ChannelDropdownLoader with a single empty-string argument.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class ListLoadTask implements AdapterView.OnItemSelectedListener 
{
	
	final BoxDetails b;
	
	
	ListLoadTask(BoxDetails boxDetails)
	{
		
		b=boxDetails;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) 
	{
		if (position!=0)
		{
			
			b.totalAmountText.setText("0");
			
			b.monthlyCheck.setChecked(false);
	
		b.new ChannelDropdownLoader().execute(new String []{""});			
		
		}
		
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) 
	{
		
	}
}
