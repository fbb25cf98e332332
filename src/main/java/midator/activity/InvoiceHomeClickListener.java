/*
 * Handles the home button on InvoiceActivity. It first disconnects the printer, swallowing any
 * exception so that a failed disconnect does not stop navigation. It then opens MainActivity3 or
 * MainActivity depending on the trimmed companyPhone value.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class InvoiceHomeClickListener implements View.OnClickListener {

	final InvoiceActivity activity;

	InvoiceHomeClickListener(InvoiceActivity invoiceactivity){
		activity = invoiceactivity;
	}

	public void onClick(View view) {
		try{
			activity.printerConnection.disconnect();
		}catch(Exception e){
			e.getMessage();   
		}
		Intent intent = null;
		// Only '4' adds the Check extra, set to '0'. Any value other than 4, 6, 7 or 8 returns
		// without navigating, after the printer has already been disconnected. The invoice screen
		// is not finished, so it stays on the back stack.
		if(activity.companyPhone.trim().equals("4")){
			intent = new Intent(activity,MainActivity3.class);
			intent.putExtra("Check", "0");
		}else if(activity.companyPhone.trim().equals("6")){
			intent = new Intent(activity,MainActivity.class);
		}else if(activity.companyPhone.trim().equals("7")){
			intent = new Intent(activity,MainActivity.class);
		}else if(activity.companyPhone.trim().equals("8")){
			intent = new Intent(activity,MainActivity.class);
		}else{
			return;
		}
		activity.startActivity(intent);
	}
}
