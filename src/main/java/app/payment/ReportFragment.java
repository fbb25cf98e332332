/*
 * Shows a reports screen whose buttons either open other activities or open a "last five
 * transactions" dialog, which looks up a customer's invoices over SOAP and can print them to a
 * paired Bluetooth printer. onClick binds the dialog's views and sets companyIdValue, and both
 * lookup tasks and printReceipt read those fields, so the dialog must be open before either runs.
 * DetailsTask and EmpWiseDetailsTask send the company id and account number, then fill listItems,
 * the customer fields and the static receiptText. printReceipt later wraps receiptText with
 * company details and sends it to the first bonded device that accepts the connection.
 */
package app.payment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;
import midator.activity.Daily;
import midator.activity.LoginActivity;
import midator.activity.PaidUnpaid;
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

public class ReportFragment extends Fragment implements View.OnClickListener
{
	public String companyId;
	/**
	 * Fields initialised from LoginActivity instances are read once, when the fragment is
	 * constructed, so later changes on the login side are not seen here.
	 */
	LoginActivity loginActivity = new LoginActivity();
	String reportType = loginActivity.userType;
	String companyIdValue,charset = "UTF-8";
	BluetoothAdapter bluetoothAdapter; 
	
	Button startServiceButton,pauseServiceButton,lastfivetrans,okButton;

	ImageView backButton;
	
	EditText cidInput,accountInput,customerNameInput,phoneInput;
    
	String customerName,amountText,invoiceNo,dateText,phoneNumber;
	String summary;
	
	TextView printButton;
	ListView listView;
	LoginActivity loginHelper = new LoginActivity();
	String userSession = loginHelper.companyId;
	String companyName = loginHelper.empId;
	/**
	 * One printer connection and one encoder per fragment; printReceipt reuses them for each
	 * print.
	 */
	PrinterConnection printer = new PrinterConnection();
	ReceiptEncoder receiptFormatter = new ReceiptEncoder();
	String reportSummary = "";
	String sessionInfo = loginHelper.sessionKey;
	String companyLabel = loginHelper.empId;
	
	/**
	 * Rebuilt on every lookup; each map is one list row keyed "a" (invoice), "TAG_NAME" (formatted
	 * date) and "TAG_SONGS_COUNT" (amount).
	 */
	ArrayList<HashMap<String, String>> listItems;
	HashMap<String, String> rowData;
	ListAdapter adapter;
	
	private String[] dateOptions = { "Select", "Today", "Yesterday",
			"This Month", "Last Month" };
	
	private String[] paidOptions = { "Select", "Paid", "UnPaid" };
	String savedCompanyId = companyId;
	String userDetails = loginActivity.unicodeDetails;
	StringBuffer textBuffer = new StringBuffer();
	static String lastAccountId;
	/**
	 * Copies the static value as it stands when this fragment is built, not later updates.
	 */
	String lastAccountIdCopy = lastAccountId;
	ProgressDialog progressDialog;
	ProgressBar progressBar;
    
	/**
	 * Static, so every instance of the fragment shares it; both lookup tasks clear it at the start
	 * of doInBackground and printReceipt reads it as the receipt body.
	 */
	static String receiptText = "";
	String accumulatedText = "";
	
    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     */
    public ReportFragment()
    {
    	
    }
	
    /**
     * Needs accountInput, which is bound only when the last-five dialog is opened; before that the
     * call fails. The window token ties the hide request to the dialog's window.
     */
    final void hideKeyboard()
	  {	  
		   accountInput.clearFocus();
		   InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		   inputMethodManager.hideSoftInputFromWindow(accountInput.getWindowToken(), 0);
	  }
    
    /**
     * Prints to the first bonded device that connects and accepts the write; if connecting or
     * writing throws, the error is toasted and the next device is tried. Reads cidInput and
     * customerName, so it depends on the dialog having been opened and a lookup having run.
     */
    public void printReceipt()
	   {
		   try
		   {
			   // getDefaultAdapter returns null on hardware without Bluetooth, which ends up in
			   // the NullPointerException handler below.
			   bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		   
			   if (!bluetoothAdapter.isEnabled())
			   {
				   bluetoothAdapter.enable();
			   }
			   
			   // Only devices already paired are tried; no discovery is done here.
			   Set<BluetoothDevice> paireDevices = bluetoothAdapter.getBondedDevices();
			
			// If there are paired devices
			   if (paireDevices.size() > 0) 
			   {
				 // Loop through paired devices
				 for (BluetoothDevice device : paireDevices) 
				 {
					 try 
					 {	
						 // BluetoothDevice.toString() gives the device's hardware address, which
						 // is what is passed to connect.
						 printer.connect(device.toString());
						 String losangeles = loginHelper.companyCountry;
						 String berlin = loginHelper.companyCode;
						 String country = loginHelper.companyFax;
						 String town = loginHelper.companyCity;
						 String housenumber = loginHelper.companyState;
						 // Layout is: dashes, five company fields from loginHelper, a "Last 5
						 // Transc." title, the customer name and the CID typed in the dialog, the
						 // rows built by a lookup task, then a closing line. The trailing spaces
						 // are part of what is sent to the printer.
						 String singleTransAc = "--------------------------------     " + losangeles + "\n     " + berlin + "\n     " + country +","+town+ "\n     " + "CONT NO:"+housenumber +"\n--------------------------------         Last 5 Transc."+"\n"+ " Name:"+customerName+"      CID:"+cidInput.getText().toString()+"\n" + "--------------------------------" +  receiptText + "--------------------------------            THANK Q                                                                            ";
						 byte[] send = receiptFormatter.encode(singleTransAc).getBytes();
						 printer.write(send);
						 // Stops after the first successful print so the receipt is not printed
						 // once per paired device.
						 break;
					 }
					 catch (Exception e) 
					 {
						e.getMessage();
						Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
					}
				}
			}
			else
			{
				Toast.makeText(getActivity(), "Please Pair Device", Toast.LENGTH_SHORT).show();
			}
			
		   }
		   catch (NullPointerException e)
		   {
			 e.getMessage();   
		   }
	   }
    
    /**
     * Looks up a customer's invoices by company id and account number and shows them in the
     * dialog's list with a progress bar.
     */
    public class DetailsTask extends AsyncTask<String, String, String>
    {
    	String resultMessage="";
    	Boolean retValue=false;
    	/**
    	 * Read when the task object is created, not when it runs, so the number searched is the
    	 * one in the field at construction.
    	 */
    	String accNo = accountInput.getText().toString();
    	String cid;
		@Override
		protected String doInBackground(String... params) 
		{
			// Cleared first so the first row below takes the header branch.
			receiptText = "";
			
			String SOAP_ACTION = "http://tempuri.org/CustomerDetails";
		    final String namespace = "http://tempuri.org/";
		    final String METHOD_NAME = "CustomerDetails";
			final String URL = "https://service.example/example.asmx?op=CustomerDetails";
			
			final SoapObject request = new SoapObject(namespace, METHOD_NAME);
			PropertyInfo officeType = new PropertyInfo();
			officeType.type = PropertyInfo.STRING_CLASS;
		    officeType.name = "CompanyID";
			PropertyInfo txtUserDet=new PropertyInfo();
			txtUserDet.name = "UserID";
			request.addProperty(officeType, companyIdValue);
			request.addProperty(txtUserDet, accNo);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			// The dotNet flag makes ksoap2 shape the request the way ASMX services expect.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
		
			HttpTransportSE transport = new HttpTransportSE(URL);
			try
			{
				transport.call(SOAP_ACTION, envelope);
				final SoapObject response = (SoapObject) envelope.getResponse();
				// The array is used only for its length: one loop pass per child SoapObject in the
				// response.
				final int[] totalrows = new int[response.getPropertyCount()];
				 listItems = new ArrayList<HashMap<String, String>>();
				
				for (int i = 0; i < totalrows.length; i++)
				{
					 final SoapObject pii = (SoapObject) response.getProperty(i);
					 // Columns by position: 0 CID, 1 name, 2 invoice, 3 date, 4 amount, 5 phone, 7
					 // the first receipt column. ksoap2 renders empty elements as "anyType{}",
					 // which is shown as "-".
					 cid = pii.getProperty(0).toString().replace("anyType{}", "-");
					 customerName = pii.getProperty(1).toString().replace("anyType{}", "-");
					 amountText = pii.getProperty(4).toString().replace("anyType{}", "-");
					 invoiceNo = pii.getProperty(2).toString().replace("anyType{}", "-");
					 dateText = pii.getProperty(3).toString().replace("anyType{}", "-");
					 // reportSummary is reset only at construction, so it keeps growing across
					 // rows and across lookups.
					 summary = invoiceNo.toString() +  "....." + dateText.toString() + "....." + amountText.toString();
					 phoneNumber = pii.getProperty(5).toString().replace("anyType{}", "-");
					 String date2 = pii.getProperty(7).toString().replace("anyType{}", "-");
					 reportSummary = reportSummary  + summary;
					 Date date = null;
		   			 // Reads month-first with seconds and AM/PM; the output pattern at the next
		   			 // step swaps to day-first and drops seconds.
		   			 SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
		   	
		   			try
		   			{
		   				date = (Date)formatter.parse(dateText);
		   			} 
		   			catch (ParseException e1) 
		   			{
		   		
		   				e1.printStackTrace();
		   			}
		   		
		   			SimpleDateFormat timeFormatter=new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
		   			// If parsing fails, date stays null and the raw server text is shown
		   			// unchanged.
		   			String strDate1 = date != null ? timeFormatter.format(date) : dateText;

					 rowData= new HashMap<String, String>();
					 rowData.put("a", invoiceNo);
					 rowData.put("TAG_NAME",strDate1);
					 rowData.put("TAG_SONGS_COUNT", amountText);
					 listItems.add(rowData);
	
					 resultMessage ="Details Found";
					 // Throws for dates shorter than nine characters
					 dateText.substring(0, 9);
					 
					 // First row adds the column header line; each row is date2, five spaces, the
					 // invoice, six spaces, the formatted date, then a newline. Two rows give
					 // three lines.
					 if(receiptText.trim().equals(""))
					 {
						 receiptText = "  Inv No      PA        Date"+"\n"+date2+"     "+invoiceNo+"      "+strDate1+"\n";
					 }
					 else
					 {
						 receiptText = receiptText + date2+"     "+invoiceNo+"      "+strDate1+"\n";
					 }
					 // Set only after a whole row is processed, so an empty response leaves it
					 // false.
					 retValue =true;
				}
				
			}
			catch (Exception e)
			{
				// If a later row throws, retValue may already be true from earlier rows, and then
				// the exception text is toasted while the partial list is shown.
				resultMessage=e.toString();
			}
			return resultMessage;
		}
		
		@Override
		protected void onPostExecute(String result)
		{				
			progressBar.setVisibility(View.GONE);
			// The customer fields take the values from the last row processed.
			if (retValue)
			{
				adapter = new SimpleAdapter(getActivity(), listItems, R.layout.list_item_details,
		     					 new String[] { "a","TAG_NAME","TAG_SONGS_COUNT"}, new int[] {R.id.a,R.id.b, R.id.c });

		     	listView.setAdapter(adapter);
				Toast.makeText(getActivity(),result, Toast.LENGTH_SHORT).show();
				cidInput.setText(cid);
				phoneInput.setText(phoneNumber);	
				customerNameInput.setText(customerName);
			}
			else
			{
				// Without rows, an empty account field is reported as missing input and anything
				// else as "Access Denied".
				if (accountInput.getText().toString().trim().equals(""))
				{
					Toast.makeText(getActivity(), "Please Enter Ac No", Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(getActivity(), "Access Denied", Toast.LENGTH_SHORT).show();
				}
			}

		} 
		@Override
		protected void onPreExecute()
		{
			progressBar.setVisibility(View.VISIBLE);
		} 
	}
    
    /**
     * Same lookup and row handling as DetailsTask, but calls the employee-wise operation, also
     * sends the area ids, and blocks the screen with a progress dialog instead of the inline bar.
     */
    public class EmpWiseDetailsTask extends AsyncTask<String, String, String>
    {
    	String resultMessage="";
    	Boolean retValue = false;
    	/**
    	 * As in DetailsTask, captured when the task is created.
    	 */
    	String accNo = accountInput.getText().toString();
    	String cid;
    	 @Override
		    protected String doInBackground(String... params) 
    	    {
    		 	receiptText = "";
			
    		 	String SOAP_ACTION = "http://tempuri.org/CustomerDetailsEmpWise";
    		 	final String namespace = "http://tempuri.org/";
    		 	final String METHOD_NAME = "CustomerDetailsEmpWise";
    		 	final String URL = "https://service.example/example.asmx?op=CustomerDetailsEmpWise";
		
    		 	final SoapObject request = new SoapObject(namespace, METHOD_NAME);
    		 	PropertyInfo comapnyid = new PropertyInfo();
    		 	comapnyid.type = PropertyInfo.STRING_CLASS;
    		 	comapnyid.name = "CompanyID";
    		 	PropertyInfo userid=new PropertyInfo();
    		 	userid.name = "UserID";
    		 	PropertyInfo areaid=new PropertyInfo();
    		 	areaid.name = "AreaIds";
			
    		 	request.addProperty(comapnyid, companyIdValue);
    		 	request.addProperty(userid, accNo);
    		 	// Area ids come from the static LoginActivity.areaList at the time the task runs.
    		 	request.addProperty(areaid, LoginActivity.areaList);

    		 	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
    		 	envelope.dotNet = true;
    		 	envelope.setOutputSoapObject(request);
    		 	envelope.implicitTypes = false;
		
    		 	HttpTransportSE transport = new HttpTransportSE(URL);
    		 	try
    		 	{
    		 		transport.call(SOAP_ACTION, envelope);
    		 		final SoapObject response = (SoapObject) envelope.getResponse();
    		 		final int[] totalrows = new int[response.getPropertyCount()];
    		 		listItems = new ArrayList<HashMap<String, String>>();
    		 		for (int i = 0; i < totalrows.length; i++)
    		 		{
    		 			final SoapObject pii = (SoapObject) response.getProperty(i);
    		 			cid = pii.getProperty(0).toString().replace("anyType{}", "-");
    		 			customerName = pii.getProperty(1).toString().replace("anyType{}", "-");
    		 			amountText = pii.getProperty(4).toString().replace("anyType{}", "-");
    		 			invoiceNo = pii.getProperty(2).toString().replace("anyType{}", "-");
    		 			dateText = pii.getProperty(3).toString().replace("anyType{}", "-");
    		 			summary = invoiceNo.toString() + "....." + dateText.toString()  + "....." + amountText.toString();
    		 			phoneNumber = pii.getProperty(5).toString().replace("anyType{}", "-");
    		 			String date2 = pii.getProperty(7).toString().replace("anyType{}", "-");
    		 			reportSummary = reportSummary  + summary;
    		 			Date date = null;
    		 			SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
		
    		 			try 
    		 			{
    		 				date = (Date)formatter.parse(dateText);
    		 			} 
    		 			catch (ParseException e1)
    		 			{
    		 				e1.printStackTrace();
    		 			}
		
    		 			SimpleDateFormat timeFormatter=new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
    		 			String strDate1 = date != null ? timeFormatter.format(date) : dateText;
    		 			rowData= new HashMap<String, String>();
    		 			rowData.put("a", invoiceNo);
    		 			rowData.put("TAG_NAME",strDate1);
    		 			rowData.put("TAG_SONGS_COUNT", amountText);
		
    		 			listItems.add(rowData);
    		 			resultMessage = "Details Found";
    		 			// Throws for dates shorter than nine characters
    		 			dateText.substring(0, 9);
		 
    		 			if(receiptText.trim().equals(""))
    		 			{
    		 				receiptText = "  Inv No      PA        Date"+"\n"+date2+"     "+invoiceNo+"      "+strDate1+"\n";
    		 			}
    		 			else
    		 			{
    		 				receiptText = receiptText + date2+"     "+invoiceNo+"      "+strDate1+"\n";
	
    		 			}
    		 			retValue = true;
    		 		}	
    		 	}
    		 	catch (Exception e)
    		 	{
    		 		resultMessage=e.toString();
    		 	}
    		 	return resultMessage;
    	    }
		
    	    @Override
    	    protected void onPostExecute(String result)
    	    {
    	    	// Dismisses the dialog created in onPreExecute; both run on the UI thread, so it
    	    	// exists by now.
    	    	progressDialog.dismiss();
    	    	if (retValue)
    	    	{
    	    		adapter = new SimpleAdapter(getActivity(), listItems, R.layout.list_item_details, 
    	    				new String[] { "a","TAG_NAME","TAG_SONGS_COUNT"}, new int[] {R.id.a,R.id.b, R.id.c });
    	     	    listView.setAdapter(adapter);
    	    	    Toast.makeText(getActivity(),result, Toast.LENGTH_SHORT).show();
    	    	    cidInput.setText(cid);
    	     	    phoneInput.setText(phoneNumber);	
    	 		    customerNameInput.setText(customerName);
	    	    }
    		    else
    		    {
	    	    	if (accountInput.getText().toString().trim().equals(""))
	    	    	{
	    	    		Toast.makeText(getActivity(), "Please Enter Ac No", Toast.LENGTH_SHORT).show();
	    	    	}
	    	    	else
	    	    	{
	    	    		Toast.makeText(getActivity(),"Access Denied", Toast.LENGTH_SHORT).show();
	    	    	}
    	    	}
    	    }
    
    	    @Override
    	    protected void onPreExecute() 
    	    {
     	    	progressDialog = new ProgressDialog(getActivity());
     	    	progressDialog.setMessage("please wait...");
     	    	progressDialog.show();
     	    	// Made non-cancelable so the user cannot dismiss it while the request runs.
     	    	progressDialog.setCancelable(false);
    	    }
    	}
    
    @Override
    public void onAttach(Context context)
    {
    	super.onAttach(context);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_reports, container, false);
		     
			startServiceButton	= (Button) rootView.findViewById(R.id.btnStartService);
			pauseServiceButton = (Button) rootView.findViewById(R.id.btnPauseService);
			lastfivetrans =(Button) rootView.findViewById(R.id.btnLastFivetrans);
		     
			startServiceButton.setOnClickListener(this);
			pauseServiceButton.setOnClickListener(this);
			lastfivetrans.setOnClickListener(this);
			
		    return rootView;
	}
	
	@Override
	  public void onClick(View v)
	  {
		Intent intent;
		// The first two buttons replace the host activity; the third opens the lookup dialog in
		// place.
		switch(v.getId())
		{
		case R.id.btnStartService:
			intent = new Intent(getActivity(), Daily.class);
			startActivity(intent);
			// Finishing the host means back does not return to this screen.
			getActivity().finish();
			break;

		case R.id.btnPauseService:
			intent = new Intent(getActivity(), PaidUnpaid.class);
			startActivity(intent);
			getActivity().finish();
			break;
		
		case R.id.btnLastFivetrans:
			Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dia_last5trancs);
			// Must be set before any lookup task runs, since both send it as CompanyID.
			companyIdValue = loginHelper.companyId;
			okButton = (Button) dialog.findViewById(R.id.button2);
			// These fields now point at views inside this dialog; opening it again rebinds them to
			// the new dialog.
			accountInput = (EditText) dialog.findViewById(R.id.Userid);
			customerNameInput = (EditText) dialog.findViewById(R.id.CName);
			cidInput = (EditText) dialog.findViewById(R.id.USerID12);
			listView = (ListView) dialog.findViewById(R.id.abcd);
			phoneInput = (EditText) dialog.findViewById(R.id.phone);
			backButton = (ImageView) dialog.findViewById(R.id.back);
			progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
			ImageView homeButton = (ImageView) dialog.findViewById(R.id.home);
			printButton = (TextView) dialog.findViewById(R.id.printPA);
			// Listeners receive this fragment so they can reach the fields bound above.
			backButton.setOnClickListener(new DismissDialogListener2(this,dialog));
			homeButton.setOnClickListener(new HomeClickListener(this));
			printButton.setOnClickListener(new DialogOpenListener(this));
			okButton.setOnClickListener(new SubmitReportListener(this));
			dialog.show();	
			break;
		}
	 }  
}
