/*
 * Shows a grand total when the monthly box is checked and clears it to 0 when it is unchecked,
 * reading the three amounts from the owner's text views.
 */
package midator.activity;

import android.widget.CompoundButton;

class BoxDetailsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final BoxDetails owner;

    BoxDetailsCheckedListener(BoxDetails details) {
        this.owner = details;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        if (isChecked) {
            float a = Float.parseFloat(owner.packageAmountText.getText().toString());
            float b = Float.parseFloat(owner.balanceText.getText().toString());
            float c = Float.parseFloat(owner.packAmountText.getText().toString());
            float d = Float.parseFloat(owner.gstText.getText().toString());
            // For example, a package of 100, a balance of 50 and a pack amount of 20 give
            // '170.00'. String.format here uses the default locale, which decides the decimal
            // separator.
            float totalAmount = a + b + c;
            String total = String.format("%.2f", totalAmount);
            owner.totalAmountText.setText(total);
        } else {
            owner.totalAmountText.setText("0");
        }
    }
}
