package midator.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import midator.activity.collection.CollectionAdapter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Set;
import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;

/**
 * Screen that shows a daily or monthly collection report and can print it as a text receipt on a
 * paired Bluetooth printer.
 */
public class DailyA extends Activity {

    TextView countView;
    TextView totalAmountView;

    /**
     * dateFromStr holds the report period label that print() switches on. selectedUser is
     * overwritten in print() with the cleaned spinner text.
     */
    String dateFromStr, selectedUser;

    PrinterConnection printer;
    ReceiptEncoder re;

    int n;

    Double totalAmount, todayAmount, dayAmount, userAmount;

    ArrayList<CollectionAdapter> transactionList;

    Spinner spinnerUsers;

    BluetoothAdapter mBluetoothAdapter;

    /**
     * This is static, so the report body is shared by all instances of this activity and kept
     * across recreation while the process lives. It is inserted into the receipt as it stands,
     * between two separator rows.
     */
    static String data = "";

    /**
     * print() reads shop name, address, contact number and user name from this instance's fields.
     */
    LoginActivity log =  new LoginActivity();

    /**
     * This is the access level. After trimming, only "4" selects the per-user report taken from
     * spinnerUsers. Every other value prints under log.userName. A null value throws inside the
     * per-device try, so it shows as a toast.
     */
    String al;

    /**
     * Builds a report receipt from the shop details held by log, the static data body and the
     * count and total shown on screen. It sends the receipt over Bluetooth to every paired device.
     * Any failure is reported only through a toast or not at all, and nothing is returned to the
     * caller.
     */
    public void print() {
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // enable() only asks for the adapter to be switched on and returns before it is on.
            if (!mBluetoothAdapter.isEnabled())
                mBluetoothAdapter.enable();
            String receipt = "";
            String yesterdayDate = "";
            String formattedDate2 = "";

            // An empty set sends the user to the "Please Pair Device" toast. Discovery is never
            // started here, so only devices already bonded are used.
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                // The receipt is built and sent once for each bonded device in turn, not only to
                // one chosen printer. A failure on one device is reported and the loop moves on to
                // the next.
                for (BluetoothDevice device : pairedDevices) {
                    // BluetoothDevice.toString() gives the device's hardware address, and that
                    // address string is what printer.connect receives.
                    String batsName = (device.toString());
                    try {
                        printer.connect(batsName);
                        // With this pattern a time like 14:05 prints as 02:05:00, with no AM/PM
                        // marker. formattedDate2 is the current time and is the "Date:" printed on
                        // every layout, whatever period dateFromStr selects.
                        DateFormat df = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
                        DateFormat df2 = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");

                        yesterdayDate = df.format(getYesterday());
                        formattedDate2 = df2.format(System.currentTimeMillis());

                        // access level 4: report for the user picked in the spinner
                        if (al.trim().equals("4")) {

                            // The selected item's text is read in map form, "{k1=v1, k2=v2,
                            // k3=v3}". Stripping the braces and turning '=' into ',' lets one
                            // split give keys and values in turn. For example, "{k1=v1, k2=0,
                            // k3=Sam}" becomes "k1,v1, k2,0, k3,Sam", and items[3] is "0" and
                            // items[5] is "Sam". This depends on the order of the entries in that
                            // text.
                            selectedUser = spinnerUsers.getSelectedItem().toString();
                            // The replacements must run before the split. Otherwise the braces
                            // stay attached to the first and last parts and '=' never becomes a
                            // separator.
                            selectedUser = selectedUser.replace("}", "");
                            selectedUser = selectedUser.replace("{", "");
                            selectedUser = selectedUser.replace("=", ",");
                            String[] items = selectedUser.split(",");
                            // A value that contains ',', '=', '{' or '}' shifts every later index.
                            // Fewer than six parts throws ArrayIndexOutOfBoundsException, which
                            // the per-device catch shows as a toast. Parts after the first keep
                            // their leading space from ", ", so mode is trimmed before it is
                            // compared, while id is printed as split.
                            String mode = items[3].toString();
                            String id = items[5].toString();

                            // dateFromStr is matched after trimming against exactly "Today",
                            // "Yesterday", "This Month" and "Last Month". Any other value leaves
                            // receipt as its initial empty string, and that is still encoded and
                            // written below.
                            if (dateFromStr.trim().equals("Today") && mode.trim().equals("0")) {
                                String.valueOf(todayAmount);
                                String NoP = String.valueOf(n);
                                // Dash rows are not followed by a newline, so the text after them
                                // is placed by the printer's own line wrapping. Changing the
                                // number of dashes or spaces moves the header and footer text on
                                // paper.
                                receipt = "--------------------------------" +
                                        "     " + log.shopName +
                                        "\n     " + log.addressLine1 +
                                        "\n     " + log.addressLine2 + "," + log.addressLine3 +
                                        "\n     CONT NO:" + log.contactNo +
                                        "\n" + "--------------------------------" +
                                        "\n" + "            Day Report\n"
                                        + "         Name:" + id + "  " + "\n    Date:" + formattedDate2
                                        + "\n" + "--------------------------------" + "\n" + data +
                                        "--------------------------------" + "\n"
                                        + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                        totalAmountView.getText().toString() + "\n" +
                                        "--------------------------------            THANK Q                                                                            ";

                            } else if (dateFromStr.trim().equals("Yesterday") && mode.trim().equals("0")) {
                                String.valueOf(totalAmount);
                                String NoP = String.valueOf(n);

                                receipt = "--------------------------------" +
                                        "     " + log.shopName +
                                        "\n     " + log.addressLine1 +
                                        "\n     " + log.addressLine2 + "," + log.addressLine3 +
                                        "\n     CONT NO:" + log.contactNo
                                        + "\n" + "--------------------------------" +
                                        "            Day Report\n"
                                        + "         Name:" + id + "  " + "\n       Date:" + formattedDate2
                                        + "\n" + "--------------------------------" +
                                        "" + data +
                                        "--------------------------------"
                                        + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                        totalAmountView.getText().toString() + "\n" +
                                        "--------------------------------            THANK Q                                                                            ";

                            } else if (dateFromStr.trim().equals("Today") && !mode.trim().equals("0")) {

                                String.valueOf(todayAmount);
                                String NoP = String.valueOf(n);

                                receipt = "-------------------------------" +
                                        "     " + log.shopName +
                                        "\n     " + log.addressLine1 +
                                        "\n     " + log.addressLine2 + "," + log.addressLine3 +
                                        "\n     CONT NO:" + log.contactNo +
                                        "\n------------------------------            Day Report\n"
                                        + "         Name:" + id + "  " + "\n       Date:" + formattedDate2
                                        + "\n" + "--------------------------------" +
                                        "" + data + "-------------------------------"
                                        + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                        totalAmountView.getText().toString() + "\n" +
                                        "-------------------------------            THANK Q                                                                            ";


                            } else if (dateFromStr.trim().equals("Yesterday") && !mode.trim().equals("0")) {
                                String.valueOf(totalAmount);
                                String NoP = String.valueOf(n);

                                receipt = "-------------------------------" +
                                        "     " + log.shopName +
                                        "\n     " + log.addressLine1 +
                                        "\n     " + log.addressLine2 + "," + log.addressLine3 +
                                        "\n     CONT NO:" + log.contactNo +
                                        "\n------------------------------            Day Report\n"
                                        + "         Name:" + id + "  " + "\n       Date:" + formattedDate2
                                        + "\n" + "--------------------------------" +
                                        "" + data + "-------------------------------"
                                        + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                        totalAmountView.getText().toString() + "\n" +
                                        "-------------------------------            THANK Q                                                                            ";

                            } else if (dateFromStr.trim().equals("This Month") && mode.trim().equals("0")) {
                                String.valueOf(totalAmount);
                                String NoP = String.valueOf(n);
                                receipt = "-------------------------------" +
                                        "     " + log.shopName +
                                        "\n     " + log.addressLine1 +
                                        "\n     " + log.addressLine2 + "," + log.addressLine3 +
                                        "\n     CONT NO:" + log.contactNo +
                                        "\n------------------------------          This Month Report\n"
                                        + "        Name:" + id + "  " + "\n     Date:" + formattedDate2
                                        + "\n" + "--------------------------------" +
                                        "" + data + "-------------------------------"
                                        + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                        totalAmountView.getText().toString() + "\n" +
                                        "-------------------------------            THANK Q                                                                            ";

                            } else if (dateFromStr.trim().equals("Last Month") && mode.trim().equals("0")) {
                                String.valueOf(totalAmount);
                                String NoP = String.valueOf(n);
                                receipt = "-------------------------------" +
                                        "     " + log.shopName +
                                        "\n     " + log.addressLine1 +
                                        "\n     " + log.addressLine2 + "," + log.addressLine3 +
                                        "\n     CONT NO:" + log.contactNo +
                                        "\n------------------------------          Last Month Report\n"
                                        + "        Name:" + id + "  " + "\n      Date:" + formattedDate2
                                        + "\n" + "--------------------------------" +
                                        "" + data + "-------------------------------"
                                        + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                        totalAmountView.getText().toString() + "\n" +
                                        "-------------------------------            THANK Q                                                                            ";

                            } else if (dateFromStr.trim().equals("This Month") && !mode.trim().equals("0")) {
                                String.valueOf(userAmount);
                                String NoP = String.valueOf(n);
                                receipt = "-------------------------------" +
                                        "     " + log.shopName +
                                        "\n     " + log.addressLine1 +
                                        "\n     " + log.addressLine2 + "," + log.addressLine3 +
                                        "\n     CONT NO:" + log.contactNo +
                                        "\n------------------------------          This Month Report\n"
                                        + "        Name:" + id + "  " + "\n      Date:" + formattedDate2
                                        + "\n" + "--------------------------------" +
                                        "" + data + "-------------------------------"
                                        + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                        totalAmountView.getText().toString() + "\n" +
                                        "-------------------------------            THANK Q                                                                            ";

                            } else if (dateFromStr.trim().equals("Last Month") && !mode.trim().equals("0")) {
                                String.valueOf(totalAmount);
                                String NoP = String.valueOf(n);
                                receipt = "-------------------------------" +
                                        "     " + log.shopName +
                                        "\n     " + log.addressLine1 +
                                        "\n     " + log.addressLine2 + "," + log.addressLine3 +
                                        "\n     CONT NO:" + log.contactNo +
                                        "\n------------------------------          Last Month Report\n"
                                        + "        Name:" + id + "  " + "\n      Date:" + formattedDate2
                                        + "\n" + "--------------------------------" +
                                        "" + data + "-------------------------------"
                                        + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                        totalAmountView.getText().toString() + "\n" +
                                        "-------------------------------            THANK Q                                                                            ";

                            }
                        }

                        //FOR NORMAL ACCESS LEVEL
                        else if (dateFromStr.trim().equals("Today")) {
                            String.valueOf(userAmount);
                            String NoP = String.valueOf(n);
                            // At this access level the name printed is log.userName rather than
                            // the id taken from the spinner.
                            receipt = "-------------------------------" +
                                    "     " + log.shopName +
                                    "\n     " + log.addressLine1 +
                                    "\n     " + log.addressLine2 + "," + log.addressLine3 +
                                    "\n     CONT NO:" + log.contactNo +
                                    "\n------------------------------            Day Report\n"
                                    + "         Name:" + log.userName + "  " + "\n       Date:" + formattedDate2
                                    + "\n" + "--------------------------------" +
                                    "" + data + "-------------------------------"
                                    + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                    totalAmountView.getText().toString() + "\n" +
                                    "-------------------------------            THANK Q                                                                            ";

                        } else if (dateFromStr.trim().equals("Yesterday")) {
                            String.valueOf(totalAmount);
                            String NoP = String.valueOf(n);

                            receipt = "-------------------------------" +
                                    "     " + log.shopName +
                                    "\n     " + log.addressLine1 +
                                    "\n     " + log.addressLine2 + "," + log.addressLine3 +
                                    "\n     CONT NO:" + log.contactNo +
                                    "\n------------------------------            Day Report\n"
                                    + "         Name:" + log.userName + "  " + "\n       Date:" + formattedDate2
                                    + "\n" + "--------------------------------" + data + "-------------------------------"
                                    + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                    totalAmountView.getText().toString() + "\n" +
                                    "-------------------------------            THANK Q                                                                            ";

                        } else if (dateFromStr.trim().equals("Today")) {

                            String.valueOf(dayAmount);
                            String NoP = String.valueOf(n);
                            receipt = "-------------------------------" +
                                    "     " + log.shopName +
                                    "\n     " + log.addressLine1 +
                                    "\n     " + log.addressLine2 + "," + log.addressLine3 +
                                    "\n     CONT NO:" + log.contactNo +
                                    "\n------------------------------            Day Report\n"
                                    + "         Name:" + log.userName + "  " + "\n       Date:" + formattedDate2
                                    + "\n" + "--------------------------------" +
                                    "" + data + "-------------------------------"
                                    + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                    totalAmountView.getText().toString() + "\n" +
                                    "-------------------------------            THANK Q                                                                            ";
                        } else if (dateFromStr.trim().equals("Yesterday")) {
                            String.valueOf(userAmount);
                            String NoP = String.valueOf(n);

                            receipt = "-------------------------------" +
                                    "     " + log.shopName +
                                    "\n     " + log.addressLine1 +
                                    "\n     " + log.addressLine2 + "," + log.addressLine3 +
                                    "\n     CONT NO:" + log.contactNo +
                                    "\n------------------------------           Day Report\n"
                                    + "         Name:" + log.userName + "  " + "\n       Date:" + formattedDate2
                                    + "\n" + "--------------------------------" + data + "-------------------------------"
                                    + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                    totalAmountView.getText().toString() + "\n" +
                                    "-------------------------------            THANK Q                                                                            ";

                        } else if (dateFromStr.trim().equals("This Month")) {
                            String.valueOf(totalAmount);
                            String NoP = String.valueOf(n);
                            receipt = "-------------------------------" +
                                    "     " + log.shopName +
                                    "\n     " + log.addressLine1 +
                                    "\n     " + log.addressLine2 + "," + log.addressLine3 +
                                    "\n     CONT NO:" + log.contactNo +
                                    "\n------------------------------          This Month Report\n"
                                    + "        Name:" + log.userName + "  " + "\n      Date:" + formattedDate2
                                    + "\n" + "--------------------------------" +
                                    "" + data + "-------------------------------"
                                    + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                    totalAmountView.getText().toString() + "\n" +
                                    "-------------------------------            THANK Q                                                                            ";

                        } else if (dateFromStr.trim().equals("Last Month")) {
                            String.valueOf(totalAmount);
                            String NoP = String.valueOf(n);
                            receipt = "-------------------------------" +
                                    "     " + log.shopName +
                                    "\n     " + log.addressLine1 +
                                    "\n     " + log.addressLine2 + "," + log.addressLine3 +
                                    "\n     CONT NO:" + log.contactNo +
                                    "\n------------------------------          Last Month Report\n"
                                    + "        Name:" + log.userName + "  " + "\n      Date:" + formattedDate2
                                    + "\n" + "--------------------------------" +
                                    "" + data + "-------------------------------"
                                    + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                    totalAmountView.getText().toString() + "\n" +
                                    "-------------------------------            THANK Q                                                                            ";

                        } else if (dateFromStr.trim().equals("This Month")) {

                            String.valueOf(userAmount);
                            String NoP = String.valueOf(n);
                            receipt = "-------------------------------" +
                                    "     " + log.shopName +
                                    "\n     " + log.addressLine1 +
                                    "\n     " + log.addressLine2 + "," + log.addressLine3 +
                                    "\n     CONT NO:" + log.contactNo +
                                    "\n------------------------------            This Month Report\n"
                                    + "            Name:" + log.userName + "  " + "\n            Date:" + formattedDate2
                                    + "\n" + "--------------------------------" +
                                    "" + data + "-------------------------------"
                                    + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                    totalAmountView.getText().toString() + "\n" +
                                    "-------------------------------            THANK Q                                                                            ";


                        } else if (dateFromStr.trim().equals("Last Month")) {
                            String.valueOf(totalAmount);
                            String NoP = String.valueOf(n);
                            receipt = "-------------------------------" +
                                    "     " + log.shopName +
                                    "\n     " + log.addressLine1 +
                                    "\n     " + log.addressLine2 + "," + log.addressLine3 +
                                    "\n     CONT NO:" + log.contactNo +
                                    "\n------------------------------          Last Month Report\n"
                                    + "        Name:" + log.userName + "  " + "\n      Date:" + formattedDate2
                                    + "\n" + "--------------------------------" +
                                    "" + data + "-------------------------------"
                                    + "      NOP:" + countView.getText().toString() + "       " + "Total:" +
                                    totalAmountView.getText().toString() + "\n" +
                                    "-------------------------------            THANK Q                                                                            ";

                        }

                        // The encoded receipt goes as one write to the connection that was just
                        // opened for this device. Its bytes are only as complete as re.encode
                        // makes them.
                        byte[] dataAsBytes = re.encode(receipt).getBytes();
                        printer.write(dataAsBytes);
                    } catch (Exception e) {
                        e.getMessage();
                        // Any exception from connecting, parsing the spinner item, formatting or
                        // writing ends up here. Its text is shown briefly and the loop continues
                        // with the next paired device.
                        Toast.makeText(DailyA.this, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // This is reached only when the adapter reports no bonded devices at all.
                Toast.makeText(DailyA.this, "Please Pair Device", Toast.LENGTH_SHORT).show();
            }
        } catch (NullPointerException e) {
            // A NullPointerException outside the per-device block is dropped with no message.
            // getDefaultAdapter() returns null on hardware without Bluetooth, for example, and in
            // that case the button simply does nothing visible.
            e.getMessage();
        }
    }
}
