/*
 * Removes one channel row from the employee posting screen and takes its price back out of the
 * totals. A click on the row's remove view, whose parent is a TableRow, drops the id in child 0
 * from the comma-separated selectedChannelIds. It then removes the row from channelDetailsBar and
 * subtracts the price in child 2 from the payment, box, GST and available-balance labels. All of
 * these live on the owning PostActivityEmployee, reached through the task's owner field.
 */
package midator.activity;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ChannelRemoveClickListener implements android.view.View.OnClickListener {
    private final PostActivityEmployee.ChannelDetailsTask owner;

    ChannelRemoveClickListener(PostActivityEmployee.ChannelDetailsTask task) {
        this.owner = task;
    }

    public void onClick(View view) {
        TableRow tableRow = (TableRow) view.getParent();
        TextView tv = (TextView) tableRow.getChildAt(0);
        String ind = tv.getText().toString();
        String[] strs = this.owner.owner.selectedChannelIds.split(",");
        List<String> list = new ArrayList<String>(Arrays.asList(strs));
        // List.remove drops only the first entry equal to the row's id: for "5,9,5", removing "5"
        // leaves [9, 5].
        list.remove(tv.getText().toString());
        String[] remaining = list.toArray(new String[0]);
        this.owner.owner.selectedChannelIds = "";
        // strs is split from the emptied string once, before the loop, so the contains test below
        // matches only an empty id, and the remaining ids are appended in order: [9, 5] rebuilds
        // as "9,5".
        strs = this.owner.owner.selectedChannelIds.split(",");
        for (int j = 0; j < remaining.length; j++) {
            if (this.owner.owner.selectedChannelIds.trim().equals("")) {
                this.owner.owner.selectedChannelIds = remaining[j].toString();
            } else if (!Arrays.asList(strs).contains(remaining[j].toString())) {
                PostActivityEmployee postActivityEmployee = this.owner.owner;
                postActivityEmployee.selectedChannelIds = postActivityEmployee.selectedChannelIds + "," + remaining[j].toString();
            }
        }
        Toast.makeText(this.owner.owner, "Channel Removed", Toast.LENGTH_LONG).show();
        // Child 2 is read before the row is removed; the TextView reference stays usable after
        // removeView.
        tv = (TextView) tableRow.getChildAt(2);
        this.owner.owner.channelDetailsBar.removeView(tableRow);
        // A non-numeric price throws here, after the id and the row are already gone, so every
        // total label keeps its old value.
        Float v = Float.valueOf(tv.getText().toString());
        float newAmount = Float.parseFloat(this.owner.owner.loginSessionId);
        String s = String.format("%.2f", new Object[]{Float.valueOf(Float.parseFloat(this.owner.owner.paymentAmount.getText().toString()) - v.floatValue())});
        this.owner.owner.paymentAmount.setText(s);
        // Unlike the other labels, boxAmount is written with String.valueOf and not rounded, so
        // 250 - 99.5 shows as 150.5.
        s = String.valueOf(Float.valueOf(this.owner.owner.boxAmount.getText().toString()).floatValue() - v.floatValue());
        this.owner.owner.boxAmount.setText(s);
        float newGst = Float.valueOf(this.owner.owner.gstLabel.getText().toString()).floatValue();
        // 18v/118 is the 18% tax inside a tax-inclusive price: removing a 118.00 channel lowers
        // the GST label by 18.00.
        s = String.format("%.2f", new Object[]{Float.valueOf(newGst - ((18.0f * v.floatValue()) / 118.0f))});
        this.owner.owner.gstLabel.setText(s);
        s = String.format("%.2f", new Object[]{Float.valueOf(Float.parseFloat(this.owner.owner.availableBal.getText().toString()) - v.floatValue())});
        this.owner.owner.availableBal.setText(s);
        this.owner.owner.gstHeader.setText("Gst[18%]");
    }
}
