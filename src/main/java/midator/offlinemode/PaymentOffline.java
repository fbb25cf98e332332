/*
 * Offline payment form for a customer chosen from OfflinePaymentList. The constructor copies that
 * customer's values into fields. onCreate shows the due amount, opens OfflineDbHelper and wires
 * the views. The pay button's listener checks that an amount was entered and then calls
 * confirmPayment, whose dialog hands the choice to PaymentConfirmListener. That listener performs
 * the database writes using this activity's fields. The back image leads to OfflinePaymentList and
 * the home image to OfflineApp, while the back key first asks through confirmLogout.
 */
package midator.offlinemode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import midator.Crmapp.R;
import midator.activity.LoginActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PaymentOffline extends Activity {

	TextView amountDueView;
	Button payButton;
    String savedTotal;
	/**
	 * Static, so the entered amount is shared by every PaymentOffline instance and outlives this
	 * one. Both the amount listener and the confirm listener overwrite it.
	 */
	static String amount;
    OfflineDbHelper database;
			
	ImageView backImage;
	ImageView homeImage;
    EditText amountInput;
    String dateTime;
    String currentDateTime;
    Boolean paymentDone;
    OfflinePaymentList paymentList;
    LoginActivity loginSession=new LoginActivity();
    String userId;
    static String balance;
    String dueAmountText;
    String receiptBranch,receiptPhone;
    String receiptTitle, receiptCompany, receiptAddress;
    String receiptCode, receiptHeader, receiptContact;
    String receiptFooter, receiptTotal;
    /**
     * dueAmountText takes the list's balance. It is later both displayed and parsed as the amount
     * owed, so a payment succeeds only if it is numeric text.
     */
    public  PaymentOffline()
    {
    	userId=loginSession.userType;
    	paymentList=new OfflinePaymentList();
    	receiptTitle=paymentList.customerName;
    	receiptCompany=paymentList.status;
    	receiptAddress=paymentList.mobile;
    	dueAmountText=paymentList.balance;
        receiptContact= paymentList.customerId;
        receiptTotal=paymentList.userName;
        receiptBranch=paymentList.address;
        receiptPhone=paymentList.lastPaymentDate;
        receiptCode=paymentList.areaName;
        receiptFooter=paymentList.remarks;
        receiptHeader=paymentList.subArea;	 
		paymentDone=false;
    }
    public void confirmPayment() {
    	
    	// A single listener serves both buttons and tells them apart by its which argument.
    	PaymentConfirmListener paymentLstnr=new PaymentConfirmListener(this);
    			    	
    			    	new AlertDialog.Builder(this)
    			        .setMessage(" Confirm Payment ? ")
    					.setPositiveButton("Yes", paymentLstnr)
    			        .setNegativeButton("No", paymentLstnr)
    			        .show();
    }
    
    /**
     * Alert box for application logout
     */
    protected void confirmLogout() {
    			    	
    			    	// Yes leaves for OfflinePaymentList; No leaves the form open.
    			    	new AlertDialog.Builder(this)
    			        .setMessage("Do you want to logout application?")
    					.setPositiveButton("Yes", new LogoutConfirmListener(this))
    			        .setNegativeButton("No", new PaymentCancelListener(this))
    			        .show();
    }
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.paymentoffline);
        
            	
    	    	
    	amountInput=(EditText)findViewById(R.id.Amount);
    	payButton=(Button)findViewById(R.id.paybtn);
    	backImage=(ImageView)findViewById(R.id.back);
        homeImage=(ImageView)findViewById(R.id.home);
        amountDueView=(TextView) findViewById(R.id.ATP);
        amountDueView.setText(dueAmountText);
        // Created only here, so confirmPayment works only after onCreate.
        database=new OfflineDbHelper(this);
        
        // dateTime uses the default locale style. currentDateTime uses the fixed minute pattern
        // that matches OfflineResultNew's preference key.
        dateTime= DateFormat.getDateTimeInstance().format(new Date());
        currentDateTime= new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());
	    
	    SharedPreferences offlinePreferences = getSharedPreferences("com.eLife", Context.MODE_PRIVATE);
        // Reads the int stored under this minute's key, 0 if absent, and keeps it as text for the
        // log line.
        savedTotal=String.valueOf(offlinePreferences.getInt(currentDateTime, 0));
        Log.d("ELIFE", "datetime " +savedTotal + "");
	    
        homeImage.setOnClickListener(new PaymentOfflineHomeListener(this));
        payButton.setOnClickListener(new PaymentOfflineAmountListener(this));
        backImage.setOnClickListener(new PaymentOfflineListListener(this));
        // A view keeps only its last click listener, so this replaces PaymentOfflineHomeListener.
        // Both open OfflineApp.
        homeImage.setOnClickListener(new PaymentOfflineExitListener(this));
        
    }

    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
    		// Back is consumed and shows the logout question instead of closing the form.
    		if (keyCode == KeyEvent.KEYCODE_BACK){
    			confirmLogout();
    			return true;
    		}
    		return super.onKeyDown(keyCode, event);
    	}
	
    }
