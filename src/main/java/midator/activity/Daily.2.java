package midator.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import midator.activity.collection.CollectionAdapter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;

// Daily report activity; prints the report for the selected period over Bluetooth.
public class Daily extends Activity {

     TextView totalView, countView;
    Spinner employeeSpinner;

    ArrayList<CollectionAdapter> items;
     /**
      * period is compared after trim() against "Today", "Yesterday", "This Month" and "Last
      * Month". If it is null, the exception is caught per device and shown as a toast.
      */
     String period ;
    Double todayTotal, collectionTotal, balance,balance2;
    int recordCount = 0;
    String selectedRecord ;

    /**
     * This field is static, so every Daily instance shares and prints the same report body.
     */
    static String reportText ="";
     LoginActivity loginActivity=new LoginActivity();
    /**
     * accountName must be set before printing. A null value throws inside the per-device try.
     */
    String accountName;

    // Bluetooth object
     BluetoothAdapter bluetoothAdapter;
    /**
     * printer and encoder must be set before printReport() runs. If either is null, a
     * NullPointerException is thrown inside the per-device try and shows up as a toast for each
     * device.
     */
    PrinterConnection printer;

    ReceiptEncoder encoder;

    /**
     * Sends the selected period's report to each bonded Bluetooth device, first turning Bluetooth
     * on if it is off. The report layout is chosen by accountName, period and the employee's ad
     * field.
     */
    public void printReport() {


        // If period matches none of the branches below, command stays empty and the encoded empty
        // string is still written to the device.
        String command="";
        try {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // Bluetooth enabling
            if (!bluetoothAdapter.isEnabled()) {
                // enable() returns before the adapter is on, and getBondedDevices() returns an
                // empty set until the adapter reaches STATE_ON. The first call after enabling can
                // therefore fall through to the "Please Pair Device" toast.
                bluetoothAdapter.enable();
            }


            Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
            // An empty bonded set means nothing is printed and the user is asked to pair a device.
            if (pairedDevices.size() > 0) {
                // The same report is sent to every bonded device in turn. A failure on one device
                // shows a toast and the loop goes on to the next.
                for (BluetoothDevice device : pairedDevices) {



                    // BluetoothDevice.toString() yields the device's hardware address, so
                    // connect() receives an address string rather than a display name.
                    String deviceBTName = device.toString();
                    try {
                        // If connect() fails, the exception goes straight to the per-device catch
                        // and nothing is written to that device.
                        printer.connect(deviceBTName);

                        long millis = System.currentTimeMillis();

                        Date yesterdayDate = yesterday();
                        SimpleDateFormat sdf;
                        // "hh" is the 12-hour field and the pattern has no AM/PM marker, so 13:05
                        // and 01:05 print the same.
                        sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
                        String yesterdayDate2 = sdf.format(yesterdayDate);
                        SimpleDateFormat sdf2;
                        sdf2 = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
                        // format() takes the Long as milliseconds since the epoch. Every branch
                        // prints this current time, including the "Yesterday" and month reports.
                        String Date2 = sdf2.format(millis);



                        // An account name of "4" prints the employee taken from the spinner. Any
                        // other value prints loginActivity.permissionLevel on the Name line, and
                        // the ad value is not consulted.
                        if (accountName.trim().equals("4")) {

                            // The selected spinner item is parsed from its toString() text, which
                            // is expected in a "{key=value, key=value, ...}" form.
                            selectedRecord = (employeeSpinner.getSelectedItem().toString());
                            selectedRecord = selectedRecord.replace("}", "");
                            selectedRecord = selectedRecord.replace("{", "");
                            selectedRecord = selectedRecord.replace("=", ",");
                            String Xclters[];
                            // Example: "{a=1, b=0, c=Ann}" becomes "a,1, b,0, c,Ann" after the
                            // replacements, which splits into ["a", "1", " b", "0", " c", "Ann"],
                            // so index 3 is "0" and index 5 is "Ann". Any text with fewer than six
                            // pieces throws ArrayIndexOutOfBoundsException. A comma inside a value
                            // shifts the indices.
                            Xclters = selectedRecord.split(",");
                            String ad = Xclters[3].toString();
                            String EmpName = Xclters[5].toString();
                            // Pieces from the split keep the space that followed each comma in the
                            // map text, which is why ad is trimmed before it is compared with "0".
                            if (period.trim().equals("Today")&&ad.trim().equals("0")) {
                               String tot= String.valueOf(balance);
                               String cuont= String.valueOf(recordCount);
                                // The dash rule follows reportText with no line break of its own,
                                // so reportText must end with "\n" to keep the rule on a separate
                                // line. NOP and Total come from the on-screen TextViews, so the
                                // slip shows what the screen displays.
                                command = "--------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n--------------------------------\n            Day Report\n         Name:" + EmpName +
                                        "  \n    Date:" + Date2 +
                                        "\n--------------------------------\n" + reportText +
                                        "--------------------------------\n      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n--------------------------------            THANK Q                                                                            ";

                            } else if (period.trim().equals("Yesterday")&&ad.trim().equals("0")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                // This layout differs from the "Today" layout above only in rule
                                // lengths and in where line breaks fall; the fields are the same.
                                command = "--------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n--------------------------------            Day Report\n         Name:" + EmpName +
                                        "  \n       Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "--------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n--------------------------------            THANK Q                                                                            ";
                            }
                            else if (period.trim().equals("Today")&&!ad.trim().equals("0")) {
                                String tot= String.valueOf(balance);
                               String cuont= String.valueOf(recordCount);
                                // When ad is not "0", the report uses the slightly shorter dash
                                // rules.
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------            Day Report\n         Name:" + EmpName +
                                        "  \n       Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";
                            }
                            else if (period.trim().equals("Yesterday")&&!ad.trim().equals("0")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------            Day Report\n         Name:" + EmpName +
                                        "  \n       Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";
                            }
                            else if (period.trim().equals("This Month")&&ad.trim().equals("0")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                // The month reports differ from the day reports only in the title
                                // and the indentation of Name and Date.
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------          This Month Report\n        Name:" + EmpName +
                                        "  \n     Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";
                            }
                            else if (period.trim().equals("Last Month")&&ad.trim().equals("0")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------          Last Month Report\n        Name:" + EmpName +
                                        "  \n      Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";
                            }
                            else if (period.trim().equals("This Month")&&!ad.trim().equals("0")) {
                                String tot= String.valueOf(collectionTotal);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------          This Month Report\n        Name:" + EmpName +
                                        "  \n      Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";
                            }
                            else if (period.trim().equals("Last Month")&&!ad.trim().equals("0")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------          Last Month Report\n        Name:" + EmpName +
                                        "  \n      Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";
                            }
                        }
                        else {

                            if (period.trim().equals("Today")) {
                                String tot= String.valueOf(collectionTotal);
                               String cuont= String.valueOf(recordCount);
                                // Name here is loginActivity.permissionLevel, not an employee name
                                // taken from the spinner.
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------            Day Report\n         Name:" + loginActivity.permissionLevel +
                                        "  \n       Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";

                            } else if (period.trim().equals("Yesterday")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------            Day Report\n         Name:" + loginActivity.permissionLevel +
                                        "  \n       Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";

                            } else if (period.trim().equals("Today")) {

                                String tot= String.valueOf(todayTotal);
                                String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------            Day Report\n         Name:" + loginActivity.permissionLevel +
                                        "  \n       Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";


                            } else if (period.trim().equals("Yesterday")) {
                                String tot= String.valueOf(collectionTotal);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------           Day Report\n         Name:" + loginActivity.permissionLevel +
                                        "  \n       Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";

                            } else if (period.trim().equals("This Month")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------          This Month Report\n        Name:" + loginActivity.permissionLevel +
                                        "  \n      Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";

                            } else if (period.trim().equals("Last Month")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------          Last Month Report\n        Name:" + loginActivity.permissionLevel +
                                        "  \n      Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";

                            } else if (period.trim().equals("This Month")) {
                                String tot= String.valueOf(collectionTotal);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------            This Month Report\n            Name:" + loginActivity.permissionLevel +
                                        "  \n            Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";

                            } else if (period.trim().equals("Last Month")) {
                                String tot= String.valueOf(balance2);
                               String cuont= String.valueOf(recordCount);
                                command = "-------------------------------     " + loginActivity.companyCountry+"\n     "+loginActivity.companyCode+"\n     "+loginActivity.companyFax+","+loginActivity.companyCity+ "\n     CONT NO:" + loginActivity.companyState+"\n------------------------------          Last Month Report\n        Name:" + loginActivity.permissionLevel +
                                        "  \n      Date:" + Date2 +
                                        "\n--------------------------------" + reportText +
                                        "-------------------------------      NOP:" + countView.getText().toString() +
                                        "       Total:" + totalView.getText().toString() +
                                        "\n-------------------------------            THANK Q                                                                            ";

                            }

                        }

                        byte[] byteCommands;

                        // The encoder's output is converted to bytes just before writing. The
                        // connection opened above is still in use at this point.
                        byteCommands = encoder.encode(command).getBytes();
                        printer.write(byteCommands);
                        }

                catch (Exception e) {
                        e.getMessage();
                        // The toast shows the exception's class and message, for example an index
                        // error from a short spinner item.
                        Toast.makeText(Daily.this,e.toString(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
            else {
                Toast.makeText(Daily.this, "Please Pair Device", Toast.LENGTH_SHORT).show();
            }
        } catch (NullPointerException e) {
            e.getMessage();
        }

}

}
