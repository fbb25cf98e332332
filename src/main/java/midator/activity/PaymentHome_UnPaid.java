/*
 * Shows one customer's unpaid-account details as a read-only screen and can print them as a slip
 * on a paired Bluetooth printer. The constructor copies customer values from a PaidUnpaid object,
 * and field initializers copy login values from a LoginActivity object. onCreate binds those
 * values to the layout, reformats the last-payment date, attaches the click listeners and starts
 * DeviceIdCheckTask in the background. printReceipt writes a text slip over the shared
 * PrinterConnection, which disconnectAndReturn closes when Back is pressed before it opens the
 * PaidUnpaid screen. DeviceIdCheckTask asks a SOAP service which device the account is bound to,
 * and sends the user to login when that device is not this one.
 */
package midator.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import midator.Crmapp.R;
import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;

public class PaymentHome_UnPaid extends Activity{
	TextView idView, nameView,balanceView,userNameView,printDdView, extraView;
	Button addressButton,mobileButton,areaButton,lpDateButton,lpAmountButton,boxNoButton,statusButton;
	ImageView backImage, homeImage;
	Button updateButton,paymentButton;
	/**
	 * Both helper objects are created by field initializers, which Java runs before the
	 * constructor body, so the constructor and the login fields below can already read from them.
	 */
	PaidUnpaid cpPaidUnpaid = new PaidUnpaid();
	LoginActivity cpLogin = new LoginActivity();

	String customerId, customerName, customerAddress,customerMobile, customerBoxNo,customerArea,
	customerBalance,customerKey,customerStatus,customerRemark,
	paymentDate,lpAmount,customerUserName;
	  
	/**
	 * These are read once, when the activity object is built, so a later reassignment on cpLogin
	 * is not seen here; loginCompanyName supplies the Emp Name line of the receipt.
	 */
	String loginUserId = cpLogin.userType;
	String loginDeviceId = cpLogin.companyCode;
	String loginKey = cpLogin.companyPhone;
	String loginCompanyName = cpLogin.permissionLevel;
	String loginCompanyLevel = cpLogin.companyCountry;
	String loginRegion = cpLogin.companyCity;
	String loginCity = cpLogin.companyFax;
	
    BluetoothAdapter bluetoothAdapter;

    
	/**
	 * One connection per activity instance: printReceipt connects it to a printer and
	 * disconnectAndReturn closes it.
	 */
	PrinterConnection connection = new PrinterConnection();
    ReceiptEncoder encoder = new ReceiptEncoder();
    String encoding = "UTF-8";
    String data="";
    
    /**
     * Android builds the activity before calling onCreate, so every customer field is set by the
     * time the views are filled; customerKey and customerUserName both take userLevel.
     */
    public PaymentHome_UnPaid(){
    	 
		customerId = cpPaidUnpaid.userId;
		customerName = cpPaidUnpaid.userCode;
		customerAddress = cpPaidUnpaid.userRole;
		customerMobile = cpPaidUnpaid.userFirstName;
		customerBoxNo = cpPaidUnpaid.userStatus;
		customerBalance = cpPaidUnpaid.userType;
		paymentDate = cpPaidUnpaid.userNote;
		lpAmount = cpPaidUnpaid.userCreated;
		customerArea = cpPaidUnpaid.userTime;
		customerRemark = cpPaidUnpaid.userPhone;
		customerKey = cpPaidUnpaid.userLevel;
		customerStatus = cpPaidUnpaid.userDate;
		customerUserName = cpPaidUnpaid.userLevel;
    }
	      
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paymenthome_unpaid);
        paymentButton = (Button) findViewById(R.id.paymentbtn);
        updateButton = (Button) findViewById(R.id.update);
        idView = (TextView) findViewById(R.id.ed_id);
        String idString = idView.getText().toString();
        nameView = (TextView) findViewById(R.id.ed_name);
        addressButton = (Button) findViewById(R.id.EdtAddress);
        mobileButton = (Button) findViewById(R.id.EtdMobile);
        boxNoButton = (Button) findViewById(R.id.EdtBoxNo);
       
        backImage = (ImageView) findViewById(R.id.back);
        homeImage = (ImageView) findViewById(R.id.home);
        homeImage = (ImageView) findViewById(R.id.home);
        
        areaButton = (Button) findViewById(R.id.EdtArea);
        lpAmountButton = (Button) findViewById(R.id.EdtLPAmnt);
        lpDateButton = (Button) findViewById(R.id.EdtLPDate);
        statusButton = (Button) findViewById(R.id.EdtSatus);
        balanceView = (TextView) findViewById(R.id.ed_bal);
        printDdView = (TextView) findViewById(R.id.printdDD);
        extraView = (TextView) findViewById(R.id.f);
        userNameView = (TextView) findViewById(R.id.username1);
        
        // The check runs on a background thread while onCreate carries on, so the details appear
        // at once and onPostExecute may later replace this screen with login.
        DeviceIdCheckTask checkTask = new DeviceIdCheckTask();
		checkTask.execute("");

        
        idView.setText(customerId);
        // Each view is filled and then disabled, so the screen only displays data and cannot be
        // edited.
        idView.setEnabled(false);
        nameView.setText(customerName);
        nameView.setEnabled(false);
        addressButton.setText(customerAddress);
        addressButton.setEnabled(false);
        mobileButton.setText(customerMobile);
        mobileButton.setEnabled(false);
        boxNoButton.setText(customerBoxNo);
        boxNoButton.setEnabled(false);
        extraView.setText(customerRemark);
        // The remark is set on a view that stays invisible, so it sits in the layout without being
        // shown.
        extraView.setVisibility(View.INVISIBLE);
        extraView.setEnabled(false);
        balanceView.setText(customerBalance);
        balanceView.setEnabled(false);
        userNameView.setText(customerUserName);
        userNameView.setEnabled(false);
        
        // The stored payment date is expected as month/day/year with seconds and an English AM/PM
        // marker.
        SimpleDateFormat formatter1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
		Date date1 = null;
		try {
			date1 = (Date) formatter1.parse(paymentDate);
		} catch (ParseException e2) {
			e2.printStackTrace();
		}
		SimpleDateFormat newFormat1 = new SimpleDateFormat(
				"dd-MM-yyyy hh:mm aa");
		// On a parse failure date1 stays null and the raw string is shown unchanged; on success
		// day and month swap places, dashes replace slashes and seconds are dropped, with the
		// AM/PM marker in the device's default locale.
		String finalString1 = date1 == null ? paymentDate : newFormat1.format(date1);
		
        lpDateButton.setText(finalString1);
        lpAmountButton.setText(lpAmount);
        areaButton.setText(customerArea);
        statusButton.setText(customerStatus);
        
        paymentButton.setOnClickListener(new PaymentHomeUnpaidExitListener(this));
        
        printDdView.setOnClickListener(new PaymentHomeRefreshListener(this));
        
        updateButton.setOnClickListener(new CustomerUpdateClickListener(this));
         
        backImage.setOnClickListener(new PaidUnpaidClickListener(this));
    
        homeImage.setOnClickListener(new HomeClickListener(this));
}


    
  /**
   * Sends the customer slip to the first bonded device that accepts both connect and write; each
   * failing device shows its exception text as a toast and the next one is tried, and with no
   * bonded devices the user is only asked to pair.
   */
  public void printReceipt() {
    	SimpleDateFormat formatter1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
		Date date1 = null;
		try {
			date1 = (Date) formatter1.parse(paymentDate);
		} catch (ParseException e2) {
			e2.printStackTrace();
		}
		SimpleDateFormat newFormat1 = new SimpleDateFormat(
				"dd/MM/yyyy hh:mm aa");
		String finalString1 = date1 == null ? paymentDate : newFormat1.format(date1);
		
    	try{
    		
    		 // getDefaultAdapter returns null on hardware without Bluetooth; the resulting
    		 // NullPointerException is caught by the outermost handler and the method ends without
    		 // a message.
    		 this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!this.bluetoothAdapter.isEnabled()) {
			this.bluetoothAdapter.enable();
		}

		// Only already-paired devices are tried; nothing is discovered here, so the printer must
		// be paired in system settings first.
		Set<BluetoothDevice> devices = this.bluetoothAdapter.getBondedDevices();
		if (devices.size() <= 0) {
			Toast.makeText(PaymentHome_UnPaid.this, "Please Pair Device", Toast.LENGTH_SHORT).show();
			return;
		}
		// Sends the receipt to the first paired device that takes it
		for (BluetoothDevice device : devices) {
			try {
				// BluetoothDevice.toString yields the device's hardware address, which is what
				// connect is given.
				String address =device.toString();
				try{
					connection.connect(address);
					// The Date line shows the moment of printing, while the payment date appears
					// further down as LP Date.
					String input = "dd/MM/yyyy hh:mm";

					SimpleDateFormat s = new SimpleDateFormat(input , Locale.ENGLISH);
					Calendar c = Calendar.getInstance();
					String datetime = s.format(c.getTime());
					// Header lines come from the LoginActivity object's company fields; the Card
					// No and Pckg name lines read userLevel and userReference straight from
					// cpPaidUnpaid.
					String companyName = cpLogin.companyCountry;
					String companyCode = cpLogin.companyCode;
					String companyFaxCode = cpLogin.companyFax;
					String companyCity =  cpLogin.companyCity;
					String companyPhone =  cpLogin.companyState;
					String employeeName = loginCompanyName;
					String customerId1 = customerId;
					String customerName1 =customerName;
					String customerMobileNo = cpPaidUnpaid.userLevel;
					String pckgName = cpPaidUnpaid.userReference;
					String boxNo = customerBoxNo;
					

			// Any null field prints as the text null, because Java string concatenation renders it
			// that way.
			String message = "--------------------------------     "+companyName+"\n"
					+"     "+companyCode+"\n"
					+"     "+companyFaxCode+","+companyCity+"\n"
					+"     CONT NO:"+companyPhone+"\n"
					+"--------------------------------\n          Demand Draft         \n"
					+"--------------------------------\n"
					+" Emp Name : "+employeeName+"\n"
					+" Date     : "+datetime+"\n"
					+" Cid      : "+customerId1+"\n"
					+" Name     : "+customerName1+"\n"
					+" Card No  : "+customerMobileNo+"\n"
					+" Pckg name: "+pckgName+"\n"
					+" Box No   : "+boxNo+"\n"
					+" Add      : "+customerAddress+"\n"
					+" Mobile   : "+customerMobile+"\n"
					+" Balance  : "+customerBalance+"\n"
					+"-------------------------------- LP Amnt  : "+lpAmount+"\n LP Date  : "+finalString1+"\n"
					
					+"--------------------------------             THANK Q                                                                           ";
			
					byte[] send = encoder.encode(message).getBytes();
					connection.write(send);
					// Stopping after the first successful write means only one printer receives
					// the slip.
					break;
				}
				catch(Exception e){
    				e.getMessage();
    				Toast.makeText(PaymentHome_UnPaid.this,e.toString(),Toast.LENGTH_SHORT).show();
    			}
			} catch (NullPointerException e1) {
				e1.getMessage();
				break;
			}
		}
    	}catch(NullPointerException e2){
    		e2.getMessage();
    	}
    }
       
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back so the default finish does not also run;
        // disconnectAndReturn does the leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            disconnectAndReturn();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Disconnect errors are swallowed, so leaving still works when printReceipt never connected; a
     * new PaidUnpaid screen is started and this one finished.
     */
    protected void disconnectAndReturn() {
        try {
        	 connection.disconnect();
		} catch (Exception e) {
			e.getMessage();
		}
        Intent i = new Intent(this, PaidUnpaid.class);startActivity(i);finish();
    }

    /**
     * Being an inner class, it can use cpLogin, getContentResolver and start activities on the
     * enclosing activity.
     */
    public class DeviceIdCheckTask  extends AsyncTask<String, String, String> {

    	 String userName, pwd, androidId,deviceIdResponse,compID,errorMsg,str="";
    	 Boolean isActive;
    	 final String SOAP_ACTION = "http://tempuri.org/GetDeviceId";
     	 final String METHOD_NAME = "GetDeviceId";
     	 final String NAMESPACE =  "http://tempuri.org/";
     	 final String URL = "https://service.example/example.asmx?op=GetDeviceId";

    	 /**
    	  * Runs on the caller's thread inside onCreate, so ANDROID_ID and the login values are
    	  * read before doInBackground begins.
    	  */
    	 public DeviceIdCheckTask() {
    		
    		userName = cpLogin.sessionKey;
    		pwd = cpLogin.serverTime;
    		compID = cpLogin.companyId;
    		errorMsg="";
    		isActive = false;
    		str="";
    		androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		}

    	@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... params) {
			// Builds a SOAP 1.1 request carrying CompanyId, UserName and Pass as string
			// properties, in that order.
			SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME);
			
			PropertyInfo cmpid = new PropertyInfo();
			cmpid.setType(PropertyInfo.STRING_CLASS);
			cmpid.setName("CompanyId");
			
			PropertyInfo PinfoUserName = new PropertyInfo();
			PinfoUserName.setType(PropertyInfo.STRING_CLASS);
			PinfoUserName.setName("UserName");
			
			PropertyInfo PropertyInfo = new PropertyInfo();
			PropertyInfo.setType(PropertyInfo.STRING_CLASS);
			PropertyInfo.setName("Pass");

			request.addProperty(cmpid, compID);
			request.addProperty(PinfoUserName, userName);
			request.addProperty(PropertyInfo, pwd);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			// dotNet makes ksoap2 serialize the envelope in the form ASMX services expect.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE transport = new HttpTransportSE(URL);
			try {
				transport.call(SOAP_ACTION, envelope);
				SoapObject response = (SoapObject) envelope.getResponse();
				final int count = response.getPropertyCount();
				final int[] arrInt = new int[count];
				// The loop runs once per response property but reads the same indexes each pass,
				// so the end result equals one read; a response with no properties leaves isActive
				// false.
				for (int i = 0; i < arrInt.length; i++) {
					
					// Property 0 is taken as the bound device id; ksoap2 renders an empty element
					// as anyType{}, which is turned into a dash.
					deviceIdResponse = response.getProperty(0).toString().replace("anyType{}", "-");
					str = response.getProperty(2).toString().replace("anyType{}", "-").trim();
					// Only the exact text true, after trimming, counts as active.
					if(str.equals("true")){
						isActive=true;
					}else{
						isActive=false;
					}
				}
			} catch (Exception ex) {
				// Any network or parsing failure leaves isActive false, so onPostExecute does
				// nothing and the user stays here.
				isActive = false;
				errorMsg = ex.toString();
			}
			// onPostExecute reads the task's fields, not this returned error text.
			return errorMsg;
		}

		// Sends the user back to login when the account is bound to another device
		@Override
		protected void onPostExecute(String result) {
			// Runs on the UI thread; only an active account whose device id differs from this
			// device's trimmed ANDROID_ID is redirected, while inactive or failed checks leave the
			// screen alone.
			if(isActive){
				if (androidId.trim().equals(deviceIdResponse)) {

				}else{
					Toast.makeText(PaymentHome_UnPaid.this,"Account is active in another device",Toast.LENGTH_LONG).show();
					// finish removes this screen from the back stack, so Back from login does not
					// return to it.
					Intent i = new Intent(PaymentHome_UnPaid.this, LoginActivity.class);startActivity(i);finish();
				}
			}

		}
	}
}
