package midator.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import midator.activity.collection.CollectionItem;
import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class DailyA extends Activity {

    //Variable declaration
    String areaId, areaName, empId, empName, mobNo;
    Button searchButton;
    ImageView iconView, actionIconView;
    TextView dateView, summaryLabel;
    ProgressDialog progressDialog;
    TextView totalAmountView;
    Spinner areaSpinner, employeeSpinner, daySpinner;
    SimpleAdapter adapterSimpleA;
    SimpleAdapter adapterSimpleB;

    LoginActivity loginActivity = new LoginActivity();
    ListView listView;
    /**
     * Copied once when this activity is constructed; later changes to the login values are not
     * seen here.
     */
    String companyId = loginActivity.companyId,
            reportDate = loginActivity.reportDate,
            areaName2 = loginActivity.areaName,
            areaId2 = loginActivity.areaId,
            groupText = loginActivity.groupText,
            employeeId = loginActivity.employeeId,
            sessionId = loginActivity.areaId,
            accessLevel = loginActivity.accessLevel;

    /**
     * Index 0 "Select" is the placeholder entry; selectedFilter starts with the same value.
     */
    private String[] dayOptions = new String[]{"Select", "Today", "Yesterday", "This Month", "Last Month"};

    PrinterConnection printer = new PrinterConnection();
    ReceiptEncoder receiptEncoder = new ReceiptEncoder();

    String tokenText = loginActivity.tokenText;

    HashMap<String, String> areaEntry;
    HashMap<String, String> employeeEntry;
    ArrayList<HashMap<String, String>> areaList;
    ArrayList<HashMap<String, String>> employeeList;

    /**
     * Static, so one value is shared by every instance of this screen.
     */
    static String reportText = "";

    int recordCount;
    Double amountB;
    Double todayTotal;
    Double collectionTotal;
    Double amountA;
    String dateFromText;
    String dateToText;
    BluetoothAdapter bluetoothAdapter;
    String selectedFilter = "Select";
    String selectedPeriod;
    ArrayList<CollectionItem> entries;
    ArrayList<CollectionItem> collectionItems;
    TextView countView;
    private static CollectionAdapter cachedAdapter;
    private static CollectionAdapter adapter;

    /**
     * Current time of day, one calendar day back.
     */
    private Date getYesterday() {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return calendar.getTime();
    }

    // Closes the printer connection and opens the main screen that fits the user's access level.
    protected void openScreenByAccess() {

        // A failed close is ignored so navigation still happens.
        try {
            printer.close();
        } catch (Exception e) {
            String message = e.getMessage();
        }

        // Only levels "4", "6" and "8" navigate; any other value leaves this screen open. trim()
        // allows padded values, but a null accessLevel throws here. Levels 6 and 8 open the same
        // screen.
        if (accessLevel.trim().equals("4")) {
            Intent intent = new Intent(this, MainActivity3.class);
            intent.putExtra("Check", "2");
            startActivity(intent);
            finish();
        } else if (accessLevel.trim().equals("6")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("Check", "0");
            startActivity(intent);
            finish();
        } else if (accessLevel.trim().equals("8")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("Check", "0");
            startActivity(intent);
            finish();
        }

        // Closed again after navigation; a failure here is ignored as well.
        try {
            printer.close();
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }
}
