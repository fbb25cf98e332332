/*
 * Shows the result of an admin payment on screen and can print the same details as a text receipt
 * on a paired Bluetooth printer. Field initializers copy customer, payment and company strings
 * from new PaidUnpaidA, PaymentUnpiadA and LoginActivity objects. onCreate starts a background
 * device check and then writes those strings into the views. The device check calls a GetDeviceId
 * web service and returns the user to LoginActivity when the account is marked active under a
 * different Android ID. printReceipt writes to the one printerService connection, and
 * navigateByRole, run on the back key, closes that connection and routes by user role.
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

import midator.Crmapp.R;
import printer.bluetooth.command.PrinterCommandBuilder;
import printer.bluetooth.connection.PrinterConnection;
import printer.bluetooth.text.ReceiptEncoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public class ResultPaidUnPaidAdmin extends Activity
{
	TextView empNameView;
    TextView dateView;
    TextView invoiceView;
    TextView accountView;
    TextView customerNameView;
	TextView totalView;
	TextView paidView;
    TextView balanceView;
	TextView completeView;
     Button printButton;
	Button nextButton;
    ImageView backImage;
   ImageView homeImage;
    BluetoothAdapter bluetoothAdapter;
    PrinterConnection printerService = new PrinterConnection();
    ReceiptEncoder textEncoder = new ReceiptEncoder();
    PrinterCommandBuilder serviceHelper = new PrinterCommandBuilder();
	/**
	 * These strings are read once, when the activity object is constructed and before onCreate
	 * runs, so later changes to the source objects reach neither the views nor the receipt.
	 */
	PaidUnpaidA paidUnpaidRecord = new PaidUnpaidA();
	String address=paidUnpaidRecord.userDetail2;
	PaymentUnpiadA paymentRecord = new PaymentUnpiadA();
	String paymentTitle=paymentRecord.installCharges;
    String paymentSubtitle=paymentRecord.companyContactTwo;
	PaidUnpaidA paidUnpaidRecordAlt = new PaidUnpaidA();
	String customerId=paidUnpaidRecordAlt.userDetail0;
	String packageName=paymentRecord.packageId;
	String dateText=paymentRecord.companyAddress;
	String invoiceNo=paymentRecord.companyContact;
	String contactNo=paymentRecord.companyEmail;
	String customerName=paymentRecord.userName;
	String mobileNo=paymentRecord.paymentMode;
	String totalDue=paymentRecord.expiryDate;
    String paidAmount=paymentRecord.receivedAmount;
	String balanceAmount=paymentRecord.balance;
	/**
	 * printReceipt and DeviceIdCheckTask also read loginInfo directly instead of using the copied
	 * strings below.
	 */
	LoginActivity loginInfo=new LoginActivity();
    String userRole=loginInfo.userType;
	String loginTitle=loginInfo.companyCode;
	String loginSubtitle=loginInfo.companyPhone;
	String empName=loginInfo.permissionLevel;
	String loginCompany=loginInfo.companyCountry;
	String loginAddressLine=loginInfo.companyCity;
	String loginArea=loginInfo.companyFax;
	String loginContact=loginInfo.companyState;
    /** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultunpaid);
		
		    empNameView = (TextView) findViewById(R.id.emp);
            dateView = (TextView) findViewById(R.id.date);
            invoiceView = (TextView) findViewById(R.id.inv);
            accountView = (TextView) findViewById(R.id.ac);
            customerNameView = (TextView) findViewById(R.id.Name);
        	totalView = (TextView) findViewById(R.id.tot);
        	paidView = (TextView) findViewById(R.id.pay);
            balanceView = (TextView) findViewById(R.id.Bal);
			nextButton= (Button) findViewById(R.id.next);
        	completeView = (TextView) findViewById(R.id.comp);
			backImage = (ImageView)findViewById(R.id.back1);
			homeImage=(ImageView)findViewById(R.id.home);
			printButton= (Button) findViewById(R.id.Print);
 
        // The check runs in the background while the listeners are attached and the views are
        // filled, so the screen is usable at once and is closed later only if the check finds a
        // mismatch.
        new DeviceIdCheckTask().execute("");
        printButton.setOnClickListener(new ResultPaidUnpaidClickListener(this));
        nextButton.setOnClickListener(new ResultPaidUnpaidNavListener(this));
        backImage.setOnClickListener(new PaidUnpaidNavListener(this));  
		homeImage.setOnClickListener(new AdminBackClickListener(this));		
		

		  // dateText is parsed month first, with seconds and an English AM/PM marker, and is shown
		  // day first without seconds.
		  SimpleDateFormat dateFormat =    new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);


            Date date = null;
            try {
                // A null dateText skips parsing, and a parse failure leaves date null; in both
                // cases the raw dateText is shown unchanged.
                date = dateText == null ? null : dateFormat.parse(dateText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // No Locale is given here, so the AM/PM marker in the shown date follows the device
            // default locale, unlike the parser above.
            SimpleDateFormat newFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
            String finalDateString = date != null ? newFormat.format(date) : dateText;
            empNameView.setText(empName);
            empNameView.setVisibility(View.VISIBLE);
            dateView.setText(finalDateString);
            dateView.setVisibility(View.VISIBLE);
            invoiceView.setText(invoiceNo);
		    invoiceView.setVisibility(View.VISIBLE);
            accountView.setText(contactNo);
            accountView.setVisibility(View.VISIBLE); 

            customerNameView.setText(customerName);
            customerNameView.setVisibility(View.VISIBLE);
            totalView.setText(totalDue);
            totalView.setVisibility(View.VISIBLE);
            paidView.setText(paidAmount);
			paidView.setVisibility(View.VISIBLE); 
            balanceView.setText(balanceAmount);
			balanceView.setVisibility(View.VISIBLE);		  		
   }
   /**
    * Switches Bluetooth on if it is off, builds the receipt text and sends it over printerService;
    * with no bonded devices it only asks the user to pair one.
    */
   public void printReceipt() {

      try {
          // getDefaultAdapter returns null on hardware without Bluetooth; the NullPointerException
          // that follows is caught by the outer handler and nothing is shown.
          bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
          if (!bluetoothAdapter.isEnabled()) {
              bluetoothAdapter.enable();
          }

          Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
          if (pairedDevices.size() > 0) {
              // Every bonded device is tried in turn, and the receipt goes to the first one that
              // accepts the connection.
              for (BluetoothDevice device : pairedDevices) {
                  // For a BluetoothDevice, toString gives its hardware address, and that address
                  // is what connect receives.
                  String blueAddress = device.toString();

                  // An exception from connecting, formatting, encoding or writing is caught per
                  // device, so the loop goes on to the next bonded device.
                  try {

                      printerService.connect(blueAddress);


                      // payingAmount is parsed with the same month-first pattern as dateText; if
                      // it is null or cannot be parsed, it is printed as it stands, and null
                      // prints as an empty string.
                      SimpleDateFormat dateFormat1 =    new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                      Date dateone = null;
                      try {
                          dateone = paymentRecord.payingAmount == null ? null : dateFormat1.parse(paymentRecord.payingAmount);
                      } catch (ParseException e) {
                          e.printStackTrace();
                      }
                      SimpleDateFormat newFormat1 = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
                      String finalDateString1 = dateone != null ? newFormat1.format(dateone)
                              : (paymentRecord.payingAmount != null ? paymentRecord.payingAmount : "");


                      // The receipt's Date line is the time of printing, not dateText.
                      SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH);
                      java.util.Date currentTime = Calendar.getInstance().getTime();
                      String dateString = dateFormat.format(currentTime);


                      //Print String

                      String msg = "--------------------------------"+"     "+loginInfo.companyCountry+"\n"+
                              "     "+loginInfo.companyCode+"\n"+
                              "     "+loginInfo.companyFax+","+loginInfo.companyCity+"\n"+
                              "     "+"CONT NO:"+loginInfo.companyState+"\n"+
                              "--------------------------------"+"\n"+
                              "               "+"Receipt          "+"\n"+
                              "--------------------------------"+"\n"+
                              " Emp Name : "+ empName+ "\n" +
                              " Date     : "+ dateString +"\n"+
                              " Inv No   : "+ invoiceNo +"\n"+
                              " Cid      : "+ customerId +"\n"+
                              " Name     : "+ customerName+"\n"+
                              " Card No  : "+ paymentRecord.pendingAmount+"\n"+
                              " Card No  : "+ paidUnpaidRecordAlt.userDetail28+"\n"+
                              " Pckg name: "+ paymentRecord.packageId+"\n"+
                              " Add      : "+ address +  "\n" +
                              " Mobile   : "+ mobileNo +"\n"+
                              " Total Due: "+ totalDue +"\n"+
                              " Paid Amnt: "+ paidAmount +"\n"+
                              " Balance  : "+ balanceAmount +"\n"+
                              "--------------------------------" +"\n"+
                              " LP Amnt  : "+ paymentRecord.totalAmount +"\n"+
                              " LP Date  : "+ finalDateString1 +"\n"+
                              "--------------------------------"+"            "+"THANK Q"+"                                                                            ";


                      // MOBILE PRINTER //
                      byte[] bytes = textEncoder.encode(msg).getBytes();
                      printerService.write(bytes);
                      // printerService is not closed here; navigateByRole closes it when the user
                      // leaves.
                      break;


                  } catch (Exception e) {
                      e.getMessage();
                      // Each failing device shows its own toast, so several can appear before one
                      // device succeeds or the list ends.
                      Toast.makeText(this, e.toString(),Toast.LENGTH_SHORT).show();
                  }
              }
          } else {
            Toast.makeText(this, "Please Pair Device",Toast.LENGTH_SHORT).show();


          }
      } catch (NullPointerException e) {

          e.getMessage();
      }
  }

   /**
    * Asks the service which device holds this login, using the company id and credentials taken
    * from loginInfo; doInBackground sets deviceId and isActive, and onPostExecute reads them on
    * the UI thread.
    */
   public class DeviceIdCheckTask extends AsyncTask<String, String, String>   
	{
	String userName =loginInfo.sessionKey;
	String password = loginInfo.serverTime;
	String companyId = loginInfo.companyId;
	final String serviceUrl = "https://service.example/example.asmx?op=GetDeviceId";
   String deviceId;
	 Boolean isActive=false;
	String statusText = "";
	String errorMessage = "";
    /**
     * androidId is read when the task object is created in onCreate and is compared with the
     * returned device id after the call.
     */
    String androidId = Settings.Secure.getString(ResultPaidUnPaidAdmin.this.getContentResolver(),
                Settings.Secure.ANDROID_ID);

	@Override
	protected void onPreExecute()
	{
		
	}
	@SuppressWarnings("deprecation")
	@Override
	protected String doInBackground(String... ins)
	{  					
	// The GetDeviceId request pairs the names CompanyId, UserName and Pass with companyId,
	// userName and password, in that order.
	f.b.a.g complaintRequest = new f.b.a.g("http://tempuri.org/", "GetDeviceId");
	f.b.a.f_2 prop1 = new f.b.a.f_2();
	prop1.l = f.b.a.f_2.b;
	prop1.h = "CompanyId";
	f.b.a.f_2 prop2 = new f.b.a.f_2();
	prop2.l = f.b.a.f_2.b;
	prop2.h = "UserName";
	f.b.a.f_2 prop3 = new f.b.a.f_2();
	prop3.l = f.b.a.f_2.b;
	prop3.h = "Pass";
	
	complaintRequest.a(prop1, companyId);
	complaintRequest.a(prop2, userName);
	complaintRequest.a(prop3, password);
	// SOAP 1.1 envelope
	f.b.a.i envelope = new f.b.a.i(110);
	envelope.a(complaintRequest);
	envelope.p = true;
	f.b.b.a_2 als = new f.b.b.a_2(serviceUrl);
	try
	{
		// Any exception from sending or from reading the reply goes to the catch below, which
		// clears isActive and keeps the exception text as the task result.
		als.a("http://tempuri.org/GetDeviceId",envelope);
		
	 		 f.b.a.g response = (f.b.a.g)envelope.a();
	 		 // The array serves only for its length, which sets the number of loop passes; each
	 		 // pass reads response.a(0) and response.a(2) again, so extra passes repeat the same
	 		 // assignments, and zero passes leave isActive false and deviceId null.
	 		 int[] array = new int[response.a()];
	 		 for(int i=0;i<array.length;i++){
	 		 
	 		  deviceId= response.a(0).toString().replace("anyType{}", "-");
			 String resp=response.a(2).toString().replace("anyType{}", "-");
	 		  // Surrounding spaces are ignored but the match is case-sensitive: " true " sets
	 		  // isActive, while "True" clears it.
	 		  if(resp.trim().equals("true"))
			 {
	 		  isActive=true;
			 }
			 else
							{
              isActive=false;
							}
		}
	}
	catch(Exception ex)
	{
		isActive=false;
		errorMessage = ex.toString();
	}
	return errorMessage;	 	
	}
	@Override
	protected void onPostExecute(String result)    
	{
         // The user is sent back only when both hold: the account is active and the trimmed
         // Android ID differs from deviceId; when the call failed, isActive is false and the
         // screen stays.
         if (isActive && !androidId.trim().equals(deviceId)) {
             Toast.makeText(ResultPaidUnPaidAdmin.this, "Account is active in another device", Toast.LENGTH_LONG).show();
             Intent myIntent = new Intent(ResultPaidUnPaidAdmin.this, LoginActivity.class);
             startActivity(myIntent);
             finish();
         }
	}
	}
    /**
     * Closes the printer and opens the start screen for the user's role: role 4 goes to
     * MainActivity3 with Check set to 0, and roles 6, 7 and 8 go to MainActivity.
     */
    protected void navigateByRole(){
    
        try {
            printerService.close();
        } catch (Exception e) {
            e.getMessage();
}  
        // Roles are compared after trimming, so " 4 " matches role 4; any role outside 4, 6, 7 and
        // 8 opens no screen and this one stays.
        if (userRole.trim().equals("4")) {
            Intent myIntent = new Intent( ResultPaidUnPaidAdmin.this , MainActivity3.class);
            myIntent.putExtra("Check","0");
            startActivity(myIntent);
            finish();

        }
		else  if (userRole.trim().equals("6")) {
            Intent myIntent2 = new Intent( ResultPaidUnPaidAdmin.this , MainActivity.class);

            startActivity(myIntent2);
            finish();
        }   else  if (userRole.trim().equals("7")) {
            Intent myIntent2 = new Intent( ResultPaidUnPaidAdmin.this , MainActivity.class);

            startActivity(myIntent2);
            finish();
        }
        else  if (userRole.trim().equals("8")) {
            Intent myIntent2 = new Intent( ResultPaidUnPaidAdmin.this , MainActivity.class);

            startActivity(myIntent2);
            finish();
        }     

     // The connection is closed a second time after routing, and errors are ignored again.
     try {
          printerService.close();
      } catch (Exception e) {
          e.getMessage();
}

}     
@Override
public boolean onKeyDown(int keyCode,KeyEvent event) 
    {
		// The back key is always consumed, so for a role that navigateByRole does not route,
		// pressing back does nothing.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
            navigateByRole();
            return true;
		}
		else
		return super.onKeyDown(keyCode, event);
    }
}
