package midator.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;

public class DailyA extends Activity {
private static midator.activity.DailyA.CollectionAdapter adapter;
private static CollectionAdapter cachedAdapter;
static String reportText = "";
Spinner employeeSpinner, areaSpinner;
TextView totalAmountView, summaryLabel;
ProgressDialog mypDialog;
ArrayList<midator.activity.collection.CollectionAdapter> entries;
ArrayList<midator.activity.collection.CollectionAdapter> collectionItems;
Double storedAmount, storedTotal, todayTotal, collectionTotal;
int recordCount;
BluetoothAdapter bluetoothAdapter; TextView countView;
ListView listView;
LoginActivity loginActivity = new LoginActivity();
String companyId, employeeName, areaName;

public class YesterdayCollectionTask3 extends AsyncTask<String, String, String> {
    String custid, area = areaSpinner.getSelectedItem().toString();
    String suc = "";
    Boolean error = false;
    @Override
    protected String doInBackground(String... params) {
        // the selected item is a map's text; its fourth value is the area id
        area = area.replace("}", "");
        area = area.replace("{", "");
        area = area.replace("=", ",");
        String [] allvalue4 = area.split(",");
        area = allvalue4[3].toString();

        final f.b.a.g request = new f.b.a.g("http://tempuri.org/", "AllCustomerDetailsOnlyEmpAreaYesterday");
        final f.b.a.f_2 p6 = new f.b.a.f_2();                p6.l = f.b.a.f_2.b; p6.h = "CompanyID";
        final f.b.a.f_2 p1 = new f.b.a.f_2();                p1.l = f.b.a.f_2.b; p1.h = "AreaId";
        final f.b.a.f_2 p3 = new f.b.a.f_2();                p3.l = f.b.a.f_2.b; p3.h = "EmpId";
        request.a(p6, companyId);
        request.a(p1, area);
        request.a(p3, loginActivity.empId);

        f.b.a.i envelope = new f.b.a.i(110);
        envelope.p = true;
        envelope.a(request);   envelope.o = false;
        final f.b.b.a_2 transport = new f.b.b.a_2("http://collections.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaYesterday");
        try {
            transport.a("http://tempuri.org/AllCustomerDetailsOnlyEmpAreaYesterday", envelope);
            final f.b.a.g rTab = (f.b.a.g) envelope.a();
            final int count = rTab.a();
            final int[] cglID = new int[count];

            entries = new ArrayList<>();

            if(cglID.length < 1)      {  error = false;             suc = "No Collection Yesterday";          }
            else                     {
                for (int i = 0; i < cglID.length; i++) {
                    final f.b.a.g round = (f.b.a.g) rTab.a(i);
                    custid = round.a(0).toString().replace("anyType{}", "-");
                    String endorsement = round.a(1).toString().replace("anyType{}", "-");
                    String pa = round.a(2).toString().replace("anyType{}", "-");
                    String bal = round.a(3).toString().replace("anyType{}", "-");
                    String mypay = round.a(4).toString().replace("anyType{}", "-");
                    String invNo = round.a(5).toString().replace("anyType{}", "-");
                    String transid = round.a(6).toString().replace("anyType{}", "-");
                    String logo = round.a(7).toString().replace("anyType{}", "-");
                    String uid = round.a(8).toString().replace("anyType{}", "-");
                    String name = round.a(9).toString().replace("anyType{}", "-");
                    String banerimg = round.a(10).toString().replace("anyType{}", "-");

                    float amountValue = Float.parseFloat(pa);
                    collectionTotal += amountValue;

                    entries.add(new midator.activity.collection.CollectionAdapter(custid, endorsement, mypay, invNo, transid, logo, uid, pa, bal, banerimg, name));
                    suc = "Yesterday's Collection";
                    error = true;
                    recordCount = cglID.length;
                    if (reportText.trim().equals("")) {
                        reportText = "Inv No      CID     PA      BAL\n" + invNo + "      " + custid + "     " + pa + "      " + bal + "\n";
                    } else reportText = reportText + invNo + "      " + custid + "     " + pa + "      " + bal + "\n";
                } //for (int i = 0; i < cglID.length; i++)
            } //else
        } //try
        catch (Exception ex)    { suc = ex.toString();
        } //catch
        return suc;
    } //doInBackground

    @Override
    protected void onPostExecute(String result)  {   mypDialog.dismiss();   Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
        if (error) {
            adapter = new midator.activity.DailyA.CollectionAdapter(entries, getApplicationContext());
            totalAmountView.setText(String.valueOf(collectionTotal));
            totalAmountView.setVisibility(View.VISIBLE);
            countView.setText(String.valueOf(recordCount));
            countView.setVisibility(View.VISIBLE);
              summaryLabel.setVisibility(View.VISIBLE);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new DailyAQItemClickListener(this));
        }   //if(error)
        else   listView.setAdapter(null);
    } //onPostExecute

    @Override
    protected void onPreExecute()          {
        reportText = "";
        listView.setAdapter(null);   totalAmountView.setText("");
        collectionTotal = 0.0d;      recordCount = 0;
        mypDialog = new ProgressDialog(DailyA.this);
        mypDialog.setMessage("Please wait.");
        mypDialog.show();            mypDialog.setCancelable(false);
    }
}//class YesterdayCollectionTask3 extends AsyncTask<String, String, String>

public class TodayCollectionTask3 extends AsyncTask<String, String, String> {
    String custid;
    String employeeId = employeeSpinner.getSelectedItem().toString();
    String area = areaSpinner.getSelectedItem().toString();
    String suc = "";
    Boolean error = false;
    @Override
    protected String doInBackground(String... params) {
        // the selected item is a map's text; its fourth value is the area id
        area = area.replace("}", "");
        area = area.replace("{", "");
        area = area.replace("=", ",");
        String [] allvalue4 = area.split(",");
        area = allvalue4[3].toString();

        final f.b.a.g request = new f.b.a.g("http://tempuri.org/", "AllCustomerDetailsOnlyEmpAreaToday");
        final f.b.a.f_2 p6 = new f.b.a.f_2();
        p6.l = f.b.a.f_2.b; p6.h = "CompanyID";
        final f.b.a.f_2 p1 = new f.b.a.f_2(); p1.l = f.b.a.f_2.b; p1.h = "AreaId";
       final f.b.a.f_2 p3 = new f.b.a.f_2(); p3.l = f.b.a.f_2.b; p3.h = "EmpId";
        request.a(p6, companyId);
        request.a(p1, area);
        request.a(p3, loginActivity.empId);

        f.b.a.i envelope = new f.b.a.i(110);
        envelope.p = true;
        envelope.a(request);   envelope.o = false;
        final f.b.b.a_2 transport = new f.b.b.a_2("http://collections.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaToday");
        try {
            transport.a("http://tempuri.org/AllCustomerDetailsOnlyEmpAreaToday", envelope);
            final f.b.a.g rTab = (f.b.a.g) envelope.a();
            final int count = rTab.a();
            final int[] cglID = new int[count];

         entries = new ArrayList<>();

         if(cglID.length < 1)      {  error = false;          suc = "No Collection Today";          }
          else                     {
             for (int i = 0; i < cglID.length; i++) {
                 final f.b.a.g round = (f.b.a.g) rTab.a(i);
                 custid = round.a(0).toString().replace("anyType{}", "-");
                 String endorsement = round.a(1).toString().replace("anyType{}", "-");
                 String pa = round.a(2).toString().replace("anyType{}", "-");
                 String bal = round.a(3).toString().replace("anyType{}", "-");
                 String mypay = round.a(4).toString().replace("anyType{}", "-");
                 String invNo = round.a(5).toString().replace("anyType{}", "-");
                 String transid = round.a(6).toString().replace("anyType{}", "-");
                 String logo = round.a(7).toString().replace("anyType{}", "-");
                 String uid = round.a(8).toString().replace("anyType{}", "-");
                 String name = round.a(9).toString().replace("anyType{}", "-");
                 String banerimg = round.a(10).toString().replace("anyType{}", "-");

                 float amountValue = Float.parseFloat(pa);
                 todayTotal += amountValue;

                 entries.add(new midator.activity.collection.CollectionAdapter(custid, endorsement, mypay, invNo, transid, logo, uid, pa, bal, banerimg, name));
                 suc = "Today's Collection ";
                 error = true;
                 recordCount = cglID.length;
                 if (reportText.trim().equals("")) {
                     reportText = "Inv No      CID     PA      BAL\n" + invNo + "      " + custid + "     " + pa + "      " + bal + "\n";
                 } else reportText = reportText + invNo + "      " + custid + "     " + pa + "      " + bal + "\n";
             } //for (int i = 0; i < cglID.length; i++)
         } //else
        } //try
        catch (Exception ex)    { suc = ex.toString();
        } //catch
        return suc;
    } //doInBackground

    @Override
    protected void onPostExecute(String result)  {   mypDialog.dismiss();   Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
     if (error) {
         adapter = new midator.activity.DailyA.CollectionAdapter(entries, getApplicationContext());
         totalAmountView.setText(String.valueOf(todayTotal));
         totalAmountView.setVisibility(View.VISIBLE);
         countView.setText(String.valueOf(recordCount));
         countView.setVisibility(View.VISIBLE);
         summaryLabel.setVisibility(View.VISIBLE);
         listView.setAdapter(adapter);
         listView.setOnItemClickListener(new DailyAPItemClickListener(this));
     }   //if(error)
     else   listView.setAdapter(null);
    } //onPostExecute

    @Override
    protected void onPreExecute()          {
        reportText = "";
        listView.setAdapter(null);   totalAmountView.setText("");
        todayTotal = 0.0d;      recordCount = 0;
        mypDialog = new ProgressDialog(DailyA.this);
        mypDialog.setMessage("Please wait.");
        mypDialog.show();            mypDialog.setCancelable(false);
    }
}//TodayCollectionTask3

public class MonthCollectionTask extends AsyncTask<String, String, String> {
    String custid;
    String employeeId = employeeSpinner.getSelectedItem().toString();
    String area = areaSpinner.getSelectedItem().toString();
    String suc = "";
    Boolean error = false;
    @Override
    protected String doInBackground(String... params) {
        // the selected items are a map's text; their fourth value is the id
        area = area.replace("}", "");
        area = area.replace("{", "");
        area = area.replace("=", ",");
        String [] allvalue4 = area.split(",");
        area = allvalue4[3].toString();

        employeeId = employeeId.replace("}", "");
        employeeId = employeeId.replace("{", "");
        employeeId = employeeId.replace("=", ",");
        String [] allvalue2 = employeeId.split(",");
        String empcode = allvalue2[3].toString();

        final f.b.a.g request = new f.b.a.g("http://tempuri.org/",       "AllCustomerDetailsAreaThisMonth");
        final f.b.a.f_2 p3 = new f.b.a.f_2();            p3.l = f.b.a.f_2.b; p3.h = "CompanyID";
        final f.b.a.f_2 p1 = new f.b.a.f_2();            p1.l = f.b.a.f_2.b; p1.h = "AreaId";
        final f.b.a.f_2 p2 = new f.b.a.f_2();            p2.l = f.b.a.f_2.b; p2.h = "EmpId";
        request.a(p3, companyId);
        request.a(p1, area);
        request.a(p2, empcode);

        f.b.a.i envelope = new f.b.a.i(110);
        envelope.p = true;
        envelope.a(request);   envelope.o = false;
        final f.b.b.a_2 transport = new f.b.b.a_2("http://collections.example/example.asmx?op=AllCustomerDetailsAreaThisMonth");
        try {
            transport.a("http://tempuri.org/AllCustomerDetailsAreaThisMonth", envelope);
            final f.b.a.g rTab = (f.b.a.g) envelope.a();
            final int count = rTab.a();
            final int[] cglID = new int[count];

            entries = new ArrayList<>();

            if(cglID.length < 1)      {  error = false;          suc = "No Collection";          }
            else                     {
                for (int i = 0; i < cglID.length; i++) {
                    final f.b.a.g round = (f.b.a.g) rTab.a(i);
                    custid = round.a(0).toString().replace("anyType{}", "-");
                    String endorsement = round.a(1).toString().replace("anyType{}", "-");
                    String pa = round.a(2).toString().replace("anyType{}", "-");
                    String bal = round.a(3).toString().replace("anyType{}", "-");
                    String mypay = round.a(4).toString().replace("anyType{}", "-");
                    String invNo = round.a(5).toString().replace("anyType{}", "-");
                    String transid = round.a(6).toString().replace("anyType{}", "-");
                    String logo = round.a(7).toString().replace("anyType{}", "-");
                    String uid = round.a(8).toString().replace("anyType{}", "-");
                    String name = round.a(9).toString().replace("anyType{}", "-");
                    String banerimg = round.a(10).toString().replace("anyType{}", "-");
                    float amountValue = Float.parseFloat(pa);
                    collectionTotal += amountValue;

                    entries.add(new midator.activity.collection.CollectionAdapter(custid, endorsement, mypay, invNo, transid, logo, uid, pa, bal, banerimg, name));
                    suc = "This Month Collection";
                    error = true;
                    recordCount = cglID.length;
                    if (reportText.trim().equals("")) {
                        reportText = "Inv No      CID     PA      BAL\n" + invNo + "      " + custid + "     " + pa + "      " + bal + "\n";
                    } else reportText = reportText + invNo + "      " + custid + "     " + pa + "      " + bal + "\n";
                } //for (int i = 0; i < cglID.length; i++)
            } //else
        } //try
        catch (Exception ex)    { suc = ex.toString();
        } //catch
        return suc;
    } //doInBackground

    @Override
    protected void onPostExecute(String result)  {   mypDialog.dismiss();   Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
        if (error) {       adapter = new midator.activity.DailyA.CollectionAdapter(entries, getApplicationContext());
            totalAmountView.setText(String.valueOf(collectionTotal));  totalAmountView.setVisibility(View.VISIBLE);
            countView.setText(String.valueOf(recordCount));      countView.setVisibility(View.VISIBLE);
            summaryLabel.setVisibility(View.VISIBLE);
            listView.setAdapter(adapter);     listView.setOnItemClickListener(new DailyAItemClickListener(this));
        }   //if(error)
        else   listView.setAdapter(null);
    } //onPostExecute

    @Override
    protected void onPreExecute()          {       reportText = "";
        listView.setAdapter(null);   totalAmountView.setText("");   countView.setText("");
        collectionTotal = 0.0d;      recordCount = 0;
        mypDialog = new ProgressDialog(DailyA.this);
        mypDialog.setMessage("Please wait.");
        mypDialog.show();            mypDialog.setCancelable(false);
    }
}//class MonthCollectionTask extends AsyncTask<String, String, String>

} // public class DailyA extends Activity
