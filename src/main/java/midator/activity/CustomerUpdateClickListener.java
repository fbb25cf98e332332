/*
 * On click, closes the PaymentHome_UnPaid connection, catching any failure so navigation still
 * runs, then opens CustomerUpdatePaidUnPAid and finishes this screen.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class CustomerUpdateClickListener implements View.OnClickListener
{

	final  PaymentHome_UnPaid h1;

	CustomerUpdateClickListener(PaymentHome_UnPaid h)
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
		
		Intent i1=new Intent(h1,CustomerUpdatePaidUnPAid.class);
		
			h1.startActivity(i1);
			
			h1.finish();
	}
}
