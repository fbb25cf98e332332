/*
 * Click handler that leaves the PaidUnpaid screen for a main screen chosen by the host's
 * loginUserType, passing a "Check" extra, then finishes the host.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class PaidUnpaidNavListener2 implements View.OnClickListener {

	final PaidUnpaid hostActivity ; 
	
	PaidUnpaidNavListener2(PaidUnpaid activity) {
		hostActivity = activity;
	}

	@Override
	public void onClick(View v) {
		
		Intent i;
		
		String checkStr;
		// Type "4" goes to MainActivity3 with Check "0", and "6" and "8" both go to MainActivity
		// with Check "1". Any other value returns without navigating, so the host stays open.
		if(hostActivity.loginUserType.trim().equals("4"))
		{
			i = new Intent(hostActivity, MainActivity3.class);
			checkStr="0";
		}
		else if(hostActivity.loginUserType.trim().equals("6"))
		{
			i = new Intent(hostActivity, MainActivity.class);
			checkStr="1";
		}
		else if(hostActivity.loginUserType.trim().equals("8"))
		{
			i = new Intent(hostActivity, MainActivity.class);
			checkStr="1";
		}
		else return;
					
		i.putExtra("Check", checkStr);
		hostActivity.startActivity(i);		
		hostActivity.finish();	
	}
}
