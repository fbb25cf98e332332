/*
 * Lists the stored offline payments. onCreate reads every row from getAllPayments and turns each
 * into a SimpleRecord built from selected columns plus the userId copied at construction. The
 * records go to a SimpleRecordAdapter on the ListView. With no rows, a toast says so and the list
 * stays empty. The back key opens OfflineApp, and the back and home images get
 * ShowdataBackListener and ShowdataHomeListener.
 */
package midator.offlinemode;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import midator.Crmapp.R;
import midator.activity.LoginActivity;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ShowdataListview extends Activity {

	/**
	 * Static, so every onCreate replaces it with a new adapter that all instances share.
	 */
	private static midator.activity.collection.SimpleRecordAdapter listAdapter;
	OfflineDbHelper database;
	ListView listView;
	String customerPhone;
	/**
	 * Each cursor row adds exactly one record.
	 */
	ArrayList<midator.activity.collection.SimpleRecord> items = new ArrayList<midator.activity.collection.SimpleRecord>();
	ImageView backImage;
	ImageView homeImage;
	LoginActivity loginSession=new LoginActivity();
	Cursor cursor;
	String lastDate;
	String userId;
	String customerValue;
	String customerName;
	String amountText;
	 PaymentOffline paymentOffline;
   
	String amountValue;
	String planName;
	String boxNumber;
   
   String addressVal;
   static String balance;
   static String lastDateTime;
    
    /**
     * userId is read from a LoginActivity at instantiation and stamped on every record.
     */
    public  ShowdataListview()
    {
    	userId=loginSession.permissionLevel;
    	paymentOffline=new PaymentOffline();
    	amountText=paymentOffline.receiptTitle;
    }
    /**
     * Starts OfflineApp without calling super, so back does not finish this activity and it stays
     * on the back stack beneath OfflineApp.
     */
    @Override
    public void onBackPressed() {
    	
        startActivity(new Intent(this, OfflineApp.class));
    }
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showdata_listview);
		
		

		listView = (ListView) findViewById(R.id.listView);
	    backImage=(ImageView)findViewById(R.id.back);
        homeImage=(ImageView)findViewById(R.id.home);
        database=new OfflineDbHelper(this);
        // Keeps the soft keyboard hidden whenever this window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
        cursor=database.countPayments();
        cursor.close();
		
		
        backImage.setOnClickListener(new ShowdataBackListener(this));
        homeImage.setOnClickListener(new ShowdataHomeListener(this));
        
        
        cursor = database.getAllPayments();
		  
		  Log.d("cursor....: ", String.valueOf(cursor));
		  // A query with zero rows skips the loop and goes to the No Data Found toast. The adapter
		  // is still set, on an empty list.
		  if(cursor.getCount() >0)
		  {
			  if (cursor.moveToFirst()) {

		          do {
		        	  // Columns are read by position. The indexes must follow the column order
		        	  // returned by getAllPayments, or other values end up in the records.
		        	  customerPhone=cursor.getString(1);
		        	  lastDateTime=cursor.getString(2);
		        	  cursor.getString(3);
		        	  cursor.getString(4);
		        	  cursor.getString(5);
		        	  cursor.getString(6);
		        	  cursor.getString(7);
		        	  cursor.getString(8);
		        	  cursor.getString(9);
		        	  cursor.getString(10);
		        	  cursor.getString(11);
		            customerName=cursor.getString(13);
		            customerValue=cursor.getString(14);
		            balance=cursor.getString(15);       
		            amountValue=cursor.getString(16);     
		            addressVal=cursor.getString(18);  
		            planName=cursor.getString(19);
		            boxNumber=cursor.getString(21);
		            lastDate=cursor.getString(22);
		           lastDateTime= DateFormat.getDateTimeInstance().format(new Date());
	
                  // Log.d rejects a null message, so each value is passed through String.valueOf.
                  Log.d("Balance1: ",String.valueOf(amountValue));
                Log.d("Balance1: ",String.valueOf(balance));
		          Log.d("Balance1: ",String.valueOf(customerValue));
		           
		    		 // The record arguments, in order, are userId and columns 22, 1, 21, 13, 16
		    		 // and 14.
		    		 items.add(new midator.activity.collection.SimpleRecord(userId, lastDate, customerPhone, boxNumber, customerName, amountValue, customerValue));      
		    		
		          } while (cursor.moveToNext());

		      }
			  
			  while (cursor == null) { 
			        
		    	 Toast.makeText(this, "No Data Found", Toast.LENGTH_LONG).show();
            }

		  }
		  else
		  {
              Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
		  }
		  
		  Log.d("size: ", "Datamodellv size is " + items.size());
		  // getApplicationContext ties the adapter to the application rather than to this
		  // activity.
		  listAdapter = new midator.activity.collection.SimpleRecordAdapter(items, getApplicationContext());    
	      listView.setAdapter(listAdapter);

	      
	}


}
