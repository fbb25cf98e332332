/*
 * Shows a collection report: it fills employee and area spinners, then runs one of many background
 * tasks, each naming a remote method and endpoint for one period (today, yesterday, this month or
 * last month), and turns the returned rows into a list, a record count and a total. Every
 * collection task clears the static reportText, the list and both summary views in onPreExecute.
 * It adds one report line and one amount per row in doInBackground and shows the result in
 * onPostExecute on the UI thread. print() later combines reportText with the count and total texts
 * already on screen, so it reflects whichever task finished last. The inner CollectionAdapter
 * draws each row and can print one receipt to a paired Bluetooth device. The access level copied
 * from LoginActivity decides which spinners are loaded at start and which screen the back key
 * opens.
 */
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
import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import android.bluetooth.BluetoothDevice;
import android.widget.Toast;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Set;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import java.text.ParseException;
import java.util.Locale;
import midator.Crmapp.R;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * The inner task and adapter classes are not static, so they read and write this activity's fields
 * directly. The spinners, views, row lists and running totals below are that shared state, and a
 * task that finishes later overwrites whatever an earlier task left in them.
 */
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

    /**
     * Company id, employee id and user type are read from this instance once, while DailyA's own
     * fields are being initialized. A later reassignment of those fields on LoginActivity is not
     * seen by companyId, employeeId or accessLevel here.
     */
    LoginActivity loginActivity = new LoginActivity();
    ListView listView;
    String companyId = loginActivity.companyId,
            reportDate,
            areaName2,
            areaId2,
            groupText,
            employeeId = loginActivity.empId,
            sessionId,
            accessLevel = loginActivity.userType;

    /**
     * Options for daySpinner. Index 0, "Select", is a placeholder; the other four texts are the
     * same ones print() compares dateFromText against to choose the report title.
     */
    private String[] dayOptions = new String[]{"Select", "Today", "Yesterday", "This Month", "Last Month"};

    /**
     * One printer connection is shared by print(), openScreenByAccess() and onBackPressed(). The
     * row adapter keeps a separate PrinterConnection of its own, so closing this one does not
     * touch that one.
     */
    PrinterConnection printer = new PrinterConnection();
    ReceiptEncoder receiptEncoder = new ReceiptEncoder();

    String tokenText;

    /**
     * The Entry maps are reused as scratch objects while areaList and employeeList are rebuilt.
     * Each list begins with a placeholder map whose id value is "0", so a spinner always has a
     * first item to select and to split into tokens.
     */
    HashMap<String, String> areaEntry;
    HashMap<String, String> employeeEntry;
    ArrayList<HashMap<String, String>> areaList;
    ArrayList<HashMap<String, String>> employeeList;

    /**
     * Static, so it is shared by every DailyA instance and survives the restart done in
     * onBackPressed(). Each collection task empties it in onPreExecute and appends one line per
     * row; print() places it between the receipt header and the NOP and Total footer.
     */
    static String reportText = "";

    /**
     * Set by most tasks to the full number of rows in the reply, on every pass, so it reports all
     * returned rows even when a later row fails to parse.
     */
    int recordCount;
    /**
     * Running total of TodayCollectionTask5 only. It is reset to 0.0 in that task's onPreExecute
     * before anything is added to it.
     */
    Double amountB;
    /**
     * Running total of TodayCollectionTask, TodayCollectionTask3 and TodayCollectionTask4. Each of
     * them zeroes it in onPreExecute, so the unboxing += in doInBackground never meets null.
     */
    Double todayTotal;
    /**
     * Running total of most area and employee tasks that are not tied to today. Each such task
     * sets it to zero before its background sum starts.
     */
    Double collectionTotal;
    /**
     * Running total shared by LastMonthCollectionTask3, ThisMonthCollectionTask3 and
     * YesterdayCollectionTask5. Each of them zeroes it in onPreExecute.
     */
    Double amountA;
    /**
     * print() compares the trimmed text with the period names to choose the report title. Any
     * other value leaves the receipt text empty. A null value throws inside the per-device try, so
     * every bonded device fails in turn with a toast.
     */
    String dateFromText;
    String dateToText;
    BluetoothAdapter bluetoothAdapter;
    String selectedFilter = "Select";
    String selectedPeriod;
    /**
     * Row list handed to a new inner CollectionAdapter in onPostExecute. It is filled on the
     * background thread and replaced at the start of each parse by the tasks that use it.
     */
    ArrayList<midator.activity.collection.CollectionAdapter> entries;
    ArrayList<midator.activity.collection.CollectionAdapter> collectionItems;
    TextView countView;
    /**
     * Unqualified CollectionAdapter in this class resolves to the inner adapter class defined
     * further down. The row type in midator.activity.collection shares the simple name and is
     * always written with its package.
     */
    private static CollectionAdapter cachedAdapter;
    private static CollectionAdapter adapter;

    /**
     * Calendar.add with -1 days moves across month and year boundaries and keeps the current time
     * of day. On the first day of a month the result lands on the last day of the previous month.
     */
    private Date getYesterday() {
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return calendar.getTime();
    }

    // Closes the printer connection and opens the main screen that fits the user's access level.
    protected void openScreenByAccess() {

        // Close errors are swallowed so navigation still happens when no printer was ever
        // connected.
        try {
            printer.close();
        } catch (Exception e) {
            String message = e.getMessage();
        }

        // Only the trimmed values "4", "6" and "8" navigate. Any other access level leaves this
        // screen open, with the close already attempted. "6" and "8" both open MainActivity with
        // extra Check "0".
        if (accessLevel.trim().equals("4")) {
            // Level "4" opens MainActivity3 with extra Check set to "2". finish() then removes
            // this screen from the back stack.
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

        // Close is attempted again after the next screen has been started, again ignoring any
        // error.
        try {
            printer.close();
        } catch (Exception e) {
            String message = e.getMessage();
        }
    }



    /**
     * Text of the selected employee spinner item, which print() reduces to comma-separated tokens.
     */
    String selectedUser;

    Double totalAmount, todayAmount, dayAmount, userAmount;

    ArrayList<midator.activity.collection.CollectionAdapter> transactionList;

    BluetoothAdapter mBluetoothAdapter;

    /**
     * print() takes the receipt header (country, code, fax, city and state fields) from this
     * instance. Outside access level "4" it also takes the Name line from sessionKey here.
     */
    LoginActivity log =  new LoginActivity();

    /**
     * Builds a report receipt from the shop details held by log, the static data body and the
     * count and total shown on screen. It sends the receipt over Bluetooth to the first paired device that takes it.
     * Any failure is reported only through a toast or not at all, and nothing is returned to the
     * caller.
     */
    public void print() {
        // getDefaultAdapter() returns null on a device without Bluetooth. The isEnabled() call
        // then throws NullPointerException, which the outer catch swallows without any message to
        // the user.
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // enable() only starts switching Bluetooth on and returns at once. The bonded devices
            // are read straight after it, without waiting for the switch to finish.
            if (!mBluetoothAdapter.isEnabled())
                mBluetoothAdapter.enable();
            String receipt = "";
            String yesterdayDate = "";
            String formattedDate2 = "";

            // An empty bonded set shows "Please Pair Device", and nothing is printed.
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                // Each bonded device is tried in turn until one takes the receipt. A failure on one
                // device is reported and the loop moves on to the next.
                for (BluetoothDevice device : pairedDevices) {
                    // BluetoothDevice.toString() gives the device's hardware address, and that
                    // address is the argument connect() receives.
                    String batsName = (device.toString());
                    try {
                        printer.connect(batsName);
                        // hh is the 12-hour clock and the pattern has no am/pm marker, so a time
                        // of 14:05:09 prints as 02:05:09.
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
                        DateFormat df2 = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");

                        yesterdayDate = df.format(getYesterday());
                        // formattedDate2, the time of printing, is the Date line on every receipt
                        // variant below.
                        formattedDate2 = df2.format(System.currentTimeMillis());

                        // access level 4: report for the user picked in the spinner
                        if (accessLevel.trim().equals("4")) {

                            // The item is a HashMap from employeeList, so its text reads like
                            // {Name=Ann, EmpId=7, MobNo=99} in the map's iteration order. Removing
                            // the braces and turning = into commas makes split(",") yield key,
                            // value, key, value, key, value.
                            selectedUser = employeeSpinner.getSelectedItem().toString();
                            selectedUser = selectedUser.replace("}", "");
                            selectedUser = selectedUser.replace("{", "");
                            selectedUser = selectedUser.replace("=", ",");
                            String[] items = selectedUser.split(",");
                            // With entries in the order Name, EmpId, MobNo and values Ann, 7 and
                            // 99, the tokens are Name, Ann, " EmpId", 7, " MobNo", 99, so mode is
                            // "7" and id is "99". A value that contains a comma shifts every later
                            // token. Fewer than six tokens throws ArrayIndexOutOfBoundsException,
                            // which the per-device catch turns into a toast.
                            String mode = items[3].toString();
                            String id = items[5].toString();

                            // The eight branches pair a period name with whether mode is "0". They
                            // differ only in the title line, the dash count and the spacing. All
                            // of them take NOP and Total from the texts already shown in countView
                            // and totalAmountView, not from the numeric fields.
                            if (dateFromText.trim().equals("Today") && mode.trim().equals("0")) {
                                String.valueOf(todayAmount);
                                String NoP = String.valueOf(recordCount);
                                // Layout: dashed rule, company lines, title, Name and Date, dashed
                                // rule, the static reportText rows, dashed rule, then the NOP and
                                // Total footer and a closing rule with the thanks line.
                                receipt = "--------------------------------" +
                                        "     " + log.companyCountry +
                                        "\n     " + log.companyCode +
                                        "\n     " + log.companyFax + "," + log.companyCity +
                                        "\n     CONT NO:" + log.companyState +
                                        "\n" + "--------------------------------" +
                                        "\n" + "            Day Report\n"
                                        + "         Name:" + id + "  " + "\n    Date:" + formattedDate2
                                        + "\n" + "--------------------------------" + "\n" + reportText +
                                        "--------------------------------" + "\n"
                                        + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                        totalAmountView.getText().toString() + "\n" +
                                        "--------------------------------            THANK Q                                                                            ";

                            } else if (dateFromText.trim().equals("Yesterday") && mode.trim().equals("0")) {
                                String.valueOf(totalAmount);
                                String NoP = String.valueOf(recordCount);

                                // In this variant no newline comes between the dashed rule and the
                                // title, nor between the rule and reportText, so each follows the
                                // rule directly in the text sent to the device.
                                receipt = "--------------------------------" +
                                        "     " + log.companyCountry +
                                        "\n     " + log.companyCode +
                                        "\n     " + log.companyFax + "," + log.companyCity +
                                        "\n     CONT NO:" + log.companyState
                                        + "\n" + "--------------------------------" +
                                        "            Day Report\n"
                                        + "         Name:" + id + "  " + "\n       Date:" + formattedDate2
                                        + "\n" + "--------------------------------" +
                                        "" + reportText +
                                        "--------------------------------"
                                        + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                        totalAmountView.getText().toString() + "\n" +
                                        "--------------------------------            THANK Q                                                                            ";

                            } else if (dateFromText.trim().equals("Today") && !mode.trim().equals("0")) {

                                String.valueOf(todayAmount);
                                String NoP = String.valueOf(recordCount);

                                receipt = "-------------------------------" +
                                        "     " + log.companyCountry +
                                        "\n     " + log.companyCode +
                                        "\n     " + log.companyFax + "," + log.companyCity +
                                        "\n     CONT NO:" + log.companyState +
                                        "\n------------------------------            Day Report\n"
                                        + "         Name:" + id + "  " + "\n       Date:" + formattedDate2
                                        + "\n" + "--------------------------------" +
                                        "" + reportText + "-------------------------------"
                                        + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                        totalAmountView.getText().toString() + "\n" +
                                        "-------------------------------            THANK Q                                                                            ";


                            } else if (dateFromText.trim().equals("Yesterday") && !mode.trim().equals("0")) {
                                String.valueOf(totalAmount);
                                String NoP = String.valueOf(recordCount);

                                receipt = "-------------------------------" +
                                        "     " + log.companyCountry +
                                        "\n     " + log.companyCode +
                                        "\n     " + log.companyFax + "," + log.companyCity +
                                        "\n     CONT NO:" + log.companyState +
                                        "\n------------------------------            Day Report\n"
                                        + "         Name:" + id + "  " + "\n       Date:" + formattedDate2
                                        + "\n" + "--------------------------------" +
                                        "" + reportText + "-------------------------------"
                                        + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                        totalAmountView.getText().toString() + "\n" +
                                        "-------------------------------            THANK Q                                                                            ";

                            } else if (dateFromText.trim().equals("This Month") && mode.trim().equals("0")) {
                                String.valueOf(totalAmount);
                                String NoP = String.valueOf(recordCount);
                                // The month variants change only the title to "This Month Report"
                                // or "Last Month Report". The Date line is still the time of
                                // printing, not the period covered.
                                receipt = "-------------------------------" +
                                        "     " + log.companyCountry +
                                        "\n     " + log.companyCode +
                                        "\n     " + log.companyFax + "," + log.companyCity +
                                        "\n     CONT NO:" + log.companyState +
                                        "\n------------------------------          This Month Report\n"
                                        + "        Name:" + id + "  " + "\n     Date:" + formattedDate2
                                        + "\n" + "--------------------------------" +
                                        "" + reportText + "-------------------------------"
                                        + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                        totalAmountView.getText().toString() + "\n" +
                                        "-------------------------------            THANK Q                                                                            ";

                            } else if (dateFromText.trim().equals("Last Month") && mode.trim().equals("0")) {
                                String.valueOf(totalAmount);
                                String NoP = String.valueOf(recordCount);
                                receipt = "-------------------------------" +
                                        "     " + log.companyCountry +
                                        "\n     " + log.companyCode +
                                        "\n     " + log.companyFax + "," + log.companyCity +
                                        "\n     CONT NO:" + log.companyState +
                                        "\n------------------------------          Last Month Report\n"
                                        + "        Name:" + id + "  " + "\n      Date:" + formattedDate2
                                        + "\n" + "--------------------------------" +
                                        "" + reportText + "-------------------------------"
                                        + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                        totalAmountView.getText().toString() + "\n" +
                                        "-------------------------------            THANK Q                                                                            ";

                            } else if (dateFromText.trim().equals("This Month") && !mode.trim().equals("0")) {
                                String.valueOf(userAmount);
                                String NoP = String.valueOf(recordCount);
                                receipt = "-------------------------------" +
                                        "     " + log.companyCountry +
                                        "\n     " + log.companyCode +
                                        "\n     " + log.companyFax + "," + log.companyCity +
                                        "\n     CONT NO:" + log.companyState +
                                        "\n------------------------------          This Month Report\n"
                                        + "        Name:" + id + "  " + "\n      Date:" + formattedDate2
                                        + "\n" + "--------------------------------" +
                                        "" + reportText + "-------------------------------"
                                        + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                        totalAmountView.getText().toString() + "\n" +
                                        "-------------------------------            THANK Q                                                                            ";

                            } else if (dateFromText.trim().equals("Last Month") && !mode.trim().equals("0")) {
                                String.valueOf(totalAmount);
                                String NoP = String.valueOf(recordCount);
                                receipt = "-------------------------------" +
                                        "     " + log.companyCountry +
                                        "\n     " + log.companyCode +
                                        "\n     " + log.companyFax + "," + log.companyCity +
                                        "\n     CONT NO:" + log.companyState +
                                        "\n------------------------------          Last Month Report\n"
                                        + "        Name:" + id + "  " + "\n      Date:" + formattedDate2
                                        + "\n" + "--------------------------------" +
                                        "" + reportText + "-------------------------------"
                                        + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                        totalAmountView.getText().toString() + "\n" +
                                        "-------------------------------            THANK Q                                                                            ";

                            }
                        }

                        //FOR NORMAL ACCESS LEVEL
                        else if (dateFromText.trim().equals("Today")) {
                            // Outside access level "4", no spinner is read. The Name line uses
                            // log.sessionKey as it stands, and the period name alone selects the
                            // title.
                            String.valueOf(userAmount);
                            String NoP = String.valueOf(recordCount);
                            receipt = "-------------------------------" +
                                    "     " + log.companyCountry +
                                    "\n     " + log.companyCode +
                                    "\n     " + log.companyFax + "," + log.companyCity +
                                    "\n     CONT NO:" + log.companyState +
                                    "\n------------------------------            Day Report\n"
                                    + "         Name:" + log.sessionKey + "  " + "\n       Date:" + formattedDate2
                                    + "\n" + "--------------------------------" +
                                    "" + reportText + "-------------------------------"
                                    + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                    totalAmountView.getText().toString() + "\n" +
                                    "-------------------------------            THANK Q                                                                            ";

                        } else if (dateFromText.trim().equals("Yesterday")) {
                            String.valueOf(totalAmount);
                            String NoP = String.valueOf(recordCount);

                            receipt = "-------------------------------" +
                                    "     " + log.companyCountry +
                                    "\n     " + log.companyCode +
                                    "\n     " + log.companyFax + "," + log.companyCity +
                                    "\n     CONT NO:" + log.companyState +
                                    "\n------------------------------            Day Report\n"
                                    + "         Name:" + log.sessionKey + "  " + "\n       Date:" + formattedDate2
                                    + "\n" + "--------------------------------" + reportText + "-------------------------------"
                                    + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                    totalAmountView.getText().toString() + "\n" +
                                    "-------------------------------            THANK Q                                                                            ";

                        } else if (dateFromText.trim().equals("Today")) {

                            String.valueOf(dayAmount);
                            String NoP = String.valueOf(recordCount);
                            receipt = "-------------------------------" +
                                    "     " + log.companyCountry +
                                    "\n     " + log.companyCode +
                                    "\n     " + log.companyFax + "," + log.companyCity +
                                    "\n     CONT NO:" + log.companyState +
                                    "\n------------------------------            Day Report\n"
                                    + "         Name:" + log.sessionKey + "  " + "\n       Date:" + formattedDate2
                                    + "\n" + "--------------------------------" +
                                    "" + reportText + "-------------------------------"
                                    + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                    totalAmountView.getText().toString() + "\n" +
                                    "-------------------------------            THANK Q                                                                            ";
                        } else if (dateFromText.trim().equals("Yesterday")) {
                            String.valueOf(userAmount);
                            String NoP = String.valueOf(recordCount);

                            receipt = "-------------------------------" +
                                    "     " + log.companyCountry +
                                    "\n     " + log.companyCode +
                                    "\n     " + log.companyFax + "," + log.companyCity +
                                    "\n     CONT NO:" + log.companyState +
                                    "\n------------------------------           Day Report\n"
                                    + "         Name:" + log.sessionKey + "  " + "\n       Date:" + formattedDate2
                                    + "\n" + "--------------------------------" + reportText + "-------------------------------"
                                    + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                    totalAmountView.getText().toString() + "\n" +
                                    "-------------------------------            THANK Q                                                                            ";

                        } else if (dateFromText.trim().equals("This Month")) {
                            String.valueOf(totalAmount);
                            String NoP = String.valueOf(recordCount);
                            receipt = "-------------------------------" +
                                    "     " + log.companyCountry +
                                    "\n     " + log.companyCode +
                                    "\n     " + log.companyFax + "," + log.companyCity +
                                    "\n     CONT NO:" + log.companyState +
                                    "\n------------------------------          This Month Report\n"
                                    + "        Name:" + log.sessionKey + "  " + "\n      Date:" + formattedDate2
                                    + "\n" + "--------------------------------" +
                                    "" + reportText + "-------------------------------"
                                    + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                    totalAmountView.getText().toString() + "\n" +
                                    "-------------------------------            THANK Q                                                                            ";

                        } else if (dateFromText.trim().equals("Last Month")) {
                            String.valueOf(totalAmount);
                            String NoP = String.valueOf(recordCount);
                            receipt = "-------------------------------" +
                                    "     " + log.companyCountry +
                                    "\n     " + log.companyCode +
                                    "\n     " + log.companyFax + "," + log.companyCity +
                                    "\n     CONT NO:" + log.companyState +
                                    "\n------------------------------          Last Month Report\n"
                                    + "        Name:" + log.sessionKey + "  " + "\n      Date:" + formattedDate2
                                    + "\n" + "--------------------------------" +
                                    "" + reportText + "-------------------------------"
                                    + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                    totalAmountView.getText().toString() + "\n" +
                                    "-------------------------------            THANK Q                                                                            ";

                        } else if (dateFromText.trim().equals("This Month")) {

                            String.valueOf(userAmount);
                            String NoP = String.valueOf(recordCount);
                            receipt = "-------------------------------" +
                                    "     " + log.companyCountry +
                                    "\n     " + log.companyCode +
                                    "\n     " + log.companyFax + "," + log.companyCity +
                                    "\n     CONT NO:" + log.companyState +
                                    "\n------------------------------            This Month Report\n"
                                    + "            Name:" + log.sessionKey + "  " + "\n            Date:" + formattedDate2
                                    + "\n" + "--------------------------------" +
                                    "" + reportText + "-------------------------------"
                                    + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                    totalAmountView.getText().toString() + "\n" +
                                    "-------------------------------            THANK Q                                                                            ";


                        } else if (dateFromText.trim().equals("Last Month")) {
                            String.valueOf(totalAmount);
                            String NoP = String.valueOf(recordCount);
                            receipt = "-------------------------------" +
                                    "     " + log.companyCountry +
                                    "\n     " + log.companyCode +
                                    "\n     " + log.companyFax + "," + log.companyCity +
                                    "\n     CONT NO:" + log.companyState +
                                    "\n------------------------------          Last Month Report\n"
                                    + "        Name:" + log.sessionKey + "  " + "\n      Date:" + formattedDate2
                                    + "\n" + "--------------------------------" +
                                    "" + reportText + "-------------------------------"
                                    + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                    totalAmountView.getText().toString() + "\n" +
                                    "-------------------------------            THANK Q                                                                            ";

                        }

                        // The encoded receipt is turned into bytes with the platform default
                        // charset and written in one call. break then ends the loop, so only the
                        // first device that accepts the data prints.
                        byte[] dataAsBytes = receiptEncoder.encode(receipt).getBytes();
                        printer.write(dataAsBytes);
                        break;
                    } catch (Exception e) {
                        e.getMessage();
                        Toast.makeText(DailyA.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(DailyA.this, "Please Pair Device", Toast.LENGTH_SHORT).show();
            }
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }


    /**
     * Fills employeeSpinner with the company's employees; onCreate starts it only for access level
     * "4". onPostExecute ignores the returned string and reads employeeList directly.
     */
    public class EmployeeTask extends AsyncTask<String, String, String> {
        Boolean isLoaded = false;
        String result="";
        final String namespace = "http://tempuri.org/";
        final String methodName = "EmpDetails";
        final String soapAction = "http://tempuri.org/EmpDetails";
        final String endpointUrl = "https://crm.example/example.asmx?op=EmpDetails";

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            // companyId is the only input value, paired with the name "CompanyId".
            f.b.a.g request2 = new f.b.a.g(namespace, methodName);
            f.b.a.f_2 property = new f.b.a.f_2();
            property.l = f.b.a.f_2.b;
            property.h = "CompanyId";
            request2.a(property, companyId);

                f.b.a.i envelope = new f.b.a.i(110);
                envelope.p = true;
                envelope.a(request2);
                f.b.b.a_2 transport = new f.b.b.a_2(
                        endpointUrl);

                try {
                    transport.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
                    transport.a(soapAction, envelope);


                    f.b.a.g resultRequestSOAP =
                            (f.b.a.g) envelope.a();

                    // u is the number of returned items. The array y exists only to provide that
                    // number as the loop bound.
                    int u = resultRequestSOAP.a();
                    int y[] = new int[u];

                        // The list is rebuilt from scratch with the placeholder first, so spinner
                        // position 0 always holds Name "Select" with EmpId and MobNo "0".
                        employeeList = new ArrayList<HashMap<String, String>>();
                        employeeEntry = new HashMap<String, String>();
                        employeeEntry.put("Name", "Select");
                        employeeEntry.put("EmpId", "0");
                        employeeEntry.put("MobNo", "0");
                        employeeList.add(employeeEntry);
                        for (int i = 0; i < y.length; i++) {
                            f.b.a.g mySchedsinglenewSOAPresult = (f.b.a.g) resultRequestSOAP.a(i);
                            // Positions 1, 0 and 2 of each item give EmpId, Name and MobNo. Empty
                            // values that come back as "anyType{}" are shown as "-".
                            empId = mySchedsinglenewSOAPresult.a(1).toString().replace("anyType{}", "-");
                            empName = mySchedsinglenewSOAPresult.a(0).toString().replace("anyType{}", "-");
                            mobNo = mySchedsinglenewSOAPresult.a(2).toString().replace("anyType{}", "-");


                            employeeEntry = new HashMap<String, String>();
                            employeeEntry.put("Name", empName);
                            employeeEntry.put("EmpId", empId);
                            employeeEntry.put("MobNo", mobNo);
                            employeeList.add(employeeEntry);
                            // result is overwritten with the whole list's text on each pass, so it
                            // ends as the text of the complete list.
                            this.result = employeeList.toString();

                        }

                    } catch (Exception e) {
                        // On failure result holds the exception text. employeeList may still be
                        // null if the failure came before it was created, or only partly filled if
                        // it came during the loop.
                        this.result = e.toString();

                    }
            return this.result;

        }

        @Override
        protected void onPostExecute(String result) {

            // Handles the null case above. The spinner still gets a single placeholder, so
            // getSelectedItem() has something to return.
            if (employeeList == null) {
                employeeList = new ArrayList<HashMap<String, String>>();
                employeeEntry = new HashMap<String, String>();
                employeeEntry.put("Name", "Select");
                employeeEntry.put("EmpId", "0");
                employeeEntry.put("MobNo", "0");
                employeeList.add(employeeEntry);
            }
            // SimpleAdapter binds Name, EmpId and MobNo to the name, id1 and phone views of each
            // row. Its getItem() returns the map itself, which is why other code parses the map's
            // text to get ids.
            adapterSimpleA = new SimpleAdapter(DailyA.this, employeeList,
                    R.layout.item_list_spinner, new String[] { "Name",
                    "EmpId", "MobNo" }, new int[] {
                    R.id.name, R.id.id1, R.id.phone });

            employeeSpinner.setAdapter(adapterSimpleA);
        }
    }

    /**
     * Reloads the area spinner with the areas of the employee chosen in employeeSpinner.
     */
    public class FilteredAreaTask extends AsyncTask<String, String, String> {
        Boolean isLoaded = false;
        String result="";
        final String namespace = "http://tempuri.org/";
        final String methodName = "AreaListDetails";
        final String soapAction = "http://tempuri.org/AreaListDetails";
        final String endpointUrl = "https://crm.example/example.asmx?op=AreaListDetails";
        /**
         * Read when the task object is constructed, on the thread that creates it. The spinner
         * must already have a selected item, or the constructor throws NullPointerException.
         */
        String selectedEmployee = employeeSpinner.getSelectedItem().toString();

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            // The selected item is a map's string form; its fourth token is taken as the employee id.
            selectedEmployee = selectedEmployee.replace("}", "");
            selectedEmployee = selectedEmployee.replace("{", "");
            selectedEmployee = selectedEmployee.replace("=", ",");
            String[] arrayKey = selectedEmployee.split(",");
            // With entries Name, EmpId, MobNo and values Ann, 7 and 99, the tokens are Name, Ann,
            // " EmpId", 7, …, so this value is "7". Fewer than four tokens throws before any
            // request is sent.
            String  selectedEmpId = arrayKey[3].toString();

            f.b.a.g request2 = new f.b.a.g(namespace, methodName);
            f.b.a.f_2 property = new f.b.a.f_2();
            property.l = f.b.a.f_2.b;
            property.h = "CompanyId";
            request2.a(property, companyId);
            property = new f.b.a.f_2();
            property.l = f.b.a.f_2.b;
            property.h = "EmpId";
            // That token is sent as EmpId next to CompanyId, so the area list depends on the
            // employee chosen when the task was created.
            request2.a(property, selectedEmpId);

            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request2);
            f.b.b.a_2 transport = new f.b.b.a_2(
                    endpointUrl);

            try {
                transport.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
                transport.a(soapAction, envelope);


                f.b.a.g resultRequestSOAP =
                        (f.b.a.g) envelope.a();

                int u = resultRequestSOAP.a();
                int y[] = new int[u];

                // areaList is replaced only after a reply arrives. A failure before this point
                // leaves the previous list, and onPostExecute binds it again.
                areaList = new ArrayList<HashMap<String, String>>();
                areaEntry = new HashMap<String, String>();
                areaEntry.put("AreaId", "0");
                areaEntry.put("AreaName", "Select");
                areaList.add(areaEntry);
                for (int i = 0; i < y.length; i++) {
                    f.b.a.g mySchedsinglenewSOAPresult = (f.b.a.g) resultRequestSOAP.a(i);
                    // Here position 0 gives AreaId and position 1 AreaName, the reverse of the
                    // Name-before-id order used for employees.
                    areaId = mySchedsinglenewSOAPresult.a(0).toString().replace("anyType{}", "-");
                    areaName = mySchedsinglenewSOAPresult.a(1).toString().replace("anyType{}", "-");
                    areaEntry = new HashMap<String, String>();
                    areaEntry.put("AreaId", areaId);
                    areaEntry.put("AreaName", areaName);
                    areaList.add(areaEntry);

                    // result ends as the text of the full list, but onPostExecute does not use it.
                    result = areaList.toString();

                }

            } catch (Exception e) {
                result = e.toString();

            }
            return result;

        }

        @Override
        protected void onPostExecute(String result) {

            // The spinner is rebound even after a failure, using whatever areaList holds at that
            // moment, and it then shows that list's first item.
            adapterSimpleB = new SimpleAdapter(DailyA.this, areaList,
                    R.layout.itemspin, new String[] { "AreaName",
                    "AreaId" }, new int[] {
                    R.id.name, R.id.id1 });

            areaSpinner.setAdapter(adapterSimpleB);
        }
    }


    /**
     * Loads the areas of loginActivity.empId; onCreate starts it for access levels "6" and "8".
     * The list is rebuilt the same way as in FilteredAreaTask.
     */
    public class AreaTask extends AsyncTask<String, String, String> {
        Boolean isLoaded = false;
        String result="";
        final String namespace = "http://tempuri.org/";
        final String methodName = "AreaListDetails";
        final String soapAction = "http://tempuri.org/AreaListDetails";
        final String endpointUrl = "https://crm.example/example.asmx?op=AreaListDetails";

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            f.b.a.g request2 = new f.b.a.g(namespace, methodName);
            f.b.a.f_2 property = new f.b.a.f_2();
            property.l = f.b.a.f_2.b;
            property.h = "CompanyId";
            request2.a(property, companyId);

            property = new f.b.a.f_2();
            property.l = f.b.a.f_2.b;
            property.h = "EmpId";
            request2.a(property, loginActivity.empId);


            f.b.a.i envelope = new f.b.a.i(110);
            envelope.p = true;
            envelope.a(request2);
            f.b.b.a_2 transport = new f.b.b.a_2(
                    endpointUrl);

            try {
                transport.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
                transport.a(soapAction, envelope);

                f.b.a.g resultRequestSOAP =
                        (f.b.a.g) envelope.a();

                int u = resultRequestSOAP.a();
                int y[] = new int[u];

                // Same rebuild as in FilteredAreaTask: the placeholder with AreaId "0" and
                // AreaName "Select" first, then one map per returned item.
                areaList = new ArrayList<HashMap<String, String>>();
                areaEntry = new HashMap<String, String>();
                areaEntry.put("AreaId", "0");
                areaEntry.put("AreaName", "Select");
                areaList.add(areaEntry);
                for (int i = 0; i < y.length; i++) {
                    f.b.a.g mySchedsinglenewSOAPresult = (f.b.a.g) resultRequestSOAP.a(i);
                    areaId = mySchedsinglenewSOAPresult.a(0).toString().replace("anyType{}", "-");
                    areaName = mySchedsinglenewSOAPresult.a(1).toString().replace("anyType{}", "-");
                    areaEntry = new HashMap<String, String>();
                    areaEntry.put("AreaId", areaId);
                    areaEntry.put("AreaName", areaName);
                    areaList.add(areaEntry);

                    result = areaList.toString();

                }

            } catch (Exception e) {
                result = e.toString();

            }
            return result;

        }

        @Override
        protected void onPostExecute(String result) {

            adapterSimpleB = new SimpleAdapter(DailyA.this, areaList,
                    R.layout.itemspin, new String[] { "AreaName",
                    "AreaId" }, new int[] {
                    R.id.name, R.id.id1 });

            areaSpinner.setAdapter(adapterSimpleB);
        }
    }
    ImageView homeButton, backButton;

    /**
     * Disconnect errors are ignored. A fresh DailyA is started and this one finished, which
     * reloads the spinners and clears the list, while the static reportText keeps its last value.
     */
    @Override
    public void onBackPressed() {

        try {
            printer.disconnect();
        } catch (Exception e) {
            e.getMessage();
        }
        Intent intent = new Intent(DailyA.this, DailyA.class);
        startActivity(intent);
        finish();
    }

    /**
     * Views are looked up before anything else, because the tasks and listeners set up below read
     * employeeSpinner, areaSpinner and the summary views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collectionreportnewa);

        daySpinner = (Spinner) findViewById(R.id.spinnerdayy);
        listView = (ListView) findViewById(R.id.list);

        dateView = (TextView) findViewById(R.id.date);
        searchButton = (Button) findViewById(R.id.search);
        employeeSpinner = (Spinner) findViewById(R.id.spinnerday);
        countView = (TextView) findViewById(R.id.NOP);
        totalAmountView = (TextView) findViewById(R.id.amnt);

        summaryLabel = (TextView) findViewById(R.id.txtprint);
        backButton = (ImageView) findViewById(R.id.back);
        homeButton = (ImageView) findViewById(R.id.home);
        areaSpinner = (Spinner) findViewById(R.id.abcd);

        // Runs alongside the loaders started below. If the account is reported active on another
        // device, it closes this screen and opens LoginActivity.
        new DeviceIdCheckTask().execute("");

        // Placeholder area list, so areaSpinner has one selectable map before any area task
        // returns. Area-based tasks split its text like any other item.
        areaList = new ArrayList<HashMap<String, String>>();
        areaEntry = new HashMap<String, String>();
        areaEntry.put("AreaId", "0");
        areaEntry.put("AreaName", "Select");
        areaList.add(areaEntry);


        adapterSimpleB = new SimpleAdapter(DailyA.this, areaList,
                R.layout.itemspin, new String[]{"AreaName",
                "AreaId"}, new int[]{
                R.id.name, R.id.id1});

        areaSpinner.setAdapter(adapterSimpleB);

        backButton.setOnClickListener(new BackToMainListener(this));
        homeButton.setOnClickListener(new DailyBackClickListener(this));

        // Only level "4" shows employeeSpinner and loads employees. The area spinner keeps its
        // placeholder here.
        if (accessLevel.trim().equals("4"))
        {
            employeeSpinner.setVisibility(View.VISIBLE);
            new EmployeeTask().execute("");


        }

        // Levels "6" and "8" load areas instead. employeeSpinner gets no adapter here for them, so
        // getSelectedItem() on it returns null.
        if (accessLevel.trim().equals("6"))
        {


            new AreaTask().execute("");
        }

        if (accessLevel.trim().equals("8"))
        {
            new AreaTask().execute("");
        }


        employeeSpinner
                .setOnItemSelectedListener(new DailyItemSelectedListener(this)
                );

        areaSpinner
                .setOnItemSelectedListener(new DailyASpinnerListener(this)

                );
        // The day spinner uses the same simple_spin layout for its closed view and for its
        // drop-down rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.simple_spin, dayOptions);

        adapter.setDropDownViewResource(R.layout.simple_spin);

        daySpinner.setAdapter(adapter);

        daySpinner
                .setOnItemSelectedListener(new DateFilterSelectedListener(this)

                );

        // The summary label and the search button get separate listener objects, each built with
        // this activity.
        summaryLabel.setOnClickListener(new DailyClickListener(this));
        searchButton
                .setOnClickListener(new DailyReportClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here by returning true and routed to openScreenByAccess();
        // other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            openScreenByAccess();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


    /**
     * Row adapter for the collection list; each collection task builds a new one from its row list
     * in onPostExecute. Its items are midator.activity.collection.CollectionAdapter objects, a
     * different class with the same simple name.
     */
    public class CollectionAdapter extends ArrayAdapter<midator.activity.collection.CollectionAdapter> implements View.OnClickListener {
        DailyA dailyA = DailyA.this;
        private int selectedPosition;
        ArrayList<midator.activity.collection.CollectionAdapter> receipts;
        Dialog dialog = null;
        Context context;
        PrinterConnection printerLink;
        ReceiptEncoder printerWriter;
        /**
         * The company fields for the receipt header come from this LoginActivity instance.
         */
        LoginActivity loginData = new LoginActivity();
        BluetoothAdapter btAdapter;
        String paidAmount, totalDue, balanceDue,cardNumber,
                customerId, customerName, mobileNo, packageName, invoiceNo,dateText;
        String employeeName, headerAddress, headerTitle, headerLocation,
                contactNo, headerName, headerCity;

        /**
         * Header strings are copied from loginData at construction. printReceipt() reads
         * loginData's fields directly rather than these copies.
         */
        public CollectionAdapter(
                ArrayList<midator.activity.collection.CollectionAdapter> data,
                Context context) {
            super(context, R.layout.row_item, data);
            this.headerAddress = loginData.companyFax;
            this.headerTitle = loginData.companyCode;
            this.headerLocation = loginData.companyPhone;
            this.contactNo = loginData.companyState;
            this.headerCity = loginData.companyCity;
            this.headerName = loginData.companyCountry;
            this.printerWriter = new ReceiptEncoder();
            // dateText starts empty. An empty string cannot be parsed in printReceipt(), which
            // then prints the raw text, here an empty Date line.
            this.dateText="";
            this.printerLink = new PrinterConnection();
            selectedPosition = -1;
            this.receipts = data;
            this.context = context;
        }

        /**
         * Prints one receipt built from this adapter's fields to the first bonded Bluetooth device
         * that accepts it. As in print(), failures show only toasts.
         */
        public void printReceipt() {

            try {
                // null on a device without Bluetooth. The NullPointerException that follows is
                // swallowed by the outer catch.
                btAdapter = BluetoothAdapter.getDefaultAdapter();
                if (!btAdapter.isEnabled()) {
                    btAdapter.enable();
                }
                Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
                if (pairedDevices.size() > 0) {
                    // Print the receipt on the first paired device that takes it.
                    for (BluetoothDevice device : pairedDevices) {
                        String deviceBTName = device.toString();
                        try {
                            printerLink.connect(deviceBTName);
                            // Input is expected as month/day/year with a 12-hour time, seconds and
                            // an English am/pm marker. The output below swaps to day/month/year,
                            // drops the seconds and keeps the marker.
                            SimpleDateFormat format=new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                            Date date = null;
                            try {
                                date = format.parse(dateText);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SimpleDateFormat formatter=new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
                            // If parsing failed, date stays null and the unparsed dateText is
                            // printed instead.
                            String newdate=date != null ? formatter.format(date) : dateText;
                            // A receipt field that was never assigned prints as the text "null",
                            // since string concatenation turns a null reference into that word.
                            String str = "--------------------------------     "
                                    + loginData.companyCountry
                                    + "\n     "
                                    + loginData.companyCode
                                    + "\n     "
                                    + loginData.companyFax
                                    + ","
                                    + loginData.companyCity
                                    + "\n     CONT NO:"
                                    + loginData.companyState
                                    + "\n"
                                    + "--------------------------------"
                                    + "\n            Receipt          "
                                    + "\n"
                                    + "--------------------------------"
                                    + "\n EmpName  : " +employeeName
                                    + "\n Date     : " +newdate
                                    + "\n Inv No   : " +invoiceNo
                                    + "\n Cid      : " +customerId
                            + "\n Card No  : " +cardNumber
                                    + "\n Name     : " +customerName
                                    + "\n Mobile   : " +mobileNo
                                    + "\n Total Due: " +totalDue
                                    + "\n Paid Amnt: " +paidAmount
                                    + "\n Balance  : " +balanceDue
                                    + "\n Pckg Name: " +packageName
                                    + "\n"
                                    + "--------------------------------"
                                    + "            THANK Q                                                                        ";
                            byte[] text_to_print = printerWriter.encode(str)
                                    .getBytes();
                            printerLink.write(text_to_print);
                            // break stops after the first device that takes the receipt. A failing
                            // device shows its exception text and the loop tries the next one.
                            break;
                        } catch (Exception e) {
                            e.getMessage();
                            Toast.makeText(getContext(), e.toString(),
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                } else
                    Toast.makeText(getContext(), "Please pair device",
                            Toast.LENGTH_SHORT).show();
            } catch (NullPointerException npe) {
                npe.getMessage();
            }
        }

        // View lookup cache
        private class RowHolder {

            /**
             * Keeps the row's views so findViewById runs once per inflated row, not on every
             * getView call.
             */
            TextView cidView, nameView, dueView, paidView, empNameView,
                    invNoView, invDateView, amountToPayView, mobileView,
                    packageView, cardView;
            ImageView printIconView;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // getItem, inherited from ArrayAdapter, returns the row object at this position in the
            // list passed to the constructor.
            midator.activity.collection.CollectionAdapter entry = getItem(position);
            RowHolder viewHolder; // view lookup cache stored in tag

            // A recycled convertView already carries its RowHolder in the tag, so only a newly
            // inflated view is searched for its children.
            if (convertView == null) {

                viewHolder = new RowHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());

                // attachToRoot is false because the ListView adds the returned view to itself.
                convertView = inflater.inflate(R.layout.row_item, parent,
                        false);

                viewHolder.cidView = (TextView) convertView
                        .findViewById(R.id.a);
                viewHolder.nameView = (TextView) convertView
                        .findViewById(R.id.b);
                viewHolder.dueView = (TextView) convertView
                        .findViewById(R.id.d);
                viewHolder.paidView = (TextView) convertView
                        .findViewById(R.id.c);
                viewHolder.empNameView = (TextView) convertView
                        .findViewById(R.id.empname);

                viewHolder.invNoView = (TextView) convertView
                        .findViewById(R.id.InvNo);
                viewHolder.invDateView = (TextView) convertView
                        .findViewById(R.id.InvDate);
                viewHolder.amountToPayView = (TextView) convertView
                        .findViewById(R.id.AmntToPay);
                viewHolder.mobileView = (TextView) convertView
                        .findViewById(R.id.MobNo);
                viewHolder.packageView = (TextView) convertView
                        .findViewById(R.id.PckgName);
                viewHolder.cardView = (TextView) convertView
                        .findViewById(R.id.CardNo);
                viewHolder.printIconView = (ImageView) convertView
                        .findViewById(R.id.imageView19);

                convertView.setTag(viewHolder);

            } else {
                viewHolder = (RowHolder) convertView.getTag();
            }

            // All eleven texts are set on every call, because a recycled view would otherwise
            // still show the previous row's values.
            viewHolder.cidView.setText(entry.getCid());
            viewHolder.nameView.setText(entry.getName());
            viewHolder.dueView.setText(entry.getDue());
            viewHolder.paidView.setText(entry.getPaid());
            viewHolder.empNameView.setText(entry.getEmpName());
            viewHolder.invNoView.setText(entry.getInvNo());
            viewHolder.invDateView.setText(entry.getInvDate());
            viewHolder.amountToPayView.setText(entry.getAmountToPay());
            viewHolder.mobileView.setText(entry.getMobNo());
            viewHolder.packageView.setText(entry.getPackageName());
            viewHolder.cardView.setText(entry.getCardNo());
            viewHolder.printIconView.setOnClickListener(this);
            // The position is stored in the view's tag so onClick() can find the row for the
            // clicked icon.
            viewHolder.printIconView.setTag(position);


            ImageView image = (ImageView) convertView.findViewById(R.id.imageView19);
            // A view holds a single click listener, so this one replaces the adapter that was set
            // just above on the same imageView19 view. The position tag stays on the view.
            image.setOnClickListener(new ShowPrintDialogListener(this)
            );
            return convertView;
        }

        @Override
        public void onClick(View v) {
            // Reads back the position stored in getView(); a tag that is not an Integer throws
            // ClassCastException here.
            int position = (Integer) v.getTag();
            Object object = getItem(position);
            midator.activity.collection.CollectionAdapter collectionEntity = (midator.activity.collection.CollectionAdapter) object;

            switch (v.getId()) {

            }
        }
    }

	Double amountC;
	
	/**
	 * Checks whether the account is tied to another device. It sends company, user name and
	 * password values and compares the returned device id with this device's ANDROID_ID.
	 */
	public class DeviceIdCheckTask extends AsyncTask<String, String, String>{
		/**
		 * Read when the task object is constructed, which onCreate does on the UI thread.
		 */
		String androidId=android.provider.Settings.Secure.getString(
				getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);  
        
		/**
		 * UserName and Pass take the values of loginActivity's sessionKey and serverTime fields as
		 * they stand.
		 */
		String userName=loginActivity.sessionKey,password=loginActivity.serverTime,companyId=loginActivity.companyId,deviceId,errorMessage="";
		
		Boolean isActive=false;
		
		final String URL="https://soap.host.example/example.asmx?op=GetDeviceId";
 
		String statusText="";
		@Override
		protected void onPreExecute() {					
			
			}

		@Override
		protected String doInBackground(String... arg0) {
			
			final String SOAP_ACTION="http://tempuri.org/GetDeviceId";
			final String METHOD_NAME="GetDeviceId";
			final String NAMESPACE="http://tempuri.org/";
			
			SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME);
			PropertyInfo pi2=new PropertyInfo();
			pi2.type=PropertyInfo.STRING_CLASS;
			pi2.name="CompanyId";
			
			PropertyInfo pi=new PropertyInfo();
			pi.type=PropertyInfo.STRING_CLASS;
			pi.name="UserName";
			
			PropertyInfo pi1=new PropertyInfo();
			pi1.type=PropertyInfo.STRING_CLASS;
			pi1.name="Pass";
			
			// The three values are added in the order CompanyId, UserName, Pass.
			request.addProperty(pi2, companyId);
			request.addProperty(pi, userName);
			request.addProperty(pi1, password);

			
			
			
			SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet=true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE transport=new HttpTransportSE(URL);
			
			
			try{
								
				transport.call(SOAP_ACTION, envelope);
				// The response is cast to SoapObject. A primitive response throws
				// ClassCastException, which the catch below turns into isActive false.
				SoapObject resultReq=(SoapObject)envelope.getResponse();
				
				
				// The body always reads indexes 0 and 2, so every pass yields the same values; it
				// runs only when the response has at least one property. A response with fewer
				// than three properties makes getProperty(2) throw, which is caught below.
				int propertySize[] = new int [resultReq.getPropertyCount()];
				for(int i = 0; i < propertySize.length; i++)
				{
					deviceId = resultReq.getProperty(0).toString().replace("anyType{}", "-");					
					
					// Only the exact trimmed text "true" counts as active; any other text,
					// including "-", counts as inactive.
					isActive=(resultReq.getProperty(2).toString().replace("anyType{}", "-").trim().equals("true"))?true:false;
				}


								
			}catch(Exception e)
			{
				
				// Any failure treats the account as inactive, so onPostExecute does nothing and
				// the screen stays open.
				isActive=false;
				errorMessage=e.toString();
			}
			
			return errorMessage;
		}

		@Override
		protected void onPostExecute(String result) {
			
			// The user is sent to LoginActivity only when the service says active and its device
			// id differs from this device's ANDROID_ID; finish() removes this screen.
			if(isActive){
				if(!androidId.trim().equals(deviceId)){
					Toast.makeText(DailyA.this, "Account is active in another device", Toast.LENGTH_LONG).show();
					Intent intent=new Intent(DailyA.this,LoginActivity.class);
					startActivity(intent);
					finish();
					
				}
			}
		}
	}
	
	/**
	 * Loads this month's rows for employeeId, the value DailyA copied from loginActivity.empId. It
	 * sums the paid amounts into collectionTotal and builds reportText.
	 */
	public  class ThisMonthCollectionTask2 extends AsyncTask<String, String, String>{ 
		DailyA d1 = DailyA.this;
		
		/**
		 * Turns true when a row is added; onPostExecute uses it to choose between showing the list
		 * and clearing it.
		 */
		Boolean loaded=false; // status check
		 String customerId;
		 String statusMessage="";
				   
		@Override
		   protected void onPreExecute() {	
			// Runs on the UI thread before doInBackground. It clears the shared report text, the
			// list and both views, and zeroes collectionTotal so the += below starts from 0.0 and
			// never from null.
			reportText="";
			listView.setAdapter(null);					
			totalAmountView.setText("");
			countView.setText("");
			collectionTotal=0.00;
			recordCount=0;
			
			
			// A new dialog replaces the field's reference; onPostExecute dismisses whatever dialog
			// the field holds when it runs.
			progressDialog = new ProgressDialog(DailyA.this); 
			  progressDialog.setMessage("processing...");  
			  progressDialog.setTitle("please wait...");
			  progressDialog.show();			  
			  progressDialog.setCancelable(false);
		   }
 
		   @Override
		   protected String doInBackground(String... params) {
			   
			    final String SOAP_ACTION="http://tempuri.org/AllCustomerDetailsEmpThisMonth";
			   	final String METHOD_NAME="AllCustomerDetailsEmpThisMonth";
			   	final String NAMESPACE="http://tempuri.org/";
			   	final String URL="https://soap.host.example/example.asmx?op=AllCustomerDetailsEmpThisMonth";
			   	
				
			   	
			   	SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME);
				PropertyInfo pi2=new PropertyInfo();
				pi2.type=PropertyInfo.STRING_CLASS;
				pi2.name="CompanyID";
				
				PropertyInfo pi=new PropertyInfo();
				pi.type=PropertyInfo.STRING_CLASS;
				pi.name="EmpId";
				
				// Both values come from fields set when DailyA was constructed; no spinner is read
				// by this task.
				request.addProperty(pi2, companyId);
				request.addProperty(pi, employeeId);			
		
				
				SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet=true;
				envelope.setOutputSoapObject(request);
				envelope.implicitTypes=false;
				HttpTransportSE transport=new HttpTransportSE(URL);
					   
			   
			   try {
				   
				
				transport.call(SOAP_ACTION, envelope);
				SoapObject resultReq=(SoapObject)envelope.getResponse();
				
				// Only the length of propertySize is used, as the number of rows in the reply.
				int propertySize[] = new int [resultReq.getPropertyCount()];
				
				// The list is created before the empty check, so an empty reply leaves an empty
				// list with loaded still false.
				entries = new ArrayList<midator.activity.collection.CollectionAdapter>(); 
				if(propertySize.length<1){
					loaded=false;
					statusMessage="No Collection This Month";					
				}
				else{
					
				
					
					for(int i =0; i< propertySize.length; i++)
					{
						
						// Each property is one row with at least eleven values. A shorter row
						// throws, and the outer catch ends the loop there.
						SoapObject  cd=(SoapObject)resultReq.getProperty(i);
						
					    customerId=cd.getProperty(0).toString().replace("anyType{}", "-");
						
						
						String customerName=(cd.getProperty(1).toString().replace("anyType{}", "-"));						
						String paidAmount=(cd.getProperty(2).toString().replace("anyType{}", "-"));
						String boxNo=(cd.getProperty(3).toString().replace("anyType{}", "-"));
						String daysDue=(cd.getProperty(4).toString().replace("anyType{}", "-"));
						String groupName=(cd.getProperty(5).toString().replace("anyType{}", "-"));
						String email=(cd.getProperty(6).toString().replace("anyType{}", "-"));
						String mobile=(cd.getProperty(7).toString().replace("anyType{}", "-"));
						String active=(cd.getProperty(8).toString().replace("anyType{}", "-"));
						String dued=(cd.getProperty(9).toString().replace("anyType{}", "-"));
						String total=(cd.getProperty(10).toString().replace("anyType{}", "-"));
					    
						// Float.parseFloat accepts text such as "150" or "250.5". A "-" left from
						// an empty value throws NumberFormatException, which ends the loop and
						// keeps the rows already added.
						float bal = Float.parseFloat(paidAmount);							
						
						// The float is widened to double before adding, so "0.1" adds
						// 0.10000000149011612. Rows "150" and "250.5" give exactly 400.5.
						collectionTotal +=  (double) bal;
						
						
						// Constructor arguments take the row's values in the order 0, 1, 4, 5, 6,
						// 7, 8, 2, 3, 10, 9, not in reply order.
						entries.add(new midator.activity.collection.CollectionAdapter(customerId,customerName,daysDue,
								groupName,email,mobile,active,paidAmount,boxNo,total,dued));
						
						  loaded=true;
						  statusMessage="This Month Collection";
						  // Set to the full row count on each pass, so a later row that fails does
						  // not lower it.
						  recordCount=propertySize.length;
						  
						  // The first row adds the header line before its own line. Each row then
						  // adds groupName, customerId, paidAmount and boxNo separated by spaces;
						  // for example 12, 5, 100 and 0 give "12      5     100      0".
						  reportText=reportText.trim().equals("")?("Inv No      CID     PA      BAL\n"+groupName+"      "+
								  customerId+"     "+paidAmount+"      "+boxNo+"\n"):(reportText+groupName+"      "+
										  customerId+"     "+paidAmount+"      "+boxNo+"\n");
						
					}
					
				}
			} catch (Exception e) {
				
				// On any failure the message becomes the exception text, which onPostExecute shows
				// as a toast.
				statusMessage=e.toString();
			}
			   
			   
			   return statusMessage;
		   }
 
		   @Override
		   protected void onPostExecute(String result) {
			   // Runs on the UI thread, and the toast shows either the status text or the
			   // exception text.
			   progressDialog.dismiss(); 
		     Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
		   
		     if(loaded){
		    	// The adapter uses the application context and is stored in the static adapter
		    	// field. The total and count are then shown, for example "400.5" and "2" for the
		    	// two rows above.
		    	adapter=new CollectionAdapter(entries,getApplicationContext());
		    	String amountString=String.valueOf(collectionTotal);
		    	totalAmountView.setText(amountString);	
		    	totalAmountView.setVisibility(View.VISIBLE);  
		    	String records=String.valueOf(recordCount);
		    	countView.setText(records);	    	
		    	countView.setVisibility(View.VISIBLE);
		    	summaryLabel.setVisibility(View.VISIBLE);
		    	
				
				listView.setAdapter(adapter);
				// Row clicks go to a listener constructed with this task object.
				listView.setOnItemClickListener(new ThisMonthEntryClickListener(this));
		    	 
		     }else{
		    	 
		    	 listView.setAdapter(null);
		     }    	  
		   }
	  }
		
	/**
	 * Same flow as ThisMonthCollectionTask2, but it calls the yesterday method, still for the
	 * copied employeeId.
	 */
	public  class YesterdayCollectionTask4 extends AsyncTask<String, String, String>{ 
		DailyA d3 = DailyA.this;
		
		Boolean loaded=false; // status check
		 String customerId;
		 String statusMessage="";
				   
		@Override
		   protected void onPreExecute() {	
			// Same reset as in the month task, so collectionTotal starts at 0.0 before the sum.
			reportText="";
			listView.setAdapter(null);					
			totalAmountView.setText("");
			countView.setText("");
			collectionTotal=0.00;
			recordCount=0;
			
			
			progressDialog = new ProgressDialog(DailyA.this); 
			  progressDialog.setMessage("processing...");  
			  progressDialog.setTitle("please wait...");
			  progressDialog.show();			  
			  progressDialog.setCancelable(false);
		   }
 
		   @Override
		   protected String doInBackground(String... params) {
			   
			    final String SOAP_ACTION="http://tempuri.org/AllCustomerDetailsEmpYesterday";
			   	final String METHOD_NAME="AllCustomerDetailsEmpYesterday";
			   	final String NAMESPACE="http://tempuri.org/";
			   	final String URL="https://soap.host.example/example.asmx?op=AllCustomerDetailsEmpYesterday";
			   	
				
			   	
			   	SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME);
				PropertyInfo pi2=new PropertyInfo();
				pi2.type=PropertyInfo.STRING_CLASS;
				pi2.name="CompanyID";
				
				PropertyInfo pi=new PropertyInfo();
				pi.type=PropertyInfo.STRING_CLASS;
				pi.name="EmpId";
				
				request.addProperty(pi2, companyId);
				request.addProperty(pi, employeeId);			
		
				
				SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet=true;
				envelope.setOutputSoapObject(request);
				envelope.implicitTypes=false;
				HttpTransportSE transport=new HttpTransportSE(URL);
					   
			   
			   try {
				   
				
				transport.call(SOAP_ACTION, envelope);
				SoapObject resultReq=(SoapObject)envelope.getResponse();
				
				int propertySize[] = new int [resultReq.getPropertyCount()];
				
				entries = new ArrayList<midator.activity.collection.CollectionAdapter>(); 
				// An empty reply sets the message "No Collection Yesterday", and onPostExecute
				// clears the list.
				if(propertySize.length<1){
					loaded=false;
					statusMessage="No Collection Yesterday";					
				}
				else{
					
				
					
					for(int i =0; i< propertySize.length; i++)
					{
						
						SoapObject  cd=(SoapObject)resultReq.getProperty(i);
						
					    customerId=cd.getProperty(0).toString().replace("anyType{}", "-");
						
						
						String customerName=(cd.getProperty(1).toString().replace("anyType{}", "-"));						
						String paidAmount=(cd.getProperty(2).toString().replace("anyType{}", "-"));
						String boxNo=(cd.getProperty(3).toString().replace("anyType{}", "-"));
						String daysDue=(cd.getProperty(4).toString().replace("anyType{}", "-"));
						String groupName=(cd.getProperty(5).toString().replace("anyType{}", "-"));
						String email=(cd.getProperty(6).toString().replace("anyType{}", "-"));
						String mobile=(cd.getProperty(7).toString().replace("anyType{}", "-"));
						String active=(cd.getProperty(8).toString().replace("anyType{}", "-"));
						String dued=(cd.getProperty(9).toString().replace("anyType{}", "-"));
						String total=(cd.getProperty(10).toString().replace("anyType{}", "-"));
					    
						// A non-numeric paid amount stops the loop here, and the rows parsed
						// before it are kept.
						float bal = Float.parseFloat(paidAmount);							
						
						collectionTotal +=  (double) bal;
						
						
						entries.add(new midator.activity.collection.CollectionAdapter(customerId,customerName,daysDue,
								groupName,email,mobile,active,paidAmount,boxNo,total,dued));
						
						  loaded=true;
						  statusMessage="Yesterday's Collection";
						  recordCount=propertySize.length;
						  
						  // Same report columns as the month task: groupName, customerId,
						  // paidAmount and boxNo.
						  reportText=reportText.trim().equals("")?("Inv No      CID     PA      BAL\n"+groupName+"      "+
								  customerId+"     "+paidAmount+"      "+boxNo+"\n"):(reportText+groupName+"      "+
										  customerId+"     "+paidAmount+"      "+boxNo+"\n");
						
					}
					
				}
			} catch (Exception e) {
				
				statusMessage=e.toString();
			}
			   
			   
			   return statusMessage;
		   }
 
		   @Override
		   protected void onPostExecute(String result) {
			   progressDialog.dismiss(); 
		     Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
		   
		     if(loaded){
		    	// Shown only when at least one row was added; the total text comes from
		    	// String.valueOf on the Double.
		    	adapter=new CollectionAdapter(entries,getApplicationContext());
		    	String amountString=String.valueOf(collectionTotal);
		    	totalAmountView.setText(amountString);	
		    	totalAmountView.setVisibility(View.VISIBLE);  
		    	String records=String.valueOf(recordCount);
		    	countView.setText(records);	    	
		    	countView.setVisibility(View.VISIBLE);
		    	summaryLabel.setVisibility(View.VISIBLE);
		    	
				
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new YesterdayItemClickListener(this));
		    	 
		     }else{
		    	 
		    	 listView.setAdapter(null);
		     }    	  
		   }
	  }
	
	
	/**
	 * Last-month variant of the same flow for the copied employeeId.
	 */
	public  class LastMonthCollectionTask5 extends AsyncTask<String, String, String>{ 
		DailyA outer = DailyA.this;
		
		Boolean loaded=false; // status check
		 String customerId;
		 String statusMessage="";
				   
		@Override
		   protected void onPreExecute() {	
			reportText="";
			listView.setAdapter(null);					
			totalAmountView.setText("");
			countView.setText("");
			collectionTotal=0.00;
			recordCount=0;
			
			
			progressDialog = new ProgressDialog(DailyA.this); 
			  progressDialog.setMessage("processing...");  
			  progressDialog.setTitle("please wait...");
			  progressDialog.show();			  
			  progressDialog.setCancelable(false);
		   }
 
		   @Override
		   protected String doInBackground(String... params) {
			   
			    final String SOAP_ACTION="http://tempuri.org/AllCustomerDetailsEmpLastMonth";
			   	final String METHOD_NAME="AllCustomerDetailsEmpLastMonth";
			   	final String NAMESPACE="http://tempuri.org/";
			   	final String URL="https://soap.host.example/example.asmx?op=AllCustomerDetailsEmpLastMonth";
			   	
				
			   	
			   	SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME);
				PropertyInfo pi2=new PropertyInfo();
				pi2.type=PropertyInfo.STRING_CLASS;
				pi2.name="CompanyID";
				
				PropertyInfo pi=new PropertyInfo();
				pi.type=PropertyInfo.STRING_CLASS;
				pi.name="EmpId";
				
				request.addProperty(pi2, companyId);
				request.addProperty(pi, employeeId);			
		
				
				SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet=true;
				envelope.setOutputSoapObject(request);
				envelope.implicitTypes=false;
				HttpTransportSE transport=new HttpTransportSE(URL);
					   
			   
			   try {
				   
				
				transport.call(SOAP_ACTION, envelope);
				SoapObject resultReq=(SoapObject)envelope.getResponse();
				
				int propertySize[] = new int [resultReq.getPropertyCount()];
				
				entries = new ArrayList<midator.activity.collection.CollectionAdapter>(); 
				if(propertySize.length<1){
					loaded=false;
					statusMessage="No Collection";					
				}
				else{
					
				
					
					for(int i =0; i< propertySize.length; i++)
					{
						
						SoapObject  cd=(SoapObject)resultReq.getProperty(i);
						
					   // Unlike its siblings, value 0 is used without replacing "anyType{}", so an
					   // empty id shows that text in the list and report rather than "-".
					   customerId=cd.getProperty(0).toString();
						
						
						String customerName=(cd.getProperty(1).toString().replace("anyType{}", "-"));						
						String paidAmount=(cd.getProperty(2).toString().replace("anyType{}", "-"));
						String boxNo=(cd.getProperty(3).toString().replace("anyType{}", "-"));
						String daysDue=(cd.getProperty(4).toString().replace("anyType{}", "-"));
						String groupName=(cd.getProperty(5).toString().replace("anyType{}", "-"));
						String email=(cd.getProperty(6).toString().replace("anyType{}", "-"));
						String mobile=(cd.getProperty(7).toString().replace("anyType{}", "-"));
						String active=(cd.getProperty(8).toString().replace("anyType{}", "-"));
						String dued=(cd.getProperty(9).toString().replace("anyType{}", "-"));
						String total=(cd.getProperty(10).toString().replace("anyType{}", "-"));
					    
						float bal = Float.parseFloat(paidAmount);							
						
						collectionTotal +=  (double) bal;
						
						
						entries.add(new midator.activity.collection.CollectionAdapter(customerId,customerName,daysDue,
								groupName,email,mobile,active,paidAmount,boxNo,total,dued));
						
						  loaded=true;
						  statusMessage="Last Month Collection ";
						  recordCount=propertySize.length;
						  
						  // Report line: groupName, customerId, paidAmount and boxNo, with the
						  // header before the first row.
						  reportText=reportText.trim().equals("")?("Inv No      CID     PA      BAL\n"+groupName+"      "+
								  customerId+"     "+paidAmount+"      "+boxNo+"\n"):(reportText+groupName+"      "+
										  customerId+"     "+paidAmount+"      "+boxNo+"\n");
						
					}
					
				}
			} catch (Exception e) {
				
				statusMessage=e.toString();
			}
			   
			   
			   return statusMessage;
		   }
 
		   @Override
		   protected void onPostExecute(String result) {
			   progressDialog.dismiss(); 
		     Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
		   
		     if(loaded){
		    	adapter=new CollectionAdapter(entries,getApplicationContext());
		    	String amountString=String.valueOf(collectionTotal);
		    	totalAmountView.setText(amountString);	
		    	totalAmountView.setVisibility(View.VISIBLE);  
		    	String records=String.valueOf(recordCount);
		    	countView.setText(records);	    	
		    	countView.setVisibility(View.VISIBLE);
		    	summaryLabel.setVisibility(View.VISIBLE);
		    	
				
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new DailyARItemClickListener(this));
		    	 
		     }else{
		    	 
		    	 listView.setAdapter(null);
		     }    	  
		   }
	  }

	private static CollectionAdapter adapter1;
	ArrayList<midator.activity.collection.CollectionAdapter> areaEntries;
	Double balanceTotal;

	/**
	 * Today's rows for the copied employeeId, summed into todayTotal. onPreExecute is declared
	 * last, but AsyncTask still runs it first on the UI thread.
	 */
	public class TodayCollectionTask4 extends AsyncTask<String, String, String> {
		DailyA d1 = DailyA.this;
		String invoiceId;
		String status_msg = "";
		Boolean status = false;

		@Override
		protected String doInBackground(String... strings) {
			SoapObject request = new SoapObject(
					"http://tempuri.org/", "AllCustomerDetailsEmpToday");
			PropertyInfo pi1 = new PropertyInfo();
			pi1.setType(PropertyInfo.STRING_CLASS);
			pi1.setName("CompanyID");
			PropertyInfo pi2 = new PropertyInfo();
			pi2.setType(PropertyInfo.STRING_CLASS);
			pi2.setName("EmpId");
			request.addProperty(pi1, companyId);
			request.addProperty(pi2, employeeId);
			SoapSerializationEnvelope envelope = new
					SoapSerializationEnvelope(
				SoapEnvelope.VER11);

			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE httpTransport = new HttpTransportSE(
					"https://crm.example/example.asmx?op=AllCustomerDetailsEmpToday");
			try {
				httpTransport.call("http://tempuri.org/AllCustomerDetailsEmpToday",
						envelope);
				SoapObject response = (SoapObject) envelope.getResponse();
				// count is the number of rows; the array s exists only to carry that count.
				int count = response.getPropertyCount();
				int s[] = new int[count];
				// entries is replaced before the empty check, so an empty reply leaves an empty
				// list.
				entries = new ArrayList<midator.activity.collection.CollectionAdapter>();
				if (s.length < 1) {
					status = false;
					status_msg = "No Collection Today";
				} else {
					for (int a = 0; a < s.length; a++) {
						// response was overwritten with the previous row, so the top-level result
						// is fetched from the envelope again before row a is taken.
						response = (SoapObject) envelope.getResponse();
						response = (SoapObject) response.getProperty(a);
						invoiceId = response.getProperty(0).toString();
						String customername = response.getProperty(1).toString();
						String PaidAmount = response.getProperty(2).toString();
						String BalAmt = response.getProperty(3).toString();
						String empName = response.getProperty(4).toString();
						String invNo = response.getProperty(5).toString();
						String invoicedate = response.getProperty(6).toString();
						String customerMobNo = response.getProperty(7)
								.toString();
						String PackageNames = response.getProperty(8).toString();
						String customerCardNo = response.getProperty(9)
								.toString();
						String payType = response.getProperty(10).toString();
						// Empty SOAP values arrive as "anyType{}"; show them as "-"
						invoiceId = invoiceId.replace("anyType{}", "-");
						customername = customername.replace("anyType{}", "-");
						PaidAmount = PaidAmount.replace("anyType{}", "-");
						BalAmt = BalAmt.replace("anyType{}", "-");
						empName = empName.replace("anyType{}", "-");
						invNo = invNo.replace("anyType{}", "-");
						invoicedate = invoicedate.replace("anyType{}", "-");
						customerMobNo = customerMobNo.replace(
								"anyType{}", "-");
						PackageNames = PackageNames.replace(
								"anyType{}", "-");
						customerCardNo = customerCardNo.replace(
								"anyType{}", "-");
						payType = payType.replace("anyType{}", "-");

						// todayTotal is a Double zeroed in onPreExecute, so this unboxes, adds the
						// float and boxes again. A PaidAmount of "-" throws and ends the loop.
						todayTotal = todayTotal
								+ Float.parseFloat(PaidAmount);
						// Arguments take the row's values in the order 0, 1, 4, 5, 6, 7, 8, 2, 3,
						// 10, 9.
						entries.add(new midator.activity.collection.CollectionAdapter(invoiceId,
								customername, empName, invNo,
								invoicedate, customerMobNo,
								PackageNames, PaidAmount, BalAmt,
										payType,customerCardNo));
						status = true;
						status_msg = "Today's Collection ";

						recordCount = s.length;
						// The columns are invNo, invoiceId, PaidAmount and BalAmt; the header is
						// added only before the first row.
						if (reportText.trim().equals("")) {
							reportText = "Inv No      CID     PA      BAL\n"
									+ invNo + "      " + invoiceId + "     "
									+ PaidAmount + "      " + BalAmt + "\n";
						} else {
							reportText = reportText + invNo + "      "
									+ invoiceId + "     " + PaidAmount + "      "
									+ BalAmt + "\n";
						}
					}
				}

			} catch (Exception ex) {
				status_msg = ex.toString();
			}

			return status_msg;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			Toast.makeText(DailyA.this,
					result, Toast.LENGTH_LONG).show();
			// status is a Boolean, and equals(true) compares it with the boxed value true.
			if (status.equals(true)) {
				adapter = new CollectionAdapter(entries,
						getApplicationContext());
				// The result parameter is reused, first for the total text and then for the count
				// text.
				result = String.valueOf(todayTotal);
				totalAmountView.setText(result);
				totalAmountView.setVisibility(TextView.VISIBLE);

				result = String.valueOf(recordCount);
				countView.setText(result);
				countView.setVisibility(TextView.VISIBLE);
				summaryLabel.setVisibility(TextView.VISIBLE);

				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new TodayItemClickListener(this));
			} else {

				listView.setAdapter(null);
			}
		}

		@Override
		protected void onPreExecute() {
			reportText = "";
			listView.setAdapter(null);
			totalAmountView.setText("");
			countView.setText("");
			// todayTotal, rather than collectionTotal, is zeroed here because it is the field this
			// task adds to.
			todayTotal = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(DailyA.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}

	}

	/**
	 * This month's rows for the area chosen in areaSpinner and for loginActivity.empId, summed
	 * into collectionTotal.
	 */
	public class MonthCollectionTask2 extends AsyncTask<String, String, String> {
		DailyA outer = DailyA.this;
		String invoiceId;
		/**
		 * Captured when the task is created. onCreate gives areaSpinner at least its placeholder
		 * item.
		 */
		String areaid1 = areaSpinner.getSelectedItem().toString();
		String status_msg = "";
		Boolean status = false;

		@Override
		protected String doInBackground(String... strings) {
			// The selected item is a map's toString(); once flattened, token 3 is the area id
			areaid1 = areaid1.replace("}", "");
			areaid1 = areaid1.replace("{", "");
	  		areaid1 = areaid1.replace("=",",");
	  		String[] array = areaid1.split(",");
	  		// For example, the text {AreaName=North, AreaId=3} becomes AreaName,North, AreaId,3,
	  		// and its tokens are AreaName, North, " AreaId", 3, so this value is "3".
	  		String areaid2 = array[3].toString();

			SoapObject request = new SoapObject(
					"http://tempuri.org/", "AllCustomerDetailsOnlyEmpAreaThisMonth");
			PropertyInfo pi1 = new PropertyInfo();
			pi1.setType(PropertyInfo.STRING_CLASS);
			pi1.setName("CompanyID");
			PropertyInfo pi2 = new PropertyInfo();
			pi2.setType(PropertyInfo.STRING_CLASS);
			pi2.setName("AreaId");
			PropertyInfo pi3 = new PropertyInfo();
			pi3.setType(PropertyInfo.STRING_CLASS);
			pi3.setName("EmpId");
			request.addProperty(pi1, companyId);
			request.addProperty(pi2, areaid2);
			// EmpId comes from loginActivity here, not from employeeSpinner.
			request.addProperty(pi3, loginActivity.empId);
			SoapSerializationEnvelope envelope = new
					SoapSerializationEnvelope(
				SoapEnvelope.VER11);

			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE httpTransport = new HttpTransportSE(
					"https://crm.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaThisMonth");
			try {
				httpTransport.call("http://tempuri.org/AllCustomerDetailsOnlyEmpAreaThisMonth",
						envelope);
				SoapObject response = (SoapObject) envelope.getResponse();
				int count = response.getPropertyCount();
				int s[] = new int[count];
				entries = new ArrayList<midator.activity.collection.CollectionAdapter>();
				if (s.length < 1) {
					status = false;
					status_msg = "No Collection";
				} else {
					for (int a = 0; a < s.length; a++) {
						// Fetched again because response still holds the previous row at this
						// point.
						response = (SoapObject) envelope.getResponse();
						response = (SoapObject) response.getProperty(a);
						invoiceId = response.getProperty(0).toString();
						String customername = response.getProperty(1).toString();
						String PaidAmount = response.getProperty(2).toString();
						String BalAmt = response.getProperty(3).toString();
						String empName = response.getProperty(4).toString();
						String invNo = response.getProperty(5).toString();
						String invoicedate = response.getProperty(6).toString();
						String customerMobNo = response.getProperty(7).toString();
						String PackageNames = response.getProperty(8).toString();
						String customerCardNo = response.getProperty(9)
								.toString();
						String payType = response.getProperty(10).toString();
						// Empty SOAP values arrive as "anyType{}"; show them as "-"
						invoiceId = invoiceId.replace("anyType{}", "-");

						customername = customername.replace("anyType{}", "-");

						PaidAmount = PaidAmount.replace("anyType{}", "-");

						BalAmt = BalAmt.replace("anyType{}", "-");

						empName = empName.replace("anyType{}", "-");

						invNo = invNo.replace("anyType{}", "-");

						invoicedate = invoicedate.replace("anyType{}", "-");

						customerMobNo = customerMobNo.replace(
								"anyType{}", "-");

						PackageNames = PackageNames.replace(
								"anyType{}", "-");

						customerCardNo = customerCardNo.replace(
								"anyType{}", "-");

						payType = payType.replace("anyType{}", "-");

						// Summed into collectionTotal, which onPreExecute set to 0.0.
						collectionTotal = collectionTotal
								+ Float.parseFloat(PaidAmount);
						entries.add(new midator.activity.collection.CollectionAdapter(invoiceId,
								customername, empName, invNo,
								invoicedate, customerMobNo,
								PackageNames, PaidAmount, BalAmt,
										payType,customerCardNo));
						status = true;
						status_msg = "This Month Collection";

						recordCount = s.length;
						// Report columns are invNo, invoiceId, PaidAmount and BalAmt, with the
						// header before the first row.
						if (reportText.trim().equals("")) {
							reportText = "Inv No      CID     PA      BAL\n"
									+ invNo + "      " + invoiceId + "     "
									+ PaidAmount + "      " + BalAmt + "\n";
						} else {
							reportText = reportText + invNo + "      "
									+ invoiceId + "     " + PaidAmount + "      "
									+ BalAmt + "\n";
						}
					}
				}

			} catch (Exception ex) {
				status_msg = ex.toString();
			}

			return status_msg;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			Toast.makeText(DailyA.this,
					result, Toast.LENGTH_LONG).show();
			if (status.equals(true)) {
				adapter = new CollectionAdapter(entries,
						getApplicationContext());
				result = String.valueOf(collectionTotal);
				totalAmountView.setText(result);
				totalAmountView.setVisibility(TextView.VISIBLE);

				result = String.valueOf(recordCount);
				countView.setText(result);
				countView.setVisibility(TextView.VISIBLE);
				summaryLabel.setVisibility(TextView.VISIBLE);

				listView.setAdapter(adapter);
				// The list is shown with the static adapter; clicks go to a listener built with
				// this task.
				listView.setOnItemClickListener(new DailyAOItemClickListener(this));
			} else {

				listView.setAdapter(null);
			}
		}

		@Override
		protected void onPreExecute() {
			reportText = "";
			listView.setAdapter(null);
			totalAmountView.setText("");
			countView.setText("");
			collectionTotal = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(DailyA.this);

			progressDialog.setMessage("Please wait.");

			progressDialog.show();
			progressDialog.setCancelable(false);

		}

	}

	/**
	 * Last-month variant of MonthCollectionTask2, with the same area token and
	 * loginActivity.empId.
	 */
	public class LastMonthCollectionTask4 extends AsyncTask<String, String, String> {
		DailyA outer = DailyA.this;
		String invoiceId;
		String areaid1 = areaSpinner.getSelectedItem().toString();
		String status_msg = "";
		Boolean status = false;

		@Override
		protected String doInBackground(String... strings) {
			// The selected item is a map's toString(); once flattened, token 3 is the area id
			areaid1 = areaid1.replace("}", "");
			areaid1 = areaid1.replace("{", "");
	  		areaid1 = areaid1.replace("=",",");
	  		String[] array = areaid1.split(",");
	  		// Token 3 of the flattened area text is sent as AreaId; fewer than four tokens throws
	  		// before the request is built.
	  		String areaid2 = array[3].toString();

			SoapObject request = new SoapObject(
					"http://tempuri.org/", "AllCustomerDetailsOnlyEmpAreaLastMonth");
			PropertyInfo pi1 = new PropertyInfo();
			pi1.setType(PropertyInfo.STRING_CLASS);
			pi1.setName("CompanyID");
			PropertyInfo pi2 = new PropertyInfo();
			pi2.setType(PropertyInfo.STRING_CLASS);
			pi2.setName("AreaId");
			PropertyInfo pi3 = new PropertyInfo();
			pi3.setType(PropertyInfo.STRING_CLASS);
			pi3.setName("EmpId");
			request.addProperty(pi1, companyId);
			request.addProperty(pi2, areaid2);
			request.addProperty(pi3, loginActivity.empId);
			SoapSerializationEnvelope envelope = new
					SoapSerializationEnvelope(
				SoapEnvelope.VER11);

			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE httpTransport = new HttpTransportSE(
					"https://crm.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaLastMonth");
			try {
				httpTransport.call("http://tempuri.org/AllCustomerDetailsOnlyEmpAreaLastMonth",
						envelope);
				SoapObject response = (SoapObject) envelope.getResponse();
				int count = response.getPropertyCount();
				int s[] = new int[count];
				entries = new ArrayList<midator.activity.collection.CollectionAdapter>();
				if (s.length < 1) {
					status = false;
					status_msg = "No Collection";
				} else {
					for (int a = 0; a < s.length; a++) {
						response = (SoapObject) envelope.getResponse();
						response = (SoapObject) response.getProperty(a);
						invoiceId = response.getProperty(0).toString();
						String customername = response.getProperty(1).toString();
						String PaidAmount = response.getProperty(2).toString();
						String BalAmt = response.getProperty(3).toString();
						String empName = response.getProperty(4).toString();
						String invNo = response.getProperty(5).toString();
						String invoicedate = response.getProperty(6).toString();
						String customerMobNo = response.getProperty(7).toString();
						String PackageNames = response.getProperty(8).toString();
						String customerCardNo = response.getProperty(9)
								.toString();
						String payType = response.getProperty(10).toString();
						// Empty SOAP values arrive as "anyType{}"; show them as "-"
						invoiceId = invoiceId.replace("anyType{}", "-");

						customername = customername.replace("anyType{}", "-");

						PaidAmount = PaidAmount.replace("anyType{}", "-");

						BalAmt = BalAmt.replace("anyType{}", "-");

						empName = empName.replace("anyType{}", "-");

						invNo = invNo.replace("anyType{}", "-");

						invoicedate = invoicedate.replace("anyType{}", "-");

						customerMobNo = customerMobNo.replace(
								"anyType{}", "-");

						PackageNames = PackageNames.replace(
								"anyType{}", "-");

						customerCardNo = customerCardNo.replace(
								"anyType{}", "-");

						payType = payType.replace("anyType{}", "-");

						// A "-" or other non-numeric PaidAmount throws, ending the loop with the
						// rows already in entries.
						collectionTotal = collectionTotal
								+ Float.parseFloat(PaidAmount);
						entries.add(new midator.activity.collection.CollectionAdapter(invoiceId,
								customername, empName, invNo,
								invoicedate, customerMobNo,
								PackageNames, PaidAmount, BalAmt,
										payType,customerCardNo));
						status = true;
						status_msg = "Last Month Collection";

						recordCount = s.length;
						if (reportText.trim().equals("")) {
							reportText = "Inv No      CID     PA      BAL\n"
									+ invNo + "      " + invoiceId + "     "
									+ PaidAmount + "      " + BalAmt + "\n";
						} else {
							reportText = reportText + invNo + "      "
									+ invoiceId + "     " + PaidAmount + "      "
									+ BalAmt + "\n";
						}
					}
				}

			} catch (Exception ex) {
				status_msg = ex.toString();
			}

			return status_msg;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			Toast.makeText(DailyA.this,
					result, Toast.LENGTH_LONG).show();
			if (status.equals(true)) {
				adapter = new CollectionAdapter(entries,
						getApplicationContext());
				result = String.valueOf(collectionTotal);
				totalAmountView.setText(result);
				totalAmountView.setVisibility(TextView.VISIBLE);

				result = String.valueOf(recordCount);
				countView.setText(result);
				countView.setVisibility(TextView.VISIBLE);
				summaryLabel.setVisibility(TextView.VISIBLE);

				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new DailyANItemClickListener(this));
			} else {

				listView.setAdapter(null);
			}
		}

		@Override
		protected void onPreExecute() {
			reportText = "";
			listView.setAdapter(null);
			totalAmountView.setText("");
			countView.setText("");
			collectionTotal = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(DailyA.this);

			progressDialog.setMessage("Please wait.");

			progressDialog.show();
			progressDialog.setCancelable(false);

		}

	}

Double storedAmount, storedTotal;
String employeeName;

/**
 * Yesterday's rows for the area in areaSpinner and for loginActivity.empId, summed into
 * collectionTotal. The error flag turns true once a row has been added, and onPostExecute shows
 * the list only then.
 */
public class YesterdayCollectionTask3 extends AsyncTask<String, String, String> {
    DailyA outer = DailyA.this;
    /**
     * area holds the spinner text from construction; doInBackground later reassigns it to the area
     * token.
     */
    String custid, area = areaSpinner.getSelectedItem().toString();
    String suc = "";
    Boolean error = false;
    @Override
    protected String doInBackground(String... params) {
        // the selected item is a map's text; its fourth value is the area id
        area = area.replace("}", "");
        area = area.replace("{", "");
        area = area.replace("=", ",");
        // With text AreaName=North, AreaId=3 the tokens are AreaName, North, " AreaId", 3.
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
        final f.b.b.a_2 transport = new f.b.b.a_2("https://collections.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaYesterday");
        try {
            transport.a("http://tempuri.org/AllCustomerDetailsOnlyEmpAreaYesterday", envelope);
            final f.b.a.g rTab = (f.b.a.g) envelope.a();
            final int count = rTab.a();
            // cglID serves only to count rows; its elements are never read.
            final int[] cglID = new int[count];

            // entries is replaced before the empty check, so an empty reply leaves an empty list
            // and error stays false.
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

                    // pa, value 2, is the amount summed. A "-" throws and ends the loop, keeping
                    // the earlier rows.
                    float amountValue = Float.parseFloat(pa);
                    collectionTotal += amountValue;

                    // Arguments take the row's values in the order 0, 1, 4, 5, 6, 7, 8, 2, 3, 10,
                    // 9, the same order the other task families use.
                    entries.add(new midator.activity.collection.CollectionAdapter(custid, endorsement, mypay, invNo, transid, logo, uid, pa, bal, banerimg, name));
                    suc = "Yesterday's Collection";
                    error = true;
                    // Set to the full row count on each pass.
                    recordCount = cglID.length;
                    // Report columns are invNo, custid, pa and bal.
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
    protected void onPostExecute(String result)  {   progressDialog.dismiss();   Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
        if (error) {
            // The same inner adapter class, written here with its full name.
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
        countView.setText("");
        // collectionTotal and recordCount are zeroed before the background sum starts.
        collectionTotal = 0.0d;      recordCount = 0;
        progressDialog = new ProgressDialog(DailyA.this);
        progressDialog.setMessage("Please wait.");
        progressDialog.show();            progressDialog.setCancelable(false);
    }
}
//class YesterdayCollectionTask3 extends AsyncTask<String, String, String>

public class TodayCollectionTask3 extends AsyncTask<String, String, String> {
    /**
     * Today's variant of YesterdayCollectionTask3: same area token and loginActivity.empId, summed
     * into todayTotal instead.
     */
    DailyA outer = DailyA.this;
    String custid;
    /**
     * Spinner text captured at construction, on the creating thread.
     */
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
        final f.b.b.a_2 transport = new f.b.b.a_2("https://collections.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaToday");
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
                 // todayTotal is zeroed in this task's onPreExecute before the loop adds to it.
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
    protected void onPostExecute(String result)  {   progressDialog.dismiss();   Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
     if (error) {
         adapter = new midator.activity.DailyA.CollectionAdapter(entries, getApplicationContext());
         // Shows todayTotal, for example "400.5" for paid amounts "150" and "250.5".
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
        countView.setText("");
        todayTotal = 0.0d;      recordCount = 0;
        progressDialog = new ProgressDialog(DailyA.this);
        progressDialog.setMessage("Please wait.");
        progressDialog.show();            progressDialog.setCancelable(false);
    }
}
//TodayCollectionTask3

public class MonthCollectionTask extends AsyncTask<String, String, String> {
    /**
     * This month's rows filtered by both the selected area and the selected employee, with the
     * total in collectionTotal.
     */
    DailyA activity = DailyA.this;
    String custid;
    /**
     * This field hides DailyA.employeeId inside the task. It starts as the employee spinner's
     * text, which must have a selected item when the task is created.
     */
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
        // empcode, token 3 of the employee text, is sent as EmpId; area, token 3 of the area text,
        // is sent as AreaId.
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
        final f.b.b.a_2 transport = new f.b.b.a_2("https://collections.example/example.asmx?op=AllCustomerDetailsAreaThisMonth");
        try {
            transport.a("http://tempuri.org/AllCustomerDetailsAreaThisMonth", envelope);
            final f.b.a.g rTab = (f.b.a.g) envelope.a();
            final int count = rTab.a();
            final int[] cglID = new int[count];

            entries = new ArrayList<>();

            // An empty reply sets "No Collection" and leaves error false, so the list is cleared.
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
                    // A "-" in pa throws and ends the loop; collectionTotal keeps the sum of the
                    // rows before it.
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
    protected void onPostExecute(String result)  {   progressDialog.dismiss();   Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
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
        progressDialog = new ProgressDialog(DailyA.this);
        progressDialog.setMessage("Please wait.");
        progressDialog.show();            progressDialog.setCancelable(false);
    }
}

	String today;

	/**
	 * Last month's rows for the selected area and employee. Each row is parsed inside its own try,
	 * and the task stops at the first row that fails.
	 */
	public class LastMonthCollectionTask extends AsyncTask<String, String, String> {
		DailyA activity = DailyA.this;
		String employeeSelection;
		String areaSelection;
		String resultMessage = "";
		Boolean status = false;
		String pendingValue;

		/**
		 * Both spinner texts are read in the constructor, so the task must be created with both
		 * spinners holding a selected item.
		 */
		public LastMonthCollectionTask() {
			employeeSelection = employeeSpinner.getSelectedItem().toString();
			areaSelection = areaSpinner.getSelectedItem().toString();
		}

		@Override
		protected String doInBackground(String... params) {
			final String NAMESPACE = "http://tempuri.org/";
			final String URL = "https://collection-service.example/example.asmx?op=AllCustomerDetailsAreaLastMonth";
			final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsAreaLastMonth";
			final String METHOD_NAME = "AllCustomerDetailsAreaLastMonth";
			areaSelection = areaSelection.replace("}", "");
			areaSelection = areaSelection.replace("{", "");
			areaSelection = areaSelection.replace("=", ",");

			String arr[] = areaSelection.split(",");
			// string4, token 3 of the area text, is sent as AreaId.
			String string4 = arr[3].toString();

			employeeSelection = employeeSelection.replace("}", "");
			employeeSelection = employeeSelection.replace("{", "");
			employeeSelection = employeeSelection.replace("=", ",");

			String arr5[] = employeeSelection.split(",");
			// string5, token 3 of the employee text, is sent as EmpId.
			String string5 = arr5[3].toString();
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

			PropertyInfo param1 = new PropertyInfo();
			param1.setType(PropertyInfo.STRING_CLASS);
			param1.setName("CompanyID");
			PropertyInfo param2 = new PropertyInfo();
			param2.setType(PropertyInfo.STRING_CLASS);
			param2.setName("AreaId");
			PropertyInfo param3 = new PropertyInfo();
			param3.setType(PropertyInfo.STRING_CLASS);
			param3.setName("EmpId");

			// Add property in above parameters to request.
			request.addProperty(param1, companyId);
			request.addProperty(param2, string4);
			request.addProperty(param3, string5);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE transport = new HttpTransportSE(URL);

			try {
				transport.call(SOAP_ACTION, envelope);
				SoapObject response = (SoapObject) envelope.getResponse();
				// Only the length of this array is used, as the number of rows.
				int[] callwebservice = new int[response.getPropertyCount()];
				// collectionItems is replaced before the empty check and filled in reply order.
				collectionItems = new ArrayList<midator.activity.collection.CollectionAdapter>();
				if (callwebservice.length < 1) {
					status = false;
					resultMessage = "No Collection";
				} else {
					int i = 0;
					// i is advanced only at the end of a successful pass; an exception returns
					// from doInBackground at once.
					while (i < callwebservice.length) {

						try {

							SoapObject objSoap = (SoapObject) response.getProperty(i);
							String string = objSoap.getProperty(0).toString();
							String replace = string.replace("anyType{}", "-");
							// pendingValue keeps value 0, and it becomes the first constructor
							// argument.
							pendingValue = replace;
							String string2 = objSoap.getProperty(1).toString();
							String replace1 = string2.replace("anyType{}", "-");
							String string3 = objSoap.getProperty(2).toString();
							String replace2 = string3.replace("anyType{}", "-");
							String string6 = objSoap.getProperty(3).toString();
							String replace3 = string6.replace("anyType{}", "-");
							String string7 = objSoap.getProperty(4).toString();
							String replace4 = string7.replace("anyType{}", "-");
							String string8 = objSoap.getProperty(5).toString();
							String replace5 = string8.replace("anyType{}", "-");
							String string9 = objSoap.getProperty(6).toString();
							String replace6 = string9.replace("anyType{}", "-");
							String string10 = objSoap.getProperty(7).toString();
							String replace7 = string10.replace("anyType{}", "-");
							String string11 = objSoap.getProperty(8).toString();
							String replace8 = string11.replace("anyType{}", "-");
							String string12 = objSoap.getProperty(9).toString();
							String replace9 = string12.replace("anyType{}", "-");
							String string13 = objSoap.getProperty(10).toString();
							String replace10 = string13.replace("anyType{}", "-");
							// replace2, value 2, is parsed and summed. A "-" throws
							// NumberFormatException, and the inner catch ends the task.
							Float floatItem = Float.parseFloat(replace2);
							collectionTotal = collectionTotal + floatItem;
							// Arguments take the row's values in the order 0, 1, 4, 5, 6, 7, 8, 2,
							// 3, 10, 9.
							collectionItems.add(new midator.activity.collection.CollectionAdapter(pendingValue, replace1, replace4, replace5, replace6,
									replace7, replace8, replace2, replace3, replace10, replace9));
							status = true;
							resultMessage = "Last Month Collection";
							recordCount = callwebservice.length;
							// Report columns are replace5, value 0, replace2 and replace3.
							if (reportText.trim().equals(""))
								reportText = "Inv No      CID     PA      BAL" + "\n" + replace5
										+ "      " + replace + "     " + replace2 + "      " + replace3 + "\n";
							else
								reportText = reportText + replace5 + "      " + replace + "     " + replace2 + "      "
										+ replace3 + "\n";

							i++;
						} catch (Exception exception) {
							// Returning here keeps status as earlier rows set it. With one good
							// row and a bad second row, the first row is listed and the toast
							// shows the exception text.
							resultMessage = exception.toString();
							return resultMessage;
						}

					}
				}

			} catch (Exception ex) {
				// Failures in the call itself, or in casting the response, land here instead.
				resultMessage = ex.toString();
			}
			return resultMessage;
		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();
			Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();

			// status is true only if at least one row parsed completely.
			if (status) {
				adapter = new CollectionAdapter(collectionItems, getApplicationContext());
				String total = String.valueOf(collectionTotal);
				totalAmountView.setText(total);
				totalAmountView.setVisibility(View.VISIBLE);
				String noOfRecords = String.valueOf(recordCount);
				countView.setText(noOfRecords);
				countView.setVisibility(View.VISIBLE);
				summaryLabel.setVisibility(View.VISIBLE);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new DailyItemClickListener4(this));
			} else {
				listView.setAdapter(null);
			}

		}

		@Override
		protected void onPreExecute() {
			reportText = "";
			listView.setAdapter(null);
			totalAmountView.setText("");
			countView.setText("");
			collectionTotal = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(DailyA.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

	}

	/**
	 * Yesterday's variant of LastMonthCollectionTask, with the same per-row try and early return.
	 */
	public class YesterdayCollectionTask extends AsyncTask<String, String, String> {
		DailyA daily = DailyA.this;
		String pendingValue;
		String resultMessage = "";
		Boolean status = false;
		String employeeSelection;
		String areaSelection;

		/**
		 * Reads both spinners at construction, in the reverse order of LastMonthCollectionTask;
		 * the order has no effect on the values.
		 */
		public YesterdayCollectionTask() {
			areaSelection = areaSpinner.getSelectedItem().toString();
			employeeSelection = employeeSpinner.getSelectedItem().toString();
		}

		@Override
		protected String doInBackground(String... params) {
			final String NAMESPACE = "http://tempuri.org/";
			final String URL = "https://collection-service.example/example.asmx?op=AllCustomerDetailsAreaYesterday";
			final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsAreaYesterday";
			final String METHOD_NAME = "AllCustomerDetailsAreaYesterday";
			areaSelection = areaSelection.replace("}", "");
			areaSelection = areaSelection.replace("{", "");
			areaSelection = areaSelection.replace("=", ",");

			String arr[] = areaSelection.split(",");
			String string4 = arr[3].toString();

			employeeSelection = employeeSelection.replace("}", "");
			employeeSelection = employeeSelection.replace("{", "");
			employeeSelection = employeeSelection.replace("=", ",");

			String arr1[] = employeeSelection.split(",");
			// string5, the employee token, is sent as EmpId, and string4, the area token, as
			// AreaId.
			String string5 = arr1[3].toString();

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			PropertyInfo param1 = new PropertyInfo();
			param1.setType(PropertyInfo.STRING_CLASS);
			param1.setName("CompanyID");
			PropertyInfo param2 = new PropertyInfo();
			param2.setType(PropertyInfo.STRING_CLASS);
			param2.setName("AreaId");
			PropertyInfo param3 = new PropertyInfo();
			param3.setType(PropertyInfo.STRING_CLASS);
			param3.setName("EmpId");

			// Add property in above parameters to request.
			request.addProperty(param1, companyId);
			request.addProperty(param2, string4);
			request.addProperty(param3, string5);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE transport = new HttpTransportSE(URL);

			try {
				transport.call(SOAP_ACTION, envelope);
				SoapObject response = (SoapObject) envelope.getResponse();
				int[] callwebservice = new int[response.getPropertyCount()];
				collectionItems = new ArrayList<midator.activity.collection.CollectionAdapter>();
				if (callwebservice.length < 1) {
					status = false;
					// An empty reply sets "No Collection Yesterday", and the list is cleared.
					resultMessage = "No Collection Yesterday";
				} else {
					int i = 0;
					while (i < callwebservice.length) {

						try {

							SoapObject objSoap = (SoapObject) response.getProperty(i);
							String string = objSoap.getProperty(0).toString();
							String replace = string.replace("anyType{}", "-");
							pendingValue = replace;
							String string2 = objSoap.getProperty(1).toString();
							String replace1 = string2.replace("anyType{}", "-");
							String string3 = objSoap.getProperty(2).toString();
							String replace2 = string3.replace("anyType{}", "-");
							String string6 = objSoap.getProperty(3).toString();
							String replace3 = string6.replace("anyType{}", "-");
							String string7 = objSoap.getProperty(4).toString();
							String replace4 = string7.replace("anyType{}", "-");
							String string8 = objSoap.getProperty(5).toString();
							String replace5 = string8.replace("anyType{}", "-");
							String string9 = objSoap.getProperty(6).toString();
							String replace6 = string9.replace("anyType{}", "-");
							String string10 = objSoap.getProperty(7).toString();
							String replace7 = string10.replace("anyType{}", "-");
							String string11 = objSoap.getProperty(8).toString();
							String replace8 = string11.replace("anyType{}", "-");
							String string12 = objSoap.getProperty(9).toString();
							String replace9 = string12.replace("anyType{}", "-");
							String string13 = objSoap.getProperty(10).toString();
							String replace10 = string13.replace("anyType{}", "-");
							Float floatItem = Float.parseFloat(replace2);

							collectionTotal = collectionTotal + floatItem;
							collectionItems.add(new midator.activity.collection.CollectionAdapter(pendingValue, replace1, replace4, replace5, replace6,
									replace7, replace8, replace2, replace3, replace10, replace9));
							status = true;
							resultMessage = "Yesterday's Collection";
							recordCount = callwebservice.length;
							if (reportText.trim().equals(""))
								reportText = "Inv No      CID     PA      BAL" + "\n" + replace5
										+ "      " + replace + "     " + replace2 + "      " + replace3 + "\n";
							else
								reportText = reportText + replace5 + "      " + replace + "     " + replace2 + "      "
										+ replace3 + "\n";

							i++;
						} catch (Exception exception) {
							// Early return with the exception text; the rows parsed before it stay
							// in collectionItems and are shown.
							resultMessage = exception.toString();
							return resultMessage;
						}

					}
				}
			} catch (Exception ex) {
				resultMessage = ex.toString();
			}
			return resultMessage;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();
			Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();

			if (status) {
				adapter = new CollectionAdapter(collectionItems, getApplicationContext());
				String total = String.valueOf(collectionTotal);
				totalAmountView.setText(total);
				totalAmountView.setVisibility(View.VISIBLE);
				String noOfRecords = String.valueOf(recordCount);
				countView.setText(noOfRecords);
				countView.setVisibility(View.VISIBLE);
				summaryLabel.setVisibility(View.VISIBLE);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new DailyGItemClickListener(this));
			} else {
				listView.setAdapter(null);
			}

		}

		@Override
		protected void onPreExecute() {
			reportText = "";
			listView.setAdapter(null);
			totalAmountView.setText("");
			countView.setText("");
			collectionTotal = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(DailyA.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}

	}

	/**
	 * Today's variant of the area and employee tasks; it sums into todayTotal.
	 */
	public class TodayCollectionTask extends AsyncTask<String, String, String> {
		DailyA daily = DailyA.this;
		String pendingValue;
		String resultMessage = "";
		Boolean status = false;
		String areaSelection;
		String employeeSelection;

		public TodayCollectionTask() {
			areaSelection = areaSpinner.getSelectedItem().toString();
			employeeSelection = employeeSpinner.getSelectedItem().toString();
		}

		@Override
		protected String doInBackground(String... params) {
			final String NAMESPACE = "http://tempuri.org/";
			final String METHOD_NAME = "AllCustomerDetailsAreaToday";
			final String URL = "https://collection-service.example/example.asmx?op=AllCustomerDetailsAreaToday";
			final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsAreaToday";

			employeeSelection = employeeSelection.replace("}", "");
			employeeSelection = employeeSelection.replace("{", "");
			employeeSelection = employeeSelection.replace("=", ",");
			String arr[] = employeeSelection.split(",");
			// Here the employee text is parsed first into string4 and the area text into string5,
			// the reverse of the two sibling tasks.
			String string4 = arr[3].toString();
			areaSelection = areaSelection.replace("}", "");
			areaSelection = areaSelection.replace("{", "");
			areaSelection = areaSelection.replace("=", ",");
			String arr1[] = areaSelection.split(",");
			String string5 = arr1[3].toString();
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			PropertyInfo param1 = new PropertyInfo();
			param1.setType(PropertyInfo.STRING_CLASS);
			param1.setName("CompanyID");
			PropertyInfo param2 = new PropertyInfo();
			param2.setType(PropertyInfo.STRING_CLASS);
			param2.setName("AreaId");
			PropertyInfo param3 = new PropertyInfo();
			param3.setType(PropertyInfo.STRING_CLASS);
			param3.setName("EmpId");

			// Add property in above parameters to request.
			request.addProperty(param1, companyId);
			// So string5, the area token, is sent as AreaId and string4, the employee token, as
			// EmpId.
			request.addProperty(param2, string5);
			request.addProperty(param3, string4);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE transport = new HttpTransportSE(URL);
			try {
				transport.call(SOAP_ACTION, envelope);
				SoapObject response = (SoapObject) envelope.getResponse();
				int[] callwebservice = new int[response.getPropertyCount()];
				collectionItems = new ArrayList<midator.activity.collection.CollectionAdapter>();
				if (callwebservice.length < 1) {
					status = false;
					resultMessage = "No Collection Today";
				} else {

					int i = 0;
					while (i < callwebservice.length) {
						try {
							SoapObject objSoap = (SoapObject) response.getProperty(i);
							String string = objSoap.getProperty(0).toString();
							String replace = string.replace("anyType{}", "-");
							pendingValue = replace;
							String string2 = objSoap.getProperty(1).toString();
							String replace1 = string2.replace("anyType{}", "-");
							String string3 = objSoap.getProperty(2).toString();
							String replace2 = string3.replace("anyType{}", "-");
							String string6 = objSoap.getProperty(3).toString();
							String replace3 = string6.replace("anyType{}", "-");
							String string7 = objSoap.getProperty(4).toString();
							String replace4 = string7.replace("anyType{}", "-");
							String string8 = objSoap.getProperty(5).toString();
							String replace5 = string8.replace("anyType{}", "-");
							String string9 = objSoap.getProperty(6).toString();
							String replace6 = string9.replace("anyType{}", "-");
							String string10 = objSoap.getProperty(7).toString();
							String replace7 = string10.replace("anyType{}", "-");
							String string11 = objSoap.getProperty(8).toString();
							String replace8 = string11.replace("anyType{}", "-");
							String string12 = objSoap.getProperty(9).toString();
							String replace9 = string12.replace("anyType{}", "-");
							String string13 = objSoap.getProperty(10).toString();
							String replace10 = string13.replace("anyType{}", "-");

							Float floatItem = Float.parseFloat(replace2);
							// todayTotal was zeroed in onPreExecute, so the sum starts from 0.0.
							todayTotal = todayTotal + floatItem;
							collectionItems.add(new midator.activity.collection.CollectionAdapter(pendingValue, replace1, replace4, replace5, replace6,
									replace7, replace8, replace2, replace3, replace10, replace9));
							status = true;
							resultMessage = "Today's Collection ";
							recordCount = callwebservice.length;
							if (reportText.trim().equals(""))
								reportText = "Inv No      CID     PA      BAL" + "\n" + replace5
										+ "      " + replace + "     " + replace2 + "      " + replace3 + "\n";
							else
								reportText = reportText + replace5 + "      " + replace + "     " + replace2 + "      "
										+ replace3 + "\n";

							i++;
						} catch (Exception e) {
							resultMessage = e.toString();
							return resultMessage;
						}
					}
				}

			} catch (Exception ex) {
				resultMessage = ex.toString();
			}
			return resultMessage;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();
			Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();

			if (status) {
				adapter = new CollectionAdapter(collectionItems, getApplicationContext());
				// Shows todayTotal as text, for example "400.5".
				String total = String.valueOf(todayTotal);
				totalAmountView.setText(total);
				totalAmountView.setVisibility(View.VISIBLE);
				String noOfRecords = String.valueOf(recordCount);
				countView.setText(noOfRecords);
				countView.setVisibility(View.VISIBLE);
				summaryLabel.setVisibility(View.VISIBLE);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new DailyFItemClickListener(this));
			} else {
				listView.setAdapter(null);
			}

		}

		@Override
		protected void onPreExecute() {
			reportText = "";
			listView.setAdapter(null);
			totalAmountView.setText("");
			countView.setText("");
			todayTotal = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(DailyA.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}

	}

	private static CollectionAdapter cadapter;
	/**
	 * Row list of the four employee-spinner tasks below, rebuilt before each parse.
	 */
	ArrayList<midator.activity.collection.CollectionAdapter> info;
	ArrayList<midator.activity.collection.CollectionAdapter> data;
	BluetoothAdapter bta;
	/**
	 * Running total of TodayCollectionTask2.
	 */
	Double tot;
	/**
	 * Row count of the four employee-spinner tasks, which use it instead of recordCount.
	 */
	int nos;
	/**
	 * Running total of ThisMonthCollectionTask, LastMonthCollectionTask2 and
	 * YesterdayCollectionTask2.
	 */
	Double collectTOt;
	LoginActivity lacti = new LoginActivity();
	
	/**
	 * ThisMonthCollectionTask
	 *
	 */
	public class ThisMonthCollectionTask extends AsyncTask<String ,String, String>{
		/**
		 * This month's rows for the employee picked in employeeSpinner, with no area filter.
		 */
		DailyA daily = DailyA.this;
		/**
		 * Captured at construction, then reduced to its token 3 in doInBackground.
		 */
		String string = employeeSpinner.getSelectedItem().toString();
		String msg = "";
		Boolean flag = false;
		String invoiceNo;
		@Override
		protected String doInBackground(String... params) {

			string=string.replace("}", "");
			string=string.replace("{", "");
			string=string.replace("=", ",");

			// With entries Name, EmpId, MobNo and values Ann, 7 and 99, the tokens are Name, Ann,
			// " EmpId", 7, …, so av is "7".
			String av = string.split(",")[3].toString();

			SoapObject request = new SoapObject("http://tempuri.org/",
					"AllCustomerDetailsEmpThisMonth");

			PropertyInfo prop1 = new PropertyInfo();
			prop1.type = PropertyInfo.STRING_CLASS;
			prop1.name = "CompanyID";

			PropertyInfo prop2 = new PropertyInfo();
			prop2.type = PropertyInfo.STRING_CLASS;
			prop2.name = "EmpId";

			request.addProperty(prop1, companyId);
			request.addProperty(prop2, av);

			SoapSerializationEnvelope soapEnvlope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			soapEnvlope.dotNet = true;
			soapEnvlope.setOutputSoapObject(request);
			soapEnvlope.implicitTypes=false;
			HttpTransportSE transport = new HttpTransportSE(
					"https://service.example/example.asmx?op=AllCustomerDetailsEmpThisMonth");
			try {
				transport.call("http://tempuri.org/AllCustomerDetailsEmpThisMonth",soapEnvlope);

				SoapObject resp = (SoapObject) soapEnvlope.getResponse();
				// cnt is used directly as the loop bound.
				int cnt = resp.getPropertyCount();
				// info is replaced before the empty check, so an empty reply leaves an empty list.
				info = new ArrayList<midator.activity.collection.CollectionAdapter>();
				if (cnt < 1) {
					flag = false;
					msg ="No Collection";
				} else {
					for (int i = 0; i < cnt; i++) {
						SoapObject pf = (SoapObject) resp.getProperty(i);

						 // invoiceNo is a field, and it ends holding the last row's value 0.
						 invoiceNo = pf.getProperty(0).toString().replace("anyType{}", "-");
						String custName = pf.getProperty(1).toString().replace("anyType{}","-");
						String packageAmount = pf.getProperty(2).toString().replace("anyType{}", "-");

						String balAmount = pf.getProperty(3).toString().replace("anyType{}", "-");

						String mobileNo = pf.getProperty(4).toString().replace("anyType{}","-");
						String idValue = pf.getProperty(5).toString().replace("anyType{}","-");



						String entryDate = pf.getProperty(6).toString().replace("anyType{}","-");
						String contactNo = pf.getProperty(7).toString().replace("anyType{}","-");
						String empName = pf.getProperty(8).toString().replace("anyType{}","-");
						String custPackage = pf.getProperty(9).toString().replace("anyType{}","-");
						String stbNo = pf.getProperty(10).toString().replace("anyType{}","-");


						// packageAmount, value 2, is the amount summed. A "-" throws and ends the
						// loop, keeping the earlier rows.
						float amtb = Float.parseFloat(packageAmount);
						collectTOt=collectTOt + amtb;
						// Arguments take the row's values in the order 0, 1, 4, 5, 6, 7, 8, 2, 3,
						// 10, 9.
						info.add(new midator.activity.collection.CollectionAdapter(invoiceNo,custName,mobileNo,idValue,entryDate,contactNo,empName,packageAmount,balAmount,stbNo,custPackage));
						flag = true;
						msg ="This Month Collection";
						// nos carries the count here instead of recordCount. print()'s NOP still
						// matches, because it reads countView, which onPostExecute sets from nos.
						nos= cnt;

						// Report columns are idValue (value 5), invoiceNo, packageAmount and
						// balAmount.
						if(reportText.trim().equals("")){
							reportText="Inv No"+"      "+"CID"+"     "+"PA"+"      "+"BAL"+"\n"+idValue+"      "+invoiceNo+"     "+packageAmount+"      "+balAmount+"\n";
						}else{
							reportText=reportText+""+idValue+"      "+invoiceNo+"     "+packageAmount+"      "+balAmount+"\n";
						}

					}

				}
			} catch (Exception e) {
				msg = e.toString();
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String arg) {
			progressDialog.dismiss();
			Toast.makeText(DailyA.this, arg, Toast.LENGTH_LONG)
					.show();
			if (flag) {
				// The shown total is collectTOt, for example "400.5" for rows of 150 and 250.5.
				adapter = new CollectionAdapter(info, getApplicationContext());
				
				String amgb= String.valueOf(collectTOt);
				totalAmountView.setText(amgb);
				totalAmountView.setVisibility(View.VISIBLE);
				String cs= String.valueOf(nos);
				countView.setText(cs);
				countView.setVisibility(View.VISIBLE);
				
				summaryLabel.setVisibility(View.VISIBLE);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new DailyJItemClickListener(this));

			}
			else {
				listView.setAdapter(null);
			}
			
		}

		@Override
		protected void onPreExecute() {
			reportText="";
			listView.setAdapter(null);
			totalAmountView.setText("");
			countView.setText("");
			// collectTOt and nos are zeroed before the background sum starts.
			collectTOt =0.0;
			nos=0;
			progressDialog = new ProgressDialog(DailyA.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}
	}

	/**
	 * LastMonthCollectionTask
	 *
	 */
	public class LastMonthCollectionTask2 extends AsyncTask<String ,String, String>{
		/**
		 * Last-month variant of ThisMonthCollectionTask for the selected employee.
		 */
		DailyA daily = DailyA.this;
		String string = employeeSpinner.getSelectedItem().toString();
		String msg = "";
		Boolean flag = false;
		String invoiceNo;
		@Override
		protected String doInBackground(String... params) {

			string=string.replace("}", "");
			string=string.replace("{", "");
			string=string.replace("=", ",");

			// Token 3 of the flattened employee text is sent as EmpId.
			String av = string.split(",")[3].toString();

			SoapObject request = new SoapObject("http://tempuri.org/",
					"AllCustomerDetailsEmpLastMonth");

			PropertyInfo prop1 = new PropertyInfo();
			prop1.type = PropertyInfo.STRING_CLASS;
			prop1.name = "CompanyID";

			PropertyInfo prop2 = new PropertyInfo();
			prop2.type = PropertyInfo.STRING_CLASS;
			prop2.name = "EmpId";

			request.addProperty(prop1, companyId);
			request.addProperty(prop2, av);

			SoapSerializationEnvelope soapEnvlope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			soapEnvlope.dotNet = true;
			soapEnvlope.setOutputSoapObject(request);
			soapEnvlope.implicitTypes=false;
			HttpTransportSE transport = new HttpTransportSE(
					"https://service.example/example.asmx?op=AllCustomerDetailsEmpLastMonth");
			try {
				transport.call("http://tempuri.org/AllCustomerDetailsEmpLastMonth",soapEnvlope);

				SoapObject resp = (SoapObject) soapEnvlope.getResponse();
				int cnt = resp.getPropertyCount();
				info = new ArrayList<midator.activity.collection.CollectionAdapter>();
				if (cnt < 1) {
					flag = false;
					msg ="No Collection";
				} else {
					for (int i = 0; i < cnt; i++) {
						SoapObject pf = (SoapObject) resp.getProperty(i);

						invoiceNo = pf.getProperty(0).toString().replace("anyType{}", "-");
						String custName = pf.getProperty(1).toString().replace("anyType{}","-");
						String packageAmount = pf.getProperty(2).toString().replace("anyType{}", "-");

						String balAmount = pf.getProperty(3).toString().replace("anyType{}", "-");

						String mobileNo = pf.getProperty(4).toString().replace("anyType{}","-");
						String idValue = pf.getProperty(5).toString().replace("anyType{}","-");

						String entryDate = pf.getProperty(6).toString().replace("anyType{}","-");
						String contactNo = pf.getProperty(7).toString().replace("anyType{}","-");
						String empName = pf.getProperty(8).toString().replace("anyType{}","-");
						String custPackage = pf.getProperty(9).toString().replace("anyType{}","-");
						String stbNo = pf.getProperty(10).toString().replace("anyType{}","-");


						// Summed into collectTOt, which onPreExecute set to 0.0.
						float amtb = Float.parseFloat(packageAmount);
						collectTOt=collectTOt + amtb;
						info.add(new midator.activity.collection.CollectionAdapter(invoiceNo,custName,mobileNo,idValue,entryDate,contactNo,empName,packageAmount,balAmount,stbNo,custPackage));
						flag = true;
						msg ="Last Month Collection";
						// nos holds the reply's row count and is shown in countView on success.
						nos= cnt;

						if(reportText.trim().equals("")){
							reportText="Inv No"+"      "+"CID"+"     "+"PA"+"      "+"BAL"+"\n"+idValue+"      "+invoiceNo+"     "+packageAmount+"      "+balAmount+"\n";
						}else{
							reportText=reportText+""+idValue+"      "+invoiceNo+"     "+packageAmount+"      "+balAmount+"\n";
						}

					}

				}
			} catch (Exception e) {
				msg = e.toString();
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String arg) {
			progressDialog.dismiss();
			Toast.makeText(DailyA.this, arg, Toast.LENGTH_LONG)
					.show();
			if (flag) {
				adapter = new CollectionAdapter(info, getApplicationContext());

				String amgb= String.valueOf(collectTOt);
				totalAmountView.setText(amgb);
				totalAmountView.setVisibility(View.VISIBLE);
				String cs= String.valueOf(nos);
				countView.setText(cs);
				countView.setVisibility(View.VISIBLE);

				summaryLabel.setVisibility(View.VISIBLE);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new DailyIItemClickListener(this));

			}
			else {
				listView.setAdapter(null);
			}

		}

		@Override
		protected void onPreExecute() {
			reportText="";
			listView.setAdapter(null);
			totalAmountView.setText("");
			countView.setText("");
			collectTOt =0.0;
			nos=0;
			progressDialog = new ProgressDialog(DailyA.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}
	}
	
	/**
	 * YesterdayCollectionTask2
	 *
	 */
	public class YesterdayCollectionTask2 extends AsyncTask<String ,String, String>{
		/**
		 * Yesterday's variant of ThisMonthCollectionTask for the selected employee.
		 */
		DailyA daily = DailyA.this;
		String string = employeeSpinner.getSelectedItem().toString();
		String msg = "";
		Boolean flag = false;
		String invoiceNo;


		@Override
		protected String doInBackground(String... params) {

			string=string.replace("}", "");
			string=string.replace("{", "");
			string=string.replace("=", ",");

			// Fewer than four tokens throws before any request is built.
			String av = string.split(",")[3].toString();

			SoapObject request = new SoapObject("http://tempuri.org/",
					"AllCustomerDetailsEmpYesterday");

			// Property which holds input parameters
			PropertyInfo prop1 = new PropertyInfo();
			prop1.type = PropertyInfo.STRING_CLASS;
			prop1.name = "CompanyID";
			PropertyInfo prop2 = new PropertyInfo();
			prop2.type = PropertyInfo.STRING_CLASS;
			prop2.name = "EmpId";

			request.addProperty(prop1, companyId);
			request.addProperty(prop2, av);

			// Create soap envelope of version 1.1
			SoapSerializationEnvelope soapEnvlope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			soapEnvlope.dotNet = true;
			soapEnvlope.setOutputSoapObject(request);
			soapEnvlope.implicitTypes=false;
			HttpTransportSE transport = new HttpTransportSE(
					"https://service.example/example.asmx?op=AllCustomerDetailsEmpYesterday");
			try {

				transport.call("http://tempuri.org/AllCustomerDetailsEmpYesterday", soapEnvlope);

				// Get the response message
				SoapObject resp = (SoapObject) soapEnvlope.getResponse();
				// Get response key-value pair count
				int cnt = resp.getPropertyCount();
				info = new ArrayList<midator.activity.collection.CollectionAdapter>();
				if (cnt < 1) {
					flag = false;
					// An empty reply sets "No Collection Yesterday", and the list is cleared.
					msg ="No Collection Yesterday";
				} else {
					for (int i = 0; i < cnt; i++) {
						SoapObject pf = (SoapObject) resp.getProperty(i);
						
						invoiceNo = pf.getProperty(0).toString().replace("anyType{}", "-");
						String custName = pf.getProperty(1).toString().replace("anyType{}","-");
						String packageAmount = pf.getProperty(2).toString().replace("anyType{}", "-");

						String balAmount = pf.getProperty(3).toString().replace("anyType{}", "-");

						String mobileNo = pf.getProperty(4).toString().replace("anyType{}","-");
						String idValue = pf.getProperty(5).toString().replace("anyType{}","-");



						String entryDate = pf.getProperty(6).toString().replace("anyType{}","-");
						String contactNo = pf.getProperty(7).toString().replace("anyType{}","-");
						String empName = pf.getProperty(8).toString().replace("anyType{}","-");
						String custPackage = pf.getProperty(9).toString().replace("anyType{}","-");
						String stbNo = pf.getProperty(10).toString().replace("anyType{}","-");



						// A non-numeric packageAmount throws and ends the loop through the outer
						// catch.
						float amtb = Float.parseFloat(packageAmount);
						collectTOt=collectTOt + amtb;
						info.add(new midator.activity.collection.CollectionAdapter(invoiceNo,custName,mobileNo,idValue,entryDate,contactNo,empName,packageAmount,balAmount,stbNo,custPackage));
						flag = true;
						msg ="Yesterday's Collection";
						nos= cnt;

						if(reportText.trim().equals("")){
							reportText="Inv No"+"      "+"CID"+"     "+"PA"+"      "+"BAL"+"\n"+idValue+"      "+invoiceNo+"     "+packageAmount+"      "+balAmount+"\n";
						}else{
							reportText=reportText+""+idValue+"      "+invoiceNo+"     "+packageAmount+"      "+balAmount+"\n";
						}
					}
				}
			} catch (Exception e) {
				msg = e.toString();
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String arg) {
			progressDialog.dismiss();
			Toast.makeText(DailyA.this, arg, Toast.LENGTH_LONG)
					.show();
			if (flag) {
				adapter = new CollectionAdapter(info, getApplicationContext());
				
				String amgb= String.valueOf(collectTOt);
				totalAmountView.setText(amgb);
				totalAmountView.setVisibility(View.VISIBLE);
				String cs= String.valueOf(nos);
				countView.setText(cs);
				countView.setVisibility(View.VISIBLE);
				
				summaryLabel.setVisibility(View.VISIBLE);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new DailyLItemClickListener(this));

			}else {
				listView.setAdapter(null);
			}

		
		}
		@Override
		protected void onPreExecute() {
			reportText="";
			listView.setAdapter(null);
			totalAmountView.setText("");
			countView.setText("");
			collectTOt =0.0;
			nos=0;
			progressDialog = new ProgressDialog(DailyA.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}
	}
	
	/**
	 * TodayCollectionTask2
	 *
	 */
	public class TodayCollectionTask2 extends AsyncTask<String ,String, String>{
		/**
		 * Today's variant for the selected employee. It sums into tot and also reads areaSpinner.
		 */
		DailyA daily = DailyA.this;
		String invoiceNo;
		String aItem = employeeSpinner.getSelectedItem().toString();
		/**
		 * The area text is captured too; doInBackground splits it but sends only the employee id.
		 */
		String bItem = areaSpinner.getSelectedItem().toString();
		String msg = "";
		Boolean flag = false;
		
		

		@Override
		protected String doInBackground(String... params) {
			
			aItem=aItem.replace("}", "");
			aItem=aItem.replace("{", "");
			aItem=aItem.replace("=", ",");

			// av1, token 3 of the employee text, is the EmpId sent.
			String av1 = aItem.split(",")[3].toString();
			
			bItem=bItem.replace("}", "");
			bItem=bItem.replace("{", "");
			bItem=bItem.replace("=", ",");
			// the value is not sent, but the selection must still have a fourth field
			bItem.split(",")[3].toString();

			SoapObject request = new SoapObject("http://tempuri.org/","AllCustomerDetailsEmpToday");

			// Property which holds input parameters
			PropertyInfo prop1 = new PropertyInfo();
			prop1.type = PropertyInfo.STRING_CLASS;
			prop1.name = "CompanyID";
			PropertyInfo prop2 = new PropertyInfo();
			prop2.type = PropertyInfo.STRING_CLASS;
			prop2.name = "EmpId";

			request.addProperty(prop1, companyId);
			request.addProperty(prop2, av1);


			// Create soap envelope of version 1.1
			SoapSerializationEnvelope soapEnvlope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			soapEnvlope.dotNet = true;
			soapEnvlope.setOutputSoapObject(request);
			soapEnvlope.implicitTypes=false;
			HttpTransportSE transport = new HttpTransportSE("https://service.example/example.asmx?op=AllCustomerDetailsEmpToday");
			try {

				transport.call("http://tempuri.org/AllCustomerDetailsEmpToday", soapEnvlope);
				
				SoapObject resp = (SoapObject) soapEnvlope.getResponse();
				// Get response key-value pair count
				int cnt = resp.getPropertyCount();
				info = new ArrayList<midator.activity.collection.CollectionAdapter>();
				if (cnt < 1) {
					flag = false;
					msg ="No Collection Today";
				} else {
					for (int i = 0; i < cnt; i++) {
						SoapObject pf = (SoapObject) resp.getProperty(i);
						
						invoiceNo = pf.getProperty(0).toString().replace("anyType{}", "-");
						
						String custName = pf.getProperty(1).toString().replace("anyType{}","-");
						String packageAmount = pf.getProperty(2).toString().replace("anyType{}", "-");

						String balAmount = pf.getProperty(3).toString().replace("anyType{}", "-");

						String mobileNo = pf.getProperty(4).toString().replace("anyType{}","-");
						String idValue = pf.getProperty(5).toString().replace("anyType{}","-");



						String entryDate = pf.getProperty(6).toString().replace("anyType{}","-");
						String contactNo = pf.getProperty(7).toString().replace("anyType{}","-");
						String empName = pf.getProperty(8).toString().replace("anyType{}","-");
						String custPackage = pf.getProperty(9).toString().replace("anyType{}","-");
						String stbNo = pf.getProperty(10).toString().replace("anyType{}","-");
						
						
						
						float amtb = Float.parseFloat(packageAmount);
						// tot is zeroed in onPreExecute before this loop adds to it.
						tot=tot + amtb;
						info.add(new midator.activity.collection.CollectionAdapter(invoiceNo,custName,mobileNo,idValue,entryDate,contactNo,empName,packageAmount,balAmount,stbNo,custPackage));
						flag = true;
						msg ="Today's Collection ";
						nos= cnt;
						
						if(reportText.trim().equals("")){
							reportText="Inv No"+"      "+"CID"+"     "+"PA"+"      "+"BAL"+"\n"+idValue+"      "+invoiceNo+"     "+packageAmount+"      "+balAmount+"\n";
						}else{
							reportText=reportText+""+idValue+"      "+invoiceNo+"     "+packageAmount+"      "+balAmount+"\n";
						}
						
						
					}
				}
			} catch (Exception e) {
				msg = e.toString();
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String arg) {
			progressDialog.dismiss();
			Toast.makeText(DailyA.this, arg, Toast.LENGTH_LONG).show();
			if (flag) {
				adapter = new CollectionAdapter(info, getApplicationContext());
				
				String amgb= String.valueOf(tot);
				totalAmountView.setText(amgb);
				totalAmountView.setVisibility(View.VISIBLE);
				String cs= String.valueOf(nos);
				countView.setText(cs);
				countView.setVisibility(View.VISIBLE);
				
				summaryLabel.setVisibility(View.VISIBLE);
							
				listView.setAdapter(adapter);
				// Row clicks go to a listener built with this task object.
				listView.setOnItemClickListener(new DailyKItemClickListener(this));

			}else {
				listView.setAdapter(null);
			}

			
		}
		@Override
		protected void onPreExecute() {
			reportText="";
			listView.setAdapter(null);
			totalAmountView.setText("");
			countView.setText("");
			tot =0.0;
			nos=0;
			progressDialog = new ProgressDialog(DailyA.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}
	}


    public class LastMonthCollectionTask3 extends AsyncTask<String, String, String> {
        /**
         * Last month's rows for the whole company. companyId is the only input, and no spinner is
         * read.
         */
        DailyA daily = DailyA.this;
        String customerId;
        String resultMessage = "";
        Boolean succeeded = false;

        @Override
        protected String doInBackground(String... params) {
            String METHOD_NAME = "AllCustomerDetailsLastMonth";
            String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
            String NAMESPACE = "http://tempuri.org/";
            // The URL and the action are both built from METHOD_NAME.
            String URL = "https://crm.service.example/example.asmx?op=" + METHOD_NAME;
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
                // Only the length of count is used, as the number of rows.
                int[] count = new int[response.a()];
                if (count.length < 1) {
                    succeeded = false;
                    resultMessage = "No Collection Last Month";
                } else {
                    // collectionItems is rebuilt only when rows exist. With none it keeps the
                    // previous list, but succeeded stays false, so that list is not shown.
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
                        // Value 2, named address here, is both the summed amount and the PA
                        // column. A non-numeric value throws and ends the loop.
                        String item = address;
                        amountA += Float.parseFloat(item);

                        // Arguments take the row's values in the order 0, 1, 4, 5, 6, 7, 8, 2, 3,
                        // 10, 9.
                        collectionItems.add(new midator.activity.collection.CollectionAdapter(customerId, customerName, openingBalance, customStatusId, cableRate, balance, areaId, address, mobileNo, status, lastSms));
                        succeeded = true;
                        resultMessage = "Last Month Collection";

                        recordCount = count.length;

                        // Append a line to the text report, with a header before the first one
                        if (reportText.trim().equals("")) {
                            // Report columns are customStatusId (value 5), customerId (value 0),
                            // item (value 2) and mobileNo (value 3).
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
                // This group of company-wide tasks stores its adapter in cachedAdapter rather than
                // adapter, and leaves summaryLabel's visibility as it was.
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
            countView.setText("");
            // amountA is zeroed here before the background sum starts.
            amountA = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(DailyA.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
    }

    public class ThisMonthCollectionTask3 extends AsyncTask<String, String, String> {
        /**
         * This month's rows for the whole company, summed into amountA.
         */
        DailyA d4 = DailyA.this;
        String customerId;
        String resultMessage = "";
        Boolean succeeded = false;

        @Override
        protected String doInBackground(String... params) {
            String METHOD_NAME = "AllCustomerDetailsThisMonth";
            String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
            String NAMESPACE = "http://tempuri.org/";
            String URL = "https://crm.service.example/example.asmx?op=" + METHOD_NAME;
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

                        // Value 2 is parsed and summed; a "-" throws and ends the loop, keeping
                        // the earlier rows.
                        Float item = Float.parseFloat(address);
                        amountA += item;

                        collectionItems.add(new midator.activity.collection.CollectionAdapter(customerId, customerName, openingBalance, customStatusId, cableRate, balance, areaId, address, mobileNo, status, lastSms));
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
                // Shown through cachedAdapter, with amountA as the total text.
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
            countView.setText("");
            amountA = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(DailyA.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
    }

    public class YesterdayCollectionTask5 extends AsyncTask<String, String, String> {
        /**
         * Yesterday's rows for the whole company, summed into amountA.
         */
        DailyA owner = DailyA.this;
        String customerId;
        String resultMessage = "";
        Boolean succeeded = false;

        @Override
        protected String doInBackground(String... params) {
            String METHOD_NAME = "AllCustomerDetailsYesterday";
            String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
            String NAMESPACE = "http://tempuri.org/";
            String URL = "https://crm.service.example/example.asmx?op=" + METHOD_NAME;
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
                    // collectionItems is rebuilt only when the reply has rows.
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
                        // Value 2 is summed into amountA; non-numeric text throws and ends the
                        // loop.
                        amountA += Float.parseFloat(item);
                        collectionItems.add(new midator.activity.collection.CollectionAdapter(customerId, customerName, openingBalance, customStatusId, cableRate, balance, areaId, address, mobileNo, status, lastSms));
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
            countView.setText("");
            amountA = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(DailyA.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
    }

    public class TodayCollectionTask5 extends AsyncTask<String, String, String> {
        /**
         * Today's rows for the whole company, summed into amountB and shown through the static
         * adapter field.
         */
        DailyA owner = DailyA.this;
        String customerId;
        String resultMessage = "";
        Boolean succeeded = false;

        @Override
        protected String doInBackground(String... params) {
            String METHOD_NAME = "AllCustomerDetailsToday";
            String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;
            String NAMESPACE = "http://tempuri.org/";
            String URL = "https://crm.service.example/example.asmx?op=" + METHOD_NAME;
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
                // Unlike its three siblings, this task creates entries before the empty check, so
                // an empty reply leaves an empty list.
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
                        // amountB is zeroed in onPreExecute before this loop adds to it.
                        amountB += item;

                        entries.add(new midator.activity.collection.CollectionAdapter(customerId, customerName, openingBalance, customStatusId, cableRate, balance, areaId, address, mobileNo, status, lastSms));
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
            // On success the list, total and count are shown; summaryLabel is not made visible
            // here.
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
            countView.setText("");
            amountB = 0.0;
            recordCount = 0;
            progressDialog = new ProgressDialog(DailyA.this);
            progressDialog.setMessage("Please wait.");
            progressDialog.show();
            progressDialog.setCancelable(false);
        }
    }
}
