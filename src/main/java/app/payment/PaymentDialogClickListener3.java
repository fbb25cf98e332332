/*
 * Replaces the current dialog with a payment entry dialog for ClipboardFragment, binding its views
 * to fields on the fragment so the listeners it installs can read them. PaymentAmountClickListener
 * later reads amountInput from those fields, and the two image views route back to a main screen
 * by the fragment's userRole.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import midator.Crmapp.R;

class PaymentDialogClickListener3 implements View.OnClickListener {
    final ClipboardFragment.FetchUserDetailsTask holder;
    final Dialog dialog;

    PaymentDialogClickListener3(ClipboardFragment.FetchUserDetailsTask holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // The printer is closed first; any exception from close is caught and the new dialog is
        // still built.
        try {


            holder.fragment.printer.close();
        } catch (Exception e) {
            final String errorMessage = e.getMessage();

        }

        // The dialog that received this click is closed before the payment dialog replaces it.
        dialog.dismiss();
        Dialog paymentDialog = new Dialog(holder.fragment.getActivity());
        paymentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paymentDialog.setContentView(R.layout.dialog_payment);
        TextView text = paymentDialog.findViewById(R.id.textView42);

        // These lookups must follow setContentView, since findViewById searches the dialog_payment
        // layout.
        holder.fragment.messageLabelView = paymentDialog.findViewById(R.id.ATP);
        holder.fragment.amountInput = paymentDialog.findViewById(R.id.Amount);
        // The amount label shows the static balanceDue shared across ClipboardFragment
        // instances.
        holder.fragment.messageLabelView.setText(ClipboardFragment.balanceDue);


        paymentDialog.show();
        holder.fragment.submitButton = paymentDialog.findViewById(R.id.paybtn);
        holder.fragment.statusIconView = paymentDialog.findViewById(R.id.backk);
        holder.fragment.headerImageView =  paymentDialog.findViewById(R.id.homee);


        holder.fragment.descriptionInput = paymentDialog.findViewById(R.id.edt_remark);
        holder.fragment.paymentModeSpinner = paymentDialog.findViewById(R.id.spr_pay_mode);

        // The spinner offers these six labels; its selection handler is a
        // PaymentModeSelectedListener2 that receives this listener.
        String paymentMethods[] = {"CASH", "PAYTM", "UPI", "G Pay", "PhonePe","Cheque"};

        ArrayAdapter<String> paymentMethodAdapter = new ArrayAdapter<String>(holder.fragment.getActivity(),
                R.layout.simple_list_item1, paymentMethods);
        paymentMethodAdapter
                .setDropDownViewResource(R.layout.simple_list_item);

        holder.fragment.paymentModeSpinner.setAdapter(paymentMethodAdapter);

        holder.fragment.paymentModeSpinner
                .setOnItemSelectedListener(new PaymentModeSelectedListener2(this));

        // statusIconView routes with Tab 3 and headerImageView with Check "0", both chosen by
        // userRole.
        holder.fragment.statusIconView.setOnClickListener(new RouteTab3ClickListener(this));


        holder.fragment.headerImageView.setOnClickListener(new RouteCheck0ClickListener(this));

        // The submit button is given the new paymentDialog, so it closes the dialog it belongs to.
        holder.fragment.submitButton.setOnClickListener(new PaymentAmountClickListener(this, paymentDialog));

    }
}
