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

import midator.Crmapp.R;
import midator.activity.collection.CollectionAdapter;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class Daily extends Activity {
	LoginActivity loginActivity = new LoginActivity();
	String EmpId, MobNo, Name, AreaId, AreaName;
	ArrayList<HashMap<String, String>> empList;
	ArrayList<HashMap<String, String>> AreaList;
	HashMap<String, String> map, map1;
	Button search;
	private static ReceiptAdapter adapter;
	private static ReceiptAdapter spadapter;
	static String reqprint = "";
	private String[] item;
	Spinner day, empSpinner, areaSpinner;
	String CompanyId, role;
	PrinterConnection printer;
	ReceiptEncoder encoder;
	ListView list;
	ArrayList<CollectionAdapter> items;
	int numitem;
	ImageView back, home;
	Double strttodaytot;
	Double strtcolltot;
	ArrayList<CollectionAdapter> itemss;
	TextView NOP, txt_print;
	BluetoothAdapter mBluetoothAdapter;
	SimpleAdapter empAdapter;
	SimpleAdapter areaAdapter;

	TextView date, amt;

	@Override
	public void onBackPressed() {
		try {
			printer.disconnect();
		} catch (Exception e) {
			e.getMessage();
		}
		Intent intent = new Intent(this, Daily.class);
		intent.putExtra("Check", "1");
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collectionreportnew);
		day = (Spinner) findViewById(R.id.spinnerday);
		list = (ListView) findViewById(R.id.list);
		date = (TextView) findViewById(R.id.date);
		search = (Button) findViewById(R.id.search);
		empSpinner = (Spinner) findViewById(R.id.snpemps);
		NOP = (TextView) findViewById(R.id.NOP);
		amt = (TextView) findViewById(R.id.amnt);
		txt_print = (TextView) findViewById(R.id.txtprint);
		back = (ImageView) findViewById(R.id.back);
		home = (ImageView) findViewById(R.id.home);
		areaSpinner = (Spinner) findViewById(R.id.abcd);
		new StartupTask().execute("");

		// area spinner starts with a single "Select" entry
		AreaList = new ArrayList<HashMap<String, String>>();
		map1 = new HashMap<String, String>();
		map1.put("AreaId", "0");
		map1.put("AreaName", "Select");
		AreaList.add(map1);
		areaAdapter = new SimpleAdapter(this, AreaList,
				R.layout.itemspin, new String[] {
						"AreaName", "AreaId" }, new int[] {
						R.id.name, R.id.id1 });
		areaSpinner.setAdapter(areaAdapter);

		back.setOnClickListener(new BackClickListener(this));
		home.setOnClickListener(new HomeClickListener(this));

		if (role.trim().equals("4")) {
			empSpinner.setVisibility(View.VISIBLE);
			new EmpListTask().execute("");
		}
		if (role.trim().equals("6")) {
			new AreaListTask().execute("");
		}
		if (role.trim().equals("8")) {
			new AreaListTask().execute("");
		}

		empSpinner.setOnItemSelectedListener(new EmpSelectedListener(this));
		areaSpinner.setOnItemSelectedListener(new AreaSelectedListener(this));

		ArrayAdapter<String> dayAdapter = new ArrayAdapter<String>(this, R.layout.simple_spin, item);
		dayAdapter.setDropDownViewResource(R.layout.simple_spin);
		day.setAdapter(dayAdapter);
		day.setOnItemSelectedListener(new DaySelectedListener(this));

		txt_print.setOnClickListener(new PrintClickListener(this));
		search.setOnClickListener(new SearchClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	public class AreaListTask extends AsyncTask<String, String, String> {

		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "http://service.example/example.asmx?op=AreaListDetails";
		final String SOAP_ACTION = "http://tempuri.org/AreaListDetails";
		final String METHOD = "AreaListDetails";

		String model="";
		Boolean isSuccess = false;

		public AreaListTask() {

		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {
			SoapObject request = new SoapObject(NAMESPACE, METHOD);
			// Property which holds input parameters
			PropertyInfo po = new PropertyInfo();

			// Set type and name
			po.type = PropertyInfo.STRING_CLASS;
			po.name = "CompanyId";
			request.addProperty(po, CompanyId);

			// Property which holds input parameters
			PropertyInfo poo = new PropertyInfo();

			// Set type and name
			poo.type = PropertyInfo.STRING_CLASS;
			poo.name = "EmpId";
			request.addProperty(poo, loginActivity.EmpId);

			// Create soap envelope.
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			// Set output SOAP object
			envelope.setOutputSoapObject(request);

			// Create HTTP call object
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			try {

				// Invoke web service
				androidHttpTransport
						.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				androidHttpTransport.call(SOAP_ACTION, envelope);
				// Get the response
				SoapObject response = (SoapObject) envelope.getResponse();

				int size = response.getPropertyCount();
				AreaList = new ArrayList<HashMap<String, String>>();
				map1 = new HashMap<String, String>();
				map1.put("AreaId", "0");
				map1.put("AreaName", "Select");
				AreaList.add(map1);
				for (int i = 0; i < size; i++) {
					// Get the response
					SoapObject response_result = (SoapObject) response
							.getProperty(i);
					AreaId = response_result.getProperty(0).toString()
							.replace("anyType{}", "-");
					AreaName = response_result.getProperty(1).toString()
							.replace("anyType{}", "-");
					map1 = new HashMap<String, String>();
					map1.put("AreaId", AreaId);
					map1.put("AreaName", AreaName);
					AreaList.add(map1);

					model = AreaList.toString();
				}

			} catch (Exception e) {
				model = e.toString();
			}
			return model;
		}

		@Override
		protected void onPostExecute(String unused) {
			// Display the output
			areaAdapter = new SimpleAdapter(Daily.this, AreaList,
					R.layout.itemspin, new String[] {
							"AreaName", "AreaId" }, new int[] {
							R.id.name, R.id.id1 });
			areaSpinner.setAdapter(areaAdapter);

		}
	}// end asyncAreatask

	public class AreaByEmpTask extends AsyncTask<String, String, String> {

		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "http://service.example/example.asmx?op=AreaListDetails";
		final String SOAP_ACTION = "http://tempuri.org/AreaListDetails";
		final String METHOD = "AreaListDetails";
		String result="";
		Boolean isSuccess = false;
		String selected=empSpinner.getSelectedItem().toString();
		

		public AreaByEmpTask() {

		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {
			// turn the selected map's text into a comma separated list
			selected=selected.replace("}", "");
			selected=selected.replace("{", "");
			selected=selected.replace("=", ",");
			
			String selectedEmpId=selected.split(",")[3].toString();
			SoapObject request = new SoapObject(NAMESPACE, METHOD);
			// Property which holds input parameters
			PropertyInfo po = new PropertyInfo();

			// Set type and name
			po.type = PropertyInfo.STRING_CLASS;
			po.name = "CompanyId";
			request.addProperty(po, CompanyId);

			// Property which holds input parameters
			PropertyInfo poo = new PropertyInfo();

			// Set type and name
			poo.type = PropertyInfo.STRING_CLASS;
			poo.name = "EmpId";
			request.addProperty(poo, selectedEmpId);

			// Create soap envelope.
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			// Set output SOAP object
			envelope.setOutputSoapObject(request);

			// Create HTTP call object
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			try {

				// Invoke web service
				androidHttpTransport
						.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				androidHttpTransport.call(SOAP_ACTION, envelope);
				// Get the response
				SoapObject response = (SoapObject) envelope.getResponse();

				int size = response.getPropertyCount();
				AreaList = new ArrayList<HashMap<String, String>>();
				map1 = new HashMap<String, String>();
				map1.put("AreaId", "0");
				map1.put("AreaName", "Select");
				AreaList.add(map1);
				for (int i = 0; i < size; i++) {
					// Get the response
					SoapObject response_result = (SoapObject) response
							.getProperty(i);
					AreaId = response_result.getProperty(0).toString()
							.replace("anyType{}", "-");
					AreaName = response_result.getProperty(1).toString()
							.replace("anyType{}", "-");
					map1 = new HashMap<String, String>();
					map1.put("AreaId", AreaId);
					map1.put("AreaName", AreaName);
					AreaList.add(map1);

					result = AreaList.toString();
				}

			} catch (Exception e) {
				result = e.toString();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String unused) {
			// Display the output
			areaAdapter = new SimpleAdapter(Daily.this, AreaList,
					R.layout.itemspin, new String[] {
							"AreaName", "AreaId" }, new int[] {
							R.id.name, R.id.id1 });
			areaSpinner.setAdapter(areaAdapter);

		}
	}// end asynarea by emp


	public class EmpListTask extends AsyncTask<String, String, String> {

		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "http://service.example/example.asmx?op=EmpDetails";
		final String SOAP_ACTION = "http://tempuri.org/EmpDetails";
		final String METHOD = "EmpDetails";

		String model="";
		Boolean isSuccess = false;

		public EmpListTask() {

		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {
			SoapObject request = new SoapObject(NAMESPACE, METHOD);
			// Property which holds input parameters
			PropertyInfo po = new PropertyInfo();

			// Set type and name
			po.type = PropertyInfo.STRING_CLASS;
			po.name = "CompanyId";
			request.addProperty(po, CompanyId);

			// Create soap envelope.
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			// Set output SOAP object
			envelope.setOutputSoapObject(request);

			// Create HTTP call object
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			try {

				// Invoke web service
				androidHttpTransport
						.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				androidHttpTransport.call(SOAP_ACTION, envelope);
				// Get the response
				SoapObject response = (SoapObject) envelope.getResponse();

				int size = response.getPropertyCount();
				empList = new ArrayList<HashMap<String, String>>();
				map = new HashMap<String, String>();
				map.put("Name", "Select");
				map.put("EmpId", "0");
				map.put("MobNo", "0");
				empList.add(map);
				for (int i = 0; i < size; i++) {
					// Get the response
					SoapObject response_result = (SoapObject) response
							.getProperty(i);
					EmpId = response_result.getProperty(1).toString()
							.replace("anyType{}", "-");
					Name = response_result.getProperty(0).toString()
							.replace("anyType{}", "-");
					MobNo = response_result.getProperty(2).toString()
							.replace("anyType{}", "-");
					map = new HashMap<String, String>();
					map.put("Name", Name);
					map.put("EmpId", EmpId);
					map.put("MobNo", MobNo);
					empList.add(map);

					model = empList.toString();
				}

			} catch (Exception e) {
				model = e.toString();
			}
			return model;
		}

		@Override
		protected void onPostExecute(String unused) {
			// Display the output
			empAdapter = new SimpleAdapter(Daily.this, empList,
					R.layout.item_list_spinner, new String[] {
							"Name", "EmpId", "MobNo" }, new int[] {
							R.id.name, R.id.id1, R.id.phone });
			empSpinner.setAdapter(empAdapter);

		}
	}// end asyncEmplisttask

	public class ReceiptAdapter extends ArrayAdapter<CollectionAdapter> implements
			View.OnClickListener {

		ArrayList<CollectionAdapter> items;
		Context context;
		private int selectedPosition = -1; // no selection
		Dialog dialog = null;
		
		LoginActivity loginActivity = new LoginActivity();
		String shopname,shopfax,shopaddress,shopcontact,shopcity,shopemail;	
		ReceiptEncoder encoder;

		PrinterConnection printer;
		String empname, invno, cid, custname, due, paid, bal, packname,
		invdate, mob, cardno;
		BluetoothAdapter mBluetoothAdapter2;
		public ReceiptAdapter(ArrayList<CollectionAdapter> items_x, Context context_x) {
			super(context_x, R.layout.row_item, items_x);
			this.shopname = loginActivity.shopName;
			this.shopfax = loginActivity.shopFax;
			this.shopaddress = loginActivity.shopAddress;
			this.shopcontact = loginActivity.shopContact;
			this.shopcity = loginActivity.shopCity;
			this.shopemail = loginActivity.shopEmail;
 				
			encoder = new ReceiptEncoder();
			invdate = "";
			printer = new PrinterConnection();
		
			items = items_x;
			context = context_x;

		}

		public void print(){
			try {
				mBluetoothAdapter2 = BluetoothAdapter.getDefaultAdapter();
				if (!mBluetoothAdapter2.isEnabled()) {
					mBluetoothAdapter2.enable();
				}
				Set<BluetoothDevice> pairedDevices = mBluetoothAdapter2
						.getBondedDevices();

				if (pairedDevices.size() > 0) {
					for (BluetoothDevice b : pairedDevices) {
						try {
							// Bluetooth device MAC address
							String deviceAddress = (b).toString();

							printer.connect(deviceAddress);

							SimpleDateFormat format = new SimpleDateFormat(
									"MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
							Date inv1 = null;
							try {
								inv1 = format.parse(invdate);

							} catch (ParseException e2) {
								e2.printStackTrace();
							}
							SimpleDateFormat curFormat = new SimpleDateFormat(
									"dd/MM/yyyy hh:mm aa");
							String inv = curFormat.format(inv1);
		
							
							String captions = 
                        			
                        			"--------------------------------     " + 
                        			loginActivity.shopEmail + 
                        			"\n     " + 
                        			loginActivity.shopFax + 
                        			"\n     "+ 
                        			loginActivity.shopName + 
                        			"," + 
                    				loginActivity.shopCity + 
                        			
									"\n     CONT NO:" + loginActivity.shopContact +
                        			"\n--------------------------------"+
									"\n            Receipt          "+
									"\n--------------------------------"+
									"\n EmpName  : " + empname+
                        			"\n Date     : " + inv +
                        			"\n Inv No   : " + invno +
                        			"\n Cid      : " + cid +
                        			"\n Card No  : " + cardno +
                        			"\n Name     : " + custname +
                        			"\n Mobile   : " + mob +
                        			"\n Total Due: " + due +
                        			"\n Paid Amnt: " + paid +
                        			"\n Balance  : " + bal +
                        			"\n Pckg Name: " + packname +
                        			"\n--------------------------------            THANK Q"
                        			
									+"                                                                        ";
									
							byte[] buffer = encoder.encode(captions).getBytes();

							printer.write(buffer);
						} catch (Exception ex) {
							ex.getMessage();

							Toast.makeText(getContext(), ex.toString(),
									Toast.LENGTH_SHORT).show();
						}
					}} else {
						Toast.makeText(getContext(), "Please pair device",
								Toast.LENGTH_SHORT).show();

					}}catch (NullPointerException e) {
						e.getMessage();
					}
			
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CollectionAdapter item_object = getItem(position);

			ViewHolder viewholder = null;

			if (convertView == null) {
				viewholder = new ViewHolder();

				LayoutInflater inflater = LayoutInflater.from(getContext());
				convertView = inflater.inflate(R.layout.row_item, parent, false);

				viewholder.tvCid = (TextView) convertView.findViewById(R.id.a);
				viewholder.tvCustName = (TextView) convertView
						.findViewById(R.id.b);
				viewholder.tvDue = (TextView) convertView.findViewById(R.id.d);
				viewholder.tvPaid = (TextView) convertView.findViewById(R.id.c);
				viewholder.tvempname = (TextView) convertView
						.findViewById(R.id.empname);
				viewholder.invno = (TextView) convertView.findViewById(R.id.InvNo);
				viewholder.invdate = (TextView) convertView
						.findViewById(R.id.InvDate);
				viewholder.amt = (TextView) convertView
						.findViewById(R.id.AmntToPay);
				viewholder.mob = (TextView) convertView.findViewById(R.id.MobNo);
				viewholder.packname = (TextView) convertView
						.findViewById(R.id.PckgName);
				viewholder.cardno = (TextView) convertView
						.findViewById(R.id.CardNo);
				viewholder.imgview = (ImageView) convertView
						.findViewById(R.id.imageView19);
				

				convertView.setTag(viewholder);

			} else {
				viewholder = (ViewHolder) convertView.getTag();

			}
			ImageView img =  (ImageView)convertView.findViewById(R.id.imageView19);
		
			viewholder.tvCid.setText(item_object.getCid());
			viewholder.tvCustName.setText(item_object.getCustomerName());
			viewholder.tvDue.setText(item_object.getDue());
			viewholder.tvPaid.setText(item_object.getPaid());
			viewholder.tvempname.setText(item_object.getEmpName());
			viewholder.invno.setText(item_object.getInvoiceNo());
			viewholder.invdate.setText(item_object.getInvoiceDate());
			viewholder.amt.setText(item_object.getAmount());
			viewholder.mob.setText(item_object.getMobile());
			viewholder.packname.setText(item_object.getPackageName());
			viewholder.cardno.setText(item_object.getCardNo());
			
			viewholder.imgview.setOnClickListener(this);
			viewholder.imgview.setTag(position);

			img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					print();

				}
				
				
			});

			return convertView;
			

		}

		@Override
		public void onClick(View v) {

			// get the list item position
			int position = (Integer) v.getTag();

			// get the object from position
			CollectionAdapter item_object = getItem(position);

			switch (v.getId() /* to get clicked view id **/) {

		

			}

		}

		private class ViewHolder {

			TextView tvCid;
			TextView tvCustName;
			TextView tvempname;
			TextView tvPaid;
			TextView tvDue;
			TextView invno;
			TextView invdate;
			TextView amt;
			TextView mob;
			TextView packname;
			TextView cardno;
			ImageView imgview;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){

		gotomain();
		return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
}
