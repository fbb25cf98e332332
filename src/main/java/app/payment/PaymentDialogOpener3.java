/*
 * Swaps an open dialog for a payment dialog on a PartialPaidCustomersFragment. A click closes the
 * fragment's bluetoothPrinter, dismisses the current dialog, inflates dialog_payment and stores
 * its views on the fragment, where later listeners read them through host.host. It then shows the
 * balance, fills the pay-mode spinner, and wires the spinner, both image views and the pay button
 * to listeners built around this opener.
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

class PaymentDialogOpener3 implements View.OnClickListener {

    final Dialog dialog;

    final PartialPaidCustomersFragment.LoadUserTask host;

    PaymentDialogOpener3(PartialPaidCustomersFragment.LoadUserTask task, Dialog dialog) {
        this.host = task;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            // Any exception from closing the printer is caught and its message discarded, so a
            // failure here never stops the new dialog from opening.
            this.host.fragment.bluetoothPrinter.close();
        } catch (Exception e) {
            e.getMessage();
        }
        this.dialog.dismiss();
        // This local shadows the dialog field: the field still refers to the dismissed dialog, and
        // only the pay button's listener receives the new one.
        Dialog dialog = new Dialog(this.host.fragment.getActivity());
        // The feature must come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_payment);
        TextView textView = (TextView) dialog.findViewById(R.id.textView42);
        this.host.fragment.titleView = (TextView) dialog.findViewById(R.id.ATP);
        this.host.fragment.amountInput = (EditText) dialog.findViewById(R.id.Amount);
        // The title shows the static balance, so it reflects the value the class holds at the
        // moment of the click.
        this.host.fragment.titleView.setText(PartialPaidCustomersFragment.balance);
        dialog.show();
        // These views are looked up after show(); findViewById on a Dialog works once
        // setContentView has run.
        this.host.fragment.cancelButton = (Button) dialog.findViewById(R.id.paybtn);
        this.host.fragment.profileImage = (ImageView) dialog.findViewById(R.id.backk);
        this.host.fragment.cardImage = (ImageView) dialog.findViewById(R.id.homee);
        this.host.fragment.descriptionInput = (EditText) dialog.findViewById(R.id.edt_remark);
        this.host.fragment.payBySpinner = (Spinner) dialog.findViewById(R.id.spr_pay_mode);
        // The six pay modes appear in this order, and a Spinner starts on position 0, so CASH is
        // selected at first.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.host.fragment.getActivity(), R.layout.simple_list_item1, new String[]{"CASH", "PAYTM", "UPI", "G Pay", "PhonePe", "Cheque"});
        arrayAdapter.setDropDownViewResource(R.layout.simple_list_item);
        this.host.fragment.payBySpinner.setAdapter(arrayAdapter);
        this.host.fragment.payBySpinner.setOnItemSelectedListener(new PaymentModeSpinnerListener(this));
        this.host.fragment.profileImage.setOnClickListener(new NavigateAfterPaymentListener(this));
        this.host.fragment.cardImage.setOnClickListener(new NavigateHomeListener(this));
        this.host.fragment.cancelButton.setOnClickListener(new PaymentConfirmListener2(this, dialog));
    }
}
