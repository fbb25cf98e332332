/*
 * Opens the payment dialog for BoxNumberFragment. It first drops the printer connection, then
 * dismisses the current dialog and inflates dialog_payment. The amount label, amount box, buttons,
 * remark box and mode spinner are stored as fragment fields so the listeners attached here can
 * find them later. AmountConfirmListener3 depends on this: it reads amountBox through this
 * object's host after the user taps pay. The seeded balance comes from the static
 * BoxNumberFragment.balance.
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

import printer.bluetooth.connection.PrinterConnection;
import midator.Crmapp.R;

// Opens the payment dialog and wires its controls
class PaymentDialogOpener5 implements View.OnClickListener {
    final BoxNumberFragment.LoadUserDetailsTask host;
    final Dialog dialog;

    PaymentDialogOpener5(BoxNumberFragment.LoadUserDetailsTask host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PrinterConnection pc = host.fragment.printerConnection;
        try {
            // A failed disconnect is ignored so the payment dialog still opens.
            pc.disconnect();
        } catch (Exception e2) {
            e2.getMessage();
        }

        dialog.dismiss();
        Dialog payDialog = new Dialog(host.fragment.getActivity());
        payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payDialog.setContentView(R.layout.dialog_payment);

        TextView cid = (TextView) payDialog.findViewById(R.id.textView42);
        host.fragment.amountToPayView = (TextView) payDialog.findViewById(R.id.ATP);
        host.fragment.amountBox = (EditText) payDialog.findViewById(R.id.Amount);
        // The amount-to-pay label shows whatever the static balance holds when the dialog opens;
        // later changes to balance do not update it.
        host.fragment.amountToPayView.setText(BoxNumberFragment.balance);

        payDialog.show();
        BoxNumberFragment fragment = host.fragment;
        // These three listeners go on views of the fragment itself, not of the new dialog. The
        // third receives the task host rather than this object.
        fragment.boxNoView.setOnClickListener(new CopyBoxNumberListener4(this));
        fragment.mobileView.setOnClickListener(new CopyMobileNumberListener3(this));
        fragment.usernameView.setOnClickListener(new CopyCardNumberListener4(host));
        fragment.payButton = (Button) payDialog.findViewById(R.id.paybtn);
        fragment.backImage = (ImageView) payDialog.findViewById(R.id.backk);
        fragment.homeImage = (ImageView) payDialog.findViewById(R.id.homee);
        fragment.descriptionBox = (EditText) payDialog.findViewById(R.id.edt_remark);
        fragment.payBySpinner = (Spinner) payDialog.findViewById(R.id.spr_pay_mode);

        // The positions are fixed by this order, from CASH at 0 to Cheque at 5, and the mode
        // listener sees them in that order.
        String[] paymentModes = new String[]{"CASH", "PAYTM", "UPI", "G Pay", "PhonePe", "Cheque"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                fragment.getActivity(), R.layout.simple_list_item1, paymentModes);
        arrayAdapter.setDropDownViewResource(R.layout.simple_list_item);
        fragment.payBySpinner.setAdapter(arrayAdapter);
        fragment.payBySpinner.setOnItemSelectedListener(new SecondaryPaymentModeListener(this));

        fragment.backImage.setOnClickListener(new SecondaryStatusRouteListener(this));
        fragment.homeImage.setOnClickListener(new SecondaryStatusRouteRetryListener(this));
        // amountBox is assigned above before this listener is attached, so a tap on pay always
        // finds it set.
        fragment.payButton.setOnClickListener(new AmountConfirmListener3(this, payDialog));
    }
}
