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

class PostItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final PostActivityEmployee employee;
    PostItemSelectedListener(PostActivityEmployee employee) {
        this.employee = employee;
    }
    @Override
    public void onItemSelected(AdapterView<?> paramAdapterView, View view, int paramInt, long paramLong) {
        if (paramInt != 0) {
            String channelItem = employee.channelSpinner.getSelectedItem().toString().replace("(", ",").replace(")", ",")
                    .replace("=", ",");
            final String packageCost[]  = channelItem.split(",");
            String amount = packageCost[6].toString();
            String itemCode = packageCost[3].toString();
            if(Arrays.asList(employee.channelIds.split(",")).contains(itemCode)){
                Toast.makeText(employee, "A-La Carte Already Added", 1).show();
            }
            else {
                if (employee.channelIds.trim().equals("")) {
                    employee.channelIds = itemCode;
                }
                else {
                    employee.channelIds = employee.channelIds + "," + itemCode;
                }
                employee.packageRow = new TableRow(employee.getApplicationContext());
                employee.packageRow.setLayoutParams(new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                        TableRow.LayoutParams.WRAP_CONTENT));
                employee.packageRow.setBackgroundColor(Color.BLUE);
                TextView packageText = new TextView(employee.getApplicationContext());
                packageText.setText(packageCost[5].toString());
                packageText.setTextColor(Color.BLACK);
                packageText.setPadding(10, 10, 10, 10);
                packageText.setWidth(employee.columnWidth);
                packageText.setTextSize(12);
                employee.packageRow.addView(packageText);
                packageText.setBackgroundResource(R.drawable.table_border);
                TextView amountText = new TextView(employee.getApplicationContext());
                amountText.setText(amount);
                amountText.setTextColor(Color.BLACK);
                amountText.setPadding(10, 10, 10, 10);
                amountText.setWidth(employee.columnWidth);
                amountText.setTextSize(12);
                employee.packageRow.addView(amountText);
                amountText.setBackgroundResource(R.drawable.table_border);
                employee.deleteText = new TextView(employee.getApplicationContext());
                employee.deleteText.setText("X");
                employee.deleteText.setId(1);
                employee.deleteText.setTextColor(Color.RED);
                employee.deleteText.setPadding(10, 10, 10, 10);
                employee.deleteText.setWidth(employee.columnWidth);
                employee.deleteText.setTextSize(12);
                employee.packageRow.addView(employee.deleteText);
                employee.deleteText.setBackgroundResource(R.drawable.table_border);
                employee.deleteText.setOnClickListener(new RemoveChannelClickListener(this,  itemCode));
                employee.packageRow.setBackgroundResource(R.drawable.table_border);
                employee.packageTable.addView(employee.packageRow,
                        new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                                TableRow.LayoutParams.WRAP_CONTENT));
                float packageAmount = Float.valueOf(amount).floatValue();
                float amountValue = Float.parseFloat(employee.sessionKey);
                float paymentValue = Float.parseFloat(employee.paymentAmountView.getText().toString());
                float paymentTotal = paymentValue + packageAmount;
                String formattedPaymentTotal = String.format("%.2f", paymentTotal);
                employee.paymentAmountView.setText(formattedPaymentTotal);
                float balanceValue = Float.parseFloat(employee.balanceAmountView.getText().toString());
                Float newGstCalcu = Float.valueOf(employee.gstView.getText().toString()).floatValue();
                // GST share of a tax-inclusive amount at 18%
                Float gstTotal = newGstCalcu + ((18.0F * packageAmount) / 118.0F);
                String formattedGstTotal = String.format("%.2f", gstTotal);
                employee.gstView.setText(formattedGstTotal);
                employee.gstHeaderView.setText("Gst[18%]");
                float balanceTotal = balanceValue + packageAmount;
                String formattedBalanceTotal = String.format("%.2f", balanceTotal);
                employee.balanceAmountView.setText(formattedBalanceTotal);
                float  boxValue =  Float.valueOf(employee.boxAmountView.getText().toString()).floatValue();
                Float  boxTotal =  boxValue +  packageAmount;
                String formattedBoxTotal = String.format("%.2f", boxTotal);
                employee.boxAmountView.setText(formattedBoxTotal);
            }
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> paramAdapterView) {
    }
}
