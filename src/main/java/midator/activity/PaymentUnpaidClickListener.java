/*
 * On click, closes the PaymentHome_UnPaidA connection, catching any failure so navigation still
 * runs, then opens PaymentUnpiadA and finishes this screen.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class PaymentUnpaidClickListener implements View.OnClickListener
{

	final  PaymentHome_UnPaidA h1;

	PaymentUnpaidClickListener(PaymentHome_UnPaidA a)
	{
		h1=a;
		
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
		
		Intent i1=new Intent(h1,PaymentUnpiadA.class);
		
			h1.startActivity(i1);
			
			h1.finish();
	}
}
