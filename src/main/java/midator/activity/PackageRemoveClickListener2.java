package midator.activity;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class PackageRemoveClickListener2 implements View.OnClickListener {
    final PostPaidActivity.PackageDetailsTask task;

    PackageRemoveClickListener2(PostPaidActivity.PackageDetailsTask owner) {
        task = owner;
    }

    @Override
    public void onClick(View view) {
        TableRow row = (TableRow)view.getParent();
        TextView ItemPackage = (TextView)row.getChildAt(0);
        String packageList = task.this$0.packageIds;
        String[] packageArray = packageList.split(",");
        List packageListArray = new ArrayList(Arrays.asList(packageArray));
        packageListArray.remove(ItemPackage.getText().toString());
        String[] updatedPackageArray = (String[])packageListArray.toArray(new String[0]);
        task.this$0.packageIds = "";
        for (int j = 0; j < updatedPackageArray.length; ++j) {
            String updatedPackageIds = task.this$0.packageIds;
            String[] updatedPackageArray2 = updatedPackageIds.split(",");
            if (task.this$0.packageIds.trim().equals("")) {
                task.this$0.packageIds = updatedPackageArray[j].toString();
                continue;
            }
            List findZero = Arrays.asList(updatedPackageArray2);
            if (findZero.contains(updatedPackageArray[j].toString())) continue;
            task.this$0.packageIds = task.this$0.packageIds + "," + updatedPackageArray[j].toString();
        }
        TextView itemPriceTextView = (TextView)row.getChildAt(2);
        String priceText = itemPriceTextView.getText().toString();
        task.this$0.packageTable.removeView(row);
        float channelPrice = Float.valueOf(priceText).floatValue();
        Toast.makeText(task.this$0, "Package Removed", 1).show();
        String serviceCharge = task.this$0.serviceKey;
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
