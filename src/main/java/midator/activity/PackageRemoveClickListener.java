/*
 * Removes one package row from the employee posting screen and subtracts its price from the
 * totals. The id in child 0 is taken out of the comma-separated selectedpackageIds, and the row
 * leaves packageDetailsBar. The price in child 2 is deducted from the payment, box, GST and
 * available-balance labels on the owning PostActivityEmployee, with two-decimal values formatted
 * in Locale.US so they always use a dot.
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

class PackageRemoveClickListener implements android.view.View.OnClickListener {
    private final PostActivityEmployee.PackageDetailsTask owner;

    PackageRemoveClickListener(PostActivityEmployee.PackageDetailsTask task) {
        this.owner = task;
    }

    public void onClick(View view) {
        TableRow tableRow = (TableRow) view.getParent();
        TextView tv = (TextView) tableRow.getChildAt(0);
        String[] strs = owner.owner.selectedpackageIds.split(",");
        List<String> list = new ArrayList<String>(Arrays.asList(strs));
        // Only the first entry equal to the row's id is removed.
        list.remove(tv.getText().toString());
        String[] remaining = list.toArray(new String[0]);
        this.owner.owner.selectedpackageIds = "";
        for (int j = 0; j < remaining.length; j++) {
            // Re-splitting on each pass lets the contains test skip ids already rebuilt: from
            // "4,7,4,9", removing "4" leaves [7, 4, 9] and the string becomes "7,4,9", while [7,
            // 7] becomes just "7".
            strs = owner.owner.selectedpackageIds.split(",");
            if (owner.owner.selectedpackageIds.trim().equals("")) {
                this.owner.owner.selectedpackageIds = remaining[j].toString();
            } else if (!Arrays.asList(strs).contains(remaining[j].toString())) {
                PostActivityEmployee postActivityEmployee = this.owner.owner;
                postActivityEmployee.selectedpackageIds = postActivityEmployee.selectedpackageIds + "," + remaining[j].toString();
            }
        }
        tv = (TextView) tableRow.getChildAt(2);
        this.owner.owner.packageDetailsBar.removeView(tableRow);
        // A non-numeric price throws here, after the id and the row are already removed, leaving
        // all total labels unchanged.
        Float v = Float.valueOf(tv.getText().toString());
        Toast.makeText(this.owner.owner, "Package Removed", Toast.LENGTH_LONG).show();
        float newAmount = Float.parseFloat(this.owner.owner.loginSessionId);
        String s = String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(Float.parseFloat(this.owner.owner.paymentAmount.getText().toString()) - v.floatValue())});
        this.owner.owner.paymentAmount.setText(s);
        // boxAmount is not rounded: 250 - 99.5 shows as 150.5.
        s = String.valueOf(Float.valueOf(this.owner.owner.boxAmount.getText().toString()).floatValue() - v.floatValue());
        this.owner.owner.boxAmount.setText(s);
        float newGst = Float.valueOf(this.owner.owner.gstLabel.getText().toString()).floatValue();
        // Subtracts the 18% tax held in a tax-inclusive price: a 59.00 package lowers GST by 9.00.
        s = String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(newGst - ((18.0f * v.floatValue()) / 118.0f))});
        this.owner.owner.gstLabel.setText(s);
        s = String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(Float.parseFloat(this.owner.owner.availableBal.getText().toString()) - v.floatValue())});
        this.owner.owner.availableBal.setText(s);
        this.owner.owner.gstHeader.setText("Gst[18%]");
    }
}
