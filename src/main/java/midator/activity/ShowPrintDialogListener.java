/*
 * Responds to a tap on a receipt row in the daily list. It copies that receipt's fields into
 * shared fields on the adapter, so each tap overwrites the values from the previous one. It then
 * opens a title-less print dialog that shows those fields, with the invoice date reformatted when
 * it can be parsed. Finally it wires the dialog's back and print buttons to their own listeners.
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

class ShowPrintDialogListener implements  View.OnClickListener{
    final DailyA.CollectionAdapter holder;
    ShowPrintDialogListener(DailyA.CollectionAdapter holderP) {
        holder = holderP;
    }
    @Override
    public void onClick(View view) {
        // The adapter must have tagged the view with its row position as an Integer; a missing tag
        // fails on unboxing, and any other type fails the cast.
        final int position = (int) view.getTag();
        CollectionAdapter product = holder.getItem(position);

        // The receipts list is read with the same position as the adapter item, so the two must
        // stay in step.
        holder.employeeName = holder.receipts.get(position).getEmpName();
        holder.customerId = holder.receipts.get(position).getCid();
        holder.customerName = holder.receipts.get(position).getName();
        holder.invoiceNo = holder.receipts.get(position).getInvNo();
        holder.dateText = holder.receipts.get(position).getInvDate();
        holder.mobileNo = holder.receipts.get(position).getMobNo();
        holder.totalDue = holder.receipts.get(position).getAmountToPay();
        holder.paidAmount = holder.receipts.get(position).getPaid();
        holder.balanceDue = holder.receipts.get(position).getDue();
        holder.packageName = holder.receipts.get(position).getPackageName();
        holder.cardNumber = holder.receipts.get(position).getCardNo();
        // The dialog is built on the DailyA activity, which supplies its window and theme.
        final Dialog dialog = new Dialog(holder.dailyA);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.printlayout);

        ImageView back = (ImageView) dialog.findViewById(R.id.home);
        ImageView back1 = (ImageView) dialog.findViewById(R.id.back);
        TextView TxtEmpName = (TextView) dialog.findViewById(R.id.TxtEmpName);
        TextView TxtAcNo = (TextView) dialog.findViewById(R.id.TxtAcNo);
        TextView TxtName = (TextView) dialog.findViewById(R.id.TxtName);
        TextView TxtInvNo = (TextView) dialog.findViewById(R.id.TxtInvNo);
        TextView TxtInvDate = (TextView) dialog.findViewById(R.id.TxtInvDate);
        TextView TxtMobNo = (TextView) dialog.findViewById(R.id.TxtMobNo);
        TextView TxtAmntToPay = (TextView) dialog.findViewById(R.id.TxtAmntToPay);
        TextView TxtPaidAmnt = (TextView) dialog.findViewById(R.id.TxtPaidAmnt);

        TextView PckgNames = (TextView) dialog.findViewById(R.id.PckgNames);
        TextView CardNos = (TextView) dialog.findViewById(R.id.CardNos);

        TextView TxtBal = (TextView) dialog.findViewById(R.id.TxtBal);

        Button btnPrint = (Button) dialog.findViewById(R.id.btnPrint);

        // The dialog is shown before its text is filled in; the setText calls below still update
        // the visible views.
        dialog.show();
        Date date = null;
        // The stored date is expected to be month first, on a 12-hour clock with seconds and an
        // AM/PM marker, read with English names.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
        try {
            date = sdf.parse(holder.dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // When parsing failed, the raw stored text is shown as it is. Otherwise the date is
        // rewritten day first and without seconds. No Locale is passed, so the AM/PM marker
        // follows the device's default locale.
        String newDate = date == null ? holder.dateText
                : new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(date);

        TxtEmpName.setText(holder.employeeName);
        TxtAcNo.setText(holder.customerId);
        TxtName.setText(holder.customerName);
        TxtInvNo.setText(holder.invoiceNo);
        TxtInvDate.setText(newDate);
        TxtMobNo.setText(holder.mobileNo);
        TxtAmntToPay.setText(holder.totalDue);
        TxtPaidAmnt.setText(holder.paidAmount);
        TxtBal.setText(holder.balanceDue);
        PckgNames.setText(holder.packageName);
        CardNos.setText(holder.cardNumber);
        back1.setOnClickListener(new DialogConfirmListener(this, dialog));
        // The print button's listener is given this listener, through which it can reach the
        // holder fields filled above.
        btnPrint.setOnClickListener(new ComplaintRefreshListener(this));
    }
}
