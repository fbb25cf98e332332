package midator.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import midator.activity.collection.CollectionEntry;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DailyA extends Activity{

	LoginActivity loginActivity=new LoginActivity();
	
	TextView totalAmountView;
	ArrayList<CollectionEntry> entries;
	Double collectionTotal;
	Double amountA;
	Double amountB;
	Double amountC;
	int recordCount;
	TextView countView;
	String companyId,areaId2,employeeId,sessionId,accessLevel;
	TextView summaryLabel;
	SimpleAdapter adapterSimpleB;
	private static CollectionAdapter adapter;
	private static CollectionAdapter cachedAdapter;
	ListView listView;
	Spinner daySpinner;
	BluetoothAdapter bluetoothAdapter;

	ProgressDialog progressDialog;
	ArrayList<CollectionEntry> collectionItems;
	static String reportText="";
	
	public class DeviceIdCheckTask extends AsyncTask<String, String, String>{
		String androidId=android.provider.Settings.Secure.getString(
				getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);  
        
		String userName=loginActivity.sessionKey,password=loginActivity.serverTime,companyId=loginActivity.companyId,deviceId,errorMessage="";
		
		Boolean isActive=false;
		
		final String URL="http://soap.host.example/example.asmx?op=GetDeviceId";
 
		String statusText="";
		@Override
		protected void onPreExecute() {					
			
			}

		@Override
		protected String doInBackground(String... arg0) {
			
			final String SOAP_ACTION="http://tempuri.org/GetDeviceId";
			final String METHOD_NAME="GetDeviceId";
			final String NAMESPACE="http://tempuri.org/";
			
			SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME);
			PropertyInfo pi2=new PropertyInfo();
			pi2.type=PropertyInfo.STRING_CLASS;
			pi2.name="CompanyId";
			
			PropertyInfo pi=new PropertyInfo();
			pi.type=PropertyInfo.STRING_CLASS;
			pi.name="UserName";
			
			PropertyInfo pi1=new PropertyInfo();
			pi1.type=PropertyInfo.STRING_CLASS;
			pi1.name="Pass";
			
			request.addProperty(pi2, companyId);
			request.addProperty(pi, userName);
			request.addProperty(pi1, password);

			
			
			
			SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet=true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE transport=new HttpTransportSE(URL);
			
			
			try{
								
				transport.call(SOAP_ACTION, envelope);
				SoapObject resultReq=(SoapObject)envelope.getResponse();
				
				
				int propertySize[] = new int [resultReq.getPropertyCount()];
				for(int i = 0; i < propertySize.length; i++)
				{
					deviceId = resultReq.getProperty(0).toString().replace("anyType{}", "-");					
					
					isActive=(resultReq.getProperty(2).toString().replace("anyType{}", "-").trim().equals("true"))?true:false;
				}


								
			}catch(Exception e)
			{
				
				isActive=false;
				errorMessage=e.toString();
			}
			
			return errorMessage;
		}

		@Override
		protected void onPostExecute(String result) {
			
			if(isActive){
				if(!androidId.trim().equals(deviceId)){
					Toast.makeText(DailyA.this, "Account is active in another device", Toast.LENGTH_LONG).show();
					Intent intent=new Intent(DailyA.this,LoginActivity.class);
					startActivity(intent);
					finish();
					
				}
			}
		}
	}
	
	public  class ThisMonthCollectionTask2 extends AsyncTask<String, String, String>{ 
		
		Boolean loaded=false; // status check
		 String customerId;
		 String statusMessage="";
				   
		@Override
		   protected void onPreExecute() {	
			reportText="";
			listView.setAdapter(null);					
			totalAmountView.setText("");
			countView.setText("");
			collectionTotal=0.00;
			recordCount=0;
			
			
			progressDialog = new ProgressDialog(DailyA.this); 
			  progressDialog.setMessage("processing...");  
			  progressDialog.setTitle("please wait...");
			  progressDialog.show();			  
			  progressDialog.setCancelable(false);
		   }
 
		   @Override
		   protected String doInBackground(String... params) {
			   
			    final String SOAP_ACTION="http://tempuri.org/AllCustomerDetailsEmpThisMonth";
			   	final String METHOD_NAME="AllCustomerDetailsEmpThisMonth";
			   	final String NAMESPACE="http://tempuri.org/";
			   	final String URL="http://soap.host.example/example.asmx?op=AllCustomerDetailsEmpThisMonth";
			   	
				
			   	
			   	SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME);
				PropertyInfo pi2=new PropertyInfo();
				pi2.type=PropertyInfo.STRING_CLASS;
				pi2.name="CompanyID";
				
				PropertyInfo pi=new PropertyInfo();
				pi.type=PropertyInfo.STRING_CLASS;
				pi.name="EmpId";
				
				request.addProperty(pi2, companyId);
				request.addProperty(pi, employeeId);			
		
				
				SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet=true;
				envelope.setOutputSoapObject(request);
				envelope.implicitTypes=false;
				HttpTransportSE transport=new HttpTransportSE(URL);
					   
			   
			   try {
				   
				
				transport.call(SOAP_ACTION, envelope);
				SoapObject resultReq=(SoapObject)envelope.getResponse();
				
				int propertySize[] = new int [resultReq.getPropertyCount()];
				
				entries = new ArrayList<CollectionEntry>(); 
				if(propertySize.length<1){
					loaded=false;
					statusMessage="No Collection This Month";					
				}
				else{
					
				
					
					for(int i =0; i< propertySize.length; i++)
					{
						
						SoapObject  cd=(SoapObject)resultReq.getProperty(i);
						
					    customerId=cd.getProperty(0).toString().replace("anyType{}", "-");
						
						
						String customerName=(cd.getProperty(1).toString().replace("anyType{}", "-"));						
						String paidAmount=(cd.getProperty(2).toString().replace("anyType{}", "-"));
						String boxNo=(cd.getProperty(3).toString().replace("anyType{}", "-"));
						String daysDue=(cd.getProperty(4).toString().replace("anyType{}", "-"));
						String groupName=(cd.getProperty(5).toString().replace("anyType{}", "-"));
						String email=(cd.getProperty(6).toString().replace("anyType{}", "-"));
						String mobile=(cd.getProperty(7).toString().replace("anyType{}", "-"));
						String active=(cd.getProperty(8).toString().replace("anyType{}", "-"));
						String dued=(cd.getProperty(9).toString().replace("anyType{}", "-"));
						String total=(cd.getProperty(10).toString().replace("anyType{}", "-"));
					    
						float bal = Float.parseFloat(paidAmount);							
						
						collectionTotal +=  (double) bal;
						
						
						entries.add(new CollectionEntry(customerId,customerName,daysDue,
								groupName,email,mobile,active,paidAmount,boxNo,total,dued));
						
						  loaded=true;
						  statusMessage="This Month Collection";
						  recordCount=propertySize.length;
						  
						  reportText=reportText.trim().equals("")?("Inv No      CID     PA      BAL\n"+groupName+"      "+
								  customerId+"     "+paidAmount+"      "+boxNo+"\n"):(reportText+groupName+"      "+
										  customerId+"     "+paidAmount+"      "+boxNo+"\n");
						
					}
					
				}
			} catch (Exception e) {
				
				statusMessage=e.toString();
			}
			   
			   
			   return statusMessage;
		   }
 
		   @Override
		   protected void onPostExecute(String result) {
			   progressDialog.dismiss(); 
		     Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
		   
		     if(loaded){
		    	adapter=new CollectionAdapter(entries,getApplicationContext());
		    	String amountString=String.valueOf(collectionTotal);
		    	totalAmountView.setText(amountString);	
		    	totalAmountView.setVisibility(View.VISIBLE);  
		    	String records=String.valueOf(recordCount);
		    	countView.setText(records);	    	
		    	countView.setVisibility(View.VISIBLE);
		    	summaryLabel.setVisibility(View.VISIBLE);
		    	
				
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new ThisMonthItemClickListener(this));
		    	 
		     }else{
		    	 
		    	 listView.setAdapter(null);
		     }    	  
		   }
	  }
		
	public  class YesterdayCollectionTask4 extends AsyncTask<String, String, String>{ 
		
		Boolean loaded=false; // status check
		 String customerId;
		 String statusMessage="";
				   
		@Override
		   protected void onPreExecute() {	
			reportText="";
			listView.setAdapter(null);					
			totalAmountView.setText("");
			countView.setText("");
			collectionTotal=0.00;
			recordCount=0;
			
			
			progressDialog = new ProgressDialog(DailyA.this); 
			  progressDialog.setMessage("processing...");  
			  progressDialog.setTitle("please wait...");
			  progressDialog.show();			  
			  progressDialog.setCancelable(false);
		   }
 
		   @Override
		   protected String doInBackground(String... params) {
			   
			    final String SOAP_ACTION="http://tempuri.org/AllCustomerDetailsEmpYesterday";
			   	final String METHOD_NAME="AllCustomerDetailsEmpYesterday";
			   	final String NAMESPACE="http://tempuri.org/";
			   	final String URL="http://soap.host.example/example.asmx?op=AllCustomerDetailsEmpYesterday";
			   	
				
			   	
			   	SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME);
				PropertyInfo pi2=new PropertyInfo();
				pi2.type=PropertyInfo.STRING_CLASS;
				pi2.name="CompanyID";
				
				PropertyInfo pi=new PropertyInfo();
				pi.type=PropertyInfo.STRING_CLASS;
				pi.name="EmpId";
				
				request.addProperty(pi2, companyId);
				request.addProperty(pi, employeeId);			
		
				
				SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet=true;
				envelope.setOutputSoapObject(request);
				envelope.implicitTypes=false;
				HttpTransportSE transport=new HttpTransportSE(URL);
					   
			   
			   try {
				   
				
				transport.call(SOAP_ACTION, envelope);
				SoapObject resultReq=(SoapObject)envelope.getResponse();
				
				int propertySize[] = new int [resultReq.getPropertyCount()];
				
				entries = new ArrayList<CollectionEntry>(); 
				if(propertySize.length<1){
					loaded=false;
					statusMessage="No Collection Yesterday";					
				}
				else{
					
				
					
					for(int i =0; i< propertySize.length; i++)
					{
						
						SoapObject  cd=(SoapObject)resultReq.getProperty(i);
						
					    customerId=cd.getProperty(0).toString().replace("anyType{}", "-");
						
						
						String customerName=(cd.getProperty(1).toString().replace("anyType{}", "-"));						
						String paidAmount=(cd.getProperty(2).toString().replace("anyType{}", "-"));
						String boxNo=(cd.getProperty(3).toString().replace("anyType{}", "-"));
						String daysDue=(cd.getProperty(4).toString().replace("anyType{}", "-"));
						String groupName=(cd.getProperty(5).toString().replace("anyType{}", "-"));
						String email=(cd.getProperty(6).toString().replace("anyType{}", "-"));
						String mobile=(cd.getProperty(7).toString().replace("anyType{}", "-"));
						String active=(cd.getProperty(8).toString().replace("anyType{}", "-"));
						String dued=(cd.getProperty(9).toString().replace("anyType{}", "-"));
						String total=(cd.getProperty(10).toString().replace("anyType{}", "-"));
					    
						float bal = Float.parseFloat(paidAmount);							
						
						collectionTotal +=  (double) bal;
						
						
						entries.add(new CollectionEntry(customerId,customerName,daysDue,
								groupName,email,mobile,active,paidAmount,boxNo,total,dued));
						
						  loaded=true;
						  statusMessage="Yesterday's Collection";
						  recordCount=propertySize.length;
						  
						  reportText=reportText.trim().equals("")?("Inv No      CID     PA      BAL\n"+groupName+"      "+
								  customerId+"     "+paidAmount+"      "+boxNo+"\n"):(reportText+groupName+"      "+
										  customerId+"     "+paidAmount+"      "+boxNo+"\n");
						
					}
					
				}
			} catch (Exception e) {
				
				statusMessage=e.toString();
			}
			   
			   
			   return statusMessage;
		   }
 
		   @Override
		   protected void onPostExecute(String result) {
			   progressDialog.dismiss(); 
		     Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
		   
		     if(loaded){
		    	adapter=new CollectionAdapter(entries,getApplicationContext());
		    	String amountString=String.valueOf(collectionTotal);
		    	totalAmountView.setText(amountString);	
		    	totalAmountView.setVisibility(View.VISIBLE);  
		    	String records=String.valueOf(recordCount);
		    	countView.setText(records);	    	
		    	countView.setVisibility(View.VISIBLE);
		    	summaryLabel.setVisibility(View.VISIBLE);
		    	
				
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new YesterdayItemClickListener(this));
		    	 
		     }else{
		    	 
		    	 listView.setAdapter(null);
		     }    	  
		   }
	  }
	
	
	public  class LastMonthCollectionTask5 extends AsyncTask<String, String, String>{ 
		
		Boolean loaded=false; // status check
		 String customerId;
		 String statusMessage="";
				   
		@Override
		   protected void onPreExecute() {	
			reportText="";
			listView.setAdapter(null);					
			totalAmountView.setText("");
			countView.setText("");
			collectionTotal=0.00;
			recordCount=0;
			
			
			progressDialog = new ProgressDialog(DailyA.this); 
			  progressDialog.setMessage("processing...");  
			  progressDialog.setTitle("please wait...");
			  progressDialog.show();			  
			  progressDialog.setCancelable(false);
		   }
 
		   @Override
		   protected String doInBackground(String... params) {
			   
			    final String SOAP_ACTION="http://tempuri.org/AllCustomerDetailsEmpLastMonth";
			   	final String METHOD_NAME="AllCustomerDetailsEmpLastMonth";
			   	final String NAMESPACE="http://tempuri.org/";
			   	final String URL="http://soap.host.example/example.asmx?op=AllCustomerDetailsEmpLastMonth";
			   	
				
			   	
			   	SoapObject request=new SoapObject(NAMESPACE,METHOD_NAME);
				PropertyInfo pi2=new PropertyInfo();
				pi2.type=PropertyInfo.STRING_CLASS;
				pi2.name="CompanyID";
				
				PropertyInfo pi=new PropertyInfo();
				pi.type=PropertyInfo.STRING_CLASS;
				pi.name="EmpId";
				
				request.addProperty(pi2, companyId);
				request.addProperty(pi, employeeId);			
		
				
				SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet=true;
				envelope.setOutputSoapObject(request);
				envelope.implicitTypes=false;
				HttpTransportSE transport=new HttpTransportSE(URL);
					   
			   
			   try {
				   
				
				transport.call(SOAP_ACTION, envelope);
				SoapObject resultReq=(SoapObject)envelope.getResponse();
				
				int propertySize[] = new int [resultReq.getPropertyCount()];
				
				entries = new ArrayList<CollectionEntry>(); 
				if(propertySize.length<1){
					loaded=false;
					statusMessage="No Collection";					
				}
				else{
					
				
					
					for(int i =0; i< propertySize.length; i++)
					{
						
						SoapObject  cd=(SoapObject)resultReq.getProperty(i);
						
					   customerId=cd.getProperty(0).toString();
						
						
						String customerName=(cd.getProperty(1).toString().replace("anyType{}", "-"));						
						String paidAmount=(cd.getProperty(2).toString().replace("anyType{}", "-"));
						String boxNo=(cd.getProperty(3).toString().replace("anyType{}", "-"));
						String daysDue=(cd.getProperty(4).toString().replace("anyType{}", "-"));
						String groupName=(cd.getProperty(5).toString().replace("anyType{}", "-"));
						String email=(cd.getProperty(6).toString().replace("anyType{}", "-"));
						String mobile=(cd.getProperty(7).toString().replace("anyType{}", "-"));
						String active=(cd.getProperty(8).toString().replace("anyType{}", "-"));
						String dued=(cd.getProperty(9).toString().replace("anyType{}", "-"));
						String total=(cd.getProperty(10).toString().replace("anyType{}", "-"));
					    
						float bal = Float.parseFloat(paidAmount);							
						
						collectionTotal +=  (double) bal;
						
						
						entries.add(new CollectionEntry(customerId,customerName,daysDue,
								groupName,email,mobile,active,paidAmount,boxNo,total,dued));
						
						  loaded=true;
						  statusMessage="Last Month Collection ";
						  recordCount=propertySize.length;
						  
						  reportText=reportText.trim().equals("")?("Inv No      CID     PA      BAL\n"+groupName+"      "+
								  customerId+"     "+paidAmount+"      "+boxNo+"\n"):(reportText+groupName+"      "+
										  customerId+"     "+paidAmount+"      "+boxNo+"\n");
						
					}
					
				}
			} catch (Exception e) {
				
				statusMessage=e.toString();
			}
			   
			   
			   return statusMessage;
		   }
 
		   @Override
		   protected void onPostExecute(String result) {
			   progressDialog.dismiss(); 
		     Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();
		   
		     if(loaded){
		    	adapter=new CollectionAdapter(entries,getApplicationContext());
		    	String amountString=String.valueOf(collectionTotal);
		    	totalAmountView.setText(amountString);	
		    	totalAmountView.setVisibility(View.VISIBLE);  
		    	String records=String.valueOf(recordCount);
		    	countView.setText(records);	    	
		    	countView.setVisibility(View.VISIBLE);
		    	summaryLabel.setVisibility(View.VISIBLE);
		    	
				
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new DailyARItemClickListener(this));
		    	 
		     }else{
		    	 
		    	 listView.setAdapter(null);
		     }    	  
		   }
	  }

}
