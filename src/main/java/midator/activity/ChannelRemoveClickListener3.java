/*
 * Removes one channel row from the channel table on the outer Box_Details_Employee screen when its
 * button is tapped, and takes that channel's price back out of the running figures. It rebuilds
 * the comma-separated selectedChannelIds string without the row's first-column text. It then
 * subtracts the row's price from the box amount, paid amount and box price views, and takes the
 * GST share of that price off the GST view. The total is reset to "0" and selectAllCheck is
 * unticked, so the user must tick it again before saving.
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

class ChannelRemoveClickListener3 implements View.OnClickListener
{
    final Box_Details_Employee.ChannelDetailsTask holder;
    ChannelRemoveClickListener3(Box_Details_Employee.ChannelDetailsTask holder) { this.holder = holder; }
    @Override
    public void onClick(View v) {
        // Assumes the clicked view sits directly in a TableRow whose child 0 holds the name and
        // child 2 the price; any other layout fails the casts.
        TableRow tableRow = (TableRow) v.getParent();
        TextView channelName = (TextView) tableRow.getChildAt(0);
        String msg = channelName.getText().toString();

        String[] split = (holder.outer.selectedChannelIds.split(","));
        List<String> list = new ArrayList<String>(Arrays.asList(split));
        // List.remove(Object) drops only the first matching entry.
        list.remove(channelName.getText().toString());
        String s[] = list.toArray(new String[0]);

        holder.outer.selectedChannelIds = "";
        // split is taken from the cleared string, so it holds a single empty entry. The contains
        // test in the loop therefore filters out only empty items, and other repeated entries are
        // kept.
        split = (holder.outer.selectedChannelIds.split(","));
        for(int i=0;i<s.length;i++) {
            if(holder.outer.selectedChannelIds.trim().equals(""))
                holder.outer.selectedChannelIds = s[i].toString();
            else if(!Arrays.asList(split).contains(s[i].toString())	)
                holder.outer.selectedChannelIds += "," + s[i].toString();
        }
        Toast toast = Toast.makeText(holder.outer, "Channel Removed", Toast.LENGTH_LONG);
        toast.show();
        TextView channelPrice = (TextView) tableRow.getChildAt(2);
        String txt = channelPrice.getText().toString();

        holder.outer.channelTable.removeView(tableRow);

        // Float.valueOf throws NumberFormatException if the price text is not numeric; by then the
        // row has already been removed from the table.
        float valSub = Float.valueOf(txt);
        float valPrice = Float.valueOf(holder.outer.boxPricesView.getText().toString());
        float valPaidAmount = Float.valueOf(holder.outer.paidAmountView.getText().toString());
        valPaidAmount = valPaidAmount - valSub;
        float valBoxAmt = Float.valueOf(holder.outer.boxAmountView.getText().toString());
        valBoxAmt = valBoxAmt - valSub;
        String value = String.format(Locale.US, "%.2f", valBoxAmt);
        holder.outer.boxAmountView.setText(value);
        value = String.format(Locale.US, "%.2f", valPaidAmount);
        holder.outer.paidAmountView.setText(value);
        float dis = Float.parseFloat(holder.outer.packageAmountView.getText().toString());
        dis = Float.parseFloat(holder.outer.paidAmountView.getText().toString());
        float totValGst = 18;
        // GST is the 18/118 share of a GST-inclusive price: a price of 118 holds 18 of GST, and
        // that amount is taken off the GST view.
        totValGst = (totValGst * valSub / 118);

        valBoxAmt = Float.valueOf(holder.outer.gstView.getText().toString());
        valBoxAmt = valBoxAmt - totValGst;

        value = String.format(Locale.US, "%.2f", valBoxAmt);
        holder.outer.gstView.setText(value);

        holder.outer.gstHeaderView.setText("Gst[18%]");
        value = String.format(Locale.US, "%.2f", valPrice - valSub);
        holder.outer.boxPricesView.setText(value);
        // Resetting the total and the tick means BoxDetailsConfirmDialogListener will not start
        // the save until select-all is ticked again.
        holder.outer.totalAmountView.setText("0");
        holder.outer.selectAllCheck.setChecked(false);

    }
}
