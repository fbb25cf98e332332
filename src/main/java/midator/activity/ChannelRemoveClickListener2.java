/*
 * Handles a remove tap on one row of the channel table. It drops that row's first-cell id from the
 * owner's comma-separated ChannelIds and rebuilds the string, then deletes the row. It subtracts
 * the row's third-cell price from the paid amount, box total, GST and balance views. All state
 * lives on task.owner, so every amount view must hold text that Float.valueOf can parse, or the
 * click ends in a NumberFormatException.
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
 * Keeps only the task and reaches the activity and its views through task.owner.
 */
class ChannelRemoveClickListener2 implements View.OnClickListener {
    final PostPaidActivity.ChannelDetailsTask task;

    ChannelRemoveClickListener2(PostPaidActivity.ChannelDetailsTask owner) {
        task = owner;
    }

    @Override
    public void onClick(View view) {
        TableRow row = (TableRow)view.getParent();
        TextView ItemPrice = (TextView)row.getChildAt(0);
        ItemPrice.getText().toString();
        String channelList = task.owner.ChannelIds;
        String[] channelArray = channelList.split(",");
        List channelListArray = new ArrayList(Arrays.asList(channelArray));
        // List.remove(Object) drops only the first equal entry, so "5,7,5" minus "5" leaves [7,
        // 5].
        channelListArray.remove(ItemPrice.getText().toString());
        String[] updatedChannelArray = (String[])channelListArray.toArray(new String[0]);
        // ChannelIds is cleared before the rebuild. The first remaining id goes in alone and later
        // ones are joined with commas, so "3,5,7" minus "5" becomes "3" and then "3,7".
        task.owner.ChannelIds = "";
        String updatedChannelIds = task.owner.ChannelIds;
        String[] existingChannelArray = updatedChannelIds.split(",");
        for (int index = 0; index < updatedChannelArray.length; ++index) {
            if (task.owner.ChannelIds.trim().equals("")) {
                task.owner.ChannelIds = updatedChannelArray[index].toString();
                continue;
            }
            List findZero = Arrays.asList(existingChannelArray);
            if (findZero.contains(updatedChannelArray[index].toString())) continue;
            task.owner.ChannelIds = task.owner.ChannelIds + "," + updatedChannelArray[index].toString();
        }
        Toast.makeText(task.owner, "Channel Removed", Toast.LENGTH_LONG).show();
        TextView itemPriceTextView = (TextView)row.getChildAt(2);
        String priceText = itemPriceTextView.getText().toString();
        // The id and the price are both read from the row's cells before the row leaves
        // channelTable.
        task.owner.channelTable.removeView(row);
        String serviceCharge = task.owner.SKey;
        float channelPrice = Float.valueOf(priceText).floatValue();
        Float.valueOf(serviceCharge).floatValue();
        float payableAmount = Float.valueOf(task.owner.paidAmount.getText().toString()).floatValue();
        payableAmount -= channelPrice;
        // Each amount is written back with two decimals in Locale.US, so the decimal point stays a
        // dot and the next Float.valueOf parse of the same view still works.
        task.owner.paidAmount.setText(String.format(Locale.US, "%.2f", payableAmount));
        String boxDetailsText = task.owner.boxdetails.getText().toString();
        float boxDetailsAmount = Float.valueOf(boxDetailsText).floatValue();
        boxDetailsAmount -= channelPrice;
        task.owner.boxdetails.setText(String.format(Locale.US, "%.2f", boxDetailsAmount));
        // The price includes 18% GST; take out its GST share.
        String gstText = task.owner.GstTxt.getText().toString();
        float gstAmount = Float.valueOf(gstText).floatValue();
        float gstRate = 18.0f;
        // Worked example: a price of 118.00 gives 18 × 118 / 118 = 18.00 taken off the GST view,
        // leaving 100.00 as the pre-tax share.
        float gstValue = gstRate * channelPrice;
        float totalGst = 100.0f + gstRate;
        gstValue /= totalGst;
        float finalGstAmount = gstAmount - gstValue;
        task.owner.GstTxt.setText(String.format(Locale.US, "%.2f", finalGstAmount));
        String balanceText = task.owner.balance.getText().toString();
        float balanceAmount = Float.valueOf(balanceText).floatValue();
        balanceAmount -= channelPrice;
        task.owner.balance.setText(String.format(Locale.US, "%.2f", balanceAmount));
        // The header text is set again on every removal, whatever it held before.
        task.owner.gst_header.setText("Gst[18%]");
    }
}
