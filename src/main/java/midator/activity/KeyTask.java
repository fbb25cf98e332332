/*
 * Adds an a-la-carte channel to a BoxDetails screen when one is picked from its channel spinner.
 * The item's text is split into fields, and its id is checked against the comma-separated
 * channelIds. A new id is appended, shown as a table row of name, price and an X cell, and added
 * to the package, a-amount, box-price and GST totals. Each X cell gets an
 * AlaCarteRemoveClickListener that reverses these steps, so both classes must keep the same row
 * layout and GST formula.
 */
package midator.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;

import java.util.Arrays;
import java.util.Locale;

class KeyTask implements AdapterView.OnItemSelectedListener
{

	final  BoxDetails b;

	KeyTask(BoxDetails boxDetails)
	{
		b=boxDetails;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) 
	{
		// Position 0 never adds a channel, and the total and monthly check are reset only for real
		// picks.
		if (position!=0)
		{
			b.totalAmountText.setText("0");
			
			b.monthlyCheck.setChecked(false);
			
		// Turning brackets and '=' into commas makes each bracket, '=' and comma a field break, so
		// channel[3] is the id, channel[5] the name and channel[6] the price.
		String channelNames=b.channelSpinner.getSelectedItem().toString().replace("(", ",").replace(")", ",").replace("=", ",");
		
		String channel[]=channelNames.split(",");
		
		String price =channel[6].toString();
		
		final String channelId=channel[3].toString();
		
		String [] channelIds1=b.channelIds.split(",");
		
		boolean check1=Arrays.asList(channelIds1).contains(channelId);
		
		// A repeat pick only shows a toast and changes no totals.
		if (check1) 
		{
			Toast.makeText(b, "A-La Carte Already Added", Toast.LENGTH_LONG).show();
		}
		else
		{
					
			if (b.channelIds.trim().equals("")) 
			{
				b.channelIds=channelId;	
			}
			else
			{
				b.channelIds=b.channelIds+","+channelId;
				
			}     

			// packageRow and deleteButtonText are replaced on every addition, so they point only
			// at the newest row; the remover reaches its own row through the clicked view instead.
			b.packageRow =new TableRow(b.getApplicationContext());
			
			b.packageRow.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			b.packageRow.setBackgroundColor(Color.BLUE);
			
			
			TextView t1=new TextView(b.getApplicationContext());

			t1.setText(channel[5].toString());
			
			t1.setTextColor(Color.BLACK);
			
			t1.setPadding(10,10,10,10);

			t1.setWidth(b.columnWidth);

			t1.setTextSize(12);		

			b.packageRow.addView(t1);
			
			t1.setBackgroundResource(R.drawable.table_border);
			
			TextView t2=new TextView(b.getApplicationContext());

			t2.setText(price);
			
			t2.setTextColor(Color.BLACK);
			
			t2.setPadding(10,10,10,10);

			t2.setWidth(b.columnWidth);

			t2.setTextSize(12);		

			b.packageRow.addView(t2);
			
			t2.setBackgroundResource(R.drawable.table_border);
			
			b.deleteButtonText=new TextView(b.getApplicationContext());

			b.deleteButtonText.setText("X");
			
			b.deleteButtonText.setId(1);

			b.deleteButtonText.setTextColor(Color.RED);
			
			b.deleteButtonText.setPadding(10,10,10,10);

			b.deleteButtonText.setWidth(b.columnWidth);

			b.deleteButtonText.setTextSize(12);		

			b.packageRow.addView(b.deleteButtonText);
			
			b.deleteButtonText.setBackgroundResource(R.drawable.table_border);

			b.deleteButtonText.setOnClickListener(new AlaCarteRemoveClickListener(this,channelId));
			
			b.packageRow.setBackgroundResource(R.drawable.table_border);

			b.channelTableNew.addView(b.packageRow,new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	
			// Float.valueOf throws NumberFormatException if the price or any total field does not
			// hold a number.
			float price1=Float.valueOf(price);
			
			float packAmt=Float.valueOf(b.packageAmountText.getText().toString());
			
			packAmt=packAmt+price1;
			
			float aAmt=Float.valueOf(b.aAmountText.getText().toString());
			
			aAmt=aAmt+price1;
			
			String aAmtFinal=String.format(Locale.US, "%.2f", aAmt);
			
			b.aAmountText.setText(aAmtFinal);
			
			String packAmount=String.format(Locale.US, "%.2f", packAmt);
			
			b.packageAmountText.setText(packAmount);
			
			float pamt1=Float.parseFloat(b.packAmountText.getText().toString());
			
			float pam=Float.parseFloat(b.packageAmountText.getText().toString());
			
			float boxPrice=Float.valueOf(b.boxPricesText.getText().toString());
			
			float gstAmt=Float.valueOf(b.gstText.getText().toString());
			
			// GST share of an 18%-inclusive price
			float amt_after_gst=18*price1;
			
			// For a price of 59, 18*59/118 adds 9.00 to the GST total.
			amt_after_gst=amt_after_gst/118;
			
			gstAmt=gstAmt+amt_after_gst;
				  
			boxPrice=boxPrice+price1;  
			
			String boxPricesText=String.format(Locale.US, "%.2f", boxPrice);
			
			b.boxPricesText.setText(boxPricesText);
			
			String gst=String.format(Locale.US, "%.2f", gstAmt);
			
			b.gstText.setText(gst);
			
			b.gstHeaderText.setText("Gst[18%]");              
			
		}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) 
	{
		
	}

}
