/*
 * Replaces the current dialog with a payment dialog for a PaidCustomersFragment. It first tries to
 * connect the fragment's printer, then closes the old dialog, inflates dialog_payment and stores
 * its views in fields on the fragment. The amount label shows the static balance, and the mode
 * spinner offers six fixed modes. The spinner, both images and the pay button get listeners that
 * are given this object, so they reach the same fragment fields.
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

class PaymentDialogClickListener4 implements View.OnClickListener {
    final PaidCustomersFragment.FetchUserDetailsTask owner;
    final Dialog dialog;

    PaymentDialogClickListener4(PaidCustomersFragment.FetchUserDetailsTask fetchUserDetailsTask, Dialog dialog) {
        this.owner = fetchUserDetailsTask;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // A failed printer connection is caught and ignored, so the payment dialog still opens
            // without a printer.
            this.owner.fragment.printerConnection.connect();
        } catch (Exception e) {
            e.getMessage();
        }
        this.dialog.dismiss();
        // This local dialog hides the field of the same name. The field is the dialog being
        // replaced, and this new one is passed to PayAmountClickListener.
        Dialog dialog = new Dialog(this.owner.fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_payment);
        TextView textView = (TextView) dialog.findViewById(R.id.textView42);
        this.owner.fragment.amountView = (TextView) dialog.findViewById(R.id.ATP);
        this.owner.fragment.amountEdit = (EditText) dialog.findViewById( R.id.Amount);
        this.owner.fragment.amountView.setText(PaidCustomersFragment.balance);
        dialog.show();
        // These views are stored on the fragment so the listeners attached below can read them
        // when they fire.
        this.owner.fragment.paymentConfirmButton = (Button) dialog.findViewById(R.id.paybtn);
        this.owner.fragment.mobileImage = (ImageView) dialog.findViewById(R.id.backk);
        this.owner.fragment.printImage = (ImageView) dialog.findViewById(R.id.homee);
        this.owner.fragment.descriptionEdit = (EditText) dialog.findViewById(R.id.edt_remark);
        this.owner.fragment.paymentModeSpinner = (Spinner) dialog.findViewById(R.id.spr_pay_mode);
        String[] strArr = new String[]{"CASH", "PAYTM", "UPI","G Pay","PhonePe","Cheque"};
        // The closed spinner draws its rows with simple_list_item1, while the drop-down list uses
        // simple_list_item.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.owner.fragment.getActivity(), R.layout.simple_list_item1, strArr);
        arrayAdapter.setDropDownViewResource(R.layout.simple_list_item);
        this.owner.fragment.paymentModeSpinner.setAdapter(arrayAdapter);
        this.owner.fragment.paymentModeSpinner.setOnItemSelectedListener(new PaymentModeSelectedListener3(this));

        this.owner.fragment.mobileImage.setOnClickListener(new RouteTab1ClickListener(this));

        this.owner.fragment.printImage.setOnClickListener(new RouteCheck0TabClickListener(this));
        this.owner.fragment.paymentConfirmButton.setOnClickListener(new PayAmountClickListener(this, dialog));
    }
}
