package midator.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import midator.activity.collection.CollectionAdapter;
import java.util.ArrayList;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Daily extends Activity  {
	ArrayList<CollectionAdapter>items;
	 private static ReceiptAdapter collectionAdapter;
	 
	 SimpleAdapter areaAdapter;
	 ArrayList<CollectionAdapter>extraRecords;
	 private static ReceiptAdapter cachedAdapter;
	 static String reportText="";
	Double balance;
	  Double todayTotal;
	 Spinner spinnerGroupByArea;
	 Double collectionTotal;
	 TextView totalView,resultLabel;
	 int recordCount;
     LoginActivity loginActivity = new LoginActivity();
	 ProgressDialog progressDialog;
	 BluetoothAdapter bluetoothAdapter;
	 String companyId;
	 TextView countView;
	 ListView listView;
	 String employeeId,password,accountName,onDay;

	 public class DeviceIdCheckTask extends AsyncTask< String, String, String>{

		 String device_id_str;
		 String uPassword=loginActivity.sessionKey;
		 String uPass=loginActivity.serverTime;
		 String uCompany=loginActivity.companyId;
		 final String URL = "http://service.example/example.asmx?op=GetDeviceId";
		 String resp="";
		 Boolean device_active=false;
		 String res="";
		 String android_id;
		public DeviceIdCheckTask(){
				android_id=Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID); 
		}
		 
		@Override
		protected String doInBackground(String... arg0 ) {
			SoapObject request = new SoapObject("http://tempuri.org/","GetDeviceId");
					
					PropertyInfo p1= new PropertyInfo();
					p1.type=PropertyInfo.STRING_CLASS;
					p1.name="CompanyId";
					PropertyInfo p2= new PropertyInfo();
					p2.type=PropertyInfo.STRING_CLASS;
					p2.name="UserName";
					PropertyInfo p3= new PropertyInfo();
					p3.type=PropertyInfo.STRING_CLASS;
					p3.name="Pass";
				
					request.addProperty(p1,uCompany);
					request.addProperty(p2,uPassword);
					request.addProperty(p3,uPass);
					
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE transport = new HttpTransportSE(URL);
					try {
						transport.call("http://tempuri.org/GetDeviceId", envelope);
						
						SoapObject myentry;
						myentry = (SoapObject) envelope.getResponse();
						int[] arr=new int[myentry.getPropertyCount()];
						
						for(int i=0;i<arr.length;i++) {
						final SoapObject ef = myentry;
						
						device_id_str =  (ef.getProperty(0).toString().replace("anyType{}","-"));
					    String act=(ef.getProperty(2).toString().replace("anyType{}", "-").trim());
					    device_active = (act.equals("true") ? true : false);
					    	}	
						
						}
					
					catch( Exception e){
						device_active=false;
						resp = e.toString();
					}
					
			return resp;
			}

		@Override
		protected void onPreExecute() {
		}
		@Override
		protected void onPostExecute(String asd) {
			
			// The account is bound to another device: go back to the login screen
			if(device_active && !(android_id.trim()).equals(device_id_str) ){
				Toast.makeText(Daily.this, "Account is active in another device", Toast.LENGTH_LONG).show();
				Intent intent = new Intent(Daily.this, LoginActivity.class);
    			startActivity(intent);
    			finish();
			}
			
		}


	}

	public class ThisMonthTask2 extends AsyncTask<String,String,String>{
		String customerId;
		String  error="";
		Boolean isSuccess=false;
		@Override
		protected String doInBackground(String... res) {
			SoapObject request = new SoapObject("http://tempuri.org/","AllCustomerDetailsEmpThisMonth");
				PropertyInfo p1= new PropertyInfo();
				p1.type=PropertyInfo.STRING_CLASS;
				p1.name="CompanyID";
				PropertyInfo p2= new PropertyInfo();
				p2.type=PropertyInfo.STRING_CLASS;
				p2.name="EmpId";
				
				request.addProperty(p1,companyId);
				request.addProperty(p2,employeeId);
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				envelope.implicitTypes=false;
			
				HttpTransportSE transport = new HttpTransportSE("http://service.example/example.asmx?op=AllCustomerDetailsEmpThisMonth");
				try 
				{
                    transport.call("http://tempuri.org/AllCustomerDetailsEmpThisMonth", envelope);
					
					SoapObject myentry;
					myentry = (SoapObject) envelope.getResponse();
					int[] arr=new int[myentry.getPropertyCount()];
					items=new ArrayList<CollectionAdapter>();
					if(arr.length<1){
						isSuccess = false;
						error = "No Collection Yesterday";
						}
					else{
					for(int i=0;i<arr.length;i++) {
					final SoapObject ef = (SoapObject) myentry.getProperty(i);	
				   // empty SOAP values are shown as "-"
				   customerId = (ef.getProperty(0).toString().replace("anyType{}","-"));
				   String customerIdStr=(ef.getProperty(1).toString().replace("anyType{}", "-"));
				   String amountPaid=(ef.getProperty(2).toString().replace("anyType{}", "-"));
				   String balanceAmount=(ef.getProperty(3).toString().replace("anyType{}", "-"));
				   String meterReader=(ef.getProperty(4).toString().replace("anyType{}", "-"));
				   String invoiceNo=(ef.getProperty(5).toString().replace("anyType{}", "-"));
				   String invoiceDate=(ef.getProperty(6).toString().replace("anyType{}", "-"));
				   String billingCycle=(ef.getProperty(7).toString().replace("anyType{}", "-"));
				   String billGenerationDate=(ef.getProperty(8).toString().replace("anyType{}", "-"));
				   String netBill=(ef.getProperty(9).toString().replace("anyType{}", "-"));
				   String billAmount=(ef.getProperty(10).toString().replace("anyType{}", "-"));
					float paidAmount=Float.parseFloat(amountPaid);
					collectionTotal=collectionTotal+paidAmount;
					
					items.add(new CollectionAdapter(customerId,customerIdStr,meterReader,invoiceNo,invoiceDate,billingCycle,billGenerationDate,amountPaid,balanceAmount,billAmount,netBill));
				    error=  "This Month Collection";isSuccess=true;
					
					recordCount = arr.length;
					if(reportText.trim().equals("")){
					reportText="Inv No      CID     PA      BAL\n";
					reportText=reportText+invoiceNo+"      "+customerId+"     "+amountPaid+"      "+balanceAmount+"\n";}
					else{
					reportText=reportText+invoiceNo+"      "+customerId+"     "+amountPaid+"      "+balanceAmount+"\n";	
				    }
					}
					}
                     }
					catch (Exception e) {
					error= e.toString();}
					
return 	error;

}


@Override
protected void onPostExecute(String res) {
	progressDialog.dismiss();
	Toast.makeText(Daily.this, res, Toast.LENGTH_LONG).show();
	if(isSuccess){
		collectionAdapter=new ReceiptAdapter(items,Daily.this.getApplicationContext());
	    totalView.setText(String.valueOf(collectionTotal));
		totalView.setVisibility(0);
		countView.setText(String.valueOf(recordCount));
		countView.setVisibility(0);
		resultLabel.setVisibility(0);
		listView.setAdapter(collectionAdapter);
		listView.setOnItemClickListener(new DailyRowClickListenerB (this));
		
	}
	else
	{	listView.setAdapter(null);
   }
}

@Override
protected void onPreExecute() {
	reportText="";
	listView.setAdapter(null);
	totalView.setText("");	countView.setText("");
	collectionTotal=0.0;recordCount=0;
	progressDialog= new ProgressDialog(Daily.this);
	progressDialog.setMessage("processing...");
	progressDialog.setTitle("please  wait...");
	progressDialog.show();
	progressDialog.setCancelable(false);
}

}
	
 public class LastMonthTask3 extends AsyncTask<String,String,String>{

	String customerId;
	String  error="";
	Boolean isSuccess=false;
	@Override
	protected String doInBackground(String... res) {
		SoapObject request = new SoapObject("http://tempuri.org/","AllCustomerDetailsEmpLastMonth");
		
		PropertyInfo p1= new PropertyInfo();
		p1.type=PropertyInfo.STRING_CLASS;
		p1.name="CompanyID";
		PropertyInfo p2= new PropertyInfo();
		p2.type=PropertyInfo.STRING_CLASS;
		p2.name="EmpId";
		
		request.addProperty(p1,companyId);
		request.addProperty(p2,employeeId);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		envelope.implicitTypes=false;
	
		HttpTransportSE transport = new HttpTransportSE("http://service.example/example.asmx?op=AllCustomerDetailsEmpLastMonth");
		try 
		{
            transport.call("http://tempuri.org/AllCustomerDetailsEmpLastMonth", envelope);
			
			SoapObject myentry;
			myentry = (SoapObject) envelope.getResponse();
			int[] arr=new int[myentry.getPropertyCount()];
			items=new ArrayList<CollectionAdapter>();
			if(arr.length<1){
				isSuccess = false;
				error = "No Collection";
				}
			else{
			for(int i=0;i<arr.length;i++) {
			final SoapObject ef = (SoapObject) myentry.getProperty(i);	
		   // empty SOAP values are shown as "-"
		   customerId = (ef.getProperty(0).toString().replace("anyType{}","-"));
		   String customerIdStr=(ef.getProperty(1).toString().replace("anyType{}", "-"));
		   String amountPaid=(ef.getProperty(2).toString().replace("anyType{}", "-"));
		   String balanceAmount=(ef.getProperty(3).toString().replace("anyType{}", "-"));
		   String meterReader=(ef.getProperty(4).toString().replace("anyType{}", "-"));
		   String invoiceNo=(ef.getProperty(5).toString().replace("anyType{}", "-"));
		   String invoiceDate=(ef.getProperty(6).toString().replace("anyType{}", "-"));
		   String billingCycle=(ef.getProperty(7).toString().replace("anyType{}", "-"));
		   String billGenerationDate=(ef.getProperty(8).toString().replace("anyType{}", "-"));
		   String netBill=(ef.getProperty(9).toString().replace("anyType{}", "-"));
		   String billAmount=(ef.getProperty(10).toString().replace("anyType{}", "-"));
		   float paidAmount=Float.parseFloat(amountPaid);
			collectionTotal=collectionTotal+paidAmount;
			
			items.add(new CollectionAdapter(customerId,customerIdStr,meterReader,invoiceNo,invoiceDate,billingCycle,billGenerationDate,amountPaid,balanceAmount,billAmount,netBill));
		    error=  "Last Month Collection ";isSuccess=true;
			recordCount = arr.length;
			if(reportText.trim().equals("")){
			reportText="Inv No      CID     PA      BAL\n";
			reportText=reportText+invoiceNo+"      "+customerId+"     "+amountPaid+"      "+balanceAmount+"\n";}
			else{
			reportText=reportText+invoiceNo+"      "+customerId+"     "+amountPaid+"      "+balanceAmount+"\n";	
		    }
			}
			}
			} catch (Exception e) {
			
			error= e.toString();}
			
	return 	error;

	}


	@Override
	protected void onPostExecute(String res) {
		progressDialog.dismiss();
		Toast.makeText(Daily.this, res, Toast.LENGTH_LONG).show();
		if(isSuccess){
			collectionAdapter=new ReceiptAdapter(items,Daily.this.getApplicationContext());
			totalView.setText(String.valueOf(collectionTotal));
			totalView.setVisibility(0);
			countView.setText(String.valueOf(recordCount));
			countView.setVisibility(0);
			resultLabel.setVisibility(0);
			listView.setAdapter(collectionAdapter);
			listView.setOnItemClickListener(new  DailyRowClickListener(this));
			
			
		}
		else
		{	listView.setAdapter(null);
	    }
	}
	
	@Override
	protected void onPreExecute() {
		reportText="";
		listView.setAdapter(null);
		
		totalView.setText("");	countView.setText("");
		collectionTotal=0.0;recordCount=0;
		
		
		progressDialog= new ProgressDialog(Daily.this);
		progressDialog.setMessage("processing...");
		progressDialog.setTitle("please  wait...");
		progressDialog.show();
		progressDialog.setCancelable(false);
	}

}

	 public class YesterdayTask3 extends AsyncTask<String,String,String>{
	String customerId;
	String  error="";
	Boolean isSuccess=false;
	@Override
	protected String doInBackground(String... res) {
		SoapObject request = new SoapObject("http://tempuri.org/","AllCustomerDetailsEmpYesterday");
		
		PropertyInfo p1= new PropertyInfo();
		p1.type=PropertyInfo.STRING_CLASS;
		p1.name="CompanyID";
		PropertyInfo p2= new PropertyInfo();
		p2.type=PropertyInfo.STRING_CLASS;
		p2.name="EmpId";
		
		request.addProperty(p1,companyId);
		request.addProperty(p2,employeeId);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		envelope.implicitTypes=false;
		HttpTransportSE transport = new HttpTransportSE("http://service.example/example.asmx?op=AllCustomerDetailsEmpYesterday");
		
		try 
		{
            transport.call("http://tempuri.org/AllCustomerDetailsEmpYesterday", envelope);
			
			SoapObject myentry;
			myentry = (SoapObject) envelope.getResponse();
			int[] arr=new int[myentry.getPropertyCount()];
			items=new ArrayList<CollectionAdapter>();
			if(arr.length<1){
				isSuccess = false;
				error = "No Collection Yesterday";}
			else{
			for(int i=0;i<arr.length;i++) {
			final SoapObject ef = (SoapObject) myentry.getProperty(i);	
			// empty SOAP values are shown as "-"
		    customerId = (ef.getProperty(0).toString().replace("anyType{}","-"));
			String customerIdStr=(ef.getProperty(1).toString().replace("anyType{}", "-"));
			String amountPaid=(ef.getProperty(2).toString().replace("anyType{}", "-"));
			String balanceAmount=(ef.getProperty(3).toString().replace("anyType{}", "-"));
			String meterReader=(ef.getProperty(4).toString().replace("anyType{}", "-"));
			String invoiceNo=(ef.getProperty(5).toString().replace("anyType{}", "-"));
			String invoiceDate=(ef.getProperty(6).toString().replace("anyType{}", "-"));
			String billingCycle=(ef.getProperty(7).toString().replace("anyType{}", "-"));
			String billGenerationDate=(ef.getProperty(8).toString().replace("anyType{}", "-"));
			String netBill=(ef.getProperty(9).toString().replace("anyType{}", "-"));
			String billAmount=(ef.getProperty(10).toString().replace("anyType{}", "-"));
			float paidAmount=Float.parseFloat(amountPaid);
			collectionTotal=collectionTotal+paidAmount;
			items.add(new CollectionAdapter(customerId,customerIdStr,meterReader,invoiceNo,invoiceDate,billingCycle,billGenerationDate,amountPaid,balanceAmount,billAmount,netBill));
			isSuccess=true;error="Yesterday's Collection";
			
			recordCount = arr.length;
			if(reportText.trim().equals("")){
				reportText="Inv No      CID     PA      BAL\n";
			reportText=reportText+invoiceNo+"      "+customerId+"     "+amountPaid+"      "+balanceAmount+"\n";}
			else{
				reportText=reportText+invoiceNo+"      "+customerId+"     "+amountPaid+"      "+balanceAmount+"\n";
			}
			}
			}
			} catch (Exception e) {
			
			error= e.toString();}
			
return 	error;

}


@Override
protected void onPostExecute(String res) {
	progressDialog.dismiss();
	Toast.makeText(Daily.this, res, Toast.LENGTH_LONG).show();
	if(isSuccess){
		collectionAdapter=new ReceiptAdapter(items,Daily.this.getApplicationContext());
		totalView.setText(String.valueOf(collectionTotal));
		totalView.setVisibility(0);
		countView.setText(String.valueOf(recordCount));
		countView.setVisibility(0);
		resultLabel.setVisibility(0);
		listView.setAdapter(collectionAdapter);
		listView.setOnItemClickListener(new DailyRowClickListenerD (this));
		
	}
	else
	{	listView.setAdapter(null);
    }
}

@Override
protected void onPreExecute() {
	reportText="";
	listView.setAdapter(null);
	totalView.setText("");	countView.setText("");
	collectionTotal=0.0;recordCount=0;
	progressDialog= new ProgressDialog(Daily.this);
	progressDialog.setMessage("processing...");
	progressDialog.setTitle("please wait...");
	progressDialog.show();
	progressDialog.setCancelable(false);
}

}

}
