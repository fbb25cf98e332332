/*
 * Routes the user away from the complaint-closing screen based on the role code held in
 * ComplaintsClose.userRole, after trimming it. Role 4 opens MainActivity3, roles 6, 7 and 8 open
 * MainActivity, and any other role leaves the screen unchanged.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class ComplaintsCloseClickListener2 implements View.OnClickListener {

	final ComplaintsClose complaintsClose;

	ComplaintsCloseClickListener2(ComplaintsClose complaintsClose) {
		this.complaintsClose = complaintsClose;
	}

	@Override
	public void onClick(View arg0) {
		
		Intent i=null;
		
		if (complaintsClose.userRole.trim().equals("4")) {
			
			i = new Intent(complaintsClose.getApplicationContext(),
					MainActivity3.class);
			
		} else if (complaintsClose.userRole.trim().equals("6")) {
			
			i = new Intent(complaintsClose.getApplicationContext(),
					MainActivity.class);
			
		} else if (complaintsClose.userRole.trim().equals("7")) {
			
			i = new Intent(complaintsClose.getApplicationContext(),
					MainActivity.class);
			
		} else if (complaintsClose.userRole.trim().equals("8")) {
			
			i = new Intent(complaintsClose.getApplicationContext(),
					MainActivity.class);
			
		} else {
			// Returning here keeps the still-null Intent from reaching putExtra below.
			return;
		}

		
		// Every launched home screen receives the extra Check as the string "0".
		i.putExtra("Check", "0");
		complaintsClose.startActivity(i);
		
	}

}
