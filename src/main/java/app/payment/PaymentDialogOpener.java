package app.payment;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import midator.Crmapp.R;

class PaymentDialogOpener
        implements View.OnClickListener {
    final AllReportFragment.CopyTask parent;
    final Dialog dialog;

    PaymentDialogOpener(AllReportFragment.CopyTask parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            this.parent.owner.paymentHelper.b();
        } catch (Exception e) {
            e.getMessage();
        }
        this.dialog.dismiss();
        Dialog paymentDialog = new Dialog(this.parent.owner.getActivity());
        paymentDialog.requestWindowFeature(1);
        paymentDialog.setContentView(R.layout.dialog_payment);
        TextView titleView = (TextView) paymentDialog.findViewById(R.id.textView42);
        this.parent.owner.amountToPayView = (TextView) paymentDialog.findViewById(R.id.ATP);
        this.parent.owner.amountField = (EditText) paymentDialog.findViewById(R.id.Amount);
        this.parent.owner.amountToPayView.setText(AllReportFragment.amountToPay);
        paymentDialog.show();
        this.parent.owner.payButton = (Button) paymentDialog.findViewById(R.id.paybtn);
        this.parent.owner.backButton = (ImageView) paymentDialog.findViewById(R.id.backk);
        this.parent.owner.homeButton = (ImageView) paymentDialog.findViewById(R.id.homee);
        this.parent.owner.remarkField = (EditText) paymentDialog.findViewById(R.id.edt_remark);
        this.parent.owner.payModeSpinner = (Spinner) paymentDialog.findViewById(R.id.spr_pay_mode);
        String[] payModes = new String[]{"CASH", "PAYTM", "UPI", "G Pay", "PhonePe", "Cheque"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this.parent.owner.getActivity(), R.layout.simple_list_item1, payModes);
        adapter.setDropDownViewResource(R.layout.simple_list_item);
        this.parent.owner.payModeSpinner.setAdapter(adapter);
        this.parent.owner.payModeSpinner.setOnItemSelectedListener(new PaymentModeSelectedListener(this));
        this.parent.owner.backButton.setOnClickListener(new TabNavigateListener(this));
        this.parent.owner.homeButton.setOnClickListener(new ReturnNavigateListener(this));
        this.parent.owner.payButton.setOnClickListener(new PaymentConfirmClickListener(this, paymentDialog));
    }
}
