package midator.activity;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class RemoveChannelClickListener implements View.OnClickListener {
    final PostItemSelectedListener holder;
    final String hashItem;

    RemoveChannelClickListener(PostItemSelectedListener pis, String item) {
        holder = pis;
        hashItem = item;
    }

    @Override
    public void onClick(View v) {

        TableRow row = (TableRow) v.getParent();
        String[] array = holder.employee.channelIds.split(",");
        List<String> channelArray = new ArrayList<String>(Arrays
                .asList(array));
        channelArray.remove(hashItem);
        array = channelArray.toArray(new String[]{});
        holder.employee.channelIds = "";
        for (int i = 0; i < array.length; i++) {
            if (holder.employee.channelIds.trim().equals("")) {
                holder.employee.channelIds = array[i].toString();
            } else {
                holder.employee.channelIds = holder.employee.channelIds + "," +
                        array[i].toString();
            }
        }
        TextView textView = (TextView) row.getChildAt(1);
        String str = textView.getText().toString();
        holder.employee.selectedChannelTable.removeView(row);
        float indAmount = Float.valueOf(str);
        String temp;
        float prevAmount = Float.parseFloat(holder.employee.sessionKey);
        prevAmount = Float.parseFloat(holder.employee.paymentAmountView
                .getText().toString());
        temp = String.format("%.2f", prevAmount - indAmount);
        holder.employee.paymentAmountView.setText(temp);
        prevAmount = Float.valueOf(
                holder.employee.boxAmountView.getText().toString())
                .floatValue();
        holder.employee.boxAmountView
                .setText(String.valueOf(prevAmount - indAmount));
        temp = String.format("%.2f", (Float.valueOf(
                holder.employee.gstView.getText().toString()).floatValue())
                - (indAmount * 18) / (118));
        holder.employee.gstView.setText(temp);

        prevAmount = Float.parseFloat(holder.employee.balanceAmountView
                .getText().toString());
        temp = String.format("%.2f", prevAmount - indAmount);
        holder.employee.balanceAmountView.setText(temp);

        holder.employee.gstHeaderView.setText("Gst[18%]");

        Toast.makeText(holder.employee, "Channel Removed",
                Toast.LENGTH_LONG).show();
    }
}
