/*
 * On a remove-button click, takes the button's parent TableRow, removes the row's id from the
 * comma list p1.b.packageIds, and drops the row from packageTable. It subtracts the row's price
 * from the package, bAmount and box fields, and subtracts the GST part of the price from the GST
 * field. All amounts go through TextView text, so each field must hold a number Float can parse.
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

/**
 * Removes a package row from packageTable and drops its id from packageIds. Its price is
 * subtracted from the package, bAmount, box and GST totals.
 */
class BoxPackageRemoveClickListener implements View.OnClickListener
{

	final  BoxDetails.PackageDetailsLoader p1;

	BoxPackageRemoveClickListener(BoxDetails.PackageDetailsLoader p)
	{
		p1=p;
	}
	
	@Override
	public void onClick(View v) 
	{
		// The button must sit directly in a TableRow, otherwise this cast throws
		// ClassCastException.
		TableRow row1 = (TableRow)v.getParent();

		String channelIds=((TextView)row1.getChildAt(0)).getText().toString();
		
		// Example: packageIds 3,7,7 and a row id of 3 leave [7, 7], which the loop below turns
		// into 7.
		String [] pids=p1.b.packageIds.split(",");

		List<String> aa=new ArrayList<String>(Arrays.asList(pids));

		// remove(Object) drops only the first exact string match.
		aa.remove(channelIds);

		String [] pids1=aa.toArray(new String [0]);

		p1.b.packageIds="";
		
		// Rebuilds packageIds without a leading comma, skipping ids already added, so repeats left
		// after removal collapse to one.
		for(int j=0;j<pids1.length;j++)
		{  						
			String [] channelIds1=p1.b.packageIds.split(",");
			
			if (p1.b.packageIds.trim().equals("")) 
			{ 
				p1.b.packageIds=pids1[j].toString();	
			}
			else
			{
				boolean check1=Arrays.asList(channelIds1).contains(pids1[j].toString());
				
				if (!check1) 
				{
					p1.b.packageIds=p1.b.packageIds+","+pids1[j].toString();
				}

			}
		}
		
		// The price is read from column 2 before the row leaves the table.
		String price=((TextView)row1.getChildAt(2)).getText().toString();
		
		p1.b.packageTable.removeView(row1);
		
		// A non-numeric price or total throws NumberFormatException here, after the row and its id
		// are already gone.
		float price1=Float.valueOf(price);
		
		float boxPrice=Float.valueOf(p1.b.boxPricesText.getText().toString());
		
		float packAmt=Float.valueOf(p1.b.packageAmountText.getText().toString());
		
		packAmt=packAmt-price1;
		
		float bAmt=Float.valueOf(p1.b.bAmountText.getText().toString());
		
		bAmt=bAmt-price1;
		
		// Locale.US fixes the decimal mark as a dot, so these fields parse again on the next
		// removal.
		String bAmtFinal=String.format(Locale.US, "%.2f", bAmt);
		
		p1.b.bAmountText.setText(bAmtFinal);
		
		String packAmount=String.format(Locale.US, "%.2f", packAmt);
		
		p1.b.packageAmountText.setText(packAmount);
		
		Toast.makeText(p1.b, "Package Removed", Toast.LENGTH_LONG).show();					
				
		float pamt1=Float.parseFloat(p1.b.packAmountText.getText().toString());
		
		float pam=Float.parseFloat(p1.b.packageAmountText.getText().toString());
		
		float gstAmt=Float.valueOf(p1.b.gstText.getText().toString());
		
		// GST share of an 18%-inclusive price
		float amt_after_gst=18*price1;
		
		// Example: a price of 118 takes 18 off the GST total.
		amt_after_gst=amt_after_gst/118;
		
		amt_after_gst=gstAmt-amt_after_gst;
		
		String gst=String.format(Locale.US, "%.2f", amt_after_gst);
		
		p1.b.gstText.setText(gst);
		
		p1.b.gstHeaderText.setText("Gst[18%]");              
		
		// Example: a box total of 354 less a price of 118 becomes 236.00.
		boxPrice=boxPrice-price1;  
		
		String boxPricesText=String.format(Locale.US, "%.2f", boxPrice);
		
		p1.b.boxPricesText.setText(boxPricesText);
		
		// The total and monthly box are reset so the total is worked out again from the changed
		// amounts.
		p1.b.totalAmountText.setText("0");
		
		p1.b.monthlyCheck.setChecked(false);

	}

}
