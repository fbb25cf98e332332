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
LoginActivity obj=new LoginActivity();
    TextView total, records,t1;
    /**
     * Static, so the last built adapter survives across instances of this activity.
     */
    private static ReceiptAdapter collectionAdapter, prevAdapter;
    String companyId, empId, lastId, empName;
    Spinner spinner;
    ProgressDialog dialog;
    ListView list;
    Double sum, sum2, collectionSum;
    int size;
    BluetoothAdapter mBluetoothAdapter;
    ArrayList<CollectionAdapter> listTo;
    /**
     * Static, so it outlives this activity instance; each task clears it in onPreExecute and
     * rebuilds it row by row.
     */
    static String text = "";
    ArrayList<CollectionAdapter> listTo1;

    /**
     * The three tasks share the fields text, listTo, size, dialog and collectionAdapter, so
     * running two at once mixes their results.
     */
    public class TodayCollectionTask2 extends AsyncTask<String, String, String> {
        String customerId;
        Boolean check2 = false;
        String message2 = "";

        @Override
        protected void onPreExecute() {
            // Reset on the UI thread before the background work starts, so stale rows and totals
            // never show during loading.
            text = "";
            list.setAdapter(null);
            total.setText("");
            records.setText("");
            sum2 = 0.0;
            size = 0;
            // Stored in the shared field, so onPostExecute dismisses whichever dialog the latest
            // onPreExecute created.
            dialog = new ProgressDialog(Daily.this);
            dialog.setMessage("Please wait.");
            dialog.show();
            // Applied after show(), so the back key cannot close the dialog while the request
            // runs.
            dialog.setCancelable(false);

        }

        @Override
        protected String doInBackground(String... param) {

            String nameSpace = "http://tempuri.org/";
            String method = "AllCustomerDetailsEmpToday";

            String amount, period, date, balance, date2, name;
            f.b.a.g request = new f.b.a.g(nameSpace, method);

            /*** property details ***/
            f.b.a.f_2 proper = new f.b.a.f_2();
            proper.l= f.b.a.f_2.b;
            proper.h= "CompanyID";

            f.b.a.f_2 proper2 = new f.b.a.f_2();
            proper2.l= f.b.a.f_2.b;
            proper2.h= "EmpId";
            /*** values in the order the properties were added above ***/
            request.a(proper, companyId);
            request.a(proper2, empId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;

            f.b.b.a_2 transport = new f.b.b.a_2("http://service.example/example.asmx?op=AllCustomerDetailsEmpToday");
            Object response;
            try {
                transport.a(nameSpace + method, envelope);
                response = (Object) envelope.a();

                f.b.a.g result1 = (f.b.a.g) response;

                // Only the length of this array is used; it is the number of rows in the response.
                int[] id = new int[result1.a()];
                listTo = new ArrayList<CollectionAdapter>();

                // With zero rows the message is "No Collection Today" and check2 stays false, so
                // onPostExecute clears the list.
                if (id.length < 1) {
                    check2 = false;
                    message2 = "No Collection Today";
                } else {
                    for (int i = 0; i < id.length; i++) {
                        f.b.a.g result2 = (f.b.a.g) result1.a(i);
                        // A field sent back as the literal "anyType{}" is shown as "-".
                        customerId = result2.a(0).toString().replace("anyType{}", "-");
                        amount = result2.a(1).toString().replace("anyType{}", "-");
                        period = result2.a(2).toString().replace("anyType{}", "-");
                        date = result2.a(3).toString().replace("anyType{}", "-");
                        date2 = result2.a(4).toString().replace("anyType{}", "-");
                        name = result2.a(5).toString().replace("anyType{}", "-");
                        balance = result2.a(6).toString().replace("anyType{}", "-");
                        String _id = result2.a(7).toString().replace("anyType{}", "-");
                        String Place = result2.a(8).toString().replace("anyType{}", "-");
                        String Mobile = result2.a(9).toString().replace("anyType{}", "-");
                        String _time = result2.a(10).toString().replace("anyType{}", "-");

                        // Empty fields were turned into "-" above, so an empty period makes
                        // parseFloat throw. The catch then returns the exception text, while rows
                        // already added stay in listTo and check2 may already be true.
                        float fval2 = Float.parseFloat(period);
                        // The float is widened into the Double sum, so "12.5" adds exactly 12.5
                        // but "0.1" adds 0.10000000149011612, and the total can show such digits.
                        sum2 += fval2;

                        CollectionAdapter obj1 = new CollectionAdapter(customerId, amount, date2, name, balance, _id, Place, period, date, _time, Mobile);
                        listTo.add(obj1);
                        check2 = true;
                        message2 = "Today's Collection ";
                        // Set on every pass, so the final value is the row count; it stays 0 when
                        // the response is empty.
                        size = id.length;
                        // The header line is written only before the first row; after that rows
                        // are appended.
                        if (text.trim().equals("")) {
                            text = "Inv No      CID     PA      BAL\n"
                            + name + "      " + customerId + "     " + period + "      " + date + "\n";
                        } else {
                            text += name + "      " + customerId + "     " + period + "      " + date + "\n";
                        }
                    }
                }
            }
            catch (Exception exception)
            {
                // The exception text becomes the toast; check2 keeps whatever value the loop
                // reached before the failure.
                message2=exception.toString();
            }
            return message2;

        }



        @Override
        protected void onPostExecute(String message) {

            // Runs on the UI thread, so listTo and the sum written in doInBackground are visible
            // here.
            dialog.dismiss();
            // The toast shows every outcome: the success title, "No Collection Today", or the
            // exception text.
            Toast.makeText(Daily.this, message, Toast.LENGTH_LONG).show();
            if (check2) {
                collectionAdapter = new ReceiptAdapter(listTo, getApplicationContext());
                // String.valueOf on the Double shows at least one decimal, e.g. 150 becomes
                // "150.0".
                String s = String.valueOf(sum2);
                total.setText(s);
                total.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));

                String s31 = String.valueOf(size);
                records.setText(s31);
                records.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));
                t1.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));
                list.setAdapter(collectionAdapter);

                // The listener gets this task, so it can read the rows this task loaded.
                list.setOnItemClickListener(new DailyRowClickListenerC(this));
            } else {
                list.setAdapter(null);

            }
        }
    }

    public class AreaMonthCollectionTask extends AsyncTask<String, String, String> {
        String customerId;
        // read when the task is created, on the UI thread
        String selectedItem = spinner.getSelectedItem().toString();
        Boolean check3 = false;
        String message3 = "";

        @Override
        protected void onPreExecute() {
            text = "";
            list.setAdapter(null);
            total.setText("");
            records.setText("");
            // Both area tasks share collectionSum and reset it here, so only the running task's
            // rows are summed.
            collectionSum = 0.0;
            size = 0;
            dialog = new ProgressDialog(Daily.this);
            dialog.setMessage("Please wait.");
            dialog.show();
            dialog.setCancelable(false);

        }

        @Override
        protected String doInBackground(String... param) {

            selectedItem = selectedItem.replace("}", "");
            selectedItem = selectedItem.replace("{", "");
            selectedItem = selectedItem.replace("=", ",");
            // The spinner item's text loses its braces and has '=' turned into ',', then the
            // fourth comma-separated piece is taken; "{name=North, id=7}" becomes "name,North,
            // id,7" and yields "7". This runs outside the try, so an item with fewer than four
            // pieces throws out of doInBackground, and a value containing a comma shifts the
            // index.
            String value = selectedItem.split(",")[3].toString();

            String nameSpace = "http://tempuri.org/";
            String method = "AllCustomerDetailsOnlyEmpAreaThisMonth";

            String amount, period, date, balance, date2, name;
            f.b.a.g request = new f.b.a.g(nameSpace, method);

            /*** property details ***/
            f.b.a.f_2 proper = new f.b.a.f_2();
            proper.l= f.b.a.f_2.b;
            proper.h= "CompanyID";

            f.b.a.f_2 proper3 = new f.b.a.f_2();
            proper3.l= f.b.a.f_2.b;
            proper3.h= "AreaId";
            String areaId = value;

            f.b.a.f_2 proper2 = new f.b.a.f_2();
            proper2.l= f.b.a.f_2.b;
            proper2.h= "EmpId";
            /*** values in the order the properties were added above ***/
            request.a(proper, companyId);
            request.a(proper3, areaId);
            request.a(proper2, obj.empId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;

            f.b.b.a_2 transport = new f.b.b.a_2("http://service.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaThisMonth");
            Object response;
            try {
                transport.a(nameSpace + method, envelope);
                response = (Object) envelope.a();

                f.b.a.g result1 = (f.b.a.g) response;

                int[] id = new int[result1.a()];
                listTo = new ArrayList<CollectionAdapter>();

                // With zero rows the message is "No Collection" and the list is cleared in
                // onPostExecute.
                if (id.length < 1) {
                    check3 = false;
                    message3 = "No Collection";
                } else {
                    for (int i = 0; i < id.length; i++) {
                        f.b.a.g result2 = (f.b.a.g) result1.a(i);
                        customerId = result2.a(0).toString().replace("anyType{}", "-");
                        amount = result2.a(1).toString().replace("anyType{}", "-");
                        period = result2.a(2).toString().replace("anyType{}", "-");
                        date = result2.a(3).toString().replace("anyType{}", "-");
                        date2 = result2.a(4).toString().replace("anyType{}", "-");
                        name = result2.a(5).toString().replace("anyType{}", "-");
                        balance = result2.a(6).toString().replace("anyType{}", "-");
                        String _id = result2.a(7).toString().replace("anyType{}", "-");
                        String Place = result2.a(8).toString().replace("anyType{}", "-");
                        String Mobile = result2.a(9).toString().replace("anyType{}", "-");
                        String _time = result2.a(10).toString().replace("anyType{}", "-");

                        // As in the today task, a "-" period throws here and leaves any earlier
                        // rows in listTo.
                        float fval2 = Float.parseFloat(period);
                        collectionSum += fval2;

                        CollectionAdapter obj1 = new CollectionAdapter(customerId, amount, date2, name, balance, _id, Place, period, date, _time, Mobile);
                        listTo.add(obj1);
                        check3 = true;
                        message3 = "This Month Collection";
                        size = id.length;
                        if (text.trim().equals("")) {
                            text = "Inv No      CID     PA      BAL\n"
                            + name + "      " + customerId + "     " + period + "      " + date + "\n";
                        } else {
                            text += name + "      " + customerId + "     " + period + "      " + date + "\n";
                        }
                    }
                }
            }
            catch (Exception exception)
            {
                // The exception text becomes the toast; check3 keeps whatever value the loop
                // reached before the failure.
                message3=exception.toString();
            }
            return message3;

        }



        @Override
        protected void onPostExecute(String message) {

            dialog.dismiss();
            Toast.makeText(Daily.this, message, Toast.LENGTH_LONG).show();
            if (check3) {
                collectionAdapter = new ReceiptAdapter(listTo, getApplicationContext());
                String s = String.valueOf(collectionSum);
                total.setText(s);
                total.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));

                String s31 = String.valueOf(size);
                records.setText(s31);
                records.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));
                t1.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));
                list.setAdapter(collectionAdapter);

                // The this-month rows get their own click listener, built with this task.
                list.setOnItemClickListener(new DailyItemClickListener2(this));
            } else {
                list.setAdapter(null);

            }
        }
    }

    public class AreaLastMonthCollectionTask extends AsyncTask<String, String, String> {
        String customerId;
        // read when the task is created, on the UI thread
        String selectedItem = spinner.getSelectedItem().toString();
        Boolean check4 = false;
        String message4 = "";

        @Override
        protected void onPreExecute() {
            text = "";
            list.setAdapter(null);
            total.setText("");
            records.setText("");
            collectionSum = 0.0;
            size = 0;
            dialog = new ProgressDialog(Daily.this);
            dialog.setMessage("Please wait.");
            dialog.show();
            dialog.setCancelable(false);

        }

        @Override
        protected String doInBackground(String... param) {

            selectedItem = selectedItem.replace("}", "");
            selectedItem = selectedItem.replace("{", "");
            selectedItem = selectedItem.replace("=", ",");
            // Same parsing as the this-month task: "{name=North, id=7}" gives "7", and fewer than
            // four pieces throws here, outside the try.
            String value = selectedItem.split(",")[3].toString();

            String nameSpace = "http://tempuri.org/";
            String method = "AllCustomerDetailsOnlyEmpAreaLastMonth";

            String amount, period, date, balance, date2, name;
            f.b.a.g request = new f.b.a.g(nameSpace, method);

            /*** property details ***/
            f.b.a.f_2 proper = new f.b.a.f_2();
            proper.l= f.b.a.f_2.b;
            proper.h= "CompanyID";

            f.b.a.f_2 proper3 = new f.b.a.f_2();
            proper3.l= f.b.a.f_2.b;
            proper3.h= "AreaId";
            String areaId = value;

            f.b.a.f_2 proper2 = new f.b.a.f_2();
            proper2.l= f.b.a.f_2.b;
            proper2.h= "AreaId";
            /*** values in the order the properties were added above ***/
            request.a(proper, companyId);
            request.a(proper3, areaId);
            request.a(proper2, obj.empId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request);
            envelope.o = false;

            f.b.b.a_2 transport = new f.b.b.a_2("http://service.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaLastMonth");
            Object response;
            try {
                transport.a(nameSpace + method, envelope);
                response = (Object) envelope.a();

                f.b.a.g result1 = (f.b.a.g) response;

                int[] id = new int[result1.a()];
                listTo = new ArrayList<CollectionAdapter>();

                // With zero rows the message is "No Collection" and the list is cleared in
                // onPostExecute.
                if (id.length < 1) {
                    check4 = false;
                    message4 = "No Collection";
                } else {
                    for (int i = 0; i < id.length; i++) {
                        f.b.a.g result2 = (f.b.a.g) result1.a(i);
                        customerId = result2.a(0).toString().replace("anyType{}", "-");
                        amount = result2.a(1).toString().replace("anyType{}", "-");
                        period = result2.a(2).toString().replace("anyType{}", "-");
                        date = result2.a(3).toString().replace("anyType{}", "-");
                        date2 = result2.a(4).toString().replace("anyType{}", "-");
                        name = result2.a(5).toString().replace("anyType{}", "-");
                        balance = result2.a(6).toString().replace("anyType{}", "-");
                        String _id = result2.a(7).toString().replace("anyType{}", "-");
                        String Place = result2.a(8).toString().replace("anyType{}", "-");
                        String Mobile = result2.a(9).toString().replace("anyType{}", "-");
                        String _time = result2.a(10).toString().replace("anyType{}", "-");


                        float fval2 = Float.parseFloat(period);
                        collectionSum += fval2;

                        CollectionAdapter obj1 = new CollectionAdapter(customerId, amount, date2, name, balance, _id, Place, period, date, _time, Mobile);
                        listTo.add(obj1);
                        check4 = true;
                        message4 = "Last Month Collection";
                        size = id.length;
                        if (text.trim().equals("")) {
                            text = "Inv No      CID     PA      BAL\n"
                            + name + "      " + customerId + "     " + period + "      " + date + "\n";
                        } else {
                            text += name + "      " + customerId + "     " + period + "      " + date + "\n";
                        }
                    }
                }
            }
            catch (Exception exception)
            {
                // The exception text becomes the toast; check4 keeps whatever value the loop
                // reached before the failure.
                message4=exception.toString();
            }
            return message4;

        }



        @Override
        protected void onPostExecute(String message) {

            dialog.dismiss();
            Toast.makeText(Daily.this, message, Toast.LENGTH_LONG).show();
            if (check4) {
                collectionAdapter = new ReceiptAdapter(listTo, getApplicationContext());
                String s = String.valueOf(collectionSum);
                total.setText(s);
                total.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));

                String s31 = String.valueOf(size);
                records.setText(s31);
                records.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));
                t1.setVisibility(Integer.parseInt(String.valueOf(View.VISIBLE)));
                list.setAdapter(collectionAdapter);

                // The last-month rows get their own click listener, built with this task.
                list.setOnItemClickListener(new DailyItemClickListener(this));
            } else {
                list.setAdapter(null);

            }
        }
    }


}
