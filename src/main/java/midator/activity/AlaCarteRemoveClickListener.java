/*
 * Undoes one a-la-carte channel row when its X cell is clicked: it drops the channel id it was
 * built with from the comma-separated channelIds of the KeyTask's BoxDetails, removes the row, and
 * subtracts the row's price from the package, a-amount and box totals and its 18/118 GST share
 * from the GST total.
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

class AlaCarteRemoveClickListener implements View.OnClickListener
{
	final  KeyTask k1;
	final String d;

	AlaCarteRemoveClickListener(KeyTask k,String c)
	{
		k1=k;
		d=c;
	}
	
	@Override
	public void onClick(View v) 
	{
		// The X cell sits directly in the row KeyTask built, so its parent is that row.
		TableRow row1 = (TableRow)v.getParent();
			
		String [] pids=k1.b.channelIds.split(",");
		
		List<String> aa=new ArrayList<String>(Arrays.asList(pids));
		
		// Only the first equal id is removed; if d is absent, the list is rejoined unchanged.
		aa.remove(d);
		
		String [] pids1=aa.toArray(new String [0]);
		
		k1.b.channelIds="";
		
		for(int j=0;j<pids1.length;j++)
		{
			if (k1.b.channelIds.trim().equals("")) 
			{
				k1.b.channelIds=pids1[j].toString();	
			}
			else
			{
				k1.b.channelIds=k1.b.channelIds+","+pids1[j].toString();
				
			}   
		}
		
		// Column 1 holds the price KeyTask wrote, so the cell order must stay the same.
		String price=((TextView)row1.getChildAt(1)).getText().toString();
		
		k1.b.channelTableNew.removeView(row1);
									
		float price1=Float.valueOf(price);
		
		float boxPrice=Float.valueOf(k1.b.boxPricesText.getText().toString());
		
		float packAmt=Float.valueOf(k1.b.packageAmountText.getText().toString());
		
		packAmt=packAmt-price1;
		
		float aAmt=Float.valueOf(k1.b.aAmountText.getText().toString());
		
		aAmt=aAmt-price1;
		
		k1.b.aAmountText.setText(String.valueOf(aAmt));
		
		k1.b.packageAmountText.setText(String.valueOf(packAmt));
		
		float pamt1=Float.parseFloat(k1.b.packAmountText.getText().toString());
		
		float pam=Float.parseFloat(k1.b.packageAmountText.getText().toString());
		
		float gstAmt=Float.valueOf(k1.b.gstText.getText().toString());
		
		// GST share of an 18%-inclusive price
		float amt_after_gst=18*price1;
		
		// For a price of 118, 18*118/118 takes 18.00 off the GST total.
		amt_after_gst=amt_after_gst/118;
		
		amt_after_gst=gstAmt-amt_after_gst;
		
		String gst=String.format(Locale.US, "%.2f", amt_after_gst);
		
		k1.b.gstText.setText(gst);
		
		k1.b.gstHeaderText.setText("Gst[18%]");   
		
		boxPrice=boxPrice-price1;  
		
		String boxPricesText=String.format(Locale.US, "%.2f", boxPrice);
		
		k1.b.boxPricesText.setText(boxPricesText);
		
		
		Toast.makeText(k1.b, "Channel Removed", Toast.LENGTH_LONG).show();			
						
	}

}
