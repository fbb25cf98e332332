/*
 * Lists the offline payment records stored through OfflineDbHelper. onCreate creates the helper,
 * hides the keyboard and starts PaymentListLoader, which reads every row off the UI thread into
 * RecordItems. Its onPostExecute then either attaches a RecordListAdapter with item clicks or
 * shows "No Details Found". A SearchTextWatcher on the search field acts on the list afterwards,
 * and the static fields carry the chosen customer's details to the later screens.
 */
package midator.offlinemode;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import midator.Crmapp.R;
import midator.activity.collection.RecordItem;
import midator.activity.collection.RecordListAdapter;

import java.util.ArrayList;

public class OfflinePaymentList extends Activity {
    ListView listView;
    ArrayList<RecordItem> paymentItems;
    EditText searchField;
    OfflineDbHelper itemAdapter;
    Cursor cursor;
    /**
     * Static, so the adapter outlives this activity instance and is shared by every reader of the
     * class.
     */
    static RecordListAdapter paymentAdapter;
    /**
     * These statics act as shared state: PaymentItemClickListener fills them for the tapped
     * customer, and OfflineHome, PaymentOffline and OfflineResult read them through new instances
     * of this class.
     */
    static String lastPaymentAmount, customerName, address, status, userName, balance, mobile, customerId,
            boxNumber, lastPaymentDate, areaName, packageName, planAmount, connectionDate, emailId, remarks,
            cardNumber, operatorName, subArea, expiryDate, dueDate, paymentMode, receiptNumber, collectionDate,
            discount, previousBalance, outstandingAmount, rowColumn7, rowExtra, rowColumn0, rowColumn2,
            rowColumn1, rowColumn6, rowColumn4, rowColumn5, rowColumn3;
    String searchText;

    @Override
    public void onBackPressed() {
        // The default back behaviour is not called, so this activity is not finished and stays
        // beneath OfflineApp in the back stack.
        startActivity(new Intent(this, OfflineApp.class));
    }

    // Loads the stored offline payments into the list.
    public class PaymentListLoader extends AsyncTask<String, String, String> {
        final OfflinePaymentList activity = OfflinePaymentList.this;
        Boolean loaded = false;
        String errorMessage = "";

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // This runs on a background thread. paymentItems and cursor are outer fields, so
                // the UI thread should not read them until onPostExecute.
                paymentItems = new ArrayList<>();
                cursor = itemAdapter.getAllUsers();

                // An empty table or any exception leaves loaded false. errorMessage is returned,
                // but onPostExecute ignores it and checks only loaded.
                if (cursor.moveToFirst()) {
                    do {
                        // Each row overwrites the static rowColumn fields, so after loading they
                        // hold the last row. Columns reach RecordItem in the order 0, 1, 6, 5, 2,
                        // 4, 3, 7, 8, so keep this order in step with that constructor.
                        rowColumn0 = cursor.getString(0);
                        rowColumn1 = cursor.getString(1);
                        rowColumn3 = cursor.getString(3);
                        rowColumn6 = cursor.getString(6);
                        rowColumn2 = cursor.getString(2);
                        rowColumn5 = cursor.getString(5);
                        rowColumn4 = cursor.getString(4);
                        rowColumn7 = cursor.getString(7);
                        rowExtra = cursor.getString(8);
                        paymentItems.add(new RecordItem(rowColumn0, rowColumn1, rowColumn6, rowColumn5,
                                rowColumn2, rowColumn4, rowColumn3, rowColumn7, rowExtra));
                    } while (cursor.moveToNext());
                    loaded = true;
                }
            } catch (Exception ex) {
                errorMessage = ex.toString();
            }
            return errorMessage;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread, where setting the adapter is allowed. The click listener
            // receives this loader, not the activity.
            if (loaded) {
                paymentAdapter = new RecordListAdapter(paymentItems, getApplicationContext());
                listView.setAdapter(paymentAdapter);
                listView.setTextFilterEnabled(true);
                listView.setOnItemClickListener(new PaymentItemClickListener(this));
            } else {
                listView.setAdapter(null);
                Toast.makeText(OfflinePaymentList.this, "No Details Found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlinepaymentlist);

        searchField = (EditText) findViewById(R.id.srchs);
        listView = (ListView) findViewById(R.id.lv);
        // The helper must exist before the loader starts, since doInBackground uses it at once.
        itemAdapter = new OfflineDbHelper(this);

        // Keeps the soft keyboard from showing when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        new PaymentListLoader().execute("");
        // The watcher is attached after the loader starts, so typing can begin while the list is
        // still empty.
        searchField.addTextChangedListener(new SearchTextWatcher(this));
    }
}
