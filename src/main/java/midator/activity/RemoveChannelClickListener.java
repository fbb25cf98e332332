/*
 * Removes one channel row from PostActivityEmployee. It rebuilds selectedChannelIds without
 * hashItem and drops the row from channelNewTableBar. The amount shown in the row's second cell is
 * subtracted from paymentAmount, boxAmount and availableBal, and its 18% GST share is subtracted
 * from gstLabel. It relies on the clicked view sitting directly inside the row, and on the
 * employee fields holding numeric text.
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

class RemoveChannelClickListener implements View.OnClickListener {
    final PostItemSelectedListener holder;
    final String hashItem;

    RemoveChannelClickListener(PostItemSelectedListener pis, String item) {
        holder = pis;
        hashItem = item;
    }

    @Override
    public void onClick(View v) {

        // The clicked cell must be a direct child of a TableRow, or this cast throws.
        TableRow row = (TableRow) v.getParent();
        String[] array = holder.employee.selectedChannelIds.split(",");
        List<String> channelArray = new ArrayList<String>(Arrays
                .asList(array));
        // List.remove(Object) drops only the first matching ID, so any duplicates would stay.
        channelArray.remove(hashItem);
        array = channelArray.toArray(new String[]{});
        holder.employee.selectedChannelIds = "";
        // Joins the remaining IDs with commas and no leading comma. For example, removing "7" from
        // "3,7,9" gives "3,9".
        for (int i = 0; i < array.length; i++) {
            if (holder.employee.selectedChannelIds.trim().equals("")) {
                holder.employee.selectedChannelIds = array[i].toString();
            } else {
                holder.employee.selectedChannelIds = holder.employee.selectedChannelIds + "," +
                        array[i].toString();
            }
        }
        // The amount is read from child 1, so the amount cell must stay the row's second view.
        TextView textView = (TextView) row.getChildAt(1);
        String str = textView.getText().toString();
        holder.employee.channelNewTableBar.removeView(row);
        float indAmount = Float.valueOf(str);
        String temp;
        float prevAmount = Float.parseFloat(holder.employee.loginSessionId);
        prevAmount = Float.parseFloat(holder.employee.paymentAmount
                .getText().toString());
        temp = String.format(Locale.US, "%.2f", prevAmount - indAmount);
        holder.employee.paymentAmount.setText(temp);
        prevAmount = Float.valueOf(
                holder.employee.boxAmount.getText().toString())
                .floatValue();
        // Written with String.valueOf, not the "%.2f" format, so for example 250.00 − 100.00 shows
        // "150.0".
        holder.employee.boxAmount
                .setText(String.valueOf(prevAmount - indAmount));
        // Removes the tax part of a GST-inclusive amount. For example, 118.00 lowers gstLabel by
        // 118 × 18 / 118 = 18.00.
        temp = String.format(Locale.US, "%.2f", (Float.valueOf(
                holder.employee.gstLabel.getText().toString()).floatValue())
                - (indAmount * 18) / (118));
        holder.employee.gstLabel.setText(temp);

        prevAmount = Float.parseFloat(holder.employee.availableBal
                .getText().toString());
        temp = String.format(Locale.US, "%.2f", prevAmount - indAmount);
        holder.employee.availableBal.setText(temp);

        holder.employee.gstHeader.setText("Gst[18%]");

        Toast.makeText(holder.employee, "Channel Removed",
                Toast.LENGTH_LONG).show();
    }
}
