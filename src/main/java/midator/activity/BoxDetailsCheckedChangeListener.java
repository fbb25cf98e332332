/*
 * When the box is checked, reads the paid, balance and package amounts shown on the
 * Box_Details_Employee screen, adds them and shows the sum in its total field. When unchecked, it
 * resets the total to "0".
 */
package midator.activity;

import android.widget.CompoundButton;

class BoxDetailsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Box_Details_Employee employee;

    BoxDetailsCheckedChangeListener(Box_Details_Employee employee) {
        this.employee = employee;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            float paidAmount = Float.parseFloat(employee.paidAmountView.getText().toString());
            float balanceAmount = Float.parseFloat(employee.balanceView.getText().toString());
            float packageAmount = Float.parseFloat(employee.packageAmountView.getText().toString());
            float gstAmount = Float.parseFloat(employee.gstView.getText().toString());
            // For paid 100, balance 20.5 and package 50 the sum is 170.5, shown as "170.50". A
            // field whose text is not a number makes Float.parseFloat throw NumberFormatException.
            float totalAmount = paidAmount + balanceAmount + packageAmount;
            // No locale is passed, so the decimal separator follows the device's default locale.
            String formattedTotal = String.format("%.2f", totalAmount);
            employee.totalAmountView.setText(formattedTotal);
        } else {
            employee.totalAmountView.setText("0");
        }
    }
}
