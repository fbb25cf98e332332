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
import soap.client.serialization.ServiceRequest;
import soap.client.serialization.SoapEnvelope;
import soap.client.serialization.SoapProperty;
import soap.client.transport.HttpTransport;

public class Daily extends Activity {

    ProgressDialog progressDialog;
    private static ReceiptAdapter collectionAdapter;
    Double balance;
    ListView listView;
    Spinner employeeSpinner;
    Spinner areaSpinner;
    ArrayList<CollectionAdapter> items, items1;

    Double todayTotal, collectionTotal;
    TextView countView;
    TextView totalView;
    TextView resultLabel;
    LoginActivity loginActivity1 = new LoginActivity();
    String compId, lastMessage, lastArea;
    int recordCount;
    BluetoothAdapter mBluetoothAdapter;
    private static ReceiptAdapter cacheCollectionAdapter;
    /**
     * Static text of the last result table. It is shared by all three tasks and cleared by each
     * task's onPreExecute.
     */
    static String finalText = "";


    /**
     * Inner task for today's collection. It is created on the UI thread, so its field initialisers
     * read the area spinner at that moment, and any later change to the selection does not reach
     * this run.
     */
    public class TodayCollectionTask extends AsyncTask<String, String, String> {
        String cID;
        String getArea = areaSpinner.getSelectedItem().toString();
        String resultText = "";
        Boolean isStatus = false;

        @Override
        protected String doInBackground(String... params) {
            String area = "";
            // The spinner item is a map's text; its fourth value is the area id.
            getArea = getArea.replace("}", "");
            getArea = getArea.replace("{", "");
            getArea = getArea.replace("=", ",");
            String[] separated = getArea.split(",");
            area = separated[3].toString();

            ServiceRequest allCusDetByAreaNM = new ServiceRequest("http://tempuri.org/", "AllCustomerDetailsOnlyEmpAreaToday");
            SoapProperty pCompId = new SoapProperty();
            pCompId.namespace = SoapProperty.STRING_TYPE;
            pCompId.name = "CompanyID";


            SoapProperty pArea = new SoapProperty();
            pArea.namespace = SoapProperty.STRING_TYPE;
            pArea.name = "AreaId";


            SoapProperty pEmpId = new SoapProperty();
            pEmpId.namespace = SoapProperty.STRING_TYPE;
            pEmpId.name = "EmpId";

            allCusDetByAreaNM.addProperty(pCompId, compId);
            allCusDetByAreaNM.addProperty(pArea, area);
            allCusDetByAreaNM.addProperty(pEmpId, loginActivity1.empId);
            SoapEnvelope envelope = new SoapEnvelope(110);
            envelope.dotNet = true;
            envelope.setBody(allCusDetByAreaNM);
            envelope.implicitTypes = false;

            // The endpoint, the SOAP action and the ServiceRequest method name must all name the
            // same operation.
            HttpTransport httpTransport = new HttpTransport("http://service.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaToday");
            try {

                httpTransport.call("http://tempuri.org/AllCustomerDetailsOnlyEmpAreaToday", envelope);
                ServiceRequest response =
                        (ServiceRequest) envelope.getResponse();

                // The array is used only for its length, which is the number of result rows. Zero
                // rows gives the "No Collection" message and leaves isStatus false.
                int[] ind = new int[response.getPropertyCount()];
                items = new ArrayList<>();
                if (ind.length < 1) {
                    isStatus = false;
                    resultText = "No Collection Today";
                } else {
                    for (int i = 0; i < ind.length; i++) {

                        ServiceRequest row = (ServiceRequest) response.getProperty(i);
                        // An empty element converts to the text "anyType{}", which shows as "-". A
                        // "-" in the pay amount makes parseFloat below throw.
                        cID = row.getProperty(0).toString().replace("anyType{}", "-");
                        String cName = row.getProperty(1).toString().replace("anyType{}", "-");
                        String payAmt = row.getProperty(2).toString().replace("anyType{}", "-");
                        String balAmt = row.getProperty(3).toString().replace("anyType{}", "-");
                        String depoAmt = row.getProperty(4).toString().replace("anyType{}", "-");
                        String invNo = row.getProperty(5).toString().replace("anyType{}", "-");
                        String invDT = row.getProperty(6).toString().replace("anyType{}", "-");
                        String invAmt = row.getProperty(7).toString().replace("anyType{}", "-");
                        String cMobNo = row.getProperty(8).toString().replace("anyType{}", "-");
                        String cPlanCost = row.getProperty(9).toString().replace("anyType{}", "-");
                        String cCardType = row.getProperty(10).toString().replace("anyType{}", "-");

                        // The amount goes through float, so it keeps about 7 significant digits.
                        // For example, "0.1" becomes 0.10000000149011612 as a Double, and that
                        // digit tail can appear in the total text.
                        float mFloat = Float.parseFloat(payAmt);
                        Double mDouble = new Double(mFloat);
                        // This relies on onPreExecute having set todayTotal to 0.0. A null Double
                        // would throw here when unboxed.
                        todayTotal = todayTotal + mDouble;
                        items.add(new CollectionAdapter(cID, cName, depoAmt, invNo, invDT, invAmt, cMobNo, payAmt, balAmt, cCardType, cPlanCost));
                        isStatus = true;
                        resultText = "Today's Collection ";
                        // This is the row count from the response, not a running count, so it is
                        // the same on every pass.
                        recordCount = ind.length;

                        // finalText is static and shared by all three tasks. The header is written
                        // only when it is blank. Example row: invNo 12, cID 5, pay 100, balance 0
                        // gives "12      5     100      0".
                        if (finalText.trim().equals("")) {
                            finalText = "Inv No      CID     PA      BAL\n" + invNo + "      " + cID + "     " + payAmt + "      " + balAmt + "\n";
                        } else
                            finalText = finalText + invNo + "      " + cID + "     " + payAmt + "      " + balAmt + "\n";

                    }
                }
            } catch (Exception e) {
                // A failure mid-loop keeps the rows already added and isStatus as it was, so a
                // partial list can still be shown with the exception text as the toast.
                resultText = e.toString();
            }
            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {
            // This runs on the UI thread after doInBackground. The dialog is closed before any
            // view is touched.
            progressDialog.dismiss();
            Toast.makeText(Daily.this, result, Toast.LENGTH_LONG).show();
            if (isStatus) {
                collectionAdapter = new ReceiptAdapter(items, getApplicationContext());
                totalView.setText(String.valueOf(todayTotal));
                totalView.setVisibility(View.VISIBLE);
                countView.setText(String.valueOf(recordCount));
                countView.setVisibility(View.VISIBLE);

                resultLabel.setVisibility(View.VISIBLE);
                listView.setAdapter(collectionAdapter);

                listView.setOnItemClickListener(new TodayItemClickListener(this));
            } else {
                // This empties the list when there were no rows or the call failed before the
                // first row.
                listView.setAdapter(null);
            }
        }

        @Override
        protected void onPreExecute() {
            // This runs on the UI thread before doInBackground and resets the shared state, so the
            // totals and text start from zero on each run.
            finalText = "";
            listView.setAdapter(null);
            totalView.setText("");
            todayTotal = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(Daily.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            // Without cancel, the dialog stays up until onPostExecute dismisses it.
            progressDialog.setCancelable(false);


        }
    }

    /**
     * Inner task for this month's collection. It reads both spinners when constructed, and it
     * sends the employee chosen in the spinner, not the logged-in one.
     */
    public class MonthCollectionTask extends AsyncTask<String, String, String> {
        String cID;
        String getEmployee = employeeSpinner.getSelectedItem().toString();
        String getArea = areaSpinner.getSelectedItem().toString();
        String resultText = "";
        Boolean isStatus = false;


        @Override
        protected String doInBackground(String... params) {
            String area = "";
            // The spinner items are map texts; their fourth value is the id.
            getArea = getArea.replace("}", "");
            getArea = getArea.replace("{", "");
            getArea = getArea.replace("=", ",");
            String[] separated = getArea.split(",");
            area = separated[3].toString();

            String str = "";
            getEmployee = getEmployee.replace("}", "");
            getEmployee = getEmployee.replace("{", "");
            getEmployee = getEmployee.replace("=", ",");
            String[] sep = getEmployee.split(",");
            // Same parsing as for the area. An employee item with fewer than four parts throws
            // here, outside the try.
            str = sep[3].toString();

            ServiceRequest allCusDetByAreaNM = new ServiceRequest("http://tempuri.org/", "AllCustomerDetailsAreaThisMonth");
            SoapProperty pCompId = new SoapProperty();
            pCompId.namespace = SoapProperty.STRING_TYPE;
            pCompId.name = "CompanyID";


            SoapProperty pArea = new SoapProperty();
            pArea.namespace = SoapProperty.STRING_TYPE;
            pArea.name = "AreaId";


            SoapProperty pEmpId = new SoapProperty();
            pEmpId.namespace = SoapProperty.STRING_TYPE;
            pEmpId.name = "EmpId";

            allCusDetByAreaNM.addProperty(pCompId, compId);
            allCusDetByAreaNM.addProperty(pArea, area);
            // The employee id comes from the spinner text parsed above.
            allCusDetByAreaNM.addProperty(pEmpId, str);
            SoapEnvelope envelope = new SoapEnvelope(110);
            envelope.dotNet = true;
            envelope.setBody(allCusDetByAreaNM);
            envelope.implicitTypes = false;

            HttpTransport httpTransport = new HttpTransport("http://service.example/example.asmx?op=AllCustomerDetailsAreaThisMonth");
            try {

                httpTransport.call("http://tempuri.org/AllCustomerDetailsAreaThisMonth", envelope);
                ServiceRequest response =
                        (ServiceRequest) envelope.getResponse();

                int[] ind = new int[response.getPropertyCount()];
                items = new ArrayList<>();
                if (ind.length < 1) {
                    isStatus = false;

                    resultText = "No Collection";
                } else {
                    for (int i = 0; i < ind.length; i++) {

                        ServiceRequest row = (ServiceRequest) response.getProperty(i);
                        cID = row.getProperty(0).toString().replace("anyType{}", "-");
                        String cName = row.getProperty(1).toString().replace("anyType{}", "-");
                        String payAmt = row.getProperty(2).toString().replace("anyType{}", "-");
                        String balAmt = row.getProperty(3).toString().replace("anyType{}", "-");
                        String depoAmt = row.getProperty(4).toString().replace("anyType{}", "-");
                        String invNo = row.getProperty(5).toString().replace("anyType{}", "-");
                        String invDT = row.getProperty(6).toString().replace("anyType{}", "-");
                        String invAmt = row.getProperty(7).toString().replace("anyType{}", "-");
                        String cMobNo = row.getProperty(8).toString().replace("anyType{}", "-");
                        String cPlanCost = row.getProperty(9).toString().replace("anyType{}", "-");
                        String cCardType = row.getProperty(10).toString().replace("anyType{}", "-");

                        float mFloat = Float.parseFloat(payAmt);
                        Double mDouble = new Double(mFloat);
                        // collectionTotal must have been zeroed in onPreExecute before this sum.
                        collectionTotal = collectionTotal + mDouble;
                        items.add(new CollectionAdapter(cID, cName, depoAmt, invNo, invDT, invAmt, cMobNo, payAmt, balAmt, cCardType, cPlanCost));
                        isStatus = true;
                        resultText = "This Month Collection";
                        recordCount = ind.length;
                        if (finalText.trim().equals(""))
                            finalText = "Inv No      CID     PA      BAL\n" + invNo + "      " + cID + "     " + payAmt + "      " + balAmt + "\n";
                        else
                            finalText = finalText + invNo + "      " + cID + "     " + payAmt + "      " + balAmt + "\n";
                    }
                }
            } catch (Exception e) {
                resultText = e.toString();
            }
            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            Toast.makeText(Daily.this, result, Toast.LENGTH_LONG).show();
            if (isStatus) {
                collectionAdapter = new ReceiptAdapter(items, getApplicationContext());
                totalView.setText(String.valueOf(collectionTotal));
                totalView.setVisibility(View.VISIBLE);
                countView.setText(String.valueOf(recordCount));
                countView.setVisibility(View.VISIBLE);
                resultLabel.setVisibility(View.VISIBLE);
                listView.setAdapter(collectionAdapter);
                listView.setOnItemClickListener(new MonthItemClickListener(this));
            } else {
                listView.setAdapter(null);
            }
        }

        @Override
        protected void onPreExecute() {
            finalText = "";
            listView.setAdapter(null);
            totalView.setText("");
            // This task also clears the count text before the run.
            countView.setText("");
            collectionTotal = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(Daily.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
    }

    /**
     * Inner task for yesterday's collection. Like the today task, it reads the area spinner at
     * construction and sends the logged-in employee id.
     */
    public class YesterdayCollectionTask extends AsyncTask<String, String, String> {
        String cID;
        String getArea = areaSpinner.getSelectedItem().toString();
        String resultText = "";
        Boolean isStatus = false;


        @Override
        protected String doInBackground(String... params) {
            String area = "";
            // The spinner item is a map's text; its fourth value is the area id.
            getArea = getArea.replace("}", "");
            getArea = getArea.replace("{", "");
            getArea = getArea.replace("=", ",");
            String[] separated = getArea.split(",");
            area = separated[3].toString();

            ServiceRequest allCusDetByAreaNM = new ServiceRequest("http://tempuri.org/", "AllCustomerDetailsOnlyEmpAreaYesterday");
            SoapProperty pCompId = new SoapProperty();
            pCompId.namespace = SoapProperty.STRING_TYPE;
            pCompId.name = "CompanyID";


            SoapProperty pArea = new SoapProperty();
            pArea.namespace = SoapProperty.STRING_TYPE;
            pArea.name = "AreaId";


            SoapProperty pEmpId = new SoapProperty();
            pEmpId.namespace = SoapProperty.STRING_TYPE;
            pEmpId.name = "EmpId";

            allCusDetByAreaNM.addProperty(pCompId, compId);
            allCusDetByAreaNM.addProperty(pArea, area);
            allCusDetByAreaNM.addProperty(pEmpId, loginActivity1.empId);
            SoapEnvelope envelope = new SoapEnvelope(110);
            envelope.dotNet = true;
            envelope.setBody(allCusDetByAreaNM);
            envelope.implicitTypes = false;

            HttpTransport httpTransport = new HttpTransport("http://service.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaYesterday");
            try {

                httpTransport.call("http://tempuri.org/AllCustomerDetailsOnlyEmpAreaYesterday", envelope);
                ServiceRequest response =
                        (ServiceRequest) envelope.getResponse();

                int[] ind = new int[response.getPropertyCount()];
                items = new ArrayList<>();
                if (ind.length < 1) {
                    isStatus = false;
                    resultText = "No Collection Yesterday";
                } else {
                    for (int i = 0; i < ind.length; i++) {

                        ServiceRequest row = (ServiceRequest) response.getProperty(i);
                        cID = row.getProperty(0).toString().replace("anyType{}", "-");
                        String cName = row.getProperty(1).toString().replace("anyType{}", "-");
                        String payAmt = row.getProperty(2).toString().replace("anyType{}", "-");
                        String balAmt = row.getProperty(3).toString().replace("anyType{}", "-");
                        String depoAmt = row.getProperty(4).toString().replace("anyType{}", "-");
                        String invNo = row.getProperty(5).toString().replace("anyType{}", "-");
                        String invDT = row.getProperty(6).toString().replace("anyType{}", "-");
                        String invAmt = row.getProperty(7).toString().replace("anyType{}", "-");
                        String cMobNo = row.getProperty(8).toString().replace("anyType{}", "-");
                        String cPlanCost = row.getProperty(9).toString().replace("anyType{}", "-");
                        String cCardType = row.getProperty(10).toString().replace("anyType{}", "-");

                        float mFloat = Float.parseFloat(payAmt);
                        Double mDouble = new Double(mFloat);
                        // Totals go into collectionTotal, the same field the month task uses. This
                        // task's onPreExecute zeros it first.
                        collectionTotal = collectionTotal + mDouble;
                        items.add(new CollectionAdapter(cID, cName, depoAmt, invNo, invDT, invAmt, cMobNo, payAmt, balAmt, cCardType, cPlanCost));
                        isStatus = true;
                        resultText = "Yesterday's Collection";
                        recordCount = ind.length;
                        if (finalText.trim().equals(""))
                            finalText = "Inv No      CID     PA      BAL\n" + invNo + "      " + cID + "     " + payAmt + "      " + balAmt + "\n";
                        else
                            finalText = finalText + invNo + "      " + cID + "     " + payAmt + "      " + balAmt + "\n";
                    }
                }
            } catch (Exception e) {
                resultText = e.toString();
            }
            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {
            progressDialog.dismiss();
            Toast.makeText(Daily.this, result, Toast.LENGTH_LONG).show();
            if (isStatus) {
                collectionAdapter = new ReceiptAdapter(items, getApplicationContext());
                totalView.setText(String.valueOf(collectionTotal));
                totalView.setVisibility(View.VISIBLE);
                countView.setText(String.valueOf(recordCount));
                countView.setVisibility(View.VISIBLE);
                resultLabel.setVisibility(View.VISIBLE);
                listView.setAdapter(collectionAdapter);
                listView.setOnItemClickListener(new YesterdayItemClickListener(this));
            } else {
                listView.setAdapter(null);
            }
        }

        @Override
        protected void onPreExecute() {
            finalText = "";
            listView.setAdapter(null);
            totalView.setText("");
            // This resets collectionTotal because doInBackground adds into it.
            collectionTotal = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(Daily.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
    }

}
