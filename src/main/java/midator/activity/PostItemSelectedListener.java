/*
 * Adds an item chosen in employee.spnChannel to the order. It parses the selected text, rejects a
 * code already in employee.selectedChannelIds, and appends a name, amount and X row to
 * channelNewTableBar. It then adds the amount to the payment, balance, box and GST figures on
 * screen. All state lives in PostActivityEmployee fields, which are read back from their text and
 * rewritten. Each X gets a RemoveChannelClickListener built with this listener and the item's
 * code.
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

class PostItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final PostActivityEmployee employee;
    PostItemSelectedListener(PostActivityEmployee employee) {
        this.employee = employee;
    }
    @Override
    public void onItemSelected(AdapterView<?> paramAdapterView, View view, int paramInt, long paramLong) {
        // Position 0 is ignored, so selecting the first spinner entry never adds anything.
        if (paramInt != 0) {
            // Parentheses and equals signs become commas so that one split gives fixed positions:
            // index 3 is the code, 5 the display name and 6 the amount; text with fewer than seven
            // parts throws.
            String channelItem = employee.spnChannel.getSelectedItem().toString().replace("(", ",").replace(")", ",")
                    .replace("=", ",");
            final String packageCost[]  = channelItem.split(",");
            String amount = packageCost[6].toString();
            String itemCode = packageCost[3].toString();
            // Matches whole comma-separated codes, so code 5 is not mistaken for 15 in "12,15".
            if(Arrays.asList(employee.selectedChannelIds.split(",")).contains(itemCode)){
                Toast.makeText(employee, "A-La Carte Already Added", Toast.LENGTH_LONG).show();
            }
            else {
                // An empty list takes the bare code and later codes are joined with commas, e.g.
                // "" then 12 then 15 gives "12,15", so there is never a leading comma.
                if (employee.selectedChannelIds.trim().equals("")) {
                    employee.selectedChannelIds = itemCode;
                }
                else {
                    employee.selectedChannelIds = employee.selectedChannelIds + "," + itemCode;
                }
                // row and del are overwritten for every item added, so afterwards they point only
                // to the most recent row.
                employee.row = new TableRow(employee.getApplicationContext());
                employee.row.setLayoutParams(new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.WRAP_CONTENT));
                employee.row.setBackgroundColor(Color.BLUE);
                TextView packageText = new TextView(employee.getApplicationContext());
                packageText.setText(packageCost[5].toString());
                packageText.setTextColor(Color.BLACK);
                packageText.setPadding(10, 10, 10, 10);
                packageText.setWidth(employee.tableWidth);
                packageText.setTextSize(12);
                employee.row.addView(packageText);
                packageText.setBackgroundResource(R.drawable.table_border);
                TextView amountText = new TextView(employee.getApplicationContext());
                amountText.setText(amount);
                amountText.setTextColor(Color.BLACK);
                amountText.setPadding(10, 10, 10, 10);
                amountText.setWidth(employee.tableWidth);
                amountText.setTextSize(12);
                employee.row.addView(amountText);
                amountText.setBackgroundResource(R.drawable.table_border);
                employee.del = new TextView(employee.getApplicationContext());
                employee.del.setText("X");
                employee.del.setId(1);
                employee.del.setTextColor(Color.RED);
                employee.del.setPadding(10, 10, 10, 10);
                employee.del.setWidth(employee.tableWidth);
                employee.del.setTextSize(12);
                employee.row.addView(employee.del);
                employee.del.setBackgroundResource(R.drawable.table_border);
                employee.del.setOnClickListener(new RemoveChannelClickListener(this,  itemCode));
                employee.row.setBackgroundResource(R.drawable.table_border);
                employee.channelNewTableBar.addView(employee.row,
                        new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                                TableRow.LayoutParams.WRAP_CONTENT));
                // Every total is parsed back from text, so these views and loginSessionId must
                // already hold numbers; empty or non-numeric text throws NumberFormatException
                // after the row has been added.
                float packageAmount = Float.valueOf(amount).floatValue();
                float amountValue = Float.parseFloat(employee.loginSessionId);
                float paymentValue = Float.parseFloat(employee.paymentAmount.getText().toString());
                float paymentTotal = paymentValue + packageAmount;
                String formattedPaymentTotal = String.format(Locale.US, "%.2f", paymentTotal);
                // Payment grows by the full amount, e.g. 100.00 plus 40 shows 140.00, always with
                // two decimals in US format.
                employee.paymentAmount.setText(formattedPaymentTotal);
                float balanceValue = Float.parseFloat(employee.availableBal.getText().toString());
                Float newGstCalcu = Float.valueOf(employee.gstLabel.getText().toString()).floatValue();
                // GST share of a tax-inclusive amount at 18%
                Float gstTotal = newGstCalcu + ((18.0F * packageAmount) / 118.0F);
                // For an amount of 118 the tax share is 18 × 118 / 118 = 18.00, so a label reading
                // 5.00 becomes 23.00.
                String formattedGstTotal = String.format(Locale.US, "%.2f", gstTotal);
                employee.gstLabel.setText(formattedGstTotal);
                employee.gstHeader.setText("Gst[18%]");
                // The balance and the box amount also rise by the full item amount, not the
                // pre-tax part.
                float balanceTotal = balanceValue + packageAmount;
                String formattedBalanceTotal = String.format(Locale.US, "%.2f", balanceTotal);
                employee.availableBal.setText(formattedBalanceTotal);
                float  boxValue =  Float.valueOf(employee.boxAmount.getText().toString()).floatValue();
                Float  boxTotal =  boxValue +  packageAmount;
                String formattedBoxTotal = String.format(Locale.US, "%.2f", boxTotal);
                employee.boxAmount.setText(formattedBoxTotal);
            }
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> paramAdapterView) {
    }
}
