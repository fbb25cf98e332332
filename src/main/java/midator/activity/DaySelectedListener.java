/*
 * Fills and shows Daily's date field when the day spinner picks "Today" or "Yesterday", storing
 * the choice in period; any other choice leaves the field as it was.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import java.text.SimpleDateFormat;
import java.util.Date;

class DaySelectedListener implements AdapterView.OnItemSelectedListener
{
	final Daily d1;

	DaySelectedListener(Daily d)
	{
		d1=d;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) 
	{
		d1.daySpinner.setSelection(position);
		d1.period=(String)d1.daySpinner.getSelectedItem();


			if(d1.period.trim().equals("Today"))
			{ 
			long date = System.currentTimeMillis();

			// Formatted as dd/MM/yyyy in the device's default time zone.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			String  todayDay = sdf.format(date);
		
			d1.dateText.setText(todayDay);
			
			d1.dateText.setVisibility(View.VISIBLE);
			
			} 
			else if(d1.period.trim().equals("Yesterday"))
			{ 
			long date = System.currentTimeMillis();

			// 24*60*60*1000 is 86,400,000 ms, one day, which fits in int before being subtracted
			// from the long time.
			Date d = new Date(date - 24 * 60 * 60 * 1000);

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			String yesterday = sdf.format(d);

			d1.dateText.setText(yesterday);
			
			d1.dateText.setVisibility(View.VISIBLE);
			
			}else
			{
				return;
			}
			
				
		
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
