/*
 * Replaces the dialog passed in at construction with a payment dialog. After disconnecting the
 * printer connection and dismissing the old dialog, it inflates dialog_payment, shows the
 * fragment's balance, stores the new widgets in the fragment's fields and fills the payment-mode
 * spinner. Selection, icon and save clicks then go to listeners built with this object, and the
 * save listener also receives the new dialog.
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

class OpenPaymentDialogClick implements View.OnClickListener {
    final PaymentFragment.UserDetailsTask host;
    final Dialog dialog;

    OpenPaymentDialogClick(PaymentFragment.UserDetailsTask fragment, Dialog fragment1) {
        host = fragment;
        dialog = fragment1;
    }

    public void onClick(View arg0) {
        try {
            // A failing disconnect is swallowed, so the payment dialog still opens.
            host.fragment.printerConnection.disconnect();
        } catch (Exception e) {
            String message = e.getMessage();
        }
        dialog.dismiss();
        // This local dialog hides the field of the same name from here on; the field is only used
        // for the dismiss above.
        final Dialog dialog = new Dialog(host.fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_payment);
        TextView take = (TextView) dialog.findViewById(R.id.textView42);
        host.fragment.infoView = (TextView) dialog.findViewById(R.id.ATP);
        host.fragment.amountBox = (EditText) dialog.findViewById(R.id.Amount);
        // infoView must be looked up in this layout before this call; balance is shown exactly as
        // the fragment holds it.
        host.fragment.infoView.setText(host.fragment.balance);
        dialog.show();
        host.fragment.saveButton = (Button) dialog.findViewById(R.id.paybtn);
        host.fragment.boxIcon = (ImageView) dialog.findViewById(R.id.backk);
        host.fragment.profileIcon = (ImageView) dialog.findViewById(R.id.homee);
        host.fragment.descriptionBox = (EditText) dialog.findViewById(R.id.edt_remark);
        host.fragment.payBySpinner = (Spinner) dialog.findViewById(R.id.spr_pay_mode);
        // These are the spinner's labels in order; position 0, CASH, is the one a new spinner
        // shows selected.
        String[] paymentModes = {"CASH", "PAYTM", "UPI", "G Pay", "PhonePe", "Cheque"};

        ArrayAdapter<String> paymentModesAdapter = new ArrayAdapter<String>(host.fragment.getActivity(),
                R.layout.simple_list_item1, paymentModes);
        paymentModesAdapter.setDropDownViewResource(R.layout.simple_list_item);

        host.fragment.payBySpinner.setAdapter(paymentModesAdapter);

        host.fragment.payBySpinner.setOnItemSelectedListener(new PaymentModeSelectListener(this));
        host.fragment.boxIcon.setOnClickListener(new NavigateCheckListener(this));
        host.fragment.profileIcon.setOnClickListener(new NavigateCheckListener3(this));
        host.fragment.saveButton.setOnClickListener(new ActionDialogConfirmListener(this, dialog));

    }
}
