/*
 * Click handler for the "X" cell in a selected-package row of PostPaidActivity. It takes the
 * bouquet key out of the comma-separated PackageIds and removes the row from the table. It then
 * subtracts the row's price from the paid amount, box amount and balance, and subtracts the
 * price's GST share from the GST field. Each field is rewritten with two decimals in US locale.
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

class PackageRemoveListener2 implements View.OnClickListener {
    final String bouquet;
    final PackageSelectionListener listener;

    PackageRemoveListener2(PackageSelectionListener packageSelectionListener, String string) {
        this.listener = packageSelectionListener;
        this.bouquet = string;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is the X cell, so its parent is the row it was added to. The whole row
        // is removed by that parent reference.
        TableRow selectedRow = (TableRow) view.getParent();
        String[] packagesArray = this.listener.activity.PackageIds.split(",");
        List<String> packageslist = new ArrayList(Arrays.asList(packagesArray));
        // List.remove drops only the first equal entry. For example, "A,B,C" minus "B" leaves [A,
        // C].
        packageslist.remove(this.bouquet);
        String[] btKeyArray = (String[]) packageslist.toArray(new String[0]);
        PostPaidActivity postPaidActivity = this.listener.activity;
        this.listener.activity.PackageIds = "";
        // Rebuilds PackageIds by joining the remaining keys with commas. postPaidActivity and
        // target are the same object, so each pass appends to the string built so far. If no keys
        // remain, PackageIds stays empty.
        for (int i = 0; i < btKeyArray.length; i++) {
            PostPaidActivity target;
            if (this.listener.activity.PackageIds.trim().equals("")) {
                target = this.listener.activity;
                target.PackageIds = new StringBuilder(String.valueOf(btKeyArray[i].toString())).toString();
            } else {
                target = this.listener.activity;
                target.PackageIds = new StringBuilder(String.valueOf(postPaidActivity.PackageIds)).append(",").append(btKeyArray[i].toString()).toString();
            }
        }
        // The price is read from the row's second cell. The row is removed and PackageIds is
        // already changed before the price is parsed, so a non-numeric price throws after both
        // have happened and leaves the totals unchanged.
        String priceText = ((TextView) selectedRow.getChildAt(1)).getText().toString();
        this.listener.activity.table_packages_new.removeView(selectedRow);
        float packagePrice = Float.valueOf(priceText).floatValue();
        // throws if the service key is not a number
        Float.parseFloat(this.listener.activity.SKey);
        this.listener.activity.paidAmount.setText(String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(Float.parseFloat(this.listener.activity.paidAmount.getText().toString()) - packagePrice)}));
        this.listener.activity.boxdetails.setText(String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(Float.valueOf(this.listener.activity.boxdetails.getText().toString()).floatValue() - packagePrice)}));
        // Backs the GST share out of a GST-inclusive price at 18%, using 18/118 of the price. A
        // price of 118.00 lowers the GST field by 18.00.
        this.listener.activity.GstTxt.setText(String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(Float.valueOf(this.listener.activity.GstTxt.getText().toString()).floatValue() - ((18.0f * packagePrice) / 118.0f))}));
        this.listener.activity.balance.setText(String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(Float.parseFloat(this.listener.activity.balance.getText().toString()) - packagePrice)}));
        this.listener.activity.gst_header.setText("Gst[18%]");
        Toast.makeText(this.listener.activity, "Package Removed", Toast.LENGTH_LONG).show();
    }
}
