/*
 * Handles the back button on ReportsFB by opening a home screen chosen from the trimmed user role:
 * role 4 goes to MainActivity3 with Check set to "0", roles 6, 7 and 8 go to MainActivity with no
 * extra, and any other role does nothing.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class ReportsBackClickListener implements View.OnClickListener {

	final ReportsFB activity;

	ReportsBackClickListener(ReportsFB activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		if(activity.userRole.trim().equals("4"))
		{
			intent=new Intent(activity.getApplicationContext(),MainActivity3.class);
			intent.putExtra("Check", "0");
		}
		else  if(activity.userRole.trim().equals("6")){
			intent=new Intent(activity.getApplicationContext(),MainActivity.class);
			
		}
		else if(activity.userRole.trim().equals("7")){
			intent=new Intent(activity.getApplicationContext(),MainActivity.class);
		}
		else if(activity.userRole.trim().equals("8"))
		{
			intent=new Intent(activity.getApplicationContext(),MainActivity.class);
		}
		else
			return;
		activity.startActivity(intent);
	}
}
