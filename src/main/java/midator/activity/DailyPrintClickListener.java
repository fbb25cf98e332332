/*
 * Shows a receipt dialog for one row of a Daily.ReceiptAdapter. It copies that row's customer,
 * invoice and payment fields onto the adapter and fills the printlayout views from them, with the
 * invoice date reformatted. It then wires the back image to close the printer and the print button
 * to the adapter's print method.
 */
package midator.activity;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import midator.Crmapp.R;
import midator.activity.collection.CollectionAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class DailyPrintClickListener implements View.OnClickListener {
    final Daily.ReceiptAdapter adapter;

    DailyPrintClickListener(Daily.ReceiptAdapter receiptAdapter) {
        this.adapter = receiptAdapter;
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag must hold its row position as an Integer. Any other tag type
        // makes this cast throw ClassCastException, and a null tag throws NullPointerException.
        int position = (Integer) view.getTag();
        CollectionAdapter item = adapter.getItem(position);

        // These values live on the adapter itself, shared by all rows, so each click overwrites
        // the previous row's values.
        adapter.empname = adapter.items.get(position).getEmpName();
        adapter.cid = adapter.items.get(position).getCid();
        adapter.custname = adapter.items.get(position).getName();
        adapter.invno = adapter.items.get(position).getInvNo();
        adapter.invdate = adapter.items.get(position).getInvDate();
        adapter.mob = adapter.items.get(position).getMobNo();
        adapter.due = adapter.items.get(position).getAmountToPay();
        adapter.paid = adapter.items.get(position).getPaid();
        adapter.bal = adapter.items.get(position).getDue();
        adapter.packname = adapter.items.get(position).getPackageName();
        adapter.cardno = adapter.items.get(position).getCardNo();
        

        Dialog dialog = new Dialog(adapter.owner);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.printlayout);

        // Views are looked up only after setContentView, because findViewById searches the content
        // that was just set.
        ImageView img_home = (ImageView) dialog.findViewById(R.id.home);
        ImageView img_back = (ImageView) dialog.findViewById(R.id.back);

        TextView txtEmpName = (TextView) dialog.findViewById(R.id.TxtEmpName);
        TextView txtCno = (TextView) dialog.findViewById(R.id.TxtAcNo);
        TextView txtCname = (TextView) dialog.findViewById(R.id.TxtName);
        TextView txtInvoiceNo = (TextView) dialog.findViewById(R.id.TxtInvNo);
        TextView txtInvDate = (TextView) dialog.findViewById(R.id.TxtInvDate);
        TextView txtMobno = (TextView) dialog.findViewById(R.id.TxtMobNo);
        TextView txtAmountToPay = (TextView) dialog.findViewById(R.id.TxtAmntToPay);
        TextView txtPaidAmount = (TextView) dialog.findViewById(R.id.TxtPaidAmnt);
        TextView txtPackages = (TextView) dialog.findViewById(R.id.PckgNames);
        TextView txtCardNo = (TextView) dialog.findViewById(R.id.CardNos);
        TextView txtBalAmount = (TextView) dialog.findViewById(R.id.TxtBal);

        Button printButton = (Button) dialog.findViewById(R.id.btnPrint);

        dialog.show();

        // The stored date is month-first, with seconds and an AM/PM marker. It is parsed in
        // English so the marker matches on any device locale.
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
        Date parsedDate = null;
        try {
            parsedDate = inputFormat.parse(adapter.invdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A value such as "03/07/YYYY 02:05:09 PM" is shown as "07/03/YYYY 02:05 PM", day-first
        // and without seconds. If parsing failed, the raw text is shown unchanged.
        String formattedDate = parsedDate == null ? adapter.invdate
                : new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(parsedDate);

        txtEmpName.setText(adapter.empname);
        txtCno.setText(adapter.cid);
        txtCname.setText(adapter.custname);
        txtInvoiceNo.setText(adapter.invno);
        txtInvDate.setText(formattedDate);
        txtMobno.setText(adapter.mob);
        txtAmountToPay.setText(adapter.due);
        txtPaidAmount.setText(adapter.paid);
        txtBalAmount.setText(adapter.bal);
        txtPackages.setText(adapter.packname);
        txtCardNo.setText(adapter.cardno);
        

        // The back image closes the adapter's printer before dismissing the dialog; the print
        // button hands off to the adapter's print method.
        img_back.setOnClickListener(new PaymentDialogCloseClickListener(this, dialog));
        printButton.setOnClickListener(new PrintDialogPrintClickListener(this));
    }
}
