/*
 * Hands a click straight to printReceipt on the PaymentHome_UnPaidA screen it was built with.
 */
package midator.activity;

import android.view.View;

class PrintReceiptClickListener implements View.OnClickListener
{

	final  PaymentHome_UnPaidA h1;

	PrintReceiptClickListener(PaymentHome_UnPaidA a)
	{
		h1=a;
		
	}
	
	@Override
	public void onClick(View v) 
	{
		h1.printReceipt();
		
	}
}
