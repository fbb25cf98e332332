/*
 * Reacts to a box choice on PostPaidActivity. Position 0 is ignored. Any other choice starts the
 * package and channel detail tasks, shows the box price and the totals, and enables the package
 * and channel-category spinners.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Locale;

class PostPaidItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    private final PostPaidActivity owner;

    PostPaidItemSelectedListener(PostPaidActivity activity) {
        this.owner = activity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (i != 0) {
            this.owner.new PackageDetailsTask().execute(new String[]{""});
            this.owner.new ChannelDetailsTask().execute(new String[]{""});
            String ft = this.owner.spinBox.getSelectedItem().toString();
            // The item text loses its braces and its = becomes a comma, so index 1 holds the
            // price: "{Box=1080}" becomes "Box,1080" and gives "1080".
            ft = ft.replace("}", "").replace("{", "").replace("=", ",");
            ft = ft.split(",")[1].toString();
            this.owner.balance.setText(String.valueOf(this.owner.GstPrice));
            float newAmount = Float.parseFloat(this.owner.SKey);
            float orderAmt = Float.valueOf(ft).floatValue();
            this.owner.paidAmount.setText(String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(newAmount + orderAmt)}));
            this.owner.boxdetails.setText(ft);
            // The total is SKey plus the box price, and GST is 18/118 of that total: SKey 100 and
            // box 1080 give 1180.00 and 180.00.
            this.owner.GstTxt.setText(String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(((newAmount + orderAmt) * 18.0f) / 118.0f)}));
            this.owner.gst_header.setText("Gst[18%]");
            this.owner.spinPackages.setEnabled(true);
            this.owner.spinChannels_Cate.setEnabled(true);
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
