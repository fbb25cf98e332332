package midator.activity;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles the "X" cell of a package row. It removes that bouquet key from the comma list and
 * subtracts the bouquet's price from the totals.
 */
class PackageRemoveListener2 implements View.OnClickListener {
    final String bouquet;
    final PackageSelectionListener listener;

    PackageRemoveListener2(PackageSelectionListener packageSelectionListener, String string) {
        this.listener = packageSelectionListener;
        this.bouquet = string;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must be a direct child of a TableRow whose child at index 1 holds the
        // price text.
        TableRow selectedRow = (TableRow) view.getParent();
        String[] packagesArray = this.listener.activity.packageIds.split(",");
        List<String> packageslist = new ArrayList(Arrays.asList(packagesArray));
        // remove(Object) drops only the first match. Keys stay unique because adding rejects
        // duplicates.
        packageslist.remove(this.bouquet);
        String[] btKeyArray = (String[]) packageslist.toArray(new String[0]);
        PostPaidActivity postPaidActivity = this.listener.activity;
        // Rebuilds the comma list, so "11,22,33" minus "22" gives "11,33". An empty list leaves
        // "".
        this.listener.activity.packageIds = "";
        for (int i = 0; i < btKeyArray.length; i++) {
            PostPaidActivity target;
            if (this.listener.activity.packageIds.trim().equals("")) {
                target = this.listener.activity;
                target.packageIds = new StringBuilder(String.valueOf(btKeyArray[i].toString())).toString();
            } else {
                target = this.listener.activity;
                target.packageIds = new StringBuilder(String.valueOf(postPaidActivity.packageIds)).append(",").append(btKeyArray[i].toString()).toString();
            }
        }
        String priceText = ((TextView) selectedRow.getChildAt(1)).getText().toString();
        this.listener.activity.newPackageTable.removeView(selectedRow);
        // The price must parse as a float. By this point the row has already been removed.
        float packagePrice = Float.valueOf(priceText).floatValue();
        // throws if the service key is not a number
        Float.parseFloat(this.listener.activity.serviceKey);
        this.listener.activity.payableAmount.setText(String.format("%.2f", new Object[]{Float.valueOf(Float.parseFloat(this.listener.activity.payableAmount.getText().toString()) - packagePrice)}));
        this.listener.activity.boxDetailsText.setText(String.format("%.2f", new Object[]{Float.valueOf(Float.valueOf(this.listener.activity.boxDetailsText.getText().toString()).floatValue() - packagePrice)}));
        // The GST share is 18/118 of the tax-inclusive price, so removing 118.00 takes 18.00 off
        // GST.
        this.listener.activity.gstText.setText(String.format("%.2f", new Object[]{Float.valueOf(Float.valueOf(this.listener.activity.gstText.getText().toString()).floatValue() - ((18.0f * packagePrice) / 118.0f))}));
        this.listener.activity.balanceAmount.setText(String.format("%.2f", new Object[]{Float.valueOf(Float.parseFloat(this.listener.activity.balanceAmount.getText().toString()) - packagePrice)}));
        this.listener.activity.gstHeader.setText("Gst[18%]");
        Toast.makeText(this.listener.activity, "Package Removed", 1).show();
    }
}
