/*
 * Forwards a click to printReport on the Daily screen passed in at construction.
 */
package midator.activity;

import android.view.View;

class PrintReportClickListener implements View.OnClickListener
{
	final  Daily d1;
	
	PrintReportClickListener(Daily d2)
	{
		d1=d2;
		
	}
	
	@Override
	public void onClick(View v) 
	{
		d1.printReport();
		
	}

}
