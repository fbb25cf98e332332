/*
 * Reacts to a bouquet picked in PostActivityEmployee's spinner by parsing the chosen item's text
 * into parts. A bouquet whose ID already appears in the comma-separated selectedpackageIds is
 * rejected with a toast. Otherwise its ID is appended and a row with name, amount and an "X" cell
 * is added to newPackageTableBar. The amount is then added to paymentAmount, availableBal and
 * boxAmount, and its 18% GST share is added to gstLabel. All state lives in activity fields, which
 * EmployeePackageRemoveListener, attached to the "X" cell, works on when a row is removed.
 */
package midator.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Handles package selection from spinner in PostActivityEmployee
 */
class BouquetSelectListener implements AdapterView.OnItemSelectedListener {
    final PostActivityEmployee activity;

    BouquetSelectListener(PostActivityEmployee act) {
        activity = act;
    }

    /**
     * Adds selected bouquet to payment table
     */
    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
                               long arg3) {
        // Position 0 is never added, so selecting the first spinner entry does nothing.
        if (pos != 0) {
            String selected = activity.spnpackage.getSelectedItem().toString();
            // Every "(", ")" and "=" becomes a comma before splitting. For example,
            // "k(a=b=ID),NAME=AMT" gives [k, a, b, ID, "", NAME, AMT]. That puts the ID at index
            // 3, the name at 5 and the amount at 6. Text with fewer than seven parts throws
            // ArrayIndexOutOfBoundsException here.
            String packDetails[] = (selected.replace("(", ",")
                    .replace(")", ",").replace("=", ",")).split(",");
            String paidAmount = packDetails[6].toString();
            String packageId = packDetails[3].toString();

            // Duplicate check is an exact match against each ID. When selectedpackageIds is "",
            // the split yields [""], so no real ID matches.
            String[] packArray = activity.selectedpackageIds.split(",");
            List<String> packageList = Arrays.asList(packArray);
            if (packageList.contains(packageId)) {
                Toast.makeText(activity, "Bouquet Already Added", Toast.LENGTH_LONG)
                        .show();
            } else {
                // Append bouquet ID
                if (activity.selectedpackageIds.trim().equals("")) {
                    activity.selectedpackageIds = packageId;
                } else {
                    activity.selectedpackageIds = activity.selectedpackageIds + "," + packageId;
                }

                // Create table row for bouquet
                activity.row = new TableRow(activity.getApplicationContext());
                activity.row.setLayoutParams(new TableLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
                activity.row.setBackgroundColor(Color.BLUE);

                // Add bouquet name cell
                TextView packageTextView = new TextView(activity.getApplicationContext());
                packageTextView.setText(packDetails[5].toString());
                packageTextView.setTextColor(Color.BLACK);
                packageTextView.setPadding(10, 10, 10, 10);
                packageTextView.setWidth(activity.tableWidth);
                packageTextView.setTextSize(12);
                activity.row.addView(packageTextView);
                packageTextView
                        .setBackgroundResource(R.drawable.table_border);

                // Add amount cell
                packageTextView = new TextView(activity.getApplicationContext());
                packageTextView.setText(paidAmount);
                packageTextView.setTextColor(Color.BLACK);
                packageTextView.setPadding(10, 10, 10, 10);
                packageTextView.setWidth(activity.tableWidth);
                packageTextView.setTextSize(12);
                activity.row.addView(packageTextView);
                packageTextView
                        .setBackgroundResource(R.drawable.table_border);

                // Add delete button
                activity.del = new TextView(activity.getApplicationContext());
                activity.del.setText("X");
                // Every delete cell gets the same view id 1. The remove listener therefore gets
                // the bouquet through packageId, not through the view id.
                activity.del.setId(1);
                activity.del.setTextColor(Color.RED);
                activity.del.setPadding(10, 10, 10, 10);
                activity.del.setWidth(activity.tableWidth);
                activity.del.setTextSize(12);
                activity.row.addView(activity.del);
                activity.del
                        .setBackgroundResource(R.drawable.table_border);
                // Passing packageId lets the remove listener strip this exact ID from
                // selectedpackageIds.
                activity.del.setOnClickListener(new EmployeePackageRemoveListener(this, packageId));

                activity.row.setBackgroundResource(R.drawable.table_border);
                // add the created and populated row to the table.
                activity.newPackageTableBar.addView(activity.row, new TableLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));

                // Update payment amounts
                float paidAmountTemp = Float.valueOf(paidAmount);
                float prevAmount = Float.parseFloat(activity.loginSessionId);
                // paymentAmount must already hold a number, for example "0.00". Locale.US keeps
                // "." as the decimal mark so the next Float.parseFloat reads it back on any device
                // locale.
                String temp = String.format(Locale.US, "%.2f", (Float.parseFloat(activity.paymentAmount
                        .getText().toString()) + paidAmountTemp));
                activity.paymentAmount.setText(temp);
                float amtStr = Float.parseFloat(activity.availableBal.getText()
                        .toString());
                // Treats the amount as GST-inclusive at 18% and adds only the tax part. For
                // example, 118.00 adds 118 × 18 / 118 = 18.00 to gstLabel.
                String newGst = String.format(Locale.US, "%.2f", ((paidAmountTemp * 18) / 118)
                        + Float.valueOf(activity.gstLabel.getText().toString())
                        .floatValue());
                activity.gstLabel.setText(newGst);
                activity.gstHeader.setText("Gst[18%]");

                // availableBal is raised by the full amount, not just the tax. For example, 500.00
                // plus 118.00 gives "618.00".
                temp = String.format(Locale.US, "%.2f", amtStr + paidAmountTemp);
                activity.availableBal.setText(temp);

                // boxAmount is raised by the same full amount and formatted the same way.
                temp = String.format(Locale.US, "%.2f", Float.valueOf(
                        activity.boxAmount.getText().toString()).floatValue()
                        + paidAmountTemp);
                activity.boxAmount.setText(temp);
            }
        }
    }

    /**
     * Clearing the selection changes nothing; only positive positions add rows.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
