package midator.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;
import midator.activity.model.CollectionItem;
import java.util.ArrayList;

public class DailyA extends Activity {
    static String reportText = "";
    ProgressDialog progressDialog;
    ArrayList<CollectionItem> entries;
    ArrayList<CollectionItem> collectionItems;

    Double amountA;
    Double amountB;
    Double todayTotal;
    Double collectionTotal;

    int recordCount;
    BluetoothAdapter bluetoothAdapter;
    ListView listView;
    SimpleAdapter adapterSimpleA;

    String companyId;
    String reportDate;

    String areaId2;
    private String[] dayOptions;

    private static CollectionAdapter adapter;
    private static CollectionAdapter cachedAdapter;

    TextView totalAmountView, countView;

    public class LastMonthCollectionTask3 extends AsyncTask<String, String, String> {
        String customerId;
        String resultMessage = "";
        Boolean succeeded = false;

        @Override
        protected String doInBackground(String... params) {
            String METHOD_NAME = "AllCustomerDetailsLastMonth";
            String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
            String NAMESPACE = "http://tempuri.org/";
            String URL = "http://crm.service.example/example.asmx?op=" + METHOD_NAME;
            f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
            f.b.a.f_2 sp = new f.b.a.f_2();
            sp.l = f.b.a.f_2.b;
            sp.h = "CompanyID";
            request.a(sp, companyId);
            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;
            f.b.b.a_2 http = new f.b.b.a_2(URL);
            try {
                http.a(SOAP_ACTION, envelope);
                f.b.a.g response = (f.b.a.g) envelope.a();
                int[] count = new int[response.a()];
                if (count.length < 1) {
                    succeeded = false;
                    resultMessage = "No Collection Last Month";
                } else {
                    collectionItems = new ArrayList<>();
                    for (int i = 0; i < count.length; i++) {
                        f.b.a.g collectionRequest = (f.b.a.g) response.a(i);
                        customerId = (collectionRequest.a(0)).toString().replace("anyType{}", "-");
                        String customerName = (collectionRequest.a(1)).toString().replace("anyType{}", "-");
                        String address = (collectionRequest.a(2)).toString().replace("anyType{}", "-");
                        String mobileNo = (collectionRequest.a(3)).toString().replace("anyType{}", "-");
                        String openingBalance = (collectionRequest.a(4)).toString().replace("anyType{}", "-");
                        String customStatusId = collectionRequest.a(5).toString().replace("anyType{}", "-");
                        String cableRate = (collectionRequest.a(6)).toString().replace("anyType{}", "-");
                        String balance = (collectionRequest.a(7)).toString().replace("anyType{}", "-");
                        String areaId = collectionRequest.a(8).toString().replace("anyType{}", "-");
                        String lastSms = collectionRequest.a(9).toString().replace("anyType{}", "-");
                        String status = collectionRequest.a(10).toString().replace("anyType{}", "-");
                        String item = address;
                        amountA += Integer.parseInt(item);

                        collectionItems.add(new CollectionItem(customerId, customerName, openingBalance, customStatusId, cableRate, balance, areaId, address, mobileNo, status, lastSms));
                        succeeded = true;
                        resultMessage = "Last Month Collection";

                        recordCount = count.length;

                        // Append a line to the text report, with a header before the first one
                        if (reportText.trim().equals("")) {
                            reportText = "Inv No" + "      " + "CID" + "     " + "PA" + "      " + "BAL" + "\n" + customStatusId + "      " + customerId + "     " + item + "      " + mobileNo + "\n";
                        } else {
                            reportText = reportText + customStatusId + "      " + customerId + "     " + item + "      " + mobileNo + "\n";
                        }
                    }
                }
            } catch (Exception e) {
                resultMessage = e.toString();
            }
            return resultMessage;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
            if (succeeded) {
                cachedAdapter = new CollectionAdapter(collectionItems, getApplicationContext());
                totalAmountView.setText(String.valueOf(amountA));
                totalAmountView.setVisibility(View.VISIBLE);
                countView.setText(String.valueOf(recordCount));
                countView.setVisibility(View.VISIBLE);
                listView.setAdapter(cachedAdapter);
                listView.setOnItemClickListener(new DailyMItemClickListener(this));

            } else {
                listView.setAdapter(null);
            }
        }

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalAmountView.setText("");
            amountA = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(DailyA.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
    }

    public class ThisMonthCollectionTask3 extends AsyncTask<String, String, String> {
        String customerId;
        String resultMessage = "";
        Boolean succeeded = false;

        @Override
        protected String doInBackground(String... params) {
            String METHOD_NAME = "AllCustomerDetailsThisMonth";
            String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
            String NAMESPACE = "http://tempuri.org/";
            String URL = "http://crm.service.example/example.asmx?op=" + METHOD_NAME;
            f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
            f.b.a.f_2 sp = new f.b.a.f_2();
            sp.l = f.b.a.f_2.b;
            sp.h = "CompanyID";
            request.a(sp, companyId);
            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;
            f.b.b.a_2 http = new f.b.b.a_2(URL);
            try {
                http.a(SOAP_ACTION, envelope);
                f.b.a.g response = (f.b.a.g) envelope.a();
                int[] count = new int[response.a()];
                if (count.length < 1) {
                    succeeded = false;
                    resultMessage = "No Collection This Month";
                } else {
                    collectionItems = new ArrayList<>();
                    for (int i = 0; i < count.length; i++) {
                        f.b.a.g collectionRequest = (f.b.a.g) response.a(i);
                        customerId = (collectionRequest.a(0)).toString().replace("anyType{}", "-");
                        String customerName = (collectionRequest.a(1)).toString().replace("anyType{}", "-");
                        String address = (collectionRequest.a(2)).toString().replace("anyType{}", "-");
                        String mobileNo = (collectionRequest.a(3)).toString().replace("anyType{}", "-");
                        String openingBalance = (collectionRequest.a(4)).toString().replace("anyType{}", "-");
                        String customStatusId = collectionRequest.a(5).toString().replace("anyType{}", "-");
                        String cableRate = (collectionRequest.a(6)).toString().replace("anyType{}", "-");
                        String balance = (collectionRequest.a(7)).toString().replace("anyType{}", "-");
                        String areaId = collectionRequest.a(8).toString().replace("anyType{}", "-");
                        String lastSms = collectionRequest.a(9).toString().replace("anyType{}", "-");
                        String status = collectionRequest.a(10).toString().replace("anyType{}", "-");

                        Float item = Float.parseFloat(address);
                        amountA += item;

                        collectionItems.add(new CollectionItem(customerId, customerName, openingBalance, customStatusId, cableRate, balance, areaId, address, mobileNo, status, lastSms));
                        succeeded = true;
                        resultMessage = "This Month Collection ";
                        recordCount = count.length;

                        // Append a line to the text report, with a header before the first one
                        if (reportText.trim().equals("")) {
                            reportText = "Inv No" + "      " + "CID" + "     " + "PA" + "      " + "BAL" + "\n" + customStatusId + "      " + customerId + "     " + address + "      " + mobileNo + "\n";
                        } else {
                            reportText = reportText + customStatusId + "      " + customerId + "     " + address + "      " + mobileNo + "\n";
                        }
                    }
                }
            } catch (Exception e) {
                resultMessage = e.toString();
            }
            return resultMessage;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
            if (succeeded) {
                cachedAdapter = new CollectionAdapter(collectionItems, getApplicationContext());
                totalAmountView.setText(String.valueOf(amountA));
                totalAmountView.setVisibility(View.VISIBLE);
                countView.setText(String.valueOf(recordCount));
                countView.setVisibility(View.VISIBLE);
                listView.setAdapter(cachedAdapter);
                listView.setOnItemClickListener(new ThisMonthItemClickListener(this));

            } else {
                listView.setAdapter(null);
            }
        }

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalAmountView.setText("");
            amountA = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(DailyA.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
    }

    public class YesterdayCollectionTask5 extends AsyncTask<String, String, String> {
        String customerId;
        String resultMessage = "";
        Boolean succeeded = false;

        @Override
        protected String doInBackground(String... params) {
            String METHOD_NAME = "AllCustomerDetailsYesterday";
            String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
            String NAMESPACE = "http://tempuri.org/";
            String URL = "http://crm.service.example/example.asmx?op=" + METHOD_NAME;
            f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
            f.b.a.f_2 sp = new f.b.a.f_2();
            sp.l = f.b.a.f_2.b;
            sp.h = "CompanyID";
            request.a(sp, companyId);
            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;
            f.b.b.a_2 http = new f.b.b.a_2(URL);
            try {
                http.a(SOAP_ACTION, envelope);
                f.b.a.g response = (f.b.a.g) envelope.a();
                int[] count = new int[response.a()];
                if (count.length < 1) {
                    succeeded = false;
                    resultMessage = "No Collection Yesterday";
                } else {
                    collectionItems = new ArrayList<>();
                    for (int i = 0; i < count.length; i++) {
                        f.b.a.g collectionRequest = (f.b.a.g) response.a(i);
                        customerId = (collectionRequest.a(0)).toString().replace("anyType{}", "-");
                        String customerName = (collectionRequest.a(1)).toString().replace("anyType{}", "-");
                        String address = (collectionRequest.a(2)).toString().replace("anyType{}", "-");
                        String mobileNo = (collectionRequest.a(3)).toString().replace("anyType{}", "-");
                        String openingBalance = (collectionRequest.a(4)).toString().replace("anyType{}", "-");
                        String customStatusId = collectionRequest.a(5).toString().replace("anyType{}", "-");
                        String cableRate = (collectionRequest.a(6)).toString().replace("anyType{}", "-");
                        String balance = (collectionRequest.a(7)).toString().replace("anyType{}", "-");
                        String areaId = collectionRequest.a(8).toString().replace("anyType{}", "-");
                        String lastSms = collectionRequest.a(9).toString().replace("anyType{}", "-");
                        String status = collectionRequest.a(10).toString().replace("anyType{}", "-");
                        String item = address;
                        amountA += Integer.parseInt(item);
                        collectionItems.add(new CollectionItem(customerId, customerName, openingBalance, customStatusId, cableRate, balance, areaId, address, mobileNo, status, lastSms));
                        succeeded = true;
                        resultMessage = "Yesterday's Collection";
                        recordCount = count.length;

                        // Append a line to the text report, with a header before the first one
                        if (reportText.trim().equals("")) {
                            reportText = "Inv No" + "      " + "CID" + "     " + "PA" + "      " + "BAL" + "\n" + customStatusId + "      " + customerId + "     " + item + "      " + mobileNo + "\n";
                        } else {
                            reportText = reportText + customStatusId + "      " + customerId + "     " + item + "      " + mobileNo + "\n";
                        }
                    }
                }
            } catch (Exception e) {
                resultMessage = e.toString();
            }
            return resultMessage;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
            if (succeeded) {
                cachedAdapter = new CollectionAdapter(collectionItems, getApplicationContext());
                totalAmountView.setText(String.valueOf(amountA));
                totalAmountView.setVisibility(View.VISIBLE);
                countView.setText(String.valueOf(recordCount));
                countView.setVisibility(View.VISIBLE);
                listView.setAdapter(cachedAdapter);
                listView.setOnItemClickListener(new DailyXItemClickListener(this));

            } else {
                listView.setAdapter(null);
            }
        }

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalAmountView.setText("");
            amountA = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(DailyA.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
    }

    public class TodayCollectionTask5 extends AsyncTask<String, String, String> {
        String customerId;
        String resultMessage = "";
        Boolean succeeded = false;

        @Override
        protected String doInBackground(String... params) {
            String METHOD_NAME = "AllCustomerDetailsToday";
            String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
            String NAMESPACE = "http://tempuri.org/";
            String URL = "http://crm.service.example/example.asmx?op=" + METHOD_NAME;
            f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
            f.b.a.f_2 sp = new f.b.a.f_2();
            sp.l = f.b.a.f_2.b;
            sp.h = "CompanyID";
            request.a(sp, companyId);
            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;
            f.b.b.a_2 http = new f.b.b.a_2(URL);
            try {
                http.a(SOAP_ACTION, envelope);
                f.b.a.g response = (f.b.a.g) envelope.a();
                int[] count = new int[response.a()];
                entries = new ArrayList<>();
                if (count.length < 1) {
                    succeeded = false;
                    resultMessage = "No Collection Today";
                } else {
                    for (int i = 0; i < count.length; i++) {
                        f.b.a.g collectionRequest = (f.b.a.g) response.a(i);
                        customerId = (collectionRequest.a(0)).toString().replace("anyType{}", "-");
                        String customerName = (collectionRequest.a(1)).toString().replace("anyType{}", "-");
                        String address = (collectionRequest.a(2)).toString().replace("anyType{}", "-");
                        String mobileNo = (collectionRequest.a(3)).toString().replace("anyType{}", "-");
                        String openingBalance = (collectionRequest.a(4)).toString().replace("anyType{}", "-");
                        String customStatusId = collectionRequest.a(5).toString().replace("anyType{}", "-");
                        String cableRate = (collectionRequest.a(6)).toString().replace("anyType{}", "-");
                        String balance = (collectionRequest.a(7)).toString().replace("anyType{}", "-");
                        String areaId = collectionRequest.a(8).toString().replace("anyType{}", "-");
                        String lastSms = collectionRequest.a(9).toString().replace("anyType{}", "-");
                        String status = collectionRequest.a(10).toString().replace("anyType{}", "-");

                        Float item = Float.parseFloat(address);
                        amountB += item;

                        entries.add(new CollectionItem(customerId, customerName, openingBalance, customStatusId, cableRate, balance, areaId, address, mobileNo, status, lastSms));
                        succeeded = true;
                        resultMessage = "Today's Collection";
                        recordCount = count.length;

                        // Append a line to the text report, with a header before the first one
                        if (reportText.trim().equals("")) {
                            reportText = "Inv No" + "      " + "CID" + "     " + "PA" + "      " + "BAL" + "\n" + customStatusId + "      " + customerId + "     " + address + "      " + mobileNo + "\n";
                        } else {
                            reportText = reportText + customStatusId + "      " + customerId + "     " + address + "      " + mobileNo + "\n";
                        }
                    }
                }
            } catch (Exception e) {
                resultMessage = e.toString();
            }
            return resultMessage;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
            Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
            if (succeeded) {
                adapter = new CollectionAdapter(entries, getApplicationContext());

                totalAmountView.setText(String.valueOf(amountB));
                totalAmountView.setVisibility(View.VISIBLE);
                countView.setText(String.valueOf(recordCount));
                countView.setVisibility(View.VISIBLE);

                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new DailyAItemClickListener2(this));
            } else {
                listView.setAdapter(null);
            }
        }

        @Override
        protected void onPreExecute() {
            reportText = "";
            listView.setAdapter(null);
            totalAmountView.setText("");
            amountB = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(DailyA.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
    }
}
