/*
 * Handles a remove tap on one row of the package table. It takes the row's first-cell id out of
 * the owner's comma-separated PackageIds and rebuilds the string without repeats, then deletes the
 * row. It subtracts the third-cell price from the paid amount, box total, GST and balance views.
 * Every view it touches belongs to task.owner.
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

class PackageRemoveClickListener2 implements View.OnClickListener {
    final PostPaidActivity.PackageDetailsTask task;

    PackageRemoveClickListener2(PostPaidActivity.PackageDetailsTask owner) {
        task = owner;
    }

    @Override
    public void onClick(View view) {
        TableRow row = (TableRow)view.getParent();
        TextView ItemPackage = (TextView)row.getChildAt(0);
        String packageList = task.owner.PackageIds;
        String[] packageArray = packageList.split(",");
        List packageListArray = new ArrayList(Arrays.asList(packageArray));
        // Only the first equal entry is removed, so an id listed twice keeps one copy.
        packageListArray.remove(ItemPackage.getText().toString());
        String[] updatedPackageArray = (String[])packageListArray.toArray(new String[0]);
        task.owner.PackageIds = "";
        // PackageIds is re-split on every pass, so an id that was already appended is skipped. For
        // example, "3,5,3" minus "5" leaves [3, 3], which rebuilds to "3".
        for (int j = 0; j < updatedPackageArray.length; ++j) {
            String updatedPackageIds = task.owner.PackageIds;
            String[] updatedPackageArray2 = updatedPackageIds.split(",");
            if (task.owner.PackageIds.trim().equals("")) {
                task.owner.PackageIds = updatedPackageArray[j].toString();
                continue;
            }
            List findZero = Arrays.asList(updatedPackageArray2);
            if (findZero.contains(updatedPackageArray[j].toString())) continue;
            task.owner.PackageIds = task.owner.PackageIds + "," + updatedPackageArray[j].toString();
        }
        TextView itemPriceTextView = (TextView)row.getChildAt(2);
        String priceText = itemPriceTextView.getText().toString();
        task.owner.packageTable.removeView(row);
        // If the price text is not numeric, Float.valueOf throws here, after the ids have been
        // rebuilt and the row removed.
        float channelPrice = Float.valueOf(priceText).floatValue();
        Toast.makeText(task.owner, "Package Removed", Toast.LENGTH_LONG).show();
        String serviceCharge = task.owner.SKey;
        Float.valueOf(serviceCharge).floatValue();
        float payableAmount = Float.valueOf(task.owner.paidAmount.getText().toString()).floatValue();
        payableAmount -= channelPrice;
        // Locale.US keeps a dot as the decimal separator, so later parses of these views succeed.
        task.owner.paidAmount.setText(String.format(Locale.US, "%.2f", payableAmount));
        String boxDetailsText = task.owner.boxdetails.getText().toString();
        float boxDetailsAmount = Float.valueOf(boxDetailsText).floatValue();
        boxDetailsAmount -= channelPrice;
        task.owner.boxdetails.setText(String.format(Locale.US, "%.2f", boxDetailsAmount));
        // The price includes 18% GST; take out its GST share.
        String gstText = task.owner.GstTxt.getText().toString();
        float gstAmount = Float.valueOf(gstText).floatValue();
        float gstRate = 18.0f;
        float gstValue = gstRate * channelPrice;
        float totalGst = 100.0f + gstRate;
        // Worked example: a price of 59.00 gives 18 × 59 / 118 = 9.00 off the GST view.
        gstValue /= totalGst;
        float finalGstAmount = gstAmount - gstValue;
        task.owner.GstTxt.setText(String.format(Locale.US, "%.2f", finalGstAmount));
        String balanceText = task.owner.balance.getText().toString();
        float balanceAmount = Float.valueOf(balanceText).floatValue();
        balanceAmount -= channelPrice;
        task.owner.balance.setText(String.format(Locale.US, "%.2f", balanceAmount));
        task.owner.gst_header.setText("Gst[18%]");
    }
}
