/*
 * Shows the result of an unpaid-bill payment and can print it as a text receipt on a paired
 * Bluetooth printer. Field initializers copy strings from new PaidUnpaid, PaymentUnpiad and
 * LoginActivity objects. onCreate starts a background device check, attaches the listeners and
 * fills the views. UnpaidDeviceIdCheckTask asks the GetDeviceId service which device holds the
 * login and sends the user to LoginActivity on a mismatch. printReceipt and navigateByRole share
 * printerService: the first writes to it, and the second, run on the back key, closes it and
 * returns to PaidUnpaid.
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

public class ResultUnpaid extends Activity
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
	 * These values are taken once, when the activity object is constructed and before onCreate, so
	 * the views and the receipt show what the source objects held at that moment.
	 */
	PaidUnpaid paidUnpaidRecord = new PaidUnpaid();
	String address=paidUnpaidRecord.userRole;
	PaymentUnpiad paymentRecord = new PaymentUnpiad();
	String paymentTitle=paymentRecord.companyName;
    String paymentSubtitle=paymentRecord.companyAddress;
	PaidUnpaid paidUnpaidRecordAlt = new PaidUnpaid();
	String customerId=paidUnpaidRecordAlt.userId;
	String packageName=paymentRecord.lastPaidDate;
	String dateText=paymentRecord.customerId;
	String invoiceNo=paymentRecord.packageName;
	String contactNo=paymentRecord.activationDate;
	String customerName=paymentRecord.userName;
	String mobileNo=paymentRecord.paymentMode;
	String totalDue=paymentRecord.expiryDate;
	String paidAmount=paymentRecord.paidAmount;
	String balanceAmount=paymentRecord.balance;
	/**
	 * The receipt header and the device check read loginInfo again directly, apart from these
	 * copies.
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
 
         
        // The check runs while the listeners are attached and the views are filled, so the screen
        // can be used right away and is closed later only on a mismatch.
        new UnpaidDeviceIdCheckTask().execute("");
        printButton.setOnClickListener(new ResultUnpaidClickListener(this));
        nextButton.setOnClickListener(new ResultUnpaidNavListener(this));
        backImage.setOnClickListener(new ResultUnpaidNextListener(this));  
		  homeImage.setOnClickListener(new ResultUnpaidNavigateListener(this));
		
		

		  // dateText is expected month first, with seconds and an English AM/PM marker; it is
		  // shown day first without seconds.
		  SimpleDateFormat dateFormat =    new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);


            Date date = null;
            try {
                // Any exception is caught, including the one a null dateText causes, so date stays
                // null and the view shows "-".
                date = dateFormat.parse(dateText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // No Locale is given here, so the AM/PM marker follows the device default locale,
            // unlike the parser.
            SimpleDateFormat newFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
            String finalDateString = date == null ? "-" : newFormat.format(date);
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
    * Turns Bluetooth on if needed, builds the receipt and writes it through printerService; with
    * no bonded devices it only shows a pairing prompt.
    */
   public void printReceipt() {

      try {
          // getDefaultAdapter returns null when the hardware has no Bluetooth; the
          // NullPointerException that follows is caught at the end and nothing is shown.
          bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
          if (!bluetoothAdapter.isEnabled()) {
              bluetoothAdapter.enable();
          }

          Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
          if (pairedDevices.size() > 0) {
              // Each bonded device is tried until one accepts the connection and gets the receipt.
              for (BluetoothDevice device : pairedDevices) {
                  // toString on a BluetoothDevice gives its hardware address, which connect
                  // receives.
                  String blueAddress = device.toString();

                  // Failures while connecting, formatting, encoding or writing are caught per
                  // device, and the loop goes on to the next one.
                  try {

                      printerService.connect(blueAddress);


                      SimpleDateFormat dateFormat1 =    new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.ENGLISH);
                      Date dateone = null;
                      try {
                          // lastPayment is parsed month first; a null or badly formed value prints
                          // the LP Date as "-".
                          dateone = dateFormat1.parse(paymentRecord.lastPayment);
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                      SimpleDateFormat newFormat1 = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
                      String finalDateString1 = dateone == null ? "-" : newFormat1.format(dateone);


                      // The Date line shows the time of printing, not dateText.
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
                              " Card No  : "+ paymentRecord.extraCharges+"\n"+
                              " Card No  : "+ paidUnpaidRecordAlt.userStatus+"\n"+
                              " Pckg name: "+ paymentRecord.customerName+"\n"+
                              " Add      : "+ address +  "\n" +
                              " Mobile   : "+ mobileNo +"\n"+
                              " Total Due: "+ totalDue +"\n"+
                              " Paid Amnt: "+ paidAmount +"\n"+
                              " Balance  : "+ balanceAmount +"\n"+
                              "--------------------------------" +"\n"+
                              " LP Amnt  : "+ paymentRecord.remainingAmount +"\n"+
                              " LP Date  : "+ finalDateString1 +"\n"+
                              "--------------------------------"+"            "+"THANK Q"+"                                                                            ";




                      // MOBILE PRINTER //
                      byte[] bytes = textEncoder.encode(msg).getBytes();
                      printerService.write(bytes);
                      // printerService stays as it is after the write; navigateByRole closes it
                      // when the user leaves.
                      break;



                  } catch (Exception e) {
                      e.getMessage();
                      // Each failing device adds its own toast, so several may appear before one
                      // succeeds or the set ends.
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
    * Fetches the device id bound to this login, using the company id and credentials from
    * loginInfo; doInBackground fills deviceId and isActive, and onPostExecute reads them on the UI
    * thread.
    */
   public class UnpaidDeviceIdCheckTask extends AsyncTask<String, String, String>   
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
     * androidId is read when the task is created in onCreate, before the call runs.
     */
    String androidId = Settings.Secure.getString(ResultUnpaid.this.getContentResolver(),
                Settings.Secure.ANDROID_ID);

	@Override
	protected void onPreExecute()
	{
		
	}
	@SuppressWarnings("deprecation")
	@Override
	protected String doInBackground(String... ins)
	{  					
	// The request pairs the names CompanyId, UserName and Pass with companyId, userName and
	// password, in that order.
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
		// If sending or reading the reply throws, the catch below clears isActive and keeps the
		// exception text as the returned result.
		als.a("http://tempuri.org/GetDeviceId",envelope);
		
	 		 f.b.a.g response = (f.b.a.g)envelope.a();
	 		 // Only the array's length is used, as the pass count; every pass reads response.a(0)
	 		 // and response.a(2) again, so repeating changes nothing, and zero passes leave
	 		 // isActive false.
	 		 int[] array = new int[response.a()];
	 		 for(int i=0;i<array.length;i++){
	 		 
	 		  deviceId= response.a(0).toString().replace("anyType{}", "-");
			 String resp=response.a(2).toString().replace("anyType{}", "-");
	 		  // Spaces around the value are trimmed, but the comparison is case-sensitive, so
	 		  // "True" counts as inactive.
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
		 // The user is logged out only when the account is active and its device id differs from
		 // the trimmed Android ID; a failed call keeps the screen open.
		 if(isActive && !androidId.trim().equals(deviceId)) 
		 {
             Toast.makeText(ResultUnpaid.this, "Account is active in another device", Toast.LENGTH_LONG).show();
				Intent myIntent = new Intent(ResultUnpaid.this, LoginActivity.class);
				startActivity(myIntent);
				finish();			
			 
	}
			 
	}
	}
    /**
     * Closes the printer and returns to PaidUnpaid for roles 4, 6, 7 and 8, adding Check set to 0
     * only for role 4.
     */
    protected void navigateByRole(){
    
        try {
            printerService.close();
        } catch (Exception e) {
            e.getMessage();
}  
        // The role is trimmed before comparing, so " 6 " matches; any other role starts nothing
        // and this screen stays open.
        if (userRole.trim().equals("4")) {
            Intent myIntent = new Intent( ResultUnpaid.this , PaidUnpaid.class);
            myIntent.putExtra("Check","0");
            startActivity(myIntent);
            finish();

        }
		else  if (userRole.trim().equals("6")) {
            Intent myIntent = new Intent( ResultUnpaid.this , PaidUnpaid.class);

            startActivity(myIntent);
            finish();
        }   else  if (userRole.trim().equals("7")) {
            Intent myIntent = new Intent( ResultUnpaid.this , PaidUnpaid.class);

            startActivity(myIntent);
            finish();
        }
        else  if (userRole.trim().equals("8")) {
            Intent myIntent = new Intent( ResultUnpaid.this , PaidUnpaid.class);

            startActivity(myIntent);
            finish();
        }     

     // The connection is closed again after routing, with errors ignored.
     try {
          printerService.close();
      } catch (Exception e) {
          e.getMessage();
}

}     
@Override
public boolean onKeyDown(int keyCode,KeyEvent event) 
    {
		// Back is always consumed, so for a role that navigateByRole does not route, the key has
		// no effect.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
            navigateByRole();
            return true;
		}
		else
		return super.onKeyDown(keyCode, event);
    }
}
