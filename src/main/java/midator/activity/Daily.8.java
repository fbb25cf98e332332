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
import midator.activity.collection.CollectionAdapter;
import java.util.ArrayList;

public class Daily extends Activity {
    String companyId;
    String lastArea;
    private static ReceiptAdapter collectionAdapter;
    private static ReceiptAdapter cachedAdapter;
    static String reportText = "";
    Spinner employeeSpinner;
    Spinner areaSpinner;
    TextView totalView;
    TextView resultLabel;
    ProgressDialog progressDialog;
    ArrayList<CollectionAdapter> items;
    ArrayList<CollectionAdapter> extraItems;
    Double todayTotal;
    Double collectionTotal;
    int recordCount;
    Double extraTotal;
    BluetoothAdapter bluetoothAdapter;
    TextView countView;
    ListView listView;
    LoginActivity loginActivity = new LoginActivity();

    // ========== AllCustomerDetailsEmpThisMonth - This Month task ==========

    public class ThisMonthTask extends AsyncTask<String, String, String> {
        String customerId;
        String selectedItem = employeeSpinner.getSelectedItem().toString();
        String result = "";
        Boolean success = false;

        @Override
        protected String doInBackground(String... params) {
            // Parse selected employee id from spinner text
            selectedItem = selectedItem.replace("}", "");
            selectedItem = selectedItem.replace("{", "");
            selectedItem = selectedItem.replace("=", ",");
            String empId = selectedItem.split(",")[3].toString();

            f.b.a.g request = new f.b.a.g("http://tempuri.org/",
                    "AllCustomerDetailsEmpThisMonth");
            f.b.a.f_2 prop1 = new f.b.a.f_2();
            prop1.l = f.b.a.f_2.b;
            prop1.h = "CompanyID";
            f.b.a.f_2 prop2 = new f.b.a.f_2();
            prop2.l = f.b.a.f_2.b;
            prop2.h = "EmpId";
            request.a(prop1, companyId);
            request.a(prop2, empId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;

            f.b.b.a_2 transport = new f.b.b.a_2(
                    "http://collections.example/example.asmx?op=AllCustomerDetailsEmpThisMonth");
            try {
                transport.a("http://tempuri.org/AllCustomerDetailsEmpThisMonth", envelope);
                f.b.a.g response = (f.b.a.g) envelope.a();
                int[] responseRows = new int[response.a()];

                items = new ArrayList<CollectionAdapter>();

                if (responseRows.length < 1) {
                    success = false;
                    result = "No Collection";
                } else {
                    for (int i = 0; i < responseRows.length; i++) {
                        f.b.a.g row = (f.b.a.g) response.a(i);

                        String str0 = row.a(0).toString().replace("anyType{}", "-");
                        customerId = str0;
                        String str1 = row.a(1).toString().replace("anyType{}", "-");
                        String str2 = row.a(2).toString().replace("anyType{}", "-");
                        String str3 = row.a(3).toString().replace("anyType{}", "-");
                        String str4 = row.a(4).toString().replace("anyType{}", "-");
                        String str5 = row.a(5).toString().replace("anyType{}", "-");
                        String str6 = row.a(6).toString().replace("anyType{}", "-");
                        String str7 = row.a(7).toString().replace("anyType{}", "-");
                        String str8 = row.a(8).toString().replace("anyType{}", "-");
                        String str9 = row.a(9).toString().replace("anyType{}", "-");
                        String str10 = row.a(10).toString().replace("anyType{}", "-");

                        double val = Float.parseFloat(str2);
                        collectionTotal += val;

                        items.add(new CollectionAdapter(str0, str1, str4, str5, str6,
                                str7, str8, str2, str3, str10, str9));
                        success = true;
                        result = "This Month Collection";
                        recordCount = responseRows.length;
                        if (reportText.trim().equals("")) {
                            reportText = "Inv No      CID     PA      BAL\n" + str5 + "      " +
                                    customerId + "     " + str2 + "      " + str3 + "\n";
                        } else {
                            reportText = reportText + str5 + "      " + customerId +
                                    "     " + str2 + "      " + str3 + "\n";
                        }
                    }
                }
            } catch (Exception e) {
                result = e.toString();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalView.setText("");
            countView.setText("");
            collectionTotal = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(Daily.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(String message) {
            progressDialog.dismiss();
            Toast.makeText(Daily.this, message, Toast.LENGTH_LONG).show();

            if (!success) {
                listView.setAdapter(null);
            } else {
                collectionAdapter = new ReceiptAdapter(items,
                        Daily.this.getApplicationContext());

                String total = String.valueOf(collectionTotal);
                totalView.setText(total);
                totalView.setVisibility(View.VISIBLE);

                String count = String.valueOf(recordCount);
                countView.setText(count);
                countView.setVisibility(View.VISIBLE);
                resultLabel.setVisibility(View.VISIBLE);

                listView.setAdapter(collectionAdapter);
                listView.setOnItemClickListener(new DailyJItemClickListener2(this));
            }
        }
    }
    // ========== AllCustomerDetailsEmpLastMonth ==========

    public class LastMonthTask2 extends AsyncTask<String, String, String> {
        String customerId;
        String selectedItem = employeeSpinner.getSelectedItem().toString();
        String result = "";
        Boolean success = false;

        @Override
        protected String doInBackground(String... params) {
            selectedItem = selectedItem.replace("}", "");
            selectedItem = selectedItem.replace("{", "");
            selectedItem = selectedItem.replace("=", ",");
            String empId = selectedItem.split(",")[3].toString();

            f.b.a.g request = new f.b.a.g("http://tempuri.org/",
                    "AllCustomerDetailsEmpLastMonth");
            f.b.a.f_2 prop1 = new f.b.a.f_2();
            prop1.l = f.b.a.f_2.b;
            prop1.h = "CompanyID";
            f.b.a.f_2 prop2 = new f.b.a.f_2();
            prop2.l = f.b.a.f_2.b;
            prop2.h = "EmpId";
            request.a(prop1, companyId);
            request.a(prop2, empId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;

            f.b.b.a_2 transport = new f.b.b.a_2(
                    "http://collections.example/example.asmx?op=AllCustomerDetailsEmpLastMonth");
            try {
                transport.a("http://tempuri.org/AllCustomerDetailsEmpLastMonth", envelope);
                f.b.a.g response = (f.b.a.g) envelope.a();
                int[] responseRows = new int[response.a()];

                items = new ArrayList<CollectionAdapter>();

                if (responseRows.length < 1) {
                    success = false;
                    result = "No Collection";
                } else {
                    for (int i = 0; i < responseRows.length; i++) {
                        f.b.a.g row = (f.b.a.g) response.a(i);

                        String str0 = row.a(0).toString().replace("anyType{}", "-");
                        customerId = str0;
                        String str1 = row.a(1).toString().replace("anyType{}", "-");
                        String str2 = row.a(2).toString().replace("anyType{}", "-");
                        String str3 = row.a(3).toString().replace("anyType{}", "-");
                        String str4 = row.a(4).toString().replace("anyType{}", "-");
                        String str5 = row.a(5).toString().replace("anyType{}", "-");
                        String str6 = row.a(6).toString().replace("anyType{}", "-");
                        String str7 = row.a(7).toString().replace("anyType{}", "-");
                        String str8 = row.a(8).toString().replace("anyType{}", "-");
                        String str9 = row.a(9).toString().replace("anyType{}", "-");
                        String str10 = row.a(10).toString().replace("anyType{}", "-");

                        double val = Float.parseFloat(str2);
                        collectionTotal += val;

                        items.add(new CollectionAdapter(str0, str1, str4, str5, str6,
                                str7, str8, str2, str3, str10, str9));
                        success = true;
                        result = "Last Month Collection";
                        recordCount = responseRows.length;
                        if (reportText.trim().equals("")) {
                            reportText = "Inv No      CID     PA      BAL\n" + str5 + "      " +
                                    customerId + "     " + str2 + "      " + str3 + "\n";
                        } else {
                            reportText = reportText + str5 + "      " + customerId +
                                    "     " + str2 + "      " + str3 + "\n";
                        }
                    }
                }
            } catch (Exception e) {
                result = e.toString();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalView.setText("");
            countView.setText("");
            collectionTotal = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(Daily.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(String message) {
            progressDialog.dismiss();
            Toast.makeText(Daily.this, message, Toast.LENGTH_LONG).show();

            if (!success) {
                listView.setAdapter(null);
            } else {
                collectionAdapter = new ReceiptAdapter(items,
                        Daily.this.getApplicationContext());

                String total = String.valueOf(collectionTotal);
                totalView.setText(total);
                totalView.setVisibility(View.VISIBLE);

                String count = String.valueOf(recordCount);
                countView.setText(count);
                countView.setVisibility(View.VISIBLE);
                resultLabel.setVisibility(View.VISIBLE);

                listView.setAdapter(collectionAdapter);
                listView.setOnItemClickListener(new DailyIItemClickListener2(this));
            }
        }
    }
    // ========== AllCustomerDetailsEmpYesterday ==========

    public class YesterdayTask2 extends AsyncTask<String, String, String> {
        String customerId;
        String selectedItem = employeeSpinner.getSelectedItem().toString();
        String result = "";
        Boolean success = false;

        @Override
        protected String doInBackground(String... params) {
            selectedItem = selectedItem.replace("}", "");
            selectedItem = selectedItem.replace("{", "");
            selectedItem = selectedItem.replace("=", ",");
            String empId = selectedItem.split(",")[3].toString();

            f.b.a.g request = new f.b.a.g("http://tempuri.org/",
                    "AllCustomerDetailsEmpYesterday");
            f.b.a.f_2 prop1 = new f.b.a.f_2();
            prop1.l = f.b.a.f_2.b;
            prop1.h = "CompanyID";
            f.b.a.f_2 prop2 = new f.b.a.f_2();
            prop2.l = f.b.a.f_2.b;
            prop2.h = "EmpId";
            request.a(prop1, companyId);
            request.a(prop2, empId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;

            f.b.b.a_2 transport = new f.b.b.a_2(
                    "http://collections.example/example.asmx?op=AllCustomerDetailsEmpYesterday");
            try {
                transport.a("http://tempuri.org/AllCustomerDetailsEmpYesterday", envelope);
                f.b.a.g response = (f.b.a.g) envelope.a();
                int[] responseRows = new int[response.a()];

                items = new ArrayList<CollectionAdapter>();

                if (responseRows.length < 1) {
                    success = false;
                    result = "No Collection Yesterday";
                } else {
                    for (int i = 0; i < responseRows.length; i++) {
                        f.b.a.g row = (f.b.a.g) response.a(i);

                        String str0 = row.a(0).toString().replace("anyType{}", "-");
                        customerId = str0;
                        String str1 = row.a(1).toString().replace("anyType{}", "-");
                        String str2 = row.a(2).toString().replace("anyType{}", "-");
                        String str3 = row.a(3).toString().replace("anyType{}", "-");
                        String str4 = row.a(4).toString().replace("anyType{}", "-");
                        String str5 = row.a(5).toString().replace("anyType{}", "-");
                        String str6 = row.a(6).toString().replace("anyType{}", "-");
                        String str7 = row.a(7).toString().replace("anyType{}", "-");
                        String str8 = row.a(8).toString().replace("anyType{}", "-");
                        String str9 = row.a(9).toString().replace("anyType{}", "-");
                        String str10 = row.a(10).toString().replace("anyType{}", "-");

                        double val = Float.parseFloat(str2);
                        collectionTotal += val;

                        items.add(new CollectionAdapter(str0, str1, str4, str5, str6,
                                str7, str8, str2, str3, str10, str9));
                        success = true;
                        result = "Yesterday's Collection";
                        recordCount = responseRows.length;
                        if (reportText.trim().equals("")) {
                            reportText = "Inv No      CID     PA      BAL\n" + str5 + "      " +
                                    customerId + "     " + str2 + "      " + str3 + "\n";
                        } else {
                            reportText = reportText + str5 + "      " + customerId +
                                    "     " + str2 + "      " + str3 + "\n";
                        }
                    }
                }
            } catch (Exception e) {
                result = e.toString();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalView.setText("");
            collectionTotal = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(Daily.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(String message) {
            progressDialog.dismiss();
            Toast.makeText(Daily.this, message, Toast.LENGTH_LONG).show();

            if (!success) {
                listView.setAdapter(null);
            } else {
                collectionAdapter = new ReceiptAdapter(items,
                        Daily.this.getApplicationContext());

                String total = String.valueOf(collectionTotal);
                totalView.setText(total);
                totalView.setVisibility(View.VISIBLE);

                String count = String.valueOf(recordCount);
                countView.setText(count);
                countView.setVisibility(View.VISIBLE);
                resultLabel.setVisibility(View.VISIBLE);

                listView.setAdapter(collectionAdapter);
                listView.setOnItemClickListener(new DailyLItemClickListener2(this));
            }
        }
    }
    // ========== AllCustomerDetailsEmpToday ==========

    public class TodayTask2 extends AsyncTask<String, String, String> {
        String customerId;
        String selectedItem = employeeSpinner.getSelectedItem().toString();
        String secondSelectedItem = areaSpinner.getSelectedItem().toString();
        String result = "";
        Boolean success = false;

        @Override
        protected String doInBackground(String... params) {
            selectedItem = selectedItem.replace("}", "");
            selectedItem = selectedItem.replace("{", "");
            selectedItem = selectedItem.replace("=", ",");
            String empId = selectedItem.split(",")[3].toString();

            secondSelectedItem = secondSelectedItem.replace("}", "");
            secondSelectedItem = secondSelectedItem.replace("{", "");
            secondSelectedItem = secondSelectedItem.replace("=", ",");
            // The area value is parsed but not sent with the request
            secondSelectedItem.split(",")[3].toString();

            f.b.a.g request = new f.b.a.g("http://tempuri.org/",
                    "AllCustomerDetailsEmpToday");
            f.b.a.f_2 prop1 = new f.b.a.f_2();
            prop1.l = f.b.a.f_2.b;
            prop1.h = "CompanyID";
            f.b.a.f_2 prop2 = new f.b.a.f_2();
            prop2.l = f.b.a.f_2.b;
            prop2.h = "EmpId";
            request.a(prop1, companyId);
            request.a(prop2, empId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;

            f.b.b.a_2 transport = new f.b.b.a_2(
                    "http://collections.example/example.asmx?op=AllCustomerDetailsEmpToday");
            try {
                transport.a("http://tempuri.org/AllCustomerDetailsEmpToday", envelope);
                f.b.a.g response = (f.b.a.g) envelope.a();
                int[] responseRows = new int[response.a()];

                items = new ArrayList<CollectionAdapter>();

                if (responseRows.length < 1) {
                    success = false;
                    result = "No Collection Today";
                } else {
                    for (int i = 0; i < responseRows.length; i++) {
                        f.b.a.g row = (f.b.a.g) response.a(i);

                        String str0 = row.a(0).toString().replace("anyType{}", "-");
                        customerId = str0;
                        String str1 = row.a(1).toString().replace("anyType{}", "-");
                        String str2 = row.a(2).toString().replace("anyType{}", "-");
                        String str3 = row.a(3).toString().replace("anyType{}", "-");
                        String str4 = row.a(4).toString().replace("anyType{}", "-");
                        String str5 = row.a(5).toString().replace("anyType{}", "-");
                        String str6 = row.a(6).toString().replace("anyType{}", "-");
                        String str7 = row.a(7).toString().replace("anyType{}", "-");
                        String str8 = row.a(8).toString().replace("anyType{}", "-");
                        String str9 = row.a(9).toString().replace("anyType{}", "-");
                        String str10 = row.a(10).toString().replace("anyType{}", "-");

                        double val = Float.parseFloat(str2);
                        todayTotal += val;

                        items.add(new CollectionAdapter(str0, str1, str4, str5, str6,
                                str7, str8, str2, str3, str10, str9));
                        success = true;
                        result = "Today's Collection ";
                        recordCount = responseRows.length;
                        if (reportText.trim().equals("")) {
                            reportText = "Inv No      CID     PA      BAL\n" + str5 + "      " +
                                    customerId + "     " + str2 + "      " + str3 + "\n";
                        } else {
                            reportText = reportText + str5 + "      " + customerId +
                                    "     " + str2 + "      " + str3 + "\n";
                        }
                    }
                }
            } catch (Exception e) {
                result = e.toString();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalView.setText("");
            todayTotal = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(Daily.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(String message) {
            progressDialog.dismiss();
            Toast.makeText(Daily.this, message, Toast.LENGTH_LONG).show();

            if (!success) {
                listView.setAdapter(null);
            } else {
                collectionAdapter = new ReceiptAdapter(items,
                        Daily.this.getApplicationContext());

                String total = String.valueOf(todayTotal);
                totalView.setText(total);
                totalView.setVisibility(View.VISIBLE);

                String count = String.valueOf(recordCount);
                countView.setText(count);
                countView.setVisibility(View.VISIBLE);
                resultLabel.setVisibility(View.VISIBLE);

                listView.setAdapter(collectionAdapter);
                listView.setOnItemClickListener(new DailyKItemClickListener2(this));
            }
        }
    }
}
