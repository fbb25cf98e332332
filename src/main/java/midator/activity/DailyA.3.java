package midator.activity;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import midator.Crmapp.R;
import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;

public class DailyA extends Activity {

    SimpleAdapter adapterSimpleA;
    HashMap<String, String> employeeEntry;
    String empId;
    String empName,mobNo;

    public class EmployeeTask extends AsyncTask<String, String, String> {
        Boolean isLoaded = false;
        String result="";
        final String namespace = "http://tempuri.org/";
        final String methodName = "EmpDetails";
        final String soapAction = "http://tempuri.org/EmpDetails";
        final String endpointUrl = "http://crm.example/example.asmx?op=EmpDetails";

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

                        employeeList = new ArrayList<HashMap<String, String>>();
                        employeeEntry = new HashMap<String, String>();
                        employeeEntry.put("Name", "Select");
                        employeeEntry.put("EmpId", "0");
                        employeeEntry.put("MobNo", "0");
                        employeeList.add(employeeEntry);
                        for (int i = 0; i < y.length; i++) {
                            f.b.a.g mySchedsinglenewSOAPresult = (f.b.a.g) resultRequestSOAP.a(i);
                            empId = mySchedsinglenewSOAPresult.a(1).toString().replace("anyType{}", "-");
                            empName = mySchedsinglenewSOAPresult.a(0).toString().replace("anyType{}", "-");
                            mobNo = mySchedsinglenewSOAPresult.a(2).toString().replace("anyType{}", "-");


                            employeeEntry = new HashMap<String, String>();
                            employeeEntry.put("Name", empName);
                            employeeEntry.put("EmpId", empId);
                            employeeEntry.put("MobNo", mobNo);
                            employeeList.add(employeeEntry);
                            this.result = employeeList.toString();

                        }

                    } catch (Exception e) {
                        this.result = e.toString();

                    }
            return this.result;

        }

        @Override
        protected void onPostExecute(String result) {

            adapterSimpleA = new SimpleAdapter(DailyA.this, employeeList,
                    R.layout.item_list_spinner, new String[] { "Name",
                    "EmpId", "MobNo" }, new int[] {
                    R.id.name, R.id.id1, R.id.phone });

            employeeSpinner.setAdapter(adapterSimpleA);
        }
    }

    public class FilteredAreaTask extends AsyncTask<String, String, String> {
        Boolean isLoaded = false;
        String result="";
        final String namespace = "http://tempuri.org/";
        final String methodName = "AreaListDetails";
        final String soapAction = "http://tempuri.org/AreaListDetails";
        final String endpointUrl = "http://crm.example/example.asmx?op=AreaListDetails";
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
            String  selectedEmpId = arrayKey[3].toString();

            f.b.a.g request2 = new f.b.a.g(namespace, methodName);
            f.b.a.f_2 property = new f.b.a.f_2();
            property.l = f.b.a.f_2.b;
            property.h = "CompanyId";
            request2.a(property, companyId);
            property = new f.b.a.f_2();
            property.l = f.b.a.f_2.b;
            property.h = "EmpId";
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


    public class AreaTask extends AsyncTask<String, String, String> {
        Boolean isLoaded = false;
        String result="";
        final String namespace = "http://tempuri.org/";
        final String methodName = "AreaListDetails";
        final String soapAction = "http://tempuri.org/AreaListDetails";
        final String endpointUrl = "http://crm.example/example.asmx?op=AreaListDetails";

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

    LoginActivity loginActivity = new LoginActivity();
    Spinner daySpinner, employeeSpinner, areaSpinner;

    Button searchButton;
    TextView dateView, totalAmountView, countView;
    ListView listView;
    ImageView homeButton, backButton;
    SimpleAdapter adapterSimpleB;
    HashMap<String, String> areaEntry;
    String areaId, areaName;
    ArrayList<HashMap<String, String>> employeeList, areaList;

    ArrayList<midator.activity.collection.CollectionItem> collectionItems, entries;
    String companyId, accessLevel;
    private String[] dayOptions;
    TextView summaryLabel;
    Double collectionTotal, todayTotal, amountB;
    private static CollectionAdapter adapter;
    private static CollectionAdapter cachedAdapter;

    PrinterConnection printer;
    ReceiptEncoder receiptEncoder;
    BluetoothAdapter bluetoothAdapter;
    static String reportText = "";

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

        new DeviceIdCheckTask().execute("");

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

        if (accessLevel.trim().equals("4"))
        {
            employeeSpinner.setVisibility(View.VISIBLE);
            new EmployeeTask().execute("");


        }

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
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.simple_spin, dayOptions);

        adapter.setDropDownViewResource(R.layout.simple_spin);

        daySpinner.setAdapter(adapter);

        daySpinner
                .setOnItemSelectedListener(new DateFilterSelectedListener(this)

                );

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
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            openScreenByAccess();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


    public class CollectionAdapter extends ArrayAdapter<midator.activity.collection.CollectionItem> implements View.OnClickListener {
        private int selectedPosition;
        ArrayList<midator.activity.collection.CollectionItem> receipts;
        Dialog dialog = null;
        Context context;
        PrinterConnection printerLink;
        ReceiptEncoder printerWriter;
        LoginActivity loginData = new LoginActivity();
        BluetoothAdapter btAdapter;
        String paidAmount, totalDue, balanceDue,cardNumber,
                customerId, customerName, mobileNo, packageName, invoiceNo,dateText;
        String employeeName, headerAddress, headerTitle, headerLocation,
                contactNo, headerName, headerCity;

        public CollectionAdapter(
                ArrayList<midator.activity.collection.CollectionItem> data,
                Context context) {
            super(context, R.layout.row_item, data);
            this.headerAddress = loginData.companyFax;
            this.headerTitle = loginData.companyCode;
            this.headerLocation = loginData.companyPhone;
            this.contactNo = loginData.companyState;
            this.headerCity = loginData.companyCity;
            this.headerName = loginData.companyCountry;
            this.printerWriter = new ReceiptEncoder();
            this.dateText="";
            this.printerLink = new PrinterConnection();
            selectedPosition = -1;
            this.receipts = data;
            this.context = context;
        }

        public void printReceipt() {

            try {
                btAdapter = BluetoothAdapter.getDefaultAdapter();
                if (!btAdapter.isEnabled()) {
                    btAdapter.enable();
                }
                Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
                if (pairedDevices.size() > 0) {
                    // Print the receipt on every paired device.
                    for (BluetoothDevice device : pairedDevices) {
                        String deviceBTName = device.toString();
                        try {
                            printerLink.connect(deviceBTName);
                            SimpleDateFormat format=new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                            Date date = null;
                            try {
                                date = format.parse(dateText);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SimpleDateFormat formatter=new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
                            String newdate=formatter.format(date);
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

            TextView cidView, nameView, dueView, paidView, empNameView,
                    invNoView, invDateView, amountToPayView, mobileView,
                    packageView, cardView;
            ImageView printIconView;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            midator.activity.collection.CollectionItem entry = getItem(position);
            RowHolder viewHolder; // view lookup cache stored in tag

            if (convertView == null) {

                viewHolder = new RowHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());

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
            viewHolder.printIconView.setTag(position);


            ImageView image = (ImageView) convertView.findViewById(R.id.imageView19);
            image.setOnClickListener(new ShowPrintDialogListener(this)
            );
            return convertView;
        }

        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            Object object = getItem(position);
            midator.activity.collection.CollectionItem collectionEntity = (midator.activity.collection.CollectionItem) object;

            switch (v.getId()) {

            }
        }
    }

}
