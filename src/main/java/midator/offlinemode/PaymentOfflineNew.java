/*
 * Payment form for a customer picked in CustSearchOffline, built like PaymentOffline. The
 * constructor copies the customer's values into fields. onCreate shows totalDue as the due amount,
 * opens OfflineDbHelper and wires the views. The pay button's listener checks for an amount before
 * confirmPayment shows a dialog handled by PaymentDialogListener. The back image returns to
 * CustSearchOffline and the home image opens OfflineApp. The back key shows the logout dialog
 * instead of leaving.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PaymentOfflineNew extends Activity {

	TextView amountDueView;
    CustSearchOffline custSearch;
	Button payButton;
	/**
	 * Static, like balance below. OfflineResultNew reads both through a new PaymentOfflineNew
	 * instance, so the values stored here during a payment are the ones it displays.
	 */
	static String amount;
    OfflineDbHelper database;
	String customerGroup;
    String savedTotal;
	ImageView backImage;
	ImageView homeImage;
    EditText amountInput;
    String currentDateTime;
    Boolean paymentDone;
    LoginActivity loginSession=new LoginActivity();
    String userId;
    String customerName;
    String customerCode;
    String customerMobile;
    String totalDue;
    String customerId;
    String customerCity;
    String customerRef;
    String customerDue;
    String customerAddress;
    String customerPlan;
    static String balance;

    /**
     * Runs at instantiation. totalDue takes CustSearchOffline's customerType and is shown as the
     * amount due.
     */
    public  PaymentOfflineNew()
    {
    	userId=loginSession.userType;
    	
    	custSearch=new CustSearchOffline();
    	customerName=custSearch.customerName;
    	customerCode= custSearch.customerEmail;
    	customerMobile=custSearch.customerStatus;
    	totalDue=custSearch.customerType;
    	customerId= custSearch.customerId;
        customerCity= custSearch.customerExtra;
        customerRef= custSearch.customerIdValue;
        customerDue= custSearch.customerAccount;
        customerAddress= custSearch.customerPhone;
        customerPlan= custSearch.detailCreated;
        customerGroup= custSearch.detailReference;
		paymentDone=false;
    }
    public void confirmPayment() {

		// One listener object is registered for both buttons; each press passes the button id as
		// which.
		PaymentDialogListener paymentLstnr=new PaymentDialogListener(this);
    			    	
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
    			    	
    			    	new AlertDialog.Builder(this)
    			        .setMessage("Do you want to logout application?")
    			        .setPositiveButton("Yes", new PaymentDoneListener(this))
    			        .setNegativeButton("No", new PaymentCancelListener2(this))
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
        
        // Uses the same key format as OfflineResultNew, so savedTotal is "100" when that screen
        // stored it in the same minute and "0" otherwise.
        currentDateTime= new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());
  	  
  	    
  	    SharedPreferences offlinePreferences = getSharedPreferences("com.eLife", Context.MODE_PRIVATE);
        savedTotal=String.valueOf(offlinePreferences.getInt(currentDateTime, 0));
        Log.d("ELIFE", "datetime " +savedTotal + "");
		// A null totalDue shows as empty text.
		amountDueView.setText(totalDue);
		database=new OfflineDbHelper(this);
  	    
    	
        homeImage.setOnClickListener(new PaymentOfflineNewHomeListener(this));
        payButton.setOnClickListener(new PaymentOfflineNewAmountListener(this));
        backImage.setOnClickListener(new PaymentOfflineNewSearchListener(this));
        // Replaces PaymentOfflineNewHomeListener, since a view keeps only its last click listener;
        // both open OfflineApp.
        homeImage.setOnClickListener(new PaymentOfflineNewExitListener(this));
        
    }
    
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
    		// Back is consumed and shows the logout dialog rather than closing the form.
    		if (keyCode == KeyEvent.KEYCODE_BACK){
    			confirmLogout();
    			return true;
    		}
    		return super.onKeyDown(keyCode, event);
    	}


	
    }
