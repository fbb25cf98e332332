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
        if (pos != 0) {
            String selected = activity.packageSpinner.getSelectedItem().toString();
            String packDetails[] = (selected.replace("(", ",")
                    .replace(")", ",").replace("=", ",")).split(",");
            String paidAmount = packDetails[6].toString();
            String packageId = packDetails[3].toString();

            String[] packArray = activity.packageIds.split(",");
            List<String> packageList = Arrays.asList(packArray);
            if (packageList.contains(packageId)) {
                Toast.makeText(activity, "Bouquet Already Added", Toast.LENGTH_LONG)
                        .show();
            } else {
                // Append bouquet ID
                if (activity.packageIds.trim().equals("")) {
                    activity.packageIds = packageId;
                } else {
                    activity.packageIds = activity.packageIds + "," + packageId;
                }

                // Create table row for bouquet
                activity.packageRow = new TableRow(activity.getApplicationContext());
                activity.packageRow.setLayoutParams(new TableLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
                activity.packageRow.setBackgroundColor(Color.BLUE);

                // Add bouquet name cell
                TextView packageTextView = new TextView(activity.getApplicationContext());
                packageTextView.setText(packDetails[5].toString());
                packageTextView.setTextColor(Color.BLACK);
                packageTextView.setPadding(10, 10, 10, 10);
                packageTextView.setWidth(activity.columnWidth);
                packageTextView.setTextSize(12);
                activity.packageRow.addView(packageTextView);
                packageTextView
                        .setBackgroundResource(R.drawable.table_border);

                // Add amount cell
                packageTextView = new TextView(activity.getApplicationContext());
                packageTextView.setText(paidAmount);
                packageTextView.setTextColor(Color.BLACK);
                packageTextView.setPadding(10, 10, 10, 10);
                packageTextView.setWidth(activity.columnWidth);
                packageTextView.setTextSize(12);
                activity.packageRow.addView(packageTextView);
                packageTextView
                        .setBackgroundResource(R.drawable.table_border);

                // Add delete button
                activity.deleteText = new TextView(activity.getApplicationContext());
                activity.deleteText.setText("X");
                activity.deleteText.setId(1);
                activity.deleteText.setTextColor(Color.RED);
                activity.deleteText.setPadding(10, 10, 10, 10);
                activity.deleteText.setWidth(activity.columnWidth);
                activity.deleteText.setTextSize(12);
                activity.packageRow.addView(activity.deleteText);
                activity.deleteText
                        .setBackgroundResource(R.drawable.table_border);
                activity.deleteText.setOnClickListener(new EmployeePackageRemoveListener(this, packageId));

                activity.packageRow.setBackgroundResource(R.drawable.table_border);
                // add the created and populated row to the table.
                activity.newPackageTable.addView(activity.packageRow, new TableLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));

                // Update payment amounts
                float paidAmountTemp = Float.valueOf(paidAmount);
                float prevAmount = Float.parseFloat(activity.sessionKey);
                String temp = String.format("%.2f", (Float.parseFloat(activity.paymentAmountView
                        .getText().toString()) + paidAmountTemp));
                activity.paymentAmountView.setText(temp);
                float amtStr = Float.parseFloat(activity.balanceAmountView.getText()
                        .toString());
                String newGst = String.format("%.2f", ((paidAmountTemp * 18) / 118)
                        + Float.valueOf(activity.gstView.getText().toString())
                        .floatValue());
                activity.gstView.setText(newGst);
                activity.gstHeaderView.setText("Gst[18%]");

                temp = String.format("%.2f", amtStr + paidAmountTemp);
                activity.balanceAmountView.setText(temp);

                temp = String.format("%.2f", Float.valueOf(
                        activity.boxAmountView.getText().toString()).floatValue()
                        + paidAmountTemp);
                activity.boxAmountView.setText(temp);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
