/*
 * Swaps the dialog that owns this button for a payment dialog wired to the CustomerListFragment
 * reached through LoadUserDetailsTask. The fragment's printer connection is dropped first, then
 * the old dialog closes. The new dialog's views are then stored on the fragment, so the listeners
 * attached at the end, such as PayAmountConfirmListener, can later read the amount and remark
 * fields from it.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import midator.Crmapp.R;

// Replaces the current dialog with the payment dialog
class BillPaymentOpener implements View.OnClickListener {
    final CustomerListFragment.LoadUserDetailsTask host;
    final Dialog dialog;
    BillPaymentOpener(CustomerListFragment.LoadUserDetailsTask host, Dialog dialog) { this.host = host; this.dialog = dialog; }
    @Override
    public void onClick(View v) {
        try {
            // Any exception from disconnect is caught, so the payment dialog still opens when the
            // printer connection fails.
            host.fragment.printerConnection.disconnect();
        } catch (Exception er) {
            er.getMessage();
        }
        dialog.dismiss();
        Dialog d = new Dialog(host.fragment.getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_payment);
        TextView textView42 = (TextView) d.findViewById(R.id.textView42);
        host.fragment.paymentTitle = (TextView) d.findViewById(R.id.ATP);
        host.fragment.descriptionEdit = (EditText) d.findViewById(R.id.edt_remark);
        host.fragment.amountEdit = (EditText) d.findViewById(R.id.Amount);
        // The title shows the static CustomerListFragment.customerBalance as it stood when the button was
        // tapped.
        host.fragment.paymentTitle.setText(CustomerListFragment.customerBalance);
        d.show();
        host.fragment.payButton = (Button) d.findViewById(R.id.paybtn);
        host.fragment.backImage = (ImageView) d.findViewById(R.id.backk);
        host.fragment.homeImage = (ImageView) d.findViewById(R.id.homee);
        host.fragment.paymentModeSpinner = (Spinner) d.findViewById(R.id.spr_pay_mode);
        // The six payment modes are fixed. The spinner's selection goes to
        // PaymentModeSelectListener22, which is given this opener.
        String[] spr = { "CASH", "PAYTM", "UPI", "G Pay", "PhonePe", "Cheque" };
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(host.fragment.getActivity(), R.layout.simple_list_item1, spr);
        dataAdapter.setDropDownViewResource(R.layout.simple_list_item);
        host.fragment.paymentModeSpinner.setAdapter(dataAdapter);
        host.fragment.paymentModeSpinner.setOnItemSelectedListener(new PaymentModeSelectListener22(this));
        host.fragment.backImage.setOnClickListener(new NavigateTabClickListener(this));
        host.fragment.homeImage.setOnClickListener(new NavigateTabAltClickListener(this));
        // The confirm listener receives the new dialog d so it can close it.
        host.fragment.payButton.setOnClickListener(new PayAmountConfirmListener(this, d));
    }
}
