/*
 * Displays an employee, a date, a customer, the total due, the paid amount and the balance, and
 * can print them as a text receipt over Bluetooth. The constructor copies these values into fields
 * from LoginActivity, CustSearchOffline and PaymentOfflineNew instances. onCreate binds the
 * layout's views, fills them from those fields and attaches click listeners, one of them on the
 * print button. printReceipt builds the receipt from the same fields plus LoginActivity values,
 * encodes it and sends it to the first bonded device, in the set's iteration order, whose
 * connection and send succeed. The back key returns to OfflinePaymentList and closes the printer
 * connection.
 */
package midator.offlinemode;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;
import midator.activity.LoginActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public class OfflineResultNew extends Activity {

	/**
	 * Opened again for each device that printReceipt tries, and closed when the back key is
	 * pressed.
	 */
	printer.bluetooth.connection.PrinterConnection printer=new printer.bluetooth.connection.PrinterConnection(); // Instantiating the PrinterConnection class
	printer.bluetooth.text.ReceiptEncoder receiptEncoder=new printer.bluetooth.text.ReceiptEncoder();
	String outletName;
    String outletAddress;
    String outletTitle,outletPhone;
    String headerTitle;

    Button nextButton;
	String customerAddress;
	String totalDue;
	String employeeName;
	String customerId;
	/**
	 * Formatted once per instance, to the minute, with English AM/PM. It is used both as the
	 * displayed date and as a preferences key in onCreate.
	 */
	public String currentDate= new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());
	String customerName;
	String customerMobile;
	ImageView backImage;
	ImageView homeImage;
	Button printButton;
	DeviceActivity offlineActions=new DeviceActivity();
	LoginActivity loginSession=new LoginActivity();
	TextView balanceView;
	TextView totalView;
	String userId;
	String headerLine;
	String contactNumber;
	CustSearchOffline custSearch;
	TextView companyView;
	String paidAmount;
	String balanceAmount;
	PaymentOfflineNew paymentScreen;
	String sessionValue;

    OfflinePaymentPage offlineSession;
	BluetoothAdapter bluetoothAdapter;
	
	 TextView empView;
	 TextView dateView;
	 TextView invoiceView;
	 TextView accountView;
	 TextView customerNameView;
	 TextView paymentView;
	
	 /**
	  * Runs when the activity is instantiated, before onCreate, so the fields hold whatever the
	  * helper objects expose at that moment. No later code reassigns them.
	  */
	 public OfflineResultNew()
	    {
		 employeeName= loginSession.permissionLevel;
		 userId=loginSession.userType;
		 
		 offlineSession=new OfflinePaymentPage();

	        outletName=loginSession.companyCode;
	        outletAddress=loginSession.companyFax;
	        outletPhone=loginSession.companyPhone;
	        outletTitle=loginSession.companyCountry;
		 sessionValue=offlineSession.sessionKey;
	     headerTitle=loginSession.companyCountry;
		 headerLine=loginSession.companyCity;
		 contactNumber=loginSession.companyState;	 
		 custSearch=new CustSearchOffline();

		 customerName=custSearch.customerName;
		 customerAddress=custSearch.customerPhone;
		 customerMobile=custSearch.customerStatus;
		 totalDue=custSearch.customerType;
		 customerId=custSearch.customerId;

		 paymentScreen=new PaymentOfflineNew();
		 // amount and balance are static on PaymentOfflineNew. Reading them through this new
		 // instance therefore yields the values last stored in the process, such as the text
		 // PaymentOfflineNewAmountListener put into amount.
		 paidAmount=paymentScreen.amount;
		 balanceAmount=paymentScreen.balance;
	    }
	 /**
	  * Finishing here means that back from OfflinePaymentList does not return to this screen.
	  */
	 protected void openPaymentList() {
	    	Intent in=new Intent(this,OfflinePaymentList.class);
	    	startActivity(in);
	    	finish();
		}
	
	/**
	 * Prints the receipt on the first paired bluetooth device that takes it
	 */
	public void printReceipt()
	{
		// Will hold the device's toString form, which for BluetoothDevice is its hardware address;
		// openConnection receives it.
		String tracker = null;
		try {
			// On hardware without Bluetooth, getDefaultAdapter returns null. The
			// NullPointerException that follows is caught by the outer handler, and the method
			// returns without a message.
			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			if (!bluetoothAdapter.isEnabled()) {
				bluetoothAdapter.enable();
			}

			Set pairedDevices = bluetoothAdapter.getBondedDevices();
			// With no bonded devices, the user is asked to pair one and nothing is sent.
			if (pairedDevices.size() <= 0) {
				Toast.makeText(this, "Please pair device", Toast.LENGTH_SHORT).show();
				return;
			}
				// Each bonded device is tried until one takes the receipt.
				for (Iterator it = pairedDevices.iterator(); it.hasNext(); ) {
					BluetoothDevice bluetoothDevice = (BluetoothDevice) it.next();
					tracker = bluetoothDevice.toString();

					try {
						// Opening or sending can throw. The inner catch then reports the error and
						// the loop moves on to the next bonded device.
						printer.openConnection(tracker);

						// The receipt is built by string concatenation, so any null field prints
						// as the word null.
						String divider="--------------------------------";

						StringBuffer receipt=new StringBuffer(divider + "     " +  loginSession.companyCountry + "\n");
						receipt.append("     " + loginSession.companyCode + "\n");
						receipt.append("     " + loginSession.companyFax + "," + loginSession.companyCity+ "\n");
						receipt.append("     " + "CONT NO:" + loginSession.companyState + "\n");
						receipt.append("--------------------------------"    +"\n");
						receipt.append("             Receipt          "    +"\n");
						receipt.append("--------------------------------"    +"\n");
						receipt.append(" Emp Name : " + employeeName +"\n");
						receipt.append(" Date     : "    + currentDate   + "\n");
						receipt.append(" Cid      : "    + customerId   + "\n");
						receipt.append(" Name     : "   + customerName     +  "\n");
						receipt.append(" Add      : " +customerAddress    + "\n");
						receipt.append(" Mobile   : " +customerMobile    + "\n");
						receipt.append(" Total Due: " + totalDue + "\n");
						receipt.append(" Paid Amnt: " + paidAmount +  "\n");
						receipt.append(" Balance  : " +balanceAmount + "\n");
						receipt.append("--------------------------------");
						receipt.append("             THANK Q"+"                                                                           ");
						// The text goes through ReceiptEncoder first. The returned string is then
						// turned into bytes with the platform default charset before sending.
						String hexNum =  receiptEncoder.encode(receipt.toString());
						byte bytes[] = hexNum.getBytes();
						printer.sendData(bytes);
						// Stops after the first device that accepted the data, so at most one
						// printer receives the receipt.
						break;
					} catch (Exception e) {
						e.getMessage();
						// If every device fails, one toast appears per device.
						Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();

					}
				}

		} catch (NullPointerException e) {
			e.getMessage();
		}
	}
	
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.resultoffline);
		
		empView=(TextView) findViewById(R.id.emp);
		dateView=(TextView) findViewById(R.id.date);
		invoiceView=(TextView) findViewById(R.id.inv);
		accountView=(TextView) findViewById(R.id.ac);
		customerNameView=(TextView) findViewById(R.id.Name);
		totalView=(TextView) findViewById(R.id.tot);
		paymentView=(TextView) findViewById(R.id.pay);
		balanceView=(TextView) findViewById(R.id.Bal);
		nextButton=(Button) findViewById(R.id.next);
		companyView=(TextView) findViewById(R.id.comp);
	    backImage=(ImageView) findViewById(R.id.back1);
	    homeImage=(ImageView) findViewById(R.id.home);
		printButton=(Button) findViewById(R.id.Print);

	    SharedPreferences offlinePreferences=getSharedPreferences("com.eLife", Context.MODE_PRIVATE);
	    // Stores 100 under this minute's timestamp key. PaymentOffline and PaymentOfflineNew read
	    // the same named preferences file with a key in the same format, so they get 100 only when
	    // created within the same minute, and their default 0 otherwise. commit() writes
	    // synchronously.
	    offlinePreferences.edit().putInt(currentDate, 100).commit();
	    
	    printButton.setOnClickListener(new OfflineResultNewRetryListener(this));
        
        nextButton.setOnClickListener(new OfflineResultNewSearchListener(this));
        backImage.setOnClickListener(new OfflineResultNewSearchNavListener(this));
        homeImage.setOnClickListener(new NextButtonListener(this));
        
       
		
			// Each view is filled from the constructor-copied fields and made visible; a null
			// field shows as empty text.
			empView.setText(employeeName);
			empView.setVisibility(empView.VISIBLE);
		
			dateView.setText(currentDate);
			dateView.setVisibility(dateView.VISIBLE);
		
			accountView.setText(customerId);
			accountView.setVisibility(accountView.VISIBLE);
		
			customerNameView.setText(customerName);
			customerNameView.setVisibility(customerNameView.VISIBLE);
		
			totalView.setText(totalDue);
			totalView.setVisibility(totalView.VISIBLE);
		
			paymentView.setText(paidAmount);
			paymentView.setVisibility(paymentView.VISIBLE);
		
			balanceView.setText(balanceAmount);
			balanceView.setVisibility(balanceView.VISIBLE);
	        
	    }

	  	@Override
	  public boolean onKeyDown(int keyCode, KeyEvent event){
	  		// Back opens OfflinePaymentList and then closes the printer connection, ignoring any
	  		// close error. Returning true keeps the default back handling from running.
	  		if (keyCode == KeyEvent.KEYCODE_BACK){
	  			openPaymentList();
				  try {
					  printer.closeConnection();
				  }

					  catch (Exception e) {
					  e.getMessage();
				  }

	  			return true;
	  		}
	  		return super.onKeyDown(keyCode, event);
	  	}
	
}
