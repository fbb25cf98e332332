/*
 * On click, closes the PaymentHome_UnPaid connection, catching any failure so navigation still
 * runs, then opens PaidUnpaid and finishes this screen.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class PaidUnpaidClickListener implements View.OnClickListener
{

	final  PaymentHome_UnPaid h1;

	PaidUnpaidClickListener(PaymentHome_UnPaid h)
	{
		h1=h;
		
	}
	
	@Override
	public void onClick(View v) 
	{
		try
		{
			h1.connection.close();
		}
		catch (Exception e)
		{
			e.getMessage();
		}
		
		Intent i1=new Intent(h1,PaidUnpaid.class);
		
			h1.startActivity(i1);
			
			h1.finish();
	}
}
