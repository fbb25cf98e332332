package midator.activity;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        String channelList = task.this$0.channelIds;
        String[] channelArray = channelList.split(",");
        List channelListArray = new ArrayList(Arrays.asList(channelArray));
        channelListArray.remove(ItemPrice.getText().toString());
        String[] updatedChannelArray = (String[])channelListArray.toArray(new String[0]);
        task.this$0.channelIds = "";
        String updatedChannelIds = task.this$0.channelIds;
        String[] existingChannelArray = updatedChannelIds.split(",");
        for (int index = 0; index < updatedChannelArray.length; ++index) {
            if (task.this$0.channelIds.trim().equals("")) {
                task.this$0.channelIds = updatedChannelArray[index].toString();
                continue;
            }
            List findZero = Arrays.asList(existingChannelArray);
            if (findZero.contains(updatedChannelArray[index].toString())) continue;
            task.this$0.channelIds = task.this$0.channelIds + "," + updatedChannelArray[index].toString();
        }
        Toast.makeText(task.this$0, "Channel Removed", 1).show();
        TextView itemPriceTextView = (TextView)row.getChildAt(2);
        String priceText = itemPriceTextView.getText().toString();
        task.this$0.channelTable.removeView(row);
        String serviceCharge = task.this$0.serviceKey;
        float channelPrice = Float.valueOf(priceText).floatValue();
        Float.valueOf(serviceCharge).floatValue();
        float payableAmount = Float.valueOf(task.this$0.payableAmount.getText().toString()).floatValue();
        payableAmount -= channelPrice;
        task.this$0.payableAmount.setText(String.format("%.2f", payableAmount));
        String boxDetailsText = task.this$0.boxDetailsText.getText().toString();
        float boxDetailsAmount = Float.valueOf(boxDetailsText).floatValue();
        boxDetailsAmount -= channelPrice;
        task.this$0.boxDetailsText.setText(String.format("%.2f", boxDetailsAmount));
        // The price includes 18% GST; take out its GST share.
        String gstText = task.this$0.gstText.getText().toString();
        float gstAmount = Float.valueOf(gstText).floatValue();
        float gstRate = 18.0f;
        float gstValue = gstRate * channelPrice;
        float totalGst = 100.0f + gstRate;
        gstValue /= totalGst;
        float finalGstAmount = gstAmount - gstValue;
        task.this$0.gstText.setText(String.format("%.2f", finalGstAmount));
        String balanceText = task.this$0.balanceAmount.getText().toString();
        float balanceAmount = Float.valueOf(balanceText).floatValue();
        balanceAmount -= channelPrice;
        task.this$0.balanceAmount.setText(String.format("%.2f", balanceAmount));
        task.this$0.gstHeader.setText("Gst[18%]");
    }
}
