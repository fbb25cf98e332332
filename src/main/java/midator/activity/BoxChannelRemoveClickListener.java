/*
 * On a remove-button click, takes the button's parent TableRow, deletes the row's id from the
 * comma list c1.b.channelIds, then removes the row. It lowers the package, a-amount and box fields
 * by the row's price, and the GST field by the GST part of that price. Every total is parsed from
 * a TextView and written back as text, so each of these fields must hold a plain number.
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
 * Removes a loaded channel row from channelTable and drops its id from channelIds. Its price is
 * subtracted from the package, a-amount, box and GST totals.
 */
class BoxChannelRemoveClickListener implements View.OnClickListener
{

	final  BoxDetails.ChannelDetailsLoader c1;

	BoxChannelRemoveClickListener(BoxDetails.ChannelDetailsLoader channelDetailsLoader)
	{
		c1=channelDetailsLoader;
	}

	@Override
	public void onClick(View v) 
	{
		// The button must be a direct child of a TableRow; any other parent makes this cast throw
		// ClassCastException.
		TableRow row1 = (TableRow)v.getParent();

		// Column 0 holds the id and column 2 the price; both are read before the row is detached.
		String channelIds=((TextView)row1.getChildAt(0)).getText().toString();

		// Example: channelIds 5,9,12 and a row id of 9 leave the list [5, 12].
		String [] pids=c1.b.channelIds.split(",");
		
		List<String> aa=new ArrayList<String>(Arrays.asList(pids));
		
		
		// Only the first exact string match is removed.
		aa.remove(channelIds);
		
		String [] pids1=aa.toArray(new String [0]);
		
		c1.b.channelIds="";
		
		String [] channelIds1=c1.b.channelIds.split(",");
		
		
		// Rebuilds the string from what is left: 5 first, then ,12, giving 5,12. An empty list
		// leaves channelIds as the empty string.
		for(int j=0;j<pids1.length;j++)
		{  						
			
			if (c1.b.channelIds.trim().equals("")) 
			{ 
				c1.b.channelIds=pids1[j].toString();	
			}
			else
			{
				boolean check1=Arrays.asList(channelIds1).contains(pids1[j].toString());
				
				if (!check1) 
				{
					c1.b.channelIds=c1.b.channelIds+","+pids1[j].toString();
				}

			}
		}
		
		
		Toast.makeText(c1.b, "Channel Removed", Toast.LENGTH_LONG).show();			

		String price=((TextView)row1.getChildAt(2)).getText().toString();		
		
		c1.b.channelTable.removeView(row1);
		
		// Float.valueOf throws NumberFormatException if the price or any total text is not
		// numeric.
		float price1=Float.valueOf(price);
		
		float boxPrice=Float.valueOf(c1.b.boxPricesText.getText().toString());
		
		float packAmt=Float.valueOf(c1.b.packageAmountText.getText().toString());
		
		// Example: a package amount of 500 less a price of 236 becomes 264.00 once formatted.
		packAmt=packAmt-price1;
		
		float aAmt=Float.valueOf(c1.b.aAmountText.getText().toString());
		
		aAmt=aAmt-price1;
		
		// Locale.US keeps a dot as the decimal mark, so Float.valueOf can read the text back on
		// the next removal.
		String aAmtFinal=String.format(Locale.US, "%.2f", aAmt);
		
		c1.b.aAmountText.setText(aAmtFinal);
		
		String packAmount=String.format(Locale.US, "%.2f", packAmt);
		
		c1.b.packageAmountText.setText(packAmount);
		
		float pamt1=Float.parseFloat(c1.b.packAmountText.getText().toString());
		
		float pam=Float.parseFloat(c1.b.packageAmountText.getText().toString());
		
		float gstAmt=Float.valueOf(c1.b.gstText.getText().toString());
		
		// GST share of an 18%-inclusive price
		float amt_after_gst=18*price1;
		
		// Example: a price of 236 takes 18*236/118 = 36 off the GST total.
		amt_after_gst=amt_after_gst/118;
		
		amt_after_gst=gstAmt-amt_after_gst;
		
		String gst=String.format(Locale.US, "%.2f", amt_after_gst);
		
		c1.b.gstText.setText(gst);
		
		// The header is set again so the label always shows the 18% rate used above.
		c1.b.gstHeaderText.setText("Gst[18%]");              
		
		boxPrice=boxPrice-price1;  
		
		String boxPricesText=String.format(Locale.US, "%.2f", boxPrice);
		
		c1.b.boxPricesText.setText(boxPricesText);
		
		// The total and monthly box are reset so the total is worked out again from the changed
		// amounts.
		c1.b.totalAmountText.setText("0");
		
		c1.b.monthlyCheck.setChecked(false);
						


	}

}
