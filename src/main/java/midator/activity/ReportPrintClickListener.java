/*
 * Shows one receipt in a floating overlay when its print control is clicked. The clicked view's
 * tag gives the receipt's position, and that receipt's fields are copied into fields on the shared
 * ReceiptAdapter. An overlay inflated from printlayout is then added through the WindowManager,
 * and its text views are filled from those fields. Finally the back image and the print button get
 * listeners that receive this object, and the back listener also receives the overlay view.
 */
package midator.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import midator.Crmapp.R;
import midator.activity.collection.CollectionAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class ReportPrintClickListener implements View.OnClickListener {

    final ReportsFB.ReceiptAdapter reports;

    ReportPrintClickListener(ReportsFB.ReceiptAdapter receiptAdapter) {
        this.reports = receiptAdapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer holding the row position. Any other tag type throws
        // ClassCastException, and a missing tag throws NullPointerException on unboxing.
        int pos = (Integer) v.getTag();
        CollectionAdapter s = reports.getItem(pos);

        // Each click overwrites these adapter fields with the chosen receipt's values, and
        // receipts must hold an entry at pos.
        reports.employeeName = (reports.receipts.get(pos)).getEmpName();
        reports.customerId = (reports.receipts.get(pos)).getCid();
        reports.customerFullName = (reports.receipts.get(pos)).getName();
        reports.invoiceNo = (reports.receipts.get(pos)).getInvNo();
        // dateTime holds the receipt's date string, which is parsed below.
        reports.dateTime = (reports.receipts.get(pos)).getInvDate();
        reports.mobileNumber = (reports.receipts.get(pos)).getMobNo();
        reports.totalDue = (reports.receipts.get(pos)).getAmountToPay();
        reports.paidAmount = (reports.receipts.get(pos)).getPaid();
        reports.balance = (reports.receipts.get(pos)).getDue();
        reports.packageName = (reports.receipts.get(pos)).getPackageName();
        reports.cardNo = (reports.receipts.get(pos)).getCardNo();

        reports.windowManager = (WindowManager) reports.context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater layoutInflater = (LayoutInflater) reports.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view1 = layoutInflater.inflate(R.layout.printlayout, null);

        // TYPE_PHONE is a system window type, so the app needs permission to draw over other apps
        // or addView throws. FLAG_NOT_FOCUSABLE leaves key focus with the window behind the
        // overlay.
        reports.layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // Center gravity with zero x and y offsets places the overlay in the middle of the screen.
        reports.layoutParams.gravity = Gravity.CENTER;
        reports.layoutParams.x = 0;
        reports.layoutParams.y = 0;
        reports.windowManager.addView(view1, reports.layoutParams);

        ImageView ImageViewHome = view1.findViewById(R.id.home);
        ImageView ImageViewBack = view1.findViewById(R.id.back);
        TextView EmployeeName = view1.findViewById(R.id.TxtEmpName);
        TextView AccNo = view1.findViewById(R.id.TxtAcNo);
        TextView CusName = view1.findViewById(R.id.TxtName);
        TextView InvNo = view1.findViewById(R.id.TxtInvNo);
        TextView InvDate = view1.findViewById(R.id.TxtInvDate);
        TextView MobNo = view1.findViewById(R.id.TxtMobNo);
        TextView AmountPay = view1.findViewById(R.id.TxtAmntToPay);
        TextView PaidAmt = view1.findViewById(R.id.TxtPaidAmnt);
        TextView PackageNm = view1.findViewById(R.id.PckgNames);
        TextView CardNo = view1.findViewById(R.id.CardNos);
        TextView BalanceAmt = view1.findViewById(R.id.TxtBal);
        Button BtnPrint = view1.findViewById(R.id.btnPrint);
        // The stored date is read month first, with seconds and an AM/PM marker, in English. It is
        // then rewritten day first without seconds, so the day and month swap places.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
        Date newDate = null;
        try {
            newDate = sdf.parse(reports.dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
        // If parsing fails, newDate stays null and the raw stored string is shown unchanged.
        String date = newDate != null ? format.format(newDate) : reports.dateTime;

        EmployeeName.setText(reports.employeeName);
        AccNo.setText(reports.customerId);
        CusName.setText(reports.customerFullName);
        InvNo.setText(reports.invoiceNo);
        InvDate.setText(date);
        MobNo.setText(reports.mobileNumber);
        AmountPay.setText(reports.totalDue);
        PaidAmt.setText(reports.paidAmount);
        BalanceAmt.setText(reports.balance);
        PackageNm.setText(reports.packageName);
        CardNo.setText(reports.cardNo);
        //remove view on clicking back button
        ImageViewBack.setOnClickListener(new ViewRemoveClickListener(this,view1));

        BtnPrint.setOnClickListener(new OverlayCloseClickListener(this));
    }
}
