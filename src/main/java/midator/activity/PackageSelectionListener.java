/*
 * Spinner selection handler for PostPaidActivity that adds the picked bouquet to the order. The
 * item text is split into key, name and price. A key already in PackageIds is refused with a
 * toast. Otherwise the key is appended, and a table row is built whose X cell gets a
 * PackageRemoveListener2 holding that key. The running totals are then raised. The remove listener
 * reverses these same steps, so the two classes must change PackageIds and the amount fields in
 * step.
 */
package midator.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;

import java.util.Arrays;
import java.util.Locale;

/**
 * When a bouquet is picked, this appends its key to packageIds and adds a row of name, price and
 * "X" remove cell. It then adds the bouquet's price to payable, GST, balance and box amount.
 */
class PackageSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Shared owner whose PackageIds string, package table and amount views this class and
     * PackageRemoveListener2 both change.
     */
    final PostPaidActivity activity;

    PackageSelectionListener(PostPaidActivity postPaidActivity) {
        this.activity = postPaidActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped, so selecting the first spinner entry never adds a bouquet.
        if (position != 0) {
            String packageString = this.activity.spinPackages.getSelectedItem().toString();
            // Parentheses and equals signs become commas before splitting. Fixed indices then give
            // the key (3), name (5) and price (6). Adjacent delimiters produce empty entries that
            // still take up an index. An item with fewer than seven parts throws
            // ArrayIndexOutOfBoundsException.
            String[] packageArray = packageString.replace("(", ",").replace(")", ",").replace("=", ",").split(",");
            String bouquetPrice = packageArray[6].toString();
            String bouquetKey = packageArray[3].toString();
            String[] btIdArray = this.activity.PackageIds.split(",");
            // Keys are compared as whole entries, so "12" does not count as present in "112,13".
            if (Arrays.asList(btIdArray).contains(bouquetKey)) {
                Toast.makeText(this.activity, "Bouquet Already Added", Toast.LENGTH_LONG).show();
                return;
            }
            PostPaidActivity target;
            // The first key is stored alone and later keys follow a comma, which keeps PackageIds
            // a plain comma list without a leading comma.
            if (this.activity.PackageIds.trim().equals("")) {
                target = this.activity;
                target.PackageIds = new StringBuilder(String.valueOf(bouquetKey)).toString();
            } else {
                target = this.activity;
                target.PackageIds = new StringBuilder(String.valueOf(this.activity.PackageIds)).append(",").append(bouquetKey).toString();
            }
            // row_packages_header and packages_deleteview are activity fields overwritten on every
            // add, so they point only at the latest row. Removal goes through the clicked view's
            // parent instead of these fields.
            this.activity.row_packages_header = new TableRow(this.activity.getApplicationContext());
            this.activity.row_packages_header.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            this.activity.row_packages_header.setBackgroundColor(Color.BLUE);
            TextView packageName = new TextView(this.activity.getApplicationContext());
            packageName.setText(packageArray[5].toString());
            packageName.setTextColor(Color.BLACK);
            packageName.setPadding(10, 10, 10, 10);
            packageName.setWidth(this.activity.columnWidth);
            packageName.setTextSize(12.0f);
            this.activity.row_packages_header.addView(packageName);
            packageName.setBackgroundResource(R.drawable.table_border);
            TextView packagePrice = new TextView(this.activity.getApplicationContext());
            packagePrice.setText(bouquetPrice);
            packagePrice.setTextColor(Color.BLACK);
            packagePrice.setPadding(10, 10, 10, 10);
            packagePrice.setWidth(this.activity.columnWidth);
            packagePrice.setTextSize(12.0f);
            this.activity.row_packages_header.addView(packagePrice);
            packagePrice.setBackgroundResource(R.drawable.table_border);
            this.activity.packages_deleteview = new TextView(this.activity.getApplicationContext());
            this.activity.packages_deleteview.setText("X");
            // Every X cell gets id 1, so the id cannot tell one row from another.
            this.activity.packages_deleteview.setId(1);
            this.activity.packages_deleteview.setTextColor(Color.RED);
            this.activity.packages_deleteview.setPadding(10, 10, 10, 10);
            this.activity.packages_deleteview.setWidth(this.activity.columnWidth);
            this.activity.packages_deleteview.setTextSize(12.0f);
            this.activity.row_packages_header.addView(this.activity.packages_deleteview);
            this.activity.packages_deleteview.setBackgroundResource(R.drawable.table_border);
            // The key is captured now, so each X cell removes its own bouquet even after later
            // bouquets are added.
            this.activity.packages_deleteview.setOnClickListener(new PackageRemoveListener2(this, bouquetKey));
            this.activity.row_packages_header.setBackgroundResource(R.drawable.table_border);
            // The key is appended and the row is added before the price is parsed. A non-numeric
            // price therefore throws with the row and key in place but the totals unchanged.
            this.activity.table_packages_new.addView(this.activity.row_packages_header, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            float packagePrice2 = Float.valueOf(bouquetPrice).floatValue();
            // throws if the service key is not a number
            Float.parseFloat(this.activity.SKey);
            this.activity.paidAmount.setText(String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(Float.parseFloat(this.activity.paidAmount.getText().toString()) + packagePrice2)}));
            float previousBalance = Float.parseFloat(this.activity.balance.getText().toString());
            // Raises GST by the 18% share contained in a GST-inclusive price. For a price of 236,
            // the share is 18*236/118 = 36.
            this.activity.GstTxt.setText(String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(Float.valueOf(this.activity.GstTxt.getText().toString()).floatValue() + ((18.0f * packagePrice2) / 118.0f))}));
            this.activity.gst_header.setText("Gst[18%]");
            this.activity.balance.setText(String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(previousBalance + packagePrice2)}));
            // Paid amount, balance and box amount all rise by the full price, matching the
            // subtractions made on removal.
            this.activity.boxdetails.setText(String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(Float.valueOf(this.activity.boxdetails.getText().toString()).floatValue() + packagePrice2)}));
        }
    }

    /**
     * Nothing is added or undone when the spinner reports no selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
