/*
 * Lets the user pick a set-top box, see the bouquets and à-la-carte channels attached to it, and
 * save changes through a SOAP web service. onCreate builds fixed header rows for four tables and
 * starts three background tasks that fill the box, bouquet and broadcaster spinners. The detail
 * tasks, which onCreate does not start, read the selected box's id out of its spinner item. They
 * fetch that box's bouquets or channels, redraw the tables under their headers, and rebuild the
 * comma-separated PackageIds and ChannelIds strings. Saving asks for confirmation; SaveBoxTask
 * then sends those id strings with the box and amount texts and opens MainActivity3 on success.
 */
package midator.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.payment.AllReportFragment;
import midator.Crmapp.R;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;


/**
 * View references and request state are package-private fields so the inner tasks, and the
 * listener classes that receive this activity, can read and replace them.
 */
public class PostPaidActivity extends Activity {
	
	/**
	 * spinBox drives the rest: its selected map supplies the box id for the detail tasks and
	 * SaveBoxTask, and its placeholder at position 0 blocks saving.
	 */
	Spinner spinBox,spinPackages,spinChannels_Cate,spinChannels;
	/**
	 * Each adapter is rebuilt from scratch whenever its dropdown task finishes, so a spinner
	 * always shows the latest fetched list.
	 */
	SimpleAdapter boxadapter,bouqueteAdapter,channelCateAdapter,channelAdapter;
	NestedScrollView scrollView1,scrollView2;
	/**
	 * Spinner data lists. Each stays null until its dropdown task gets past the SOAP call, and the
	 * onPostExecute null checks rely on that to detect a failed fetch.
	 */
	ArrayList<HashMap<String, String>> boxlist,bouqetlist,Ch_Cate_list,channel_list;
	ProgressBar PgBar;
	/**
	 * A new fragment instance is created only so its field values can be copied into the strings
	 * below when this activity is constructed; later reassignments of those fragment fields do not
	 * reach these copies.
	 */
	AllReportFragment Myobj=new AllReportFragment();
	
	/**
	 * Sent as UserId by BoxDropdownTask and SaveBoxTask.
	 */
	String Uid=Myobj.customerName;
	String SKey=Myobj.chargesPerConnection;
	String SURL=Myobj.extraConnections;
	String SUnit=Myobj.connectionCharges;
	/**
	 * The texts of boxdetails and balance are read by SaveBoxTask and sent as BoxAmount and
	 * TotalAmount.
	 */
	TextView boxdetails,paidAmount,balance,GstTxt,gst_header,packages_deleteview;
	TableLayout packageTable;
	/**
	 * channelTable receives the fetched channel rows; channelTable_new and table_packages_new only
	 * receive header rows here and are cleared alongside the others.
	 */
	TableLayout channelTable,table_packages_new,channelTable_new;
	/**
	 * row_packages_header starts as packageTable's header, but PackageDetailsTask reassigns it to
	 * each data row it builds, so afterwards it points at the last row drawn.
	 */
	TableRow row_packages_header,row_packages_footer,row_packages_header_New;

	/**
	 * Comma-separated, duplicate-free id lists rebuilt by the detail tasks and sent by
	 * SaveBoxTask; they stay empty until a detail call has run.
	 */
	String PackageIds="",ChannelIds="";
	/**
	 * This is parsed during construction. A balance that is not a number throws
	 * NumberFormatException before onCreate runs.
	 */
	float GstPrice=Float.valueOf(AllReportFragment.balance);
	
	/**
	 * Scratch maps reused for each list entry; BoxDropdownTask also builds its box entries in
	 * Bouquet.
	 */
	HashMap<String, String> Bouquet,Ch_Cate,channels;
	
	Button saveData;
	
	/**
	 * Real screen size in pixels, filled in onCreate; columnWidth, a third of the width, sizes
	 * every table cell.
	 */
	int screenWidth = 0;
	int screenHeight = 0;
	int columnWidth = 0;
	/**
	 * Rows from the most recent detail calls, replaced in doInBackground and drawn in
	 * onPostExecute.
	 */
	ArrayList<PackageItem> package_List;
	ArrayList<PackageItem> Channel_list;
	DisplayMetrics displayMetrics = new DisplayMetrics();
	ArrayList <String> mResults = new ArrayList<String>();
	/**
	 * Instantiated only to read companyId, which every request sends as CompanyId.
	 */
	LoginActivity Login=new LoginActivity();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be inflated before any findViewById call below, or those calls return
		// null.
		setContentView(R.layout.postpaid_box_update);

		spinBox = (Spinner) findViewById(R.id.spn_Box);
		packageTable = (TableLayout) findViewById(R.id.packageDetails);
		PgBar=(ProgressBar)findViewById(R.id.PgBar);

		channelTable = (TableLayout) findViewById(R.id.ChannelDetails);
		channelTable_new = (TableLayout) findViewById(R.id.Table_Channels_New);
		balance = (TextView) findViewById(R.id.BalAmnt);
		paidAmount = (TextView) findViewById(R.id.PAmnt);
		saveData = (Button) findViewById(R.id.saves);

		GstTxt = (TextView) findViewById(R.id.Gst);

		scrollView1 = (NestedScrollView) findViewById(R.id.scrollView1);
		scrollView2 = (NestedScrollView) findViewById(R.id.scrollView2);
		spinPackages = (Spinner) findViewById(R.id.spn_Packages);
		spinChannels_Cate = (Spinner) findViewById(R.id.spn_Channels_Cate);
		table_packages_new = (TableLayout) findViewById(R.id.packageDetailsNew);

		spinChannels= (Spinner) findViewById(R.id.spn_Channel);
		gst_header = (TextView)findViewById(R.id.gst_header);
		boxdetails=(TextView)findViewById(R.id.boxdetailsonly);

		// The bouquet and broadcaster spinners start disabled; the box spinner stays enabled.
		spinPackages.setEnabled(false);
		spinChannels_Cate.setEnabled(false);
		
		// Header row for channelTable; built in code because the rows under it are also added in
		// code and must line up with its three columns.
		TableRow tv_header_channel = new TableRow(this);
		tv_header_channel.setBackgroundColor(Color.GRAY);
		tv_header_channel.setLayoutParams(new android.widget.TableLayout.LayoutParams(
			LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		WindowManager wm = (WindowManager) getSystemService(
				Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		// getRealMetrics reports the full display size, including areas used by system bars, so
		// the columns are sized to the whole physical width.
		display.getRealMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Integer division, e.g. 1080 px gives 360 per column; 1081 px also gives 360, leaving one
		// pixel over.
		columnWidth = screenWidth/3;
		TextView Header11 = new TextView(this);
		Header11.setText("A-La-Carte Name");  
		Header11.setWidth(columnWidth);	
		Header11.setTextSize(12);
		Header11.setPadding(10,10,10,10);
		Header11.setTextColor(Color.WHITE);
		Header11.setBackgroundResource(R.drawable.tale_header);
		tv_header_channel.addView(Header11);
		
		TextView Header22 = new TextView(this);
		Header22.setText("A-La-Carte Price");  
		Header22.setWidth(columnWidth);	
		Header22.setTextSize(12);
		Header22.setTextColor(Color.WHITE);
		Header22.setPadding(10,10,10,10);
		Header22.setBackgroundResource(R.drawable.tale_header);
		tv_header_channel.addView(Header22);
		
		TextView channel_deleteview = new TextView(this);
		channel_deleteview.setText("Delete");
		channel_deleteview.setTextSize(12);
		channel_deleteview.setWidth(columnWidth);
		channel_deleteview.setPadding(10,10,10,10);
		channel_deleteview.setTextColor(Color.WHITE);
		channel_deleteview.setBackgroundResource(R.drawable.tale_header);
		tv_header_channel.addView(channel_deleteview);

		TableRow tv_header_channel_new = new TableRow(this);
		tv_header_channel_new.setBackgroundColor(Color.GRAY);
		tv_header_channel_new.setLayoutParams(new android.widget.TableLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		TextView Header11_new = new TextView(this);
		Header11_new.setText("A-La-Carte Name");
		Header11_new.setTextSize(12);
		Header11_new.setWidth(columnWidth);
		Header11_new.setBackgroundResource(R.drawable.tale_header);
		Header11_new.setTextColor(Color.WHITE);
		Header11_new.setPadding(10,10,10,10);
		tv_header_channel_new.addView(Header11_new);

		TextView Header22_new = new TextView(this);
		Header22_new.setText("A-La-Carte Price");
		Header22_new.setTextSize(12);
		Header22_new.setWidth(columnWidth);
		Header22_new.setBackgroundResource(R.drawable.tale_header);
		Header22_new.setTextColor(Color.WHITE);
		Header22_new.setPadding(10,10,10,10);

		tv_header_channel_new.addView(Header22_new);

		TextView channel_deleteview_new = new TextView(this);
		channel_deleteview_new.setText("Delete");
		channel_deleteview_new.setTextSize(12);
		channel_deleteview_new.setWidth(columnWidth);
		channel_deleteview_new.setBackgroundResource(R.drawable.tale_header);
		channel_deleteview_new.setTextColor(Color.WHITE);
		channel_deleteview_new.setPadding(10,10,10,10);

		tv_header_channel_new.addView(channel_deleteview_new);
		
		// Each header is added first so it is child 0, which clearTable keeps while removing
		// everything after it.
		channelTable.addView(tv_header_channel,new android.widget.TableLayout.LayoutParams(
			LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		channelTable_new.addView(tv_header_channel_new,new android.widget.TableLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		// Header row for packageTable; its WRAP_CONTENT params are replaced by the FILL_PARENT
		// params passed when it is added below.
		row_packages_header = new TableRow(this);
		row_packages_header.setBackgroundColor(Color.GRAY);
		row_packages_header.setLayoutParams(new android.widget.TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		TextView Header5 = new TextView(this);
		Header5.setText("Bouquet Name");  
		Header5.setTextSize(12);
		Header5.setWidth(columnWidth);	
		Header5.setTextColor(Color.WHITE);
		Header5.setPadding(10,10,10,10);
		row_packages_header.addView(Header5);
		Header5.setBackgroundResource(R.drawable.tale_header);
		
		TextView Header6 = new TextView(this);
		Header6.setText("Bouquet Price");  
		Header6.setTextSize(12);
		Header6.setWidth(columnWidth);	
		Header6.setTextColor(Color.WHITE);
		Header6.setPadding(0,10,0,10);
		row_packages_header.addView(Header6);
		Header6.setBackgroundResource(R.drawable.tale_header);
		
		packages_deleteview = new TextView(this);
		packages_deleteview.setText("Delete");
		packages_deleteview.setTextSize(12);
		packages_deleteview.setWidth(columnWidth);
		packages_deleteview.setTextColor(Color.WHITE);
		packages_deleteview.setPadding(10,10,10,10);
		packages_deleteview.setBackgroundResource(R.drawable.tale_header);
		row_packages_header.addView(packages_deleteview);
		
		row_packages_footer = new TableRow(this);
		row_packages_footer.setBackgroundColor(Color.GRAY);
		row_packages_footer.setLayoutParams(new android.widget.TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		TextView Header7 = new TextView(this);
		Header7.setText("");
		Header7.setWidth(columnWidth);	
		Header7.setTextSize(12);
		Header7.setTextColor(Color.WHITE);
		Header7.setPadding(10,10,10,10);
		row_packages_footer.addView(Header7);
		

		TextView Header76 = new TextView(this);
		Header76.setText("Previous Bouquet");  
		Header76.setWidth(columnWidth);	
		Header76.setTextSize(12);
		Header76.setTextColor(Color.WHITE);
		Header76.setPadding(10,10,10,10);
		row_packages_footer.addView(Header76);
		

		TextView Header8 = new TextView(this);
		Header8.setWidth(columnWidth);	
		Header8.setTextSize(12);
		Header8.setTextColor(Color.WHITE);
		Header8.setPadding(10,10,10,10);
		row_packages_footer.addView(Header8);

		row_packages_header_New = new TableRow(this);
		row_packages_header_New.setBackgroundColor(Color.GRAY);
		row_packages_header_New.setLayoutParams(new android.widget.TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		TextView Header5_new = new TextView(this);
		Header5_new.setText("Bouquet Name");
		Header5_new.setWidth(columnWidth);
		Header5_new.setTextSize(12);
		Header5_new.setTextColor(Color.WHITE);
		Header5_new.setPadding(10,10,10,10);

		row_packages_header_New.addView(Header5_new);
		  Header5_new.setBackgroundResource(R.drawable.tale_header);

		TextView Header6_new = new TextView(this);
		Header6_new.setText("Bouquet Price");
		Header6_new.setWidth(columnWidth);
		Header6_new.setTextSize(12);
		Header6_new.setTextColor(Color.WHITE);
		Header6_new.setPadding(10,10,10,10);
		row_packages_header_New.addView(Header6_new);
		Header6_new.setBackgroundResource(R.drawable.tale_header);

		TextView Header8_new = new TextView(this);
		Header8_new.setText("Del");
		Header8_new.setWidth(columnWidth);
		Header8_new.setTextSize(12);
		Header8_new.setTextColor(Color.WHITE);
		Header8_new.setPadding(10,10,10,10);
		row_packages_header_New.addView(Header8_new);
		Header8_new.setBackgroundResource(R.drawable.tale_header);

		// Headers for the second bouquet table; PackageDetailsTask clears rows below this header
		// but never adds any.
		table_packages_new.addView(row_packages_header_New,new android.widget.TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		packageTable.addView(row_packages_header,new android.widget.TableLayout.LayoutParams(
			LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		// On current Android versions, execute() queues tasks on AsyncTask's single serial
		// executor, so these three run one after another in this order. Each one fills only its
		// own list and spinner; the à-la-carte spinner is filled by ChannelDropdownTask, which is
		// not started here.
		new BoxDropdownTask().execute("");
		new PackageDropdownTask().execute("");
		new ChannelCateDropdownTask().execute("");
		
		
		saveData.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Position 0 is the "Select Box" placeholder with Id "0", so saving requires a
				// real box to be chosen.
				if(spinBox.getSelectedItemPosition()==0){
					Toast.makeText(PostPaidActivity.this, "Please Select a Box", Toast.LENGTH_LONG).show();
				}
				else{
				confirmChanges();}

			}
		});
		
		// Each listener receives this activity so it can reach the fields and start the tasks
		// above.
		spinBox.setOnItemSelectedListener(new PostPaidItemSelectedListener(this));

		spinPackages.setOnItemSelectedListener(new PackageSelectionListener(this));

		spinChannels.setOnItemSelectedListener(new PostPaidItemSelectedListener2(this));

		spinChannels_Cate.setOnItemSelectedListener(new PostPaidSpinnerListener(this));

	}

	// Removes every row except the header row.
	private void clearTable(TableLayout t){
		int count=t.getChildCount();
		// With zero or one child nothing is removed; with 4 children, removeViews(1, 3) drops the
		// three data rows and keeps the header.
		if(count>1){
			t.removeViews(1, count-1);
		}
		
	}

	/**
	 * Shows a Yes/No dialog. Only Yes starts a SaveBoxTask, and each confirmation starts a new
	 * task, because an AsyncTask instance can be executed only once.
	 */
	public void confirmChanges(){
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        switch (which){
		        case DialogInterface.BUTTON_POSITIVE:
		        	new SaveBoxTask().execute("");
		            break;

		        case DialogInterface.BUTTON_NEGATIVE:
		            //No button clicked
		            break;
		        }
		    }
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(PostPaidActivity.this);
		// Both buttons share one listener that switches on which button was pressed; the dialog
		// dismisses itself on either button.
		builder.setMessage(" Confirm Changes ? ").setPositiveButton("Yes", dialogClickListener)
		    .setNegativeButton("No", dialogClickListener).show();
	}

	/**
	 * Opens MainActivity3 on its first tab without finishing this activity, so it stays in the
	 * back stack.
	 */
	protected void goToMainActivity() {
		Intent i = new Intent(PostPaidActivity.this,MainActivity3.class);
		i.putExtra("Check", "7");
		i.putExtra("Tab", 0);
		PostPaidActivity.this.startActivity(i);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Returning true consumes the back key, so the default handling, which would finish this
	    // activity, never runs.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {    	
	        goToMainActivity();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	   
	}

	/**
	 * Sends the chosen box, the package and channel id lists and the two amount texts to the save
	 * method. Success is read from the first property of the response, not from the returned
	 * string.
	 */
	public class SaveBoxTask extends AsyncTask<String, String, String> {
		final String SOAP_ACTION = "http://tempuri.org/Save_Box_DetailsPostPaid";
		final String METHOD_NAME="Save_Box_DetailsPostPaid";
		final String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://service.example/example.asmx?op=Save_Box_DetailsPostPaid";
		String errormsg="";
		/**
		 * Stays false unless the service answers exactly "true", and onPostExecute branches on it.
		 */
		Boolean result1=false;

		@Override
		protected void onPreExecute() {
			// The progress bar is hidden again in onPostExecute on both success and failure.
			PgBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... params) {

			// The spinner item is a HashMap, so its string form looks like "{A=x, B=y, C=z}".
			// Stripping braces and turning '=' into ',' gives "A,x, B,y, C,z".
			String boxid = spinBox.getSelectedItem().toString().replace("}", "").replace("{", "").replace("=", ",");
			// Splitting on commas gives ["A","x"," B","y"," C","z"], so index 3 is "y", the value
			// of the second entry in the map's printed order. A comma or '=' inside a name would
			// shift the tokens.
			String boxid1 = boxid.split(",")[3].toString();


			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			PropertyInfo pi = new PropertyInfo();
			pi.setType(PropertyInfo.STRING_CLASS);
			pi.setName("CompanyId");
			pi.setValue(Login.companyId);
			request.addProperty(pi);

			PropertyInfo pi1 = new PropertyInfo();
			pi1.setType(PropertyInfo.STRING_CLASS);
			pi1.setName("UserId");
			pi1.setValue(Uid);
			request.addProperty(pi1);

			PropertyInfo pi2 = new PropertyInfo();
			pi2.setType(PropertyInfo.STRING_CLASS);
			pi2.setName("PackageIds");
			// Empty when no PackageDetailsTask has filled the list yet.
			pi2.setValue(PackageIds);
			request.addProperty(pi2);

			PropertyInfo pi3 = new PropertyInfo();
			pi3.setType(PropertyInfo.STRING_CLASS);
			pi3.setName("ChannelIds");
			pi3.setValue(ChannelIds);
			request.addProperty(pi3);

			PropertyInfo pi4 = new PropertyInfo();
			pi4.setType(PropertyInfo.STRING_CLASS);
			pi4.setName("BoxId");
			pi4.setValue(boxid1);
			request.addProperty(pi4);

			PropertyInfo pi5 = new PropertyInfo();
			pi5.setType(PropertyInfo.STRING_CLASS);
			pi5.setName("BoxAmount");
			pi5.setValue(boxdetails.getText().toString());
			request.addProperty(pi5);

			PropertyInfo pi6 = new PropertyInfo();
			pi6.setType(PropertyInfo.STRING_CLASS);
			pi6.setName("TotalAmount");
			pi6.setValue(balance.getText().toString());
			request.addProperty(pi6);

			// SOAP 1.1 envelope; dotNet makes ksoap2 encode the body in the form ASP.NET web
			// services expect.
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

			try {
				androidHttpTransport.call(SOAP_ACTION, envelope);
				Object response = envelope.getResponse();
				SoapObject result = (SoapObject) response;
				int i = (result).getPropertyCount();
				int[] a = new int[i];

				   // ksoap2 prints an empty element as "anyType{}", which is replaced by "-". The
				   // trimmed text must equal "true" exactly, so "True" or "1" count as failure.
				   String result11=result.getProperty(0).toString().replace("anyType{}", "-").trim();
			
				   if (result11.equals("true")) {
								
						result1=true;
					}else {
						result1=false;
					}
			} catch (Exception e) {
				// Any transport, cast or parse failure lands here; the message is returned for the
				// failure toast, and result1 stays false.
				errormsg = e.toString();
			}

			return errormsg;
		}

		@Override
		protected void onPostExecute(String result) {
			
			PgBar.setVisibility(View.GONE);
			if(result1)
			{
				Toast.makeText(PostPaidActivity.this, "Details Updated", Toast.LENGTH_LONG).show();
				// Same destination and extras as goToMainActivity, so a successful save leads to
				// the same screen as the back key.
				Intent i = new Intent(PostPaidActivity.this,MainActivity3.class);
				i.putExtra("Check", "7");
				i.putExtra("Tab", 0);
				PostPaidActivity.this.startActivity(i);
			}
			else
			{
				// If the service answered anything but "true" without throwing, result is "" and
				// the toast reads just "error".
				Toast.makeText(PostPaidActivity.this, "error"+result, Toast.LENGTH_LONG).show();
			}
		
		}
	}

	/**
	 * Fetches the à-la-carte channels of the broadcaster selected in spinChannels_Cate and fills
	 * spinChannels.
	 */
	public class ChannelDropdownTask extends AsyncTask<String, String, String>
	{
		String errormsg="";
		Boolean tusword_result = false;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {
			// Braces are not stripped here; they only touch the first key and the last value, so
			// the fourth token still holds the second entry's value, as in the box parsing.
			String boxid = spinChannels_Cate.getSelectedItem().toString().replace("=", ",");
			String boxid1 = boxid.split(",")[3].toString();
			String METHOD_NAME = "ChannelDropdown";
			String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;

			SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			PropertyInfo pi = new PropertyInfo();
			pi.setType(PropertyInfo.STRING_CLASS);
			pi.setName("CompanyId");
			pi.setValue(Login.companyId);
			request.addProperty(pi);

			PropertyInfo pr1 = new PropertyInfo();
			pr1.setType(PropertyInfo.STRING_CLASS);
			pr1.setName("Channel_Cate_Id");
			pr1.setValue(boxid1);
			request.addProperty(pr1);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE("https://service.example/example.asmx?op=ChannelDropdown");

			try {
				androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				androidHttpTransport.call(SOAP_ACTION, envelope);
				// bodyIn is the whole response body; its property 0 is the result container, and
				// each child of that container is one row.
				Object response = (Object) envelope.bodyIn;

				SoapObject result = (SoapObject) response;
				channel_list = new ArrayList<HashMap<String, String>>();
				channels = new HashMap<String, String>();
				// The placeholder goes first so position 0 of the spinner is always the prompt,
				// with Id "0".
				channels.put("Name", "Select A-La-carte");
				channels.put("Id", "0");
				channels.put("MobNo", "0");
				channel_list.add(channels);
				result = (SoapObject) result.getProperty(0);
				if (result.getPropertyCount() >= 1) { 
					for (int i = 0; i < result.getPropertyCount(); i++) {
						SoapObject level = (SoapObject) result.getProperty(i);

						// In this response, property 0 is the name and property 1 the id, the
						// reverse of the other dropdown responses.
						String name = level.getProperty(0).toString().replace("anyType{}", "-");
						String name1 = level.getProperty(1).toString().replace("anyType{}", "-");

						channels = new HashMap<String, String>();
						channels.put("Name", name);
						channels.put("Id", name1);
					
						channels.put("MobNo", "0");
						channel_list.add(channels);
					}
				}

			} catch (Exception e) {
				errormsg = e.toString();

			}

			return errormsg;
		}

		protected void onPostExecute(String result) {
			// Each row's "Name", "Id" and "MobNo" values are bound to the name, id1 and phone
			// views of the item layout.
			channelAdapter = new SimpleAdapter(getApplicationContext(), channel_list,
					R.layout.item_list_spinner,  
					new String[]{"Name","Id","MobNo"},
					new int[]{R.id.name, R.id.id1, R.id.phone});
			spinChannels.setAdapter(channelAdapter);


		}
	}

	/**
	 * Fetches the broadcaster list for the company and fills spinChannels_Cate, whose selection
	 * ChannelDropdownTask later reads.
	 */
	public class ChannelCateDropdownTask extends AsyncTask<String, String, String>
	{
		String errormsg="";
		Boolean tusword_result = false;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {
			String METHOD_NAME = "ChannelCateDropdown";
			String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;

			SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			PropertyInfo pi = new PropertyInfo();
			pi.setType(PropertyInfo.STRING_CLASS);
			pi.setName("CompanyId");
			pi.setValue(Login.companyId);
			request.addProperty(pi);
		
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE("https://service.example/example.asmx?op=ChannelCateDropdown");

			try {
				androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				androidHttpTransport.call(SOAP_ACTION, envelope);
				Object response = (Object) envelope.bodyIn;

				SoapObject result = (SoapObject) response;
				Ch_Cate_list = new ArrayList<HashMap<String, String>>();
				Ch_Cate = new HashMap<String, String>();
				Ch_Cate.put("Name", "Select BroadCaster");
				Ch_Cate.put("Id", "0");
				Ch_Cate.put("MobNo", "0");
				Ch_Cate_list.add(Ch_Cate);
				// An empty container leaves only the placeholder in the list.
				result = (SoapObject) result.getProperty(0);
				if (result.getPropertyCount() >= 1) { 
					for (int i = 0; i < result.getPropertyCount(); i++) {
						SoapObject level = (SoapObject) result.getProperty(i);

						// Property 1 is the display name and property 0 the id.
						String name = level.getProperty(1).toString().replace("anyType{}", "-");
						String name1 = level.getProperty(0).toString().replace("anyType{}", "-");

						Ch_Cate = new HashMap<String, String>();
						Ch_Cate.put("Name", name);
						Ch_Cate.put("Id", name1);
						Ch_Cate.put("MobNo", "0");
						Ch_Cate_list.add(Ch_Cate);
					}
				}

			} catch (Exception e) {

				errormsg = e.toString();
			}

			return errormsg;
		}

		protected void onPostExecute(String result) {
			// The list is still null only if an exception was thrown before it was created; the
			// toast then shows the exception text. A failure later leaves a partial list, which is
			// shown.
			if (Ch_Cate_list == null) {
				Toast.makeText(PostPaidActivity.this, "error"+result, Toast.LENGTH_LONG).show();
				return;
			}
			channelCateAdapter = new SimpleAdapter(getApplicationContext(), Ch_Cate_list,
					R.layout.item_list_spinner,  
					new String[]{"Name","Id","MobNo"},
					new int[]{R.id.name, R.id.id1, R.id.phone});
			spinChannels_Cate.setAdapter(channelCateAdapter);
			
		}
	}

	//PackageDropdownTask
	public class PackageDropdownTask extends AsyncTask<String, String, String>
	{
		String errormsg="";
		Boolean tusword_result = false;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {
			// Same request and parsing pattern as the broadcaster list, against the bouquet
			// dropdown method; fills spinPackages.
			String METHOD_NAME = "PackageDropdown";
			String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;

			SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
			PropertyInfo pi = new PropertyInfo();
			pi.setType(PropertyInfo.STRING_CLASS);
			pi.setName("CompanyId");
			pi.setValue(Login.companyId);
			request.addProperty(pi);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE androidHttpTransport = new HttpTransportSE("https://service.example/example.asmx?op=PackageDropdown");

			try {
				androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				androidHttpTransport.call(SOAP_ACTION, envelope);
				Object response = (Object) envelope.bodyIn;

				SoapObject result = (SoapObject) response;

				bouqetlist = new ArrayList<HashMap<String, String>>();
				Bouquet = new HashMap<String, String>();
				Bouquet.put("Name", "Select Bouquet");
				Bouquet.put("Id", "0");
				Bouquet.put("MobNo", "0");
				bouqetlist.add(Bouquet);
				result = (SoapObject) result.getProperty(0);
				if (result.getPropertyCount() >= 1) {
					for (int i = 0; i < result.getPropertyCount(); i++) {
						SoapObject level = (SoapObject) result.getProperty(i);

						String name = level.getProperty(1).toString().replace("anyType{}", "-");
						String name1 = level.getProperty(0).toString().replace("anyType{}", "-");

						Bouquet = new HashMap<String, String>();
						Bouquet.put("Name", name);
						Bouquet.put("Id", name1);
						Bouquet.put("MobNo", "0");
						bouqetlist.add(Bouquet);
					}
				}

			} catch (Exception e) {

				errormsg = e.toString();
			}

			return errormsg;
		}

		protected void onPostExecute(String result) {
			// Null means the call or the first cast failed, so no adapter is set and the spinner
			// keeps its previous data.
			if (bouqetlist == null) {
				Toast.makeText(PostPaidActivity.this, "error"+result, Toast.LENGTH_LONG).show();
				return;
			}
			bouqueteAdapter = new SimpleAdapter(getApplicationContext(), bouqetlist,
					R.layout.item_list_spinner,
					new String[]{"Name","Id","MobNo"},
					new int[]{R.id.name, R.id.id1, R.id.phone});
			spinPackages.setAdapter(bouqueteAdapter);

		}
	}

		/**
		 * Loads the boxes for this company and user into spinBox; its entries carry an extra price
		 * value that the other lists lack.
		 */
		public class BoxDropdownTask extends AsyncTask<String, String, String>
		{
			String errormsg="";
			Boolean tusword_result = false;
			
			@Override
			protected void onPreExecute() {
			}

			@Override
			protected String doInBackground(String... params) {
				
				String METHOD_NAME = "BoxDetailsDropDown";
				String SOAP_ACTION = "http://tempuri.org/"+METHOD_NAME;

				SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
				PropertyInfo pi = new PropertyInfo();
				 pi.setType(PropertyInfo.STRING_CLASS);
				pi.setName("CompanyId");
				pi.setValue(Login.companyId);
				request.addProperty(pi);
				
				 // A new PropertyInfo is created for UserId, so the CompanyId property already
				 // added to the request is left unchanged.
				 pi = new PropertyInfo();
				 pi.setType(PropertyInfo.STRING_CLASS);
				pi.setName("UserId");
				pi.setValue(Uid);
				request.addProperty(pi);
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				
				HttpTransportSE androidHttpTransport = new HttpTransportSE("https://service.example/example.asmx?op=BoxDetailsDropDown");
				try {
					androidHttpTransport.setXmlVersionTag("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
					androidHttpTransport.call(SOAP_ACTION, envelope);
					Object response = (Object) envelope.bodyIn;
					SoapObject result = (SoapObject) response;
					
					boxlist = new ArrayList<HashMap<String ,String>>();
					Bouquet = new HashMap<String,String>();
					Bouquet.put("Name", "Select Box");
					Bouquet.put("Id", "0");
					// Box entries use "Price" where the other lists use "MobNo", so the
					// placeholder's price is "0".
					Bouquet.put("Price", "0");
					boxlist.add(Bouquet);
					result = (SoapObject) result.getProperty(0);
					if(result.getPropertyCount()>=1){
						for (int i = 0; i < result.getPropertyCount(); i++) {
							SoapObject level = (SoapObject) result.getProperty(i);
							
							String name = level.getProperty(1).toString().replace("anyType{}", "-");
							String name1 = level.getProperty(0).toString().replace("anyType{}", "-");
							// Property 2 of each box row is its price.
							String name2 = level.getProperty(2).toString().replace("anyType{}", "-");
							
							Bouquet = new HashMap<String,String>();
							Bouquet.put("Name", name);
							Bouquet.put("Id", name1);
							Bouquet.put("Price", name2);
							boxlist.add(Bouquet);

						}
						
				}
					
				} catch (Exception e) {
					
							errormsg= e.toString();
						
				}

				
				return errormsg;
			}
			
			protected void onPostExecute(String result) {
				if (boxlist == null) {
					Toast.makeText(PostPaidActivity.this, "error"+result, Toast.LENGTH_LONG).show();
					return;
				}
				// The adapter keys include "Price", so the box price shows in the phone view of
				// the item layout.
				boxadapter = new SimpleAdapter(getApplicationContext(), boxlist,
						R.layout.item_list_spinner,  
						new String[]{"Name","Id","Price"},
						new int[]{R.id.name, R.id.id1, R.id.phone});
				spinBox.setAdapter(boxadapter);
			}
		}
		
		
		/**
		 * Fetches the bouquets attached to the selected box, rebuilds PackageIds from them, and
		 * redraws packageTable with one removable row per bouquet.
		 */
		public class PackageDetailsTask extends AsyncTask<String, String, String>
		{
			final PostPaidActivity owner = PostPaidActivity.this;
			int count=0;
			String errormsg="";
	        /**
	         * True once at least one row has been parsed; onPostExecute draws rows only when it is
	         * set.
	         */
	        Boolean flag=false;
			
			@Override
			protected void onPreExecute() {
			}

			@Override
			protected String doInBackground(String... params) {

				// Same box-id extraction as SaveBoxTask: drop braces, turn '=' into ',', then take
				// the fourth comma-separated token.
				String selectedBoxItem=spinBox.getSelectedItem().toString();
				selectedBoxItem=selectedBoxItem.replace("}", "");
				selectedBoxItem=selectedBoxItem.replace("{", "");
				selectedBoxItem=selectedBoxItem.replace("=", ",");
				
				String mboxid1= selectedBoxItem.split(",")[3].toString();
				 String METHOD_NAME = "PackageDetails";
				 String  URL="https://service.example/example.asmx?op=PackageDetails";
				 String SOAP_ACTION = "http://tempuri.org/"+METHOD_NAME;
				SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
				
				PropertyInfo pi = new PropertyInfo();
				 // CompanyId is declared an integer here, while the dropdown requests send it as a
				 // string.
				 pi.setType(PropertyInfo.INTEGER_CLASS);
				pi.setName("CompanyId");
				pi.setValue(Login.companyId);
				request.addProperty(pi);
				
				// this typed property is never added; BoxID goes out with the default type
				 pi = new PropertyInfo();
				 pi.setType(PropertyInfo.INTEGER_CLASS);
				 pi = new PropertyInfo();
				pi.setName("BoxID");
				pi.setValue(mboxid1);
				request.addProperty(pi);
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				envelope.implicitTypes = false;
				
				HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
				try {
					androidHttpTransport.call(SOAP_ACTION, envelope);
					// getResponse returns the first property of the body, so result's children are
					// the rows themselves, one level shallower than in the dropdown tasks.
					Object response = envelope.getResponse();
					SoapObject result = (SoapObject)response;
					int i = (result).getPropertyCount();
					System.out.println(response.toString());
					Log.i("my111Data", response.toString());
					// The array is sized by the row count and used only for its length as the loop
					// bound.
					int[] a = new int[i];
					package_List=new ArrayList<PackageItem>();
					// Cleared before parsing so the id list reflects only this box's bouquets.
					PackageIds="";
					if(a.length>0){
						for (int k = 0; k < a.length; k++) {
							
							SoapObject level = (SoapObject) result.getProperty(k);	
							
							String PackId= level.getProperty(0).toString();
							String PackName= level.getProperty(1).toString();
							String PackPrice= level.getProperty(2).toString();
							package_List.add(new PackageItem(PackId, PackName, PackPrice));
							// Builds a duplicate-free list: rows with ids 5, 7, 5 produce "5",
							// then "5,7", and the second 5 is skipped.
							String[] packId=PackageIds.split(",");
							if(PackageIds.trim().equals("")){
								PackageIds=PackId;
							}else{
							if(!Arrays.asList(packId).contains(PackId)){
								PackageIds+=","+PackId;
							}}
							flag=true;
							// Set on every parsed row, so any non-empty errormsg other than this
							// marker means an exception occurred.
							errormsg="Details Found";
						
						}											
									
					}
					else{
						// With zero rows, flag stays false and errormsg stays "", so the tables
						// end up cleared with no toast.
						flag=false;
					}
				} catch (Exception e) {
					errormsg= e.toString();
				}

				
				return errormsg;
			}
			
			protected void onPostExecute(String result) {
				// Both bouquet tables lose their data rows before redrawing, so rows from a
				// previously selected box never remain.
				clearTable(packageTable);
				clearTable(table_packages_new);
				// Neither the empty string (no rows) nor "Details Found" is an error, so only an
				// exception message triggers the toast.
				if(!result.equals("") && !result.equals("Details Found")){
					Toast.makeText(PostPaidActivity.this, "error"+result, Toast.LENGTH_LONG).show();
				}
				if(flag)
				{
					int k=0;
					for(int i=0;i<package_List.size();i++)
					{
						PackageItem Bq=package_List.get(i);
						row_packages_header = new TableRow(getApplicationContext());
						row_packages_header.setLayoutParams(new android.widget.TableLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
						if (count % 2 != 0) row_packages_header.setBackgroundColor(Color.BLUE);
						TextView tv10 = new TextView(getApplicationContext());
						// The bouquet id goes in a hidden first cell, so the row carries its id
						// without showing it.
						tv10.setText(Bq.getId());
						tv10.setVisibility(View.GONE);
						row_packages_header.addView(tv10);
						
						TextView tv11 = new TextView(getApplicationContext());
						tv11.setText(Bq.getName());
						tv11.setTextColor(Color.BLACK);
						tv11.setPadding(10,10,10,10);
						tv11.setWidth(columnWidth);
						tv11.setTextSize(12);
						row_packages_header.addView(tv11);
						tv11.setBackgroundResource(R.drawable.table_border);


						TextView tv12 = new TextView(getApplicationContext());
						tv12.setText(Bq.getPrice());
						tv12.setTextColor(Color.BLACK);
						tv12.setPadding(10,10,10,10);
						tv12.setWidth(columnWidth);
						tv12.setTextSize(12);
						row_packages_header.addView(tv12);
						tv12.setBackgroundResource(R.drawable.table_border);
						
						// The field is reassigned to each row's delete cell, so after drawing it
						// refers to the last row's cell.
						packages_deleteview = new TextView(getApplicationContext());
						packages_deleteview.setText("X");
						// the id is the row's index in packageTable (row 0 is the header)
						packages_deleteview.setId(++k);
						packages_deleteview.setTextColor(Color.RED);
						packages_deleteview.setPadding(0,10,0,10);
						packages_deleteview.setWidth(columnWidth);
						packages_deleteview.setTextSize(12);
						row_packages_header.addView(packages_deleteview);
						
						// The listener receives this task, through which it can reach the
						// enclosing activity.
						packages_deleteview.setOnClickListener(new PackageRemoveClickListener2(this));
						row_packages_header.setBackgroundResource(R.drawable.table_border);
						
						// Rows are appended in response order after the header, so row i of the
						// list lands at child index i + 1.
						packageTable.addView(row_packages_header,new android.widget.TableLayout.LayoutParams(
								LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
						
					}
						
				}
			}
			
		}
		
		/**
		 * Same flow as PackageDetailsTask for à-la-carte channels: fetch by box id, rebuild
		 * ChannelIds, redraw channelTable.
		 */
		public class ChannelDetailsTask extends AsyncTask<String, String, String>
		{
			final PostPaidActivity owner = PostPaidActivity.this;
			int count=0;
			String errormsg="";
	        Boolean flag=false;
			
			@Override
			protected void onPreExecute() {
			}

			@Override
			protected String doInBackground(String... params) {
				String selectedBoxItem=spinBox.getSelectedItem().toString();
				selectedBoxItem=selectedBoxItem.replace("}", "");
				selectedBoxItem=selectedBoxItem.replace("{", "");
				selectedBoxItem=selectedBoxItem.replace("=", ",");				
				String mboxid1= selectedBoxItem.split(",")[3].toString();
				
				 String METHOD_NAME = "ChannelDetails";
				 String  URL="https://service.example/example.asmx?op=ChannelDetails";
				 String SOAP_ACTION = "http://tempuri.org/"+METHOD_NAME;
				SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
				
				PropertyInfo pi = new PropertyInfo();
				 pi.setType(PropertyInfo.INTEGER_CLASS);
				pi.setName("CompanyId");
				pi.setValue(Login.companyId);
				request.addProperty(pi);
				
				// this typed property is never added; BoxID goes out with the default type
				 pi = new PropertyInfo();
				 pi.setType(PropertyInfo.INTEGER_CLASS);
				 pi = new PropertyInfo();
				pi.setName("BoxID");
				pi.setValue(mboxid1);
				request.addProperty(pi);
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				envelope.implicitTypes = false;
				
				HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
				try {
					androidHttpTransport.call(SOAP_ACTION, envelope);
					Object response = envelope.getResponse();
					SoapObject result = (SoapObject)response;
					int i = (result).getPropertyCount();
					System.out.println(response.toString());
					Log.i("my111Data", response.toString());
					int[] a = new int[i];
					Channel_list=new ArrayList<PackageItem>();
					// Cleared before parsing so ChannelIds reflects only this box's channels.
					ChannelIds="";
					if(a.length>0){
						for (int k = 0; k < a.length; k++) {
							
							SoapObject level = (SoapObject) result.getProperty(k);	
							
							String PackId= level.getProperty(0).toString();
							String PackName= level.getProperty(1).toString();
							String PackPrice= level.getProperty(2).toString();
							     // Same duplicate check as for bouquets: an id already in the
							     // comma-separated list is not appended again.
							     String[] ChannelId1=ChannelIds.split(",");

							     if(ChannelIds.trim().equals("")){
							    	 ChannelIds=PackId;
							     }else{
							    	 if(!Arrays.asList(ChannelId1).contains(PackId)){
									     ChannelIds+=","+PackId;
								     }
							     }

							Channel_list.add(new PackageItem(PackId, PackName, PackPrice));
							
							flag=true;
							errormsg="Details Found";
						
						}											
									
					}
					else{
						flag=false;
					}
				} catch (Exception e) {
					errormsg= e.toString();
				}

				
				return errormsg;
			}
			
			protected void onPostExecute(String result) {
				// Unlike the bouquet task, no toast is shown here, so a failed call shows only the
				// emptied table.
				clearTable(channelTable);
				clearTable(channelTable_new);

				if(flag)
				{
					for(int i=0;i<Channel_list.size();i++)
					{
						PackageItem Bq=Channel_list.get(i);
						TableRow packageRow = new TableRow(getApplicationContext());
						packageRow.setLayoutParams(new android.widget.TableLayout.LayoutParams(
								LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
						TextView tv10 = new TextView(getApplicationContext());
						tv10.setText(Bq.getId());
						tv10.setVisibility(View.GONE);
						packageRow.addView(tv10);
						if (count % 2 != 0) packageRow.setBackgroundColor(Color.BLUE);


						TextView tv11 = new TextView(getApplicationContext());
						tv11.setText(Bq.getName());
						tv11.setTextColor(Color.BLACK);
						tv11.setPadding(10,10,10,10);
						tv11.setWidth(columnWidth);
						tv11.setTextSize(12);
						packageRow.addView(tv11);
						tv11.setBackgroundResource(R.drawable.table_border);


						TextView tv12 = new TextView(getApplicationContext());
						tv12.setText(Bq.getPrice());
						tv12.setTextColor(Color.BLACK);
						tv12.setPadding(10,10,10,10);
						tv12.setWidth(columnWidth);
						tv12.setTextSize(12);
						packageRow.addView(tv12);
						tv12.setBackgroundResource(R.drawable.table_border);

						// Unlike the bouquet delete cells, this cell gets no id.
						TextView channel_deleteview = new TextView(getApplicationContext());
						channel_deleteview.setText("X");
						channel_deleteview.setTextColor(Color.RED);
						channel_deleteview.setPadding(10,10,10,10);
						channel_deleteview.setWidth(columnWidth);
						channel_deleteview.setTextSize(12);
						packageRow.addView(channel_deleteview);
						channel_deleteview.setBackgroundResource(R.drawable.table_border);

						// As with bouquets, the remove listener receives this task, not the
						// activity.
						channel_deleteview.setOnClickListener(new ChannelRemoveClickListener2(this));
						packageRow.setBackgroundResource(R.drawable.table_border);

						channelTable.addView(packageRow,new android.widget.TableLayout.LayoutParams(
								LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
						
					}
						
				}
			}
			
		}
	}
