/*
 * Remove handler for a row in the employee box package table. It takes the package name from the
 * first cell, drops it from the owner's comma-separated selectedPackageIds and deletes the row. It
 * then subtracts the price in the third cell from the paid, extra and box amounts, and that
 * price's 18% GST share from the GST view. Finally it zeroes the total view and unchecks
 * select-all.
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

class PackageRemoveListener implements View.OnClickListener {
	  @Override
	  public void onClick(View v) 
	  {
		  TableRow row = (TableRow)v.getParent();

          TextView packageNameTxt = ((TextView) row.getChildAt(0));
		  
		  String[] ids=holder.owner.selectedPackageIds.split(",");
		     
		  List<String> list = new ArrayList<String>(Arrays.asList(ids));
		  // Only the first matching id is removed.
		  list.remove(packageNameTxt.getText().toString());
		     
		  String[] out = list.toArray(new String[0]);
		  
		  
		  holder.owner.selectedPackageIds="";
		  // Rejoins the remaining ids, skipping any already present. "A,B,A,C" minus "B" becomes
		  // "A,C", while minus "A" leaves "B,A,C".
		  for(int i=0;i<out.length;i++)
		     {
		    	 String[] ids2=holder.owner.selectedPackageIds.split(",");
		    
		    	 if(holder.owner.selectedPackageIds.trim().equals(""))
		    	 {
		    		 holder.owner.selectedPackageIds=out[i].toString();
		    	}
		    	 else
		    	 {
		    		 	boolean flag=Arrays.asList(ids2).contains(out[i].toString());
				    	 if(flag==false)
				    	 {
				    		 holder.owner.selectedPackageIds=holder.owner.selectedPackageIds+"," +out[i].toString();
				    	 }
				    	 else
				    	 {
				    		 continue;
				    	 }
		    	 }
		     }
		     

          
          TextView packagePrice = ((TextView) row.getChildAt(2));
          
          
          // The price view was captured above, so removing the row first does not lose its text.
          holder.owner.packageTable.removeView(row);

		   float amountPaid = Float.valueOf(packagePrice.getText().toString());
           float packagePrice2 = Float.valueOf(holder.owner.boxPricesView.getText().toString());
           float balanceAmount=Float.valueOf(holder.owner.paidAmountView.getText().toString())-amountPaid;
           float extraAmount=Float.valueOf(holder.owner.extraAmountView.getText().toString())-amountPaid;
           
           String dd=String.format(Locale.US, "%.2f", extraAmount);
           holder.owner.extraAmountView.setText(dd);

           dd=String.format(Locale.US, "%.2f", balanceAmount);
           holder.owner.paidAmountView.setText(dd);
           
           Toast.makeText(holder.owner, "Package Removed", Toast.LENGTH_LONG).show();
           String amount_string = holder.owner.packageAmountView.getText().toString();
           float amount = Float.parseFloat(amount_string);
           String balance_amount_string = holder.owner.paidAmountView.getText().toString();
           float balance_amount = Float.parseFloat(balance_amount_string);
           
           // GST share of an 18%-inclusive price, which is 18/118; a price of 59 lowers the GST
           // view by 9.
           float calculation = ((float) (18 * amountPaid)) / (100 + 18);
           float ReturnTotal = Float.valueOf(holder.owner.gstView.getText().toString()) - calculation;
           String gst_amount_string = String.format(Locale.US, "%.2f", ReturnTotal);

           holder.owner.gstView.setText(gst_amount_string);
           holder.owner.gstHeaderView.setText("Gst[" + "18" + "%]");
           
           // Uses the box total as read before any update here; a box total of 500 with 118
           // removed shows 382.00.
           float diff=packagePrice2-amountPaid;
           
           
           dd=String.format(Locale.US, "%.2f", diff);
           holder.owner.boxPricesView.setText(dd);
           holder.owner.totalAmountView.setText("0");
           holder.owner.selectAllCheck.setChecked(false);
	  }
	 

	final Box_Details_Employee.PackageDetailsTask holder;
	PackageRemoveListener(Box_Details_Employee.PackageDetailsTask holder)
	{
		this.holder = holder;
	}
}
