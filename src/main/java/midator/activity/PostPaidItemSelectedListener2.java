package midator.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;

import java.util.Arrays;

/**
 * Adds the channel chosen in channelSpinner as a table row. Payable, GST and balance each rise by
 * its price, and ChannelRemoveListener reverses these changes.
 */
class PostPaidItemSelectedListener2 implements AdapterView.OnItemSelectedListener {

    final PostPaidActivity PostPaidActivity;

    PostPaidItemSelectedListener2(PostPaidActivity postidactivity)
    {
        PostPaidActivity = postidactivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> spin, View view, int pos, long id) {
        // Position 0 does nothing, so the first spinner entry only serves as a prompt.
        if (pos == 0) {
            return;

        } else {
            // split the selected entry on "(", ")" and "=" to get code, name and price
            String strChannel = PostPaidActivity.channelSpinner.getSelectedItem().toString();
            strChannel = strChannel.replace("(", ",");
            strChannel = strChannel.replace(")", ",");
            strChannel = strChannel.replace("=", ",");
            // The parts must number at least seven. Index 3 is the code, 5 the name and 6 the
            // price. split drops trailing empty parts, so a closing bracket at the end adds no
            // element.
            String strChanelUnit[] = strChannel.split(",");
            String strAmount = strChanelUnit[6].toString();
            String strCode   = strChanelUnit[3].toString();
            String channelarray[] = PostPaidActivity.channelIds.split(",");
            // Codes are matched whole, so "1" does not match an existing "12".
            if (Arrays.asList(channelarray).contains(strCode))
            {
                Toast.makeText(PostPaidActivity, "A-La Carte Already Added", Toast.LENGTH_LONG).show();
                return;
            } else {
                // The list is kept comma-separated with no leading comma, the same format
                // ChannelRemoveListener rebuilds.
                if (PostPaidActivity.channelIds.trim().equals("")) {
                    PostPaidActivity.channelIds = strCode;
                } else {
                    PostPaidActivity.channelIds = PostPaidActivity.channelIds + "," + strCode;
                }
                PostPaidActivity.packageRow = new TableRow(PostPaidActivity	.getApplicationContext());
                PostPaidActivity.packageRow.setLayoutParams(new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.FILL_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));
                PostPaidActivity.packageRow.setBackgroundColor(Color.BLUE);
                TextView packageTextView = new TextView(PostPaidActivity.getApplicationContext());
                packageTextView.setText(strChanelUnit[5].toString());
                packageTextView.setTextColor(Color.BLACK);
                packageTextView.setPadding(10, 10, 10, 10);
                packageTextView.setWidth(PostPaidActivity.columnWidth);
                packageTextView.setTextSize(12);
                PostPaidActivity.packageRow.addView(packageTextView);
                packageTextView.setBackgroundResource(R.drawable.table_border);
                // The price must stay in the row's second cell, because ChannelRemoveListener
                // reads it from index 1.
                TextView packagePrice = new TextView(PostPaidActivity.getApplicationContext());
                packagePrice.setText(strAmount);
                packagePrice.setTextColor(Color.BLACK);
                packagePrice.setPadding(10, 10, 10, 10);
                packagePrice.setWidth(PostPaidActivity.columnWidth);
                packagePrice.setTextSize(12);
                PostPaidActivity.packageRow.addView(packagePrice);
                packagePrice.setBackgroundResource(R.drawable.table_border);
                PostPaidActivity.packageDeleteView = new TextView(PostPaidActivity.getApplicationContext());
                PostPaidActivity.packageDeleteView.setText("X");
                // Every delete cell gets the same id, so the id cannot tell rows apart. The remove
                // listener finds its row through the clicked view's parent.
                PostPaidActivity.packageDeleteView.setId(1);
                PostPaidActivity.packageDeleteView.setTextColor(Color.RED);
                PostPaidActivity.packageDeleteView.setPadding(10, 10, 10, 10);
                PostPaidActivity.packageDeleteView.setWidth(PostPaidActivity.columnWidth);
                PostPaidActivity.packageDeleteView.setTextSize(12);
                PostPaidActivity.packageRow.addView(PostPaidActivity.packageDeleteView);
                PostPaidActivity.packageDeleteView.setBackgroundResource(R.drawable.table_border);
                // Each row's listener keeps its own code, so a click removes only this channel.
                PostPaidActivity.packageDeleteView.setOnClickListener(new midator.activity.ChannelRemoveListener(this,strCode));
                PostPaidActivity.packageRow.setBackgroundResource(R.drawable.table_border);
                PostPaidActivity.selectedTable.addView(PostPaidActivity.packageRow,new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT,TableLayout.LayoutParams.WRAP_CONTENT));
                float channelprice = Float.valueOf(strAmount).floatValue();
                float boxprice = Float.parseFloat(PostPaidActivity.serviceKey);
                float payableprice =  Float.parseFloat(PostPaidActivity.payableAmount.getText().toString());
                float payamount = channelprice;
                payamount = payableprice + payamount ;
                PostPaidActivity.payableAmount.setText(String.format("%.2f",payamount));
                float balancvalue = Float.parseFloat(PostPaidActivity.balanceAmount.getText().toString());
                float gstprice = Float.valueOf(PostPaidActivity.gstText.getText().toString()).floatValue();
                // the price includes 18% GST; add its GST share
                gstprice = gstprice + (float)(18 * channelprice)/(float)(100 +18);
                PostPaidActivity.gstText.setText(String.format("%.2f",gstprice));
                PostPaidActivity.gstHeader.setText("Gst[18%]");
                // The balance rises by the full price, including GST.
                balancvalue = balancvalue + channelprice;
                PostPaidActivity.balanceAmount.setText(String.format("%.2f",balancvalue));
                float boxvalue = Float.valueOf(PostPaidActivity.boxDetailsText.getText().toString()).floatValue();
            }
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }


}
