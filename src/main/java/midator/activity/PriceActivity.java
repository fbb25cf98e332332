/*
 * Shows a channel price and a package price, each fetched by its own AsyncTask from a SOAP
 * operation of the same service. onCreate binds the two text views and starts both tasks. Each
 * task sends the company id taken from a LoginActivity instance and reads property 0 of the
 * response. It then writes that value into its own view in onPostExecute. The tasks share no
 * result fields, so the order in which they finish does not matter.
 */
package midator.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;
import midator.Crmapp.R;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class PriceActivity extends AppCompatActivity{
	TextView channelPriceView,packagePriceView;
	/**
	 * Used only to read companyId for both requests.
	 */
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
	
 	/**
 	 * Calls ChannelPrice and keeps the first response property in result, which onPostExecute puts
 	 * in channelPriceView.
 	 */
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
		      SoapObject request=new SoapObject(namesSpace,methodName);
		      
		      //Register Parameter
		      PropertyInfo prop1=new PropertyInfo();
		      prop1.type=PropertyInfo.OBJECT_CLASS;
		      prop1.name="CompanyId";
		      // CompanyId is the only parameter added to the request.
		      request.addProperty(prop1,  loginActivity.companyId);
		      PropertyInfo prop2=new PropertyInfo();
		      prop2.type=PropertyInfo.OBJECT_CLASS;
		      prop2.name="BoxId";
		      
		      
		      SoapSerializationEnvelope envelop=new SoapSerializationEnvelope(110);
		      envelop.dotNet=true;
		      
		      envelop.setOutputSoapObject(request);
		      // With implicitTypes false, ksoap2 writes explicit type attributes on the request
		      // elements.
		      envelop.implicitTypes=false;
		      HttpTransportSE androidHttpTransport=new HttpTransportSE("https://soap-service.example/example.asmx?op=ChannelPrice");
		      try{
		    	  
		          
		          androidHttpTransport.call(soapAction,envelop);
		          Object response=envelop.getResponse();   //Get the return result of the invocation
		          // Throws ClassCastException, caught below, if the response is a plain value
		          // rather than a SoapObject.
		          SoapObject resultRequestSOAP=(SoapObject)response;
		          System.out.println(response.toString());
		          Log.i("my111Data", response.toString());

		          int property_count=resultRequestSOAP.getPropertyCount();
		          int[] int_array=new int[property_count];
                  // Runs once per response property, but each pass reads index 0, so result ends
                  // as the first property whatever the count.
                  for(int i=0;i<int_array.length;i++)
                  {
                 
                	  resultRequestSOAP.getProperty(i);

                	  // ksoap2 renders an empty element as "anyType{}"; that text is shown as "0"
                	  // instead, so an empty price displays as 0.
                	  result=resultRequestSOAP.getProperty(0).toString().replace("anyType{}", "0");
                	  
                	  success=true;
                 }

		      }catch(Exception e){       
			         // On failure result stays "", so the view is cleared rather than left with
			         // stale text.
			         errorMessage=e.toString();
			        
		      }
		    
		      return errorMessage;
		     }
			     
				    @Override
				    protected void onPreExecute() {
						}
				   
		    @Override
		    protected void onPostExecute(String unused) {
		    	// Runs on the UI thread, the only place the view may be touched.
		    	channelPriceView.setText(result);
			     }
		    
		 }
	
 	/**
 	 * Same flow as ChannelPriceTask, but calls PackagePrice and writes to packagePriceView.
 	 */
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
 		      SoapObject request=new SoapObject(namesSpace,methodName);
 		      
 		      //Register Parameter
 		      PropertyInfo prop1=new PropertyInfo();
 		      prop1.type=PropertyInfo.OBJECT_CLASS;
 		      prop1.name="CompanyId";
 		      // As with the channel request, CompanyId is the only parameter sent.
 		      request.addProperty(prop1,  loginActivity.companyId);
 		      PropertyInfo prop2=new PropertyInfo();
 		      prop2.type=PropertyInfo.OBJECT_CLASS;
 		      prop2.name="BoxId";
 		      
 		      
 		      SoapSerializationEnvelope envelop=new SoapSerializationEnvelope(110);
 		      envelop.dotNet=true;
 		      
 		      envelop.setOutputSoapObject(request);
 		      envelop.implicitTypes=false;
 		      HttpTransportSE androidHttpTransport=new HttpTransportSE("https://soap-service.example/example.asmx?op=PackagePrice");
 		      try{
 		    	  
 		          
 		          androidHttpTransport.call(soapAction,envelop);
 		        Object response=envelop.getResponse();   //Get the return result of the invocation
 		        SoapObject resultRequestSOAP=(SoapObject)response;
 		        System.out.println(response.toString());
		          Log.i("my111Data", response.toString());

 		          int property_count=resultRequestSOAP.getPropertyCount();
 		          int[] int_array=new int[property_count];
                   for(int i=0;i<int_array.length;i++)
                   {
                  
                 	  resultRequestSOAP.getProperty(i);

                 	  // The first property becomes the package price, with "anyType{}" shown as
                 	  // "0".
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
 		    	// Shows "" if the call failed, since result keeps its initial value.
 		    	packagePriceView.setText(result);
 			     }
 		    
 		 }

}
