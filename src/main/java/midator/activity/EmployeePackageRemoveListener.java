/*
 * Remove handler for one row of the package table. It drops the row's package from the
 * comma-separated selection held by owner.activity and deletes the row. It then takes that
 * package's price off the payment, box, available-balance and GST totals shown on screen. Every
 * amount TextView read here must hold a plain decimal number, or the Float parsing throws.
 */
package midator.activity;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

class EmployeePackageRemoveListener implements View.OnClickListener {
	  @Override
	  public void onClick(View v) 
	  {
		  TableRow row = (TableRow)v.getParent();
          
		  String[] ids=owner.activity.selectedpackageIds.split(",");
		     
		  List<String> list = new ArrayList<String>(Arrays.asList(ids));
		  // List.remove deletes only the first entry equal to packageName; any further duplicates
		  // survive.
		  list.remove(packageName);
		     
		  String[] out = list.toArray(new String[0]);
		  
		  
		  // Rebuilds the string by joining the remaining ids with commas. Removing "B" from
		  // "A,B,C" gives "A,C", and removing the only entry gives an empty string.
		  owner.activity.selectedpackageIds="";
		     for(int i=0;i<out.length;i++)
		     {
		    	 if(owner.activity.selectedpackageIds.trim().equals(""))
		    	 {
		    		 owner.activity.selectedpackageIds=out[i].toString();
		    	 }
		    	 else
		    	 {
		    		 owner.activity.selectedpackageIds=owner.activity.selectedpackageIds+"," +out[i].toString();
		    	 }
		     }
		     

          // The price is the row's second cell. The view is captured before the row is removed and
          // can still be read afterwards.
          TextView packagePrice = ((TextView) row.getChildAt(1));
          
          
          owner.activity.newPackageTableBar.removeView(row);

		   float amountPaid = Float.valueOf(packagePrice.getText().toString());
           float packagePrice2 = Float.valueOf(owner.activity.loginSessionId.toString());
           float balanceAmount=Float.parseFloat(owner.activity.paymentAmount.getText().toString())-amountPaid;
           owner.activity.paymentAmount.setText(String.valueOf(balanceAmount));

           
           float diff=Float.valueOf(owner.activity.boxAmount.getText().toString())-amountPaid;
           
           owner.activity.boxAmount.setText(String.valueOf(diff));
           
           // Removes the GST contained in an 18%-inclusive price, which is 18/118 of it; a price
           // of 118 takes 18 off the GST label.
           float calculation = ((float) (18 * amountPaid)) / (100 + 18);
           float ReturnTotal = Float.valueOf(owner.activity.gstLabel.getText().toString()) - calculation;
           String gst_amount_string = String.format(Locale.US, "%.2f", ReturnTotal);

           owner.activity.gstLabel.setText(gst_amount_string);
           owner.activity.gstHeader.setText("Gst[" + "18" + "%]");
           
           
           String dd=String.format(Locale.US, "%.2f", Float.parseFloat(owner.activity.availableBal.getText().toString())-amountPaid);
           owner.activity.availableBal.setText(dd);
                 Toast.makeText(owner.activity, "Package Removed", Toast.LENGTH_LONG).show();    
         
	  }
	
	final BouquetSelectListener owner;
	final String packageName;
	EmployeePackageRemoveListener(BouquetSelectListener owner, String packageName)
	{
		this.owner = owner;
		this.packageName = packageName;
		
	}
}
