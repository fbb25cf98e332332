package midator.activity;

import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener
{

	final  PaymentHome_UnPaid h1;

	HomeClickListener(PaymentHome_UnPaid h)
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
		
		Intent i1;

		
		 	// The user type picks the home screen. 4 goes to MainActivity3 with Check "0"; 6, 7
		 	// and 8 go to MainActivity.
		 	if (h1.loginUserId.trim().equals("4")) 
		 	{
		 		i1=new Intent(h1,MainActivity3.class);
				i1.putExtra("Check", "0");
		 	}
			
		 	else if (h1.loginUserId.trim().equals("6")) 
			{
				i1=new Intent(h1,MainActivity.class);	
			}
			
		 	else if (h1.loginUserId.trim().equals("7")) 
			{
				i1=new Intent(h1,MainActivity.class);	
			}
			
		 	else if (h1.loginUserId.trim().equals("8")) 
			{
				i1=new Intent(h1,MainActivity.class);	
			}
			
		 	else
			{
				// Any other type returns after the printer is closed, leaving this screen open.
				return;
			}
			
		
			h1.startActivity(i1);
			
			h1.finish();
	}
}
