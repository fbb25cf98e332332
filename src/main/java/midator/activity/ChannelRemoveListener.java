/*
 * Undoes one channel row added by PostPaidItemSelectedListener2 when that row's delete cell is
 * clicked. The channel's code is dropped from the activity's comma-separated ChannelIds, and the
 * row leaves channelTable_new. The row's price is then taken off the payable, box, GST and balance
 * fields. Every value read and written here sits on the PostPaidActivity reached through
 * selectionListener, the same fields the adding listener raised.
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

class ChannelRemoveListener implements View.OnClickListener {
    /**
     * The adding listener, kept only to reach its PostPaidActivity field.
     */
    final PostPaidItemSelectedListener2 selectionListener;
    /**
     * Code of the channel this row stands for, as it was appended to ChannelIds.
     */
    final String channelCode;

    ChannelRemoveListener(PostPaidItemSelectedListener2 postidactivity, String s)
    {
        selectionListener = postidactivity;
        channelCode = s;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is the row's "X" cell, so its parent is the row to remove.
        TableRow packageRow = (TableRow) v.getParent();
        String channelarray[] = selectionListener.PostPaidActivity.ChannelIds.split(",");
        List<String> channelList = new ArrayList<String>(Arrays.asList(channelarray));
        // remove(Object) drops only the first equal entry; the adding listener refuses duplicate
        // codes, so each code appears once.
        channelList.remove(channelCode);
        channelarray = channelList.toArray(new String[0]);
        // The list is joined again starting from an empty string, so the first code gets no
        // leading comma: "A,B,C" without B becomes "A,C".
        selectionListener.PostPaidActivity.ChannelIds = "";
        for (int i = 0; i < channelarray.length; i++) {
            if (selectionListener.PostPaidActivity.ChannelIds.trim().equals("")) {
                selectionListener.PostPaidActivity.ChannelIds = channelarray[i].toString();
            } else {
                selectionListener.PostPaidActivity.ChannelIds = selectionListener.PostPaidActivity.ChannelIds + "," + channelarray[i].toString();
            }

        }

        // Child 1 of the row is the price cell, after the name cell and before the "X" cell.
        String strRowPrice = ((TextView) packageRow.getChildAt(1)).getText().toString();
        selectionListener.PostPaidActivity.channelTable_new.removeView(packageRow);
        // Float.valueOf throws NumberFormatException if the price text is not a number.
        float channelprice = Float.valueOf(strRowPrice).floatValue();
        float boxprice = Float.parseFloat(selectionListener.PostPaidActivity.SKey);
        float payableprice =  Float.parseFloat(selectionListener.PostPaidActivity.paidAmount.getText().toString());
        float payamount = channelprice;
        payamount = payableprice - payamount ;
        selectionListener.PostPaidActivity.paidAmount.setText(String.format(Locale.US,"%.2f",payamount));
        float boxvalue = Float.valueOf(selectionListener.PostPaidActivity.boxdetails.getText().toString()).floatValue();
        boxvalue = boxvalue - channelprice;
        selectionListener.PostPaidActivity.boxdetails.setText(String.valueOf(boxvalue));
        float gstprice = Float.valueOf(selectionListener.PostPaidActivity.GstTxt.getText().toString()).floatValue();
        // the price includes 18% GST; remove its GST share
        gstprice = gstprice - (float)(18 * channelprice)/(float)(100 + 18);
        // For a price of 118.00 the share is 18 × 118 / 118 = 18.00, so a GST field of 36.00
        // becomes 18.00.
        selectionListener.PostPaidActivity.GstTxt.setText(String.format(Locale.US,"%.2f",gstprice));
        float balancvalue = Float.parseFloat(selectionListener.PostPaidActivity.balance.getText().toString());
        balancvalue = balancvalue - channelprice;
        selectionListener.PostPaidActivity.balance.setText(String.format(Locale.US,"%.2f",balancvalue));
        selectionListener.PostPaidActivity.gst_header.setText("Gst[18%]");
        Toast.makeText(selectionListener.PostPaidActivity, "Channel Removed", Toast.LENGTH_LONG).show();
    }
}
