/*
 * Leaves InvoiceActivity after disconnecting its printer, with any disconnect exception swallowed.
 * The trimmed companyPhone picks the target. A value of 4 opens MainActivity3 with Check and Tab
 * extras chosen by the trimmed tabName. Values 6, 7 and 8 open MainActivity with no extras, and
 * any other value returns without navigating.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class InvoiceTabNavFallbackListener implements View.OnClickListener {

	final InvoiceActivity activity;

	InvoiceTabNavFallbackListener(InvoiceActivity invoiceactivity){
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
			// Tab is put here as the String "0" but as an int 0 to 4 in the other branches, so the
			// receiving screen must read it with the matching getter. A tabName that matches no
			// branch leaves the intent with no extras.
			if(activity.tabName.trim().equals("MainActivity3")){
				intent.putExtra("Check", "1");
				intent.putExtra("Tab", "0");
			}else if(activity.tabName.trim().equals("All_Customer_Tab")){
				intent.putExtra("Check", "7");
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
