/*
 * Swaps the dialog that owns this button for a payment dialog tied to the ListFragment reached
 * through ListFragmentGetUserDetailsTask. It drops the fragment's printer connection, closes the
 * old dialog, shows the new one titled with the static ListFragment.balance, and stores the
 * dialog's views on the fragment. AmountDialogClickListener gets the new dialog, and the two icons
 * go to NavigateMainTabClickListener and NavigateHomeTabClickListener.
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
class PaymentDialogOpener4 implements View.OnClickListener {
    final ListFragment.ListFragmentGetUserDetailsTask host;
    final Dialog dialog;
    PaymentDialogOpener4(ListFragment.ListFragmentGetUserDetailsTask host, Dialog dialog) { this.host = host; this.dialog = dialog; }
    @Override
    public void onClick(View v) {
        // A failing disconnect is caught, so the payment dialog still opens.
        try { host.fragment.customerPrinter.disconnect(); } catch (Exception e) { e.getMessage(); }
        dialog.dismiss();
        Dialog d = new Dialog(host.fragment.getActivity());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_payment);
        TextView textView42 = (TextView) d.findViewById(R.id.textView42);
        host.fragment.paymentsTitle = (TextView) d.findViewById(R.id.ATP);
        host.fragment.takenAmountEdit = (EditText) d.findViewById(R.id.Amount);
        // The balance is read when the button is tapped, so later changes to it do not update the
        // title.
        host.fragment.paymentsTitle.setText(ListFragment.balance);
        d.show();
        host.fragment.submitButton = (Button) d.findViewById(R.id.paybtn);
        host.fragment.thirdImage = (ImageView) d.findViewById(R.id.backk);
        host.fragment.fourthImage = (ImageView) d.findViewById(R.id.homee);
        host.fragment.descriptionEdit = (EditText) d.findViewById(R.id.edt_remark);
        host.fragment.paymentSpinner = (Spinner) d.findViewById(R.id.spr_pay_mode);
        // The six payment modes are fixed, and PaymentModeSelectListener2 handles the selection.
        String[] spr = { "CASH", "PAYTM", "UPI", "G Pay", "PhonePe", "Cheque" };
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(host.fragment.getActivity(), R.layout.simple_list_item1, spr);
        dataAdapter.setDropDownViewResource(R.layout.simple_list_item);
        host.fragment.paymentSpinner.setAdapter(dataAdapter);
        host.fragment.paymentSpinner.setOnItemSelectedListener(new PaymentModeSelectListener2(this));
        host.fragment.thirdImage.setOnClickListener(new NavigateMainTabClickListener(this));
        host.fragment.fourthImage.setOnClickListener(new NavigateHomeTabClickListener(this));
        // The submit listener receives d so it can close this dialog.
        host.fragment.submitButton.setOnClickListener(new AmountDialogClickListener(this, d));
    }
}
