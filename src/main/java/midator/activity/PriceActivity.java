package midator.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import support.base.compat.app.BaseActivity;
import midator.Crmapp.R;
import soap.client.model.ServiceRequest;
import soap.client.model.SoapEnvelope;
import soap.client.model.SoapProperty;
import soap.client.transport.HttpTransport;

public class PriceActivity extends BaseActivity{
	TextView channelPriceView,packagePriceView;
	LoginActivity loginActivity=new LoginActivity();
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_ba);
	    channelPriceView=(TextView)findViewById(R.id.ala);
	    packagePriceView=(TextView)findViewById(R.id.boq);
	    new PackagePriceTask().execute("");
	    new ChannelPriceTask().execute("");
	    
	}
	
 	public class ChannelPriceTask extends AsyncTask<String, String, String>{
	   String result="";
		int count=0;
		 String errorMessage="";
		 Boolean success=false;
			 
		 public ChannelPriceTask() {
			}
		 
		    @Override
		    protected String doInBackground(String... params) {
		      
		      String namesSpace="http://tempuri.org/";
		      String methodName="ChannelPrice";
		      String soapAction="http://tempuri.org/ChannelPrice";
		      ServiceRequest request=new ServiceRequest(namesSpace,methodName);
		      
		      //Register Parameter
		      SoapProperty prop1=new SoapProperty();
		      prop1.type=SoapProperty.OBJECT_TYPE;
		      prop1.name="CompanyId";
		      request.addProperty(prop1,  loginActivity.companyId);
		      SoapProperty prop2=new SoapProperty();
		      prop2.type=SoapProperty.OBJECT_TYPE;
		      prop2.name="BoxId";
		      
		      
		      SoapEnvelope envelop=new SoapEnvelope(110);
		      envelop.dotNet=true;
		      
		      envelop.setOutputSoapObject(request);
		      envelop.explicitTypes=false;
		      HttpTransport androidHttpTransport=new HttpTransport("http://soap-service.example/example.asmx?op=ChannelPrice");
		      try{
		    	  
		          
		          androidHttpTransport.call(soapAction,envelop);
		          Object response=envelop.getResponse();   //Get the return result of the invocation
		          ServiceRequest resultRequestSOAP=(ServiceRequest)response;
		          System.out.println(response.toString());
		          Log.i("my111Data", response.toString());

		          int property_count=resultRequestSOAP.getPropertyCount();
		          int[] int_array=new int[property_count];
                  for(int i=0;i<int_array.length;i++)
                  {
                 
                	  resultRequestSOAP.getProperty(i);

                	  result=resultRequestSOAP.getProperty(0).toString().replace("anyType{}", "0");
                	  
                	  success=true;
                 }

		      }catch(Exception e){       
			         errorMessage=e.toString();
			        
		      }
		    
		      return errorMessage;
		     }
			     
				    @Override
				    protected void onPreExecute() {
						}
				   
		    @Override
		    protected void onPostExecute(String unused) {
		    	channelPriceView.setText(result);
			     }
		    
		 }
	
 	public class PackagePriceTask extends AsyncTask<String, String, String>{
 	   String result="";
 		int count=0;
 		 String errorMessage="";
 		 Boolean success=false;
 			 
 		 public PackagePriceTask() 
 		 {
 			}
 		 
 		    @Override
 		    protected String doInBackground(String... params) {
 		      
 		      String namesSpace="http://tempuri.org/";
 		      String methodName="PackagePrice";
 		      String soapAction="http://tempuri.org/PackagePrice";
 		      ServiceRequest request=new ServiceRequest(namesSpace,methodName);
 		      
 		      //Register Parameter
 		      SoapProperty prop1=new SoapProperty();
 		      prop1.type=SoapProperty.OBJECT_TYPE;
 		      prop1.name="CompanyId";
 		      request.addProperty(prop1,  loginActivity.companyId);
 		      SoapProperty prop2=new SoapProperty();
 		      prop2.type=SoapProperty.OBJECT_TYPE;
 		      prop2.name="BoxId";
 		      
 		      
 		      SoapEnvelope envelop=new SoapEnvelope(110);
 		      envelop.dotNet=true;
 		      
 		      envelop.setOutputSoapObject(request);
 		      envelop.explicitTypes=false;
 		      HttpTransport androidHttpTransport=new HttpTransport("http://soap-service.example/example.asmx?op=PackagePrice");
 		      try{
 		    	  
 		          
 		          androidHttpTransport.call(soapAction,envelop);
 		        Object response=envelop.getResponse();   //Get the return result of the invocation
 		        ServiceRequest resultRequestSOAP=(ServiceRequest)response;
 		        System.out.println(response.toString());
		          Log.i("my111Data", response.toString());

 		          int property_count=resultRequestSOAP.getPropertyCount();
 		          int[] int_array=new int[property_count];
                   for(int i=0;i<int_array.length;i++)
                   {
                  
                 	  resultRequestSOAP.getProperty(i);

                 	  result=resultRequestSOAP.getProperty(0).toString().replace("anyType{}", "0");
                 		  
                 	  
                 	  success=true;
                  }

 		      }catch(Exception e){
 			         errorMessage=e.toString();
 			      
 		      }
 		    
 		      return errorMessage;
 		     }
 			     
 				    @Override
 				    protected void onPreExecute() {
 						}
 				   
 		    @Override
 		    protected void onPostExecute(String unused) {
 		    	packagePriceView.setText(result);
 			     }
 		    
 		 }

}
