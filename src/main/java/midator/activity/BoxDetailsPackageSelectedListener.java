/*
 * Reacts to a choice in the box spinner. It starts four loaders on the owner, then sets the
 * package amount, balance and pack amount, and derives the box price total and its GST. Finally it
 * enables the package and channel spinners and clears the monthly check and the total, so the
 * total must be rebuilt after each box change.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Locale;

class BoxDetailsPackageSelectedListener implements AdapterView.OnItemSelectedListener {
    final BoxDetails owner;

    BoxDetailsPackageSelectedListener(BoxDetails details) {
        this.owner = details;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // Position 0 is skipped, which leaves the spinners and totals untouched.
        if (position != 0) {
            owner.new PackageDetailsLoader().execute("");
            owner.new ChannelDetailsLoader().execute("");
            owner.new ChannelPriceLoader().execute("");
            owner.new PackagePriceLoader().execute("");

            String selectedItem = owner.boxSpinner.getSelectedItem().toString();
            // Braces are removed and '=' becomes a comma, so '{A=B}' splits into [A, B] and index
            // 1 is taken as the package amount.
            String dataArr[] = selectedItem.replace("}", "").replace("{", "").replace("=", ",").split(",");
            String pkgAmt = dataArr[1].toString();

            owner.packageAmountText.setText(pkgAmt);
            owner.balanceText.setText(owner.boxPriceText);

            owner.packAmountText.setText(owner.serviceNamespace);

            float a = Float.parseFloat(owner.packAmountText.getText().toString());
            float b = Float.parseFloat(owner.packageAmountText.getText().toString());
            // For example, a pack amount of 36 and a package amount of 200 give a total of 236, of
            // which 36.00 is shown as GST.
            float totalAmount = a + b;
            // GST share already included in a GST-inclusive amount
            float GSTAmount = (18 * totalAmount) / 118;


            String gamt = String.format(Locale.US, "%.2f", GSTAmount);
            owner.gstText.setText(gamt);
            owner.gstHeaderText.setText("Gst[18%]");
            String TotallAmount = String.format(Locale.US, "%.2f", totalAmount);
            owner.boxPricesText.setText(TotallAmount);

            boolean MonthCheck = owner.monthlyCheck.isChecked();

            owner.packageSpinner.setEnabled(true);
            owner.channelCateSpinner.setEnabled(true);
            owner.monthlyCheck.setChecked(false);
            owner.totalAmountText.setText("0");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
