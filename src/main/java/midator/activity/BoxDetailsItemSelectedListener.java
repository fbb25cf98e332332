/*
 * Handles a choice in the box spinner. For any entry past position 0 it starts the package,
 * channel and price tasks, fills the paid, balance and package amounts, derives GST and box price,
 * enables the package and channel spinners, and clears the select-all box and the total.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Locale;

class BoxDetailsItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final Box_Details_Employee employee;

    BoxDetailsItemSelectedListener(Box_Details_Employee employee) {
        this.employee = employee;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped, so choosing it leaves every field as it was.
        if (position != 0) {
            employee.new PackageDetailsTask().execute("");
            employee.new ChannelDetailsTask().execute("");
            employee.new ChannelPriceTask().execute("");
            employee.new PackagePriceTask().execute("");

            // The item's text loses its braces and has "=" turned into ",", then the second piece
            // is taken. For example, "{price=250}" becomes "price,250" and yields "250".
            String paidAmount = employee.boxSpinner.getSelectedItem().toString().replace("}", "").replace("{", "").replace("=", ",").split(",")[1].toString();
            employee.paidAmountView.setText(paidAmount);

            employee.balanceView.setText(employee.formattedAmount);
            employee.packageAmountView.setText(employee.appKey);

            float totalAmount = Float.parseFloat(employee.packageAmountView.getText().toString()) +
                    Float.parseFloat(employee.paidAmountView.getText().toString());
            // The sum is treated as including 18% GST, so a total of 118 gives 18.00. Locale.US
            // keeps a dot as the decimal separator, so the text parses back as a number.
            String gst = String.format(Locale.US, "%.2f", (totalAmount * 18) / 118);
            employee.gstView.setText(gst);
            employee.gstHeaderView.setText("Gst[18%]");

            String boxPrice = String.format(Locale.US, "%.2f", totalAmount);
            employee.boxPricesView.setText(boxPrice);

            boolean isChecked = employee.selectAllCheck.isChecked();
            employee.packageSpinner.setEnabled(true);
            employee.channelCateSpinner.setEnabled(true);
            employee.selectAllCheck.setChecked(false);
            employee.totalAmountView.setText("0");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
