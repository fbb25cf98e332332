/*
 * When a real box is picked in spnBox, starts PackageDetailsTask and ChannelDetailsTask and fills
 * in the payment figures. The amount comes from the selected item's text, and loginSessionId,
 * parsed as a number, is added to it to give the payment amount. It shows the box amount and the
 * 18/118 GST share of the payment, then enables the package and channel-category spinners.
 * Position 0 changes nothing.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Locale;

class PostActivitySpinnerListener implements  AdapterView.OnItemSelectedListener
{
    final PostActivityEmployee activity;
    PostActivitySpinnerListener(PostActivityEmployee activity) { this.activity = activity; }
    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        if(position!=0){
            activity.new PackageDetailsTask().execute("");
            activity.new ChannelDetailsTask().execute("");
            // the selected item is a map entry "{key=amount}"; take the amount part
            String amt = activity.spnBox.getSelectedItem().toString();
            // Stripping the braces and turning "=" into "," lets split(",")[1] return the value.
            // Text such as "{A=250}" becomes "A,250", which yields "250". A value that itself
            // contains a comma would be cut off at that comma.
            amt = amt.replace("}", "");
            amt = amt.replace("{", "");
            amt = amt.replace("=", ",");
            amt = amt.split(",")[1].toString();
            activity.availableBal.setText(activity.gstValue + "");

            // loginSessionId must parse as a float. It is added on top of the box amount, so 250 plus
            // 50 gives a payment of 300.00.
            float usesessionkey = Float.parseFloat(activity.loginSessionId);
            // Float.valueOf throws NumberFormatException if the extracted amount text is not
            // numeric.
            float payAmtpay = Float.valueOf(amt) + usesessionkey;

            String payAmt = String.format(Locale.US, "%.2f", payAmtpay);
            activity.paymentAmount.setText(payAmt);

            activity.boxAmount.setText(amt);

            float totValGst = 18;
            // GST is the 18/118 share of the GST-inclusive payment, so a payment of 300.00 shows
            // 45.76.
            totValGst = (totValGst * payAmtpay / 118);
            String value = String.format(Locale.US, "%.2f", totValGst);
            activity.gstLabel.setText(value);


            activity.gstHeader.setText("Gst[18%]");
            // The package and channel-category spinners become usable only once a box has been
            // chosen.
            activity.spnpackage.setEnabled(true);
            activity.spnchannelCate.setEnabled(true);
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }
}
