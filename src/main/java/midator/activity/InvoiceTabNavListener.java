/*
 * Disconnects the InvoiceActivity printer, ignoring any exception, and then navigates by the
 * trimmed companyPhone. A value of 4 opens MainActivity3 with extras chosen by the trimmed
 * tabName. Values 6, 7 and 8 open MainActivity plainly. Any other value returns, and no activity
 * is started.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class InvoiceTabNavListener implements View.OnClickListener {

	final  InvoiceActivity activity;

	InvoiceTabNavListener(InvoiceActivity invoiceactivity){
		activity = invoiceactivity;	
	}

	public void onClick(View v) {
		try{
			activity.printerConnection.disconnect();
		}catch(Exception e){
			e.getMessage();  
		}
		
		Intent intent = null;
		if(activity.companyPhone.trim().equals("4")){
			intent = new Intent(activity,MainActivity3.class);
			// This branch sends Check '1' with Tab as the String '0'. The branches below send
			// Check '7' with an int Tab, so a reader must use the matching getter for each type.
			if(activity.tabName.trim().equals("MainActivity3")){
				intent.putExtra("Check", "1");
				intent.putExtra("Tab", "0");
			}else if(activity.tabName.trim().equals("All_Customer_Tab")){
				intent.putExtra("Check", "7");
				// The int Tab values map as follows: All 0, Paid 1, Partial_Paid 2, UnPaid 3,
				// Disconnected 4. An unmatched tabName adds no extras.
				intent.putExtra("Tab", 0);
			}else if(activity.tabName.trim().equals("Paid_Customer_Tab")){
				intent.putExtra("Check", "7");
				intent.putExtra("Tab", 1);
			}else if(activity.tabName.trim().equals("Partial_Paid_Customer_Tab")){
				intent.putExtra("Check", "7");
				intent.putExtra("Tab", 2);
			}else if(activity.tabName.trim().equals("UnPaid_Customers_Tab")){
				intent.putExtra("Check", "7");
				intent.putExtra("Tab", 3);
			}else if(activity.tabName.trim().equals("Disconnected_Customer_Tab")){
				intent.putExtra("Check", "7");
				intent.putExtra("Tab", 4);
			}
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
