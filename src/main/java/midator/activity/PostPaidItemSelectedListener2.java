/*
 * On each selection after position 0, parses the chosen channel entry and refuses a code already
 * in PostPaidActivity.ChannelIds. Otherwise it appends the code, builds a name, price and red "X"
 * row in channelTable_new, and raises the totals. The "X" cell gets a ChannelRemoveListener
 * holding this listener and the code, and that listener reads the same activity fields back
 * through it. The price in the row's second cell and the comma list in ChannelIds are what the two
 * listeners share.
 */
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
import java.util.Locale;

/**
 * Adds the channel chosen in channelSpinner as a table row. Payable, GST, balance and box amount
 * each rise by its price, and ChannelRemoveListener reverses these changes.
 */
class PostPaidItemSelectedListener2 implements AdapterView.OnItemSelectedListener {

    /**
     * ChannelRemoveListener reaches the activity and its fields through this reference.
     */
    final PostPaidActivity PostPaidActivity;

    PostPaidItemSelectedListener2(PostPaidActivity postidactivity)
    {
        PostPaidActivity = postidactivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> spin, View view, int pos, long id) {
        // Position 0 is skipped, which also covers the spinner's callback for its first selection.
        if (pos == 0) {
            return;

        } else {
            // split the selected entry on "(", ")" and "=" to get code, name and price
            String strChannel = PostPaidActivity.spinChannels.getSelectedItem().toString();
            strChannel = strChannel.replace("(", ",");
            strChannel = strChannel.replace(")", ",");
            strChannel = strChannel.replace("=", ",");
            // Commas already in the entry split too and shift every later part; split also drops
            // trailing empty parts, so a separator at the very end adds none.
            String strChanelUnit[] = strChannel.split(",");
            // The entry has to split into at least seven parts, with part 3 the code, 5 the name
            // and 6 the price; fewer parts make strChanelUnit[6] throw
            // ArrayIndexOutOfBoundsException.
            String strAmount = strChanelUnit[6].toString();
            String strCode   = strChanelUnit[3].toString();
            // An empty ChannelIds splits to a single empty string, which no non-empty code equals;
            // with "A,B", code "B" is refused.
            String channelarray[] = PostPaidActivity.ChannelIds.split(",");
            if (Arrays.asList(channelarray).contains(strCode))
            {
                Toast.makeText(PostPaidActivity, "A-La Carte Already Added", Toast.LENGTH_LONG).show();
                return;
            } else {
                // Starting from empty avoids a leading comma, so adding "C" to "A,B" gives
                // "A,B,C".
                if (PostPaidActivity.ChannelIds.trim().equals("")) {
                    PostPaidActivity.ChannelIds = strCode;
                } else {
                    PostPaidActivity.ChannelIds = PostPaidActivity.ChannelIds + "," + strCode;
                }
                // Each add overwrites row_packages_header, so removal finds its row through the
                // clicked cell's parent, not through this field.
                PostPaidActivity.row_packages_header = new TableRow(PostPaidActivity	.getApplicationContext());
                PostPaidActivity.row_packages_header.setLayoutParams(new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.FILL_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));
                PostPaidActivity.row_packages_header.setBackgroundColor(Color.BLUE);
                TextView packageTextView = new TextView(PostPaidActivity.getApplicationContext());
                packageTextView.setText(strChanelUnit[5].toString());
                packageTextView.setTextColor(Color.BLACK);
                packageTextView.setPadding(10, 10, 10, 10);
                packageTextView.setWidth(PostPaidActivity.columnWidth);
                packageTextView.setTextSize(12);
                PostPaidActivity.row_packages_header.addView(packageTextView);
                packageTextView.setBackgroundResource(R.drawable.table_border);
                // The price cell has to be child 1, since ChannelRemoveListener reads the price
                // back from that position.
                TextView packagePrice = new TextView(PostPaidActivity.getApplicationContext());
                packagePrice.setText(strAmount);
                packagePrice.setTextColor(Color.BLACK);
                packagePrice.setPadding(10, 10, 10, 10);
                packagePrice.setWidth(PostPaidActivity.columnWidth);
                packagePrice.setTextSize(12);
                PostPaidActivity.row_packages_header.addView(packagePrice);
                packagePrice.setBackgroundResource(R.drawable.table_border);
                PostPaidActivity.packages_deleteview = new TextView(PostPaidActivity.getApplicationContext());
                PostPaidActivity.packages_deleteview.setText("X");
                PostPaidActivity.packages_deleteview.setId(1);
                PostPaidActivity.packages_deleteview.setTextColor(Color.RED);
                PostPaidActivity.packages_deleteview.setPadding(10, 10, 10, 10);
                PostPaidActivity.packages_deleteview.setWidth(PostPaidActivity.columnWidth);
                PostPaidActivity.packages_deleteview.setTextSize(12);
                PostPaidActivity.row_packages_header.addView(PostPaidActivity.packages_deleteview);
                PostPaidActivity.packages_deleteview.setBackgroundResource(R.drawable.table_border);
                // The listener keeps strCode, so clicking this "X" drops exactly this channel's
                // code.
                PostPaidActivity.packages_deleteview.setOnClickListener(new midator.activity.ChannelRemoveListener(this,strCode));
                PostPaidActivity.row_packages_header.setBackgroundResource(R.drawable.table_border);
                PostPaidActivity.channelTable_new.addView(PostPaidActivity.row_packages_header,new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT,TableLayout.LayoutParams.WRAP_CONTENT));
                // Float.valueOf throws NumberFormatException if the price part is not a number.
                float channelprice = Float.valueOf(strAmount).floatValue();
                float boxprice = Float.parseFloat(PostPaidActivity.SKey);
                float payableprice =  Float.parseFloat(PostPaidActivity.paidAmount.getText().toString());
                float payamount = channelprice;
                payamount = payableprice + payamount ;
                // Locale.US writes a dot as the decimal mark, which Float.parseFloat reads back on
                // the next add or remove; a comma-decimal locale would make that parse fail.
                PostPaidActivity.paidAmount.setText(String.format(Locale.US, "%.2f",payamount));
                float balancvalue = Float.parseFloat(PostPaidActivity.balance.getText().toString());
                float gstprice = Float.valueOf(PostPaidActivity.GstTxt.getText().toString()).floatValue();
                // the price includes 18% GST; add its GST share
                gstprice = gstprice + (float)(18 * channelprice)/(float)(100 +18);
                // For a price of 59.00 the share is 18 × 59 / 118 = 9.00, so a GST of 9.00 becomes
                // 18.00.
                PostPaidActivity.GstTxt.setText(String.format(Locale.US, "%.2f",gstprice));
                PostPaidActivity.gst_header.setText("Gst[18%]");
                balancvalue = balancvalue + channelprice;
                PostPaidActivity.balance.setText(String.format(Locale.US, "%.2f",balancvalue));
                float boxvalue = Float.valueOf(PostPaidActivity.boxdetails.getText().toString()).floatValue();
                boxvalue = boxvalue + channelprice;
                PostPaidActivity.boxdetails.setText(String.format(Locale.US, "%.2f",boxvalue));
            }
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }


}
