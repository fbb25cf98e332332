/*
 * Shows two buttons that open full-window dialogs. One dialog looks up a customer by account
 * number and lists their invoices. The other looks up a user by id and then submits a new mobile
 * number. Each lookup or update is an AsyncTask that sends a ksoap2 request in doInBackground,
 * keeps the parsed values in fields, and fills the dialog's views in onPostExecute behind a shared
 * progress dialog. The view fields are rebound every time a dialog opens, so a task must be
 * created only after its dialog has bound the EditTexts it reads at construction. The search also
 * leaves a customer name and an invoice table in static fields, which printReceipt sends to a
 * paired Bluetooth printer.
 */
package app.payment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import printer.bluetooth.text.ReceiptEncoder;
import printer.bluetooth.connection.PrinterConnection;
import midator.Crmapp.R;
import midator.activity.LoginActivity;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class CustomerStuffFragment extends Fragment implements View.OnClickListener
{
	/**
	 * Base address; each task appends "example.asmx?op=" and its SOAP method name to form the
	 * endpoint.
	 */
	private static final String Service_URL="https://soap.service.example/";

	/**
	 * invno1, invdate1 and invamt hold the invoice number, raw date text and amount of the row
	 * being parsed by the customer detail tasks; after a search they keep the last row's values.
	 */
	String invno1;
	String invdate1;
	String invamt;
	ArrayList<String> invnum;
	String allinvoice="";
	ProgressDialog pDialog;
	String companyID,areaID,AC_number;
	String searchCompanyID;
	/**
	 * Static, so these values are shared by every instance of this fragment; the lookup tasks
	 * write them in doInBackground, and onPostExecute and printReceipt read them afterwards.
	 */
	static String customername,accountid;
	static String customerphoneNumber,customeraddress;
	/**
	 * Printable invoice table rebuilt by each customer detail search and read by printReceipt; it
	 * starts empty, so a print before any search has no rows.
	 */
	static String invoiceList="";
	
	String loginUserType;
	String currentUserType;
	BluetoothAdapter mBluetoothAdapter;
	/**
	 * One printer connection and one encoder per fragment, reused by every printReceipt call.
	 */
	PrinterConnection sunmiPrinter = new PrinterConnection();
	ReceiptEncoder commands = new ReceiptEncoder();
	
	LoginActivity l=new LoginActivity();
	LoginActivity loginActivity;
	LoginActivity login;
	LoginActivity ln=new LoginActivity();
	
	/**
	 * Copies the static company and area values from LoginActivity once, at construction;
	 * searchCompanyID, by contrast, is re-read every time a dialog opens.
	 */
	public CustomerStuffFragment()
	{
		loginUserType = l.userType;
		loginActivity=new LoginActivity();
		companyID=LoginActivity.companyId;
		areaID=LoginActivity.areaList;
		invnum=new ArrayList<String>();
		login=new LoginActivity();
		currentUserType = l.userType;
		AC_number=LoginActivity.areaList;
	}
	

	/**
	 * Field initializers run in declaration order before the constructor body, so ln is already
	 * constructed when employeeName is read here.
	 */
	String loginUserTypes=ln.employeeName;
	
	Button update,search;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View vi = inflater.inflate(R.layout.fragment_customer_stuff, container, false);
		
		update=(Button)vi.findViewById(R.id.btn_customer_stuff_update);
		search=(Button)vi.findViewById(R.id.btn_customer_stuff_search);
		
		// Both buttons share this fragment as listener; onClick tells them apart by view id.
		update.setOnClickListener(this);
		search.setOnClickListener(this);
		return vi;
	}
	Button search1,update_dialog;
	
	@Override
	public void onClick(View v)
	{
		final Dialog dialog_search;
		final Dialog dialog_update; 
		
		
		// Each branch builds a fresh Dialog and rebinds the shared view fields to it, so a field
		// such as accno refers to whichever dialog was opened last.
		switch (v.getId())
		{
		case R.id.btn_customer_stuff_search:
			
			dialog_search=new Dialog(getActivity());
			dialog_search.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog_search.setContentView(R.layout.dialog_customestuff_customedetalies);
			
			// Read here rather than in the constructor, so the search uses the company id current
			// when the dialog opens.
			searchCompanyID=LoginActivity.companyId;
			
			search1=(Button)dialog_search.findViewById(R.id.button2);
			accno=(EditText)dialog_search.findViewById(R.id.Userid);
			cname=(EditText)dialog_search.findViewById(R.id.CName);
			ACNO=(EditText)dialog_search.findViewById(R.id.USerID12);
			listview=(ListView)dialog_search.findViewById(R.id.abcd);
			phone=(EditText)dialog_search.findViewById(R.id.phone);
			back12=(ImageView) dialog_search.findViewById(R.id.back);
			home12=(ImageView)dialog_search.findViewById(R.id.home);
			// In this dialog the balance view acts as the print button.
			balance=(TextView)dialog_search.findViewById(R.id.PA);
			
			back12.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog_search.dismiss();
				}
			});
			
			balance.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					printReceipt();
				}
			});
			
			home12.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v)
				{
					// Finishes the whole hosting activity, not just the dialog.
					getActivity().finish();
				}
			});
			
			search1.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					hideDetailsKeyboard();
					
					// The task reads accno in its field initializer, so the account number is
					// captured when the button is pressed, before execute starts the background
					// work.
					CustomerDetailsTask obj1=new CustomerDetailsTask();
					obj1.execute();
				}
			});
			
			
			dialog_search.show();
			
			break;
			
		case R.id.btn_customer_stuff_update:
			
			dialog_update=new Dialog(getActivity());
			dialog_update.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog_update.setContentView(R.layout.dialog_customerupdate);
			
			
			
			searchCompanyID=LoginActivity.companyId;
			
			// mobile, username and name are bound only in this branch;
			// VisitDetailsEmployeeWiseTask, CustomerUpdateTask and clearFields dereference them,
			// so this dialog must have been opened before any of them runs.
			mobile=(EditText)dialog_update.findViewById(R.id.mobile);
			search1=(Button)dialog_update.findViewById(R.id.button2);
			accno=(EditText)dialog_update.findViewById(R.id.Userid);
			cname=(EditText)dialog_update.findViewById(R.id.CName);
			ACNO=(EditText)dialog_update.findViewById(R.id.USerID12);
			listview=(ListView)dialog_update.findViewById(R.id.abcd);
			phone=(EditText)dialog_update.findViewById(R.id.phone);
			back12=(ImageView) dialog_update.findViewById(R.id.back);
			home12=(ImageView)dialog_update.findViewById(R.id.home);
			username=(EditText)dialog_update.findViewById(R.id.username1);
			name=(EditText)dialog_update.findViewById(R.id.name);
			search10=(Button)dialog_update.findViewById(R.id.searchbtn);
			update_dialog=(Button)dialog_update.findViewById(R.id.dia__update);
			
			// Looks up the entered user id; on success its task fills name and mobile, which the
			// update button then sends.
			search10.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					hideSearchKeyboard();
					
					VisitDetailsEmployeeWiseTask obj2=new VisitDetailsEmployeeWiseTask();
					obj2.execute();
				}
			});
			
			back12.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog_update.dismiss();
				}
			});

			home12.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					getActivity().finish();
				}
			});


			// Sends whatever username and mobile hold at the moment of the tap; a prior successful
			// lookup is not required.
			update_dialog.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					CustomerUpdateTask obj4=new CustomerUpdateTask();
					obj4.execute();
				}
			});
			
			
			dialog_update.show();
			
			break;

		default:
			break;
		}
	}
	
	/**
	 * Looks up a user by id within the fragment's company and area and, on success, fills the
	 * update dialog's name and mobile fields.
	 */
	public class VisitDetailsEmployeeWiseTask extends AsyncTask<String,String,String>
	{

		/**
		 * Captured on the UI thread when the task is constructed, so doInBackground works from
		 * this copy instead of touching the view.
		 */
		String uid=username.getText().toString();
		String s="";
		Boolean bool=false;
		
		@Override
		protected String doInBackground(String... params) 
		{
			String SOAP_ACTION="http://tempuri.org/VisitDetailsForEmployee";
			String METHOD_NAME="VisitDetailsForEmployee";
			String Namespace="http://tempuri.org/";
			
			
			
			// A blank id skips the network call; onPostExecute then toasts the prompt and clears
			// the fields.
			if(uid.trim().equals(""))
			{
				s="Enter the UserId";
				bool=false;
			}
			else
			{
				SoapObject request=new SoapObject(Namespace,METHOD_NAME);
				
				
				PropertyInfo sp1 = new PropertyInfo();
				sp1.type = PropertyInfo.STRING_CLASS;
				sp1.name = "UserId";
				PropertyInfo sp2 = new PropertyInfo();
				sp2.name = "CompanyId";
				PropertyInfo sp3 = new PropertyInfo();
				sp3.name = "AreaId";
				
				request.addProperty(sp1, uid);

				request.addProperty(sp2, companyID);
				request.addProperty(sp3, areaID);
				
				SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
				// dotNet mode makes ksoap2 encode the request in the form an ASP.NET service
				// expects.
				envelope.dotNet=true;
				envelope.setOutputSoapObject(request);
				
				HttpTransportSE androidHttpTransport= new HttpTransportSE(Service_URL+"example.asmx?op="+METHOD_NAME);
				try 
				{
					androidHttpTransport.call(SOAP_ACTION, envelope);
					SoapObject response=(SoapObject)envelope.getResponse();
				
					 // Properties are read by position: 0 name, 2 found flag, 3 phone, 4 account
					 // id, 5 address.
					 int l=response.getPropertyCount();
					 
					 
					 // With one property or none the user counts as not found. With more,
					 // properties up to index 5 are read, and an exception from any of these reads
					 // is caught below and also reports "Data not found".
					 if(l>1)
				    {	
					 customername=response.getProperty(0).toString();
					 
					 String s1=response.getProperty(2).toString().replace("anyType{}","-");
					 accountid=response.getProperty(4).toString().replace("anyType{}","-");
					 customerphoneNumber=response.getProperty(3).toString().replace("anyType{}","-");
					 customeraddress=response.getProperty(5).toString().replace("anyType{}","-");
					 
					// If the flag is anything but "true", s stays empty and bool false, so the
					// user sees an empty toast and the fields are cleared, although the static
					// customer values were already overwritten.
					if(s1.trim().equals("true"))
					{
						
						 s="User Found";
						 bool=true;
					}
				    }
					else
					{
						 s="Data not found";
						 bool=false;
					}
				} 
				catch (Exception e)
				{
					s="Data not found";
					bool=false;
				}
				
			}
			return s;
		}
		
		@Override                                 
		protected void onPostExecute(String result)                
		{   
			// Dismisses whichever progress dialog pDialog currently names; the field is shared by
			// all tasks, so a task started later replaces the reference.
			pDialog.dismiss();
			Toast.makeText(getActivity(), result,Toast.LENGTH_SHORT).show();
			
			
			if(bool)
			{
				// The name is locked after a successful lookup; clearFields empties it but does
				// not re-enable it.
				name.setText(customername);
				name.setEnabled(false);
				mobile.setText(customerphoneNumber);
			}
			else
			{
				clearFields();
			}
		}

		@Override
		protected void onPreExecute()
		{
			pDialog=new ProgressDialog(getActivity());
			pDialog.setMessage("please wait...");
			pDialog.show();
			pDialog.setCancelable(false);
		}
		
	}
	
	/**
	 * Same lookup without the area filter, sending only UserId and CompanyId, and with different
	 * failure handling.
	 */
	public class VisitDetailsTask extends AsyncTask<String,String,String>
	{

		String uid=username.getText().toString();
		String s="";
		Boolean bool=false;
		
		@Override
		protected String doInBackground(String... params) 
		{
			String SOAP_ACTION="http://tempuri.org/VisitDetails";
			String METHOD_NAME="VisitDetails";
			String Namespace="http://tempuri.org/";
			
			if(uid.trim().equals(""))
			{
				s="Enter the UserId";
				bool=false;
			}
			else
			{
				SoapObject request=new SoapObject(Namespace,METHOD_NAME);
				
				PropertyInfo sp1 = new PropertyInfo();
				sp1.type = PropertyInfo.STRING_CLASS;
				sp1.name = "UserId";
				PropertyInfo sp2 = new PropertyInfo();
				sp2.name = "CompanyId";
				
				request.addProperty(sp1, uid);
				request.addProperty(sp2, companyID);
				
				SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet=true;
				envelope.setOutputSoapObject(request);
				
				HttpTransportSE androidHttpTransport= new HttpTransportSE(Service_URL+"example.asmx?op="+METHOD_NAME);
				try 
				{
					androidHttpTransport.call(SOAP_ACTION, envelope);
					SoapObject response=(SoapObject)envelope.getResponse();
				
					 int l=response.getPropertyCount();
					 
					 if(l>1)
				    {	
					 customername=response.getProperty(0).toString();
					 
					 // Unlike the employee-wise lookup, the flag is compared without replacing the
					 // "anyType{}" placeholder.
					 String s1=response.getProperty(2).toString();
					 accountid=response.getProperty(4).toString().replace("anyType{}","-");
					 customerphoneNumber=response.getProperty(3).toString().replace("anyType{}","-");
					 customeraddress=response.getProperty(5).toString().replace("anyType{}","-");
					 
					if(s1.trim().equals("true"))
					{
						 s="User Found";
						 bool=true;
					}
				    }
					else
					{
						 s="No User Found  ";
						 bool=false;
					}
				} 
				catch (Exception e)
				{
					// The exception text becomes the toast message; bool stays false, so the
					// fields are left as they are.
					s=e.toString();
				}
			}
			return s;
		}
		
		@Override                                 
		protected void onPostExecute(String result)                
		{   
			pDialog.dismiss();
			Toast.makeText(getActivity(), result,Toast.LENGTH_SHORT).show();
			
			// A failed lookup here does not call clearFields.
			if(bool)
			{
				name.setText(customername);
				name.setEnabled(false);
				mobile.setText(customerphoneNumber);
			}
		}

		@Override
		protected void onPreExecute()
		{
			pDialog=new ProgressDialog(getActivity());
			pDialog.setMessage("please wait...");
			pDialog.show();
			pDialog.setCancelable(false);
		}
		
	}
	
	/**
	 * Submits the mobile number typed in the update dialog for the entered user id and company,
	 * then clears the form whatever the outcome.
	 */
	public class CustomerUpdateTask extends AsyncTask<String,String,String>
	{

		/**
		 * Both inputs are captured when the update button creates the task.
		 */
		String uid=username.getText().toString();
		String Mobno=mobile.getText().toString();
		
		String s="";
		Boolean bool=false;
		
		@Override
		protected String doInBackground(String... params) 
		{
			String SOAP_ACTION="http://tempuri.org/CustomerUpdateDetails";
			String METHOD_NAME="CustomerUpdateDetails";
			String Namespace="http://tempuri.org/";
			
			
			
			// Blank id: no request is sent, and onPostExecute still clears the form after toasting
			// the prompt.
			if(uid.trim().equals(""))
			{
				s="Enter the UserId";
			}
			else
			{
				SoapObject request=new SoapObject(Namespace,METHOD_NAME);
				  
				PropertyInfo sp1 = new PropertyInfo();
				sp1.type = PropertyInfo.STRING_CLASS;
				sp1.name = "mobno";
				PropertyInfo sp2 = new PropertyInfo();
				sp2.name = "CompanyId";
				PropertyInfo sp3 = new PropertyInfo();
				sp3.name = "Uid";
				PropertyInfo flag=new PropertyInfo();
				
				request.addProperty(sp1, Mobno);
				request.addProperty(sp2, companyID);
				request.addProperty(sp3, uid);
				
				SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet=true;
				envelope.setOutputSoapObject(request);
				
				HttpTransportSE androidHttpTransport= new HttpTransportSE(Service_URL+"example.asmx?op="+METHOD_NAME);
				try 
				{
					androidHttpTransport.call(SOAP_ACTION, envelope);
					SoapObject response=(SoapObject)envelope.getResponse();
				
					int x[]=new int[response.getPropertyCount()];
					// Only property 0 is checked; exactly "true" after trimming counts as success,
					// and any other reply is shown to the user as the response's own text.
					String s1=response.getProperty(0).toString().replace("anyType{}","-");
					
					if(s1.trim().equals("true"))
					{
						s="Details Updated ";
						bool=true;
					}
					else
					{
						s=response.toString();
						bool=false;
					}
					
				} 
				catch (Exception e)
				{
					s=e.toString();
				}
			}
			return s;
		}
		
		@Override                                 
		protected void onPostExecute(String result)                
		{   
			pDialog.dismiss();
			Toast.makeText(getActivity(), result,Toast.LENGTH_SHORT).show();

			// Runs on success, failure and blank input alike, so the user re-enters the id after
			// every attempt.
			clearFields();
		}

		@Override
		protected void onPreExecute()
		{
			
			pDialog=new ProgressDialog(getActivity());
			pDialog.setMessage("please wait...");
			pDialog.show();
			pDialog.setCancelable(false);
		}
		
	}
	
/**
 * Resets the three update-dialog inputs; the update dialog must have been opened so these fields
 * are bound.
 */
public void clearFields()
{
	
	username.setText("");
	mobile.setText("");
	name.setText("");

}

// prints the searched customer's last transactions on the first paired Bluetooth printer that takes it
public void printReceipt()
{
	try
	{
		// getDefaultAdapter returns null on a device without Bluetooth; the NullPointerException
		// that follows is caught at the end and the method returns without a message.
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (!mBluetoothAdapter.isEnabled())
		{
			// enable() starts turning the radio on without waiting for it to finish.
			mBluetoothAdapter.enable();
		}
		Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
		if (pairedDevices.size() <= 0)
		{
			Toast.makeText(getActivity(), "Please Pair Device", Toast.LENGTH_SHORT).show();
			return;
		}
		// Tries each bonded device in the set's iteration order; the first one that connects and
		// accepts the data ends the loop, and each failure is toasted before the next device is
		// tried.
		for (BluetoothDevice device : pairedDevices)
		{
			// BluetoothDevice.toString returns the device's hardware address, which is what
			// connect receives.
			String address = device.toString();
			try
			{
				sunmiPrinter.connect(address);
				// Combines company details from LoginActivity's statics, the name and invoice
				// table left by the last customer search, and the account number currently shown
				// in ACNO.
				String receipt = "--------------------------------     " + LoginActivity.companyName + "\n     " + LoginActivity.companyCode
						+ "\n     " + LoginActivity.companyFax + "," + LoginActivity.companyCity
						+ "\n     CONT NO:" + LoginActivity.companyState
						+ "\n--------------------------------         Last 5 Transc.\n Name:" + customername + "      CID:"
						+ ACNO.getText().toString() + "\n--------------------------------" + invoiceList
						+ "--------------------------------            THANK Q                                                                            ";
				byte[] data = commands.encode(receipt).getBytes();
				sunmiPrinter.sendData(data);
				break;
			}
			catch (Exception e)
			{
				e.getMessage();
				Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
			}
		}
	}
	catch (NullPointerException e)
	{
		e.getMessage();
	}
}
	
	/**
	 * Fetches a customer's invoice rows by account number, fills the search dialog's list and
	 * detail fields, and rebuilds the static invoice table that printReceipt prints.
	 */
	public class CustomerDetailsTask extends AsyncTask<String,String,String>
	{

		/**
		 * Captured when the search button creates the task. A blank id is not checked before the
		 * request; it is only detected afterwards from the empty result.
		 */
		String uid=accno.getText().toString();

		String s="";
		String accountNo;
		Boolean bool=false;
		@Override

		protected String doInBackground(String... params)
		{

			// Cleared at the start so the printed table holds only this search's rows, even when
			// the request fails.
			invoiceList  = "";
			String SOAP_ACTION="http://tempuri.org/CustomerDetails";
			String METHOD_NAME="CustomerDetails";
			String Namespace="http://tempuri.org/";

			{
				SoapObject request=new SoapObject(Namespace,METHOD_NAME);


				PropertyInfo sp1 = new PropertyInfo();
				sp1.type = PropertyInfo.STRING_CLASS;
				sp1.name = "CompanyID";
				PropertyInfo sp2 = new PropertyInfo();
				sp2.name = "UserID";

				// The company id comes from searchCompanyID, refreshed when the dialog opened,
				// rather than the constructor's companyID.
				request.addProperty(sp1, searchCompanyID);
				request.addProperty(sp2, uid);

				SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet=true;
				envelope.setOutputSoapObject(request);
				envelope.implicitTypes=false;

				HttpTransportSE androidHttpTransport= new HttpTransportSE(Service_URL+"example.asmx?op="+METHOD_NAME);
				try
				{
					androidHttpTransport.call(SOAP_ACTION, envelope);
					SoapObject response=(SoapObject)envelope.getResponse();

					// x is sized only to give the loop its bound: one iteration per returned row.
					int x[]=new int[response.getPropertyCount()];

					// A fresh list per search, so the adapter built in onPostExecute shows only
					// this search's rows.
					dataList = new ArrayList<HashMap<String,String>>();
					for(int i=0;i<x.length;i++)
					{
						// Each top-level property is one row: 0 account number, 1 name, 2 invoice
						// number, 3 date, 4 amount, 5 phone, 7 the value printed in the PA column.
						// A row that is not a SoapObject throws a cast exception, which ends the
						// loop via the catch below.
						SoapObject spo =(SoapObject)response.getProperty(i);

						// accountNo, customername and phoneNo are overwritten on every row, so the
						// values displayed afterwards come from the last row.
						accountNo = spo.getProperty(0).toString().replace("anyType{}","-");
						customername = spo.getProperty(1).toString().replace("anyType{}","-");

						invamt = spo.getProperty(4).toString().replace("anyType{}","-");
						invno1 = spo.getProperty(2).toString().replace("anyType{}","-");
						invdate1 = spo.getProperty(3).toString().replace("anyType{}","-");

						info1=invno1.toString()+"....."+invdate1.toString()+"....."+invamt.toString();
						phoneNo=spo.getProperty(5).toString().replace("anyType{}","-");
						String invoice = spo.getProperty(7).toString().replace("anyType{}","-");
						allinvoice=allinvoice+info1;

						Date parseDate = null;

						// Dates arrive as month/day/year with seconds and AM/PM; they are shown as
						// day/month/year with the seconds dropped. If parsing fails, the raw text
						// is used unchanged.
						SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);

						try {
							parseDate = format.parse(invdate1);


						} catch (ParseException e) {
							e.printStackTrace();
						}

						String dateString = parseDate != null ? new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(parseDate) : invdate1;

						map = new HashMap<String, String>();

						// These keys must match the from-array given to SimpleAdapter in
						// onPostExecute, which maps them to the a, b and c text views.
						map.put("a", invno1);
						map.put("TAG_NAME", dateString);
						map.put("TAG_SONGS_COUNT", invamt);

						dataList.add(map);
						s = "Details Found";


						String datetime = invdate1;
						String dt = datetime.substring(0, Math.min(9, datetime.length()));

						// The header line goes in only before the first row; two rows give the
						// header plus two lines, each with the PA value, invoice number and
						// formatted date.
						if(invoiceList.trim().equals(""))
						{
							invoiceList = "  Inv No      PA        Date\n"+invoice+"     " +invno1+"      "+dateString+"\n";

						}
						else
						{
							invoiceList = invoiceList+invoice+"     "+invno1+"      "+dateString+"\n";
						}

						// bool turns true once one row is complete; if a later row throws, s holds
						// the exception text, yet the rows already parsed are still listed and the
						// toast shows that text.
						bool=true;
					}




				}
				catch (Exception e)
				{
					// With zero rows, or an exception on the first row, bool stays false and s is
					// never shown; onPostExecute picks its own message instead.
					s = e.toString();
				}


			}
			return s;
		}

		@Override
		protected void onPostExecute(String result)
		{
			pDialog.dismiss();

			if(bool)
			{
				adapter = new SimpleAdapter(getActivity(), dataList,

						R.layout.list_item_details, new String[] {
						"a",
						"TAG_NAME",
						"TAG_SONGS_COUNT" }, new int[] {
						R.id.a,
						R.id.b,
						R.id.c });

				// updating listview
				listview.setAdapter(adapter);
				Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();

				ACNO.setText(accountNo);
				phone.setText(phoneNo);
				cname.setText(customername);


			}

			else
			{

				// Reads the field again at completion, not the captured uid, to choose between the
				// blank-input prompt and "Data not found".
				String s=accno.getText().toString();

				if(s.trim().equals(""))
				{
					Toast.makeText(getActivity(), "Please Enter Ac No", Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(getActivity(), "Data not found", Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		protected void onPreExecute()
		{
			pDialog=new ProgressDialog(getActivity());
			pDialog.setMessage("processing...");
			pDialog.setTitle("please be wait...");
			pDialog.show();
			pDialog.setCancelable(false);

		}

	}

	
	
	/**
	 * Variant of CustomerDetailsTask that also sends the fragment's area ids as AreaIds and
	 * otherwise parses and displays the result the same way.
	 */
	public class CustomerDetailsEmpWiseTask extends AsyncTask<String,String,String>
	{

		String uid=accno.getText().toString();

		String s="";
		String accountNo;
		Boolean bool=false;
		@Override

		protected String doInBackground(String... params)
		{

			invoiceList  = "";
			String SOAP_ACTION="http://tempuri.org/CustomerDetailsEmpWise";
			String METHOD_NAME="CustomerDetailsEmpWise";
			String Namespace="http://tempuri.org/";

			{
				SoapObject request=new SoapObject(Namespace,METHOD_NAME);


				PropertyInfo sp1 = new PropertyInfo();
				sp1.type = PropertyInfo.STRING_CLASS;
				sp1.name = "CompanyID";
				PropertyInfo sp2 = new PropertyInfo();
				sp2.name = "UserID";
				PropertyInfo sp3 = new PropertyInfo();
				sp3.name = "AreaIds";

				request.addProperty(sp1, searchCompanyID);
				request.addProperty(sp2, uid);
				// areaID was copied from LoginActivity.areaList when the fragment was constructed.
				request.addProperty(sp3, areaID);

				SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet=true;
				envelope.setOutputSoapObject(request);
				envelope.implicitTypes=false;

				HttpTransportSE androidHttpTransport= new HttpTransportSE(Service_URL+"example.asmx?op="+METHOD_NAME);
				try
				{
					androidHttpTransport.call(SOAP_ACTION, envelope);
					SoapObject response=(SoapObject)envelope.getResponse();

					int x[]=new int[response.getPropertyCount()];

					dataList = new ArrayList<HashMap<String,String>>();
					for(int i=0;i<x.length;i++)
					{
						SoapObject spo =(SoapObject)response.getProperty(i);

						accountNo = spo.getProperty(0).toString().replace("anyType{}","-");
						customername = spo.getProperty(1).toString().replace("anyType{}","-");

						invamt = spo.getProperty(4).toString().replace("anyType{}","-");
						invno1 = spo.getProperty(2).toString().replace("anyType{}","-");
						invdate1 = spo.getProperty(3).toString().replace("anyType{}","-");

						info1=invno1.toString()+"....."+invdate1.toString()+"....."+invamt.toString();
						phoneNo=spo.getProperty(5).toString().replace("anyType{}","-");
						String invoice = spo.getProperty(7).toString().replace("anyType{}","-");
						allinvoice=allinvoice+info1;

						Date parseDate = null;

						SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);

						try {
							parseDate = format.parse(invdate1);


						} catch (ParseException e) {
							e.printStackTrace();
						}

						String dateString = parseDate != null ? new SimpleDateFormat("dd/MM/yyyy hh:mm aa").format(parseDate) : invdate1;

						map = new HashMap<String, String>();

						map.put("a", invno1);
						map.put("TAG_NAME", dateString);
						map.put("TAG_SONGS_COUNT", invamt);

						dataList.add(map);
						s = "Details Found";


						String datetime = invdate1;
						String dt = datetime.substring(0,9);

						if(invoiceList.trim().equals(""))
						{
							invoiceList = "  Inv No      PA        Date\n"+invoice+"     " +invno1+"      "+dateString+"\n";

						}
						else
						{
							invoiceList = invoiceList+invoice+"     "+invno1+"      "+dateString+"\n";
						}

						bool=true;
					}




				}
				catch (Exception e)
				{
					s = e.toString();
				}


			}
			return s;
		}

		@Override
		protected void onPostExecute(String result)
		{
			pDialog.dismiss();

			if(bool)
			{
				adapter = new SimpleAdapter(getActivity(), dataList,

						R.layout.list_item_details, new String[] {
						"a",
						"TAG_NAME",
						"TAG_SONGS_COUNT" }, new int[] {
						R.id.a,
						R.id.b,
						R.id.c });

				// updating listview
				listview.setAdapter(adapter);
				Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();

				ACNO.setText(accountNo);
				phone.setText(phoneNo);
				cname.setText(customername);


			}

			else
			{
				String s=accno.getText().toString();

				if(s.trim().equals(""))
				{
					Toast.makeText(getActivity(), "Please Enter Ac No", Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(getActivity(), "Data not found", Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		protected void onPreExecute()
		{
			pDialog=new ProgressDialog(getActivity());
			pDialog.setMessage("please wait...");
			pDialog.show();
			pDialog.setCancelable(false);

		}

	}
	
	Button search10;
	EditText mobile,name,accno,cname,ACNO,phone,username;

	/**
	 * Hides the soft keyboard through search1's window; search1 is the search button of whichever
	 * dialog opened last.
	 */
	final void hideDetailsKeyboard() {
		search1.clearFocus();
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(search1.getWindowToken(), 0);
	}

	/**
	 * Same for the update dialog through search10, which is bound only once that dialog has
	 * opened.
	 */
	final void hideSearchKeyboard() 
    {
		search10.clearFocus();
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search10.getWindowToken(), 0);
    }
	/**
	 * Shared by both dialogs and all tasks; each dialog opening overwrites these view references.
	 */
	ListView listview;
	ImageView back12,home12;
	TextView balance;
	/**
	 * info1 holds the last row's invoice number, date and amount joined by dots; phoneNo holds the
	 * last row's phone number.
	 */
	String info1,phoneNo;
	HashMap<String, String> map;
	/**
	 * Rows for the list, replaced by each customer detail search; adapter is rebuilt from them on
	 * success.
	 */
	ArrayList<HashMap<String, String>> dataList;
	ListAdapter adapter;

}
