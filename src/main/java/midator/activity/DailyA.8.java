package midator.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import midator.activity.model.CollectionItem;
import java.util.ArrayList;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DailyA extends Activity {

	ProgressDialog progressDialog;
	Spinner aSpinner,bSpinner ;
	Double amountB;
	TextView total,collection,totalCollection;
	ListView listView;
	private static CollectionAdapter adapter;
	private static CollectionAdapter cadapter;
	ArrayList<CollectionItem> info;
	ArrayList<CollectionItem> data;
	BluetoothAdapter bta;
	Double tot;
	int nos;
	Double collectTOt;
	LoginActivity lacti = new LoginActivity();

	String companyId;
	String areaId2;

	static String atxt="";
	
	/**
	 * ThisMonthCollectionTask
	 *
	 */
	public class ThisMonthCollectionTask extends AsyncTask<String ,String, String>{
		String string = aSpinner.getSelectedItem().toString();
		String msg = "";
		Boolean flag = false;
		String invoiceNo;
		@Override
		protected String doInBackground(String... params) {

			string=string.replace("}", "");
			string=string.replace("{", "");
			string=string.replace("=", ",");

			String av = string.split(",")[3].toString();

			SoapObject request = new SoapObject("http://tempuri.org/",
					"AllCustomerDetailsEmpThisMonth");

			PropertyInfo prop1 = new PropertyInfo();
			prop1.type = PropertyInfo.STRING_CLASS;
			prop1.name = "CompanyID";

			PropertyInfo prop2 = new PropertyInfo();
			prop2.type = PropertyInfo.STRING_CLASS;
			prop2.name = "EmpId";

			request.addProperty(prop1, companyId);
			request.addProperty(prop2, av);

			SoapSerializationEnvelope soapEnvlope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			soapEnvlope.dotNet = true;
			soapEnvlope.setOutputSoapObject(request);
			soapEnvlope.implicitTypes=false;
			HttpTransportSE transport = new HttpTransportSE(
					"http://service.example/example.asmx?op=AllCustomerDetailsEmpThisMonth");
			try {
				transport.call("http://tempuri.org/AllCustomerDetailsEmpThisMonth",soapEnvlope);

				SoapObject resp = (SoapObject) soapEnvlope.getResponse();
				int cnt = resp.getPropertyCount();
				info = new ArrayList<CollectionItem>();
				if (cnt < 1) {
					flag = false;
					msg ="No Collection";
				} else {
					for (int i = 0; i < cnt; i++) {
						SoapObject pf = (SoapObject) resp.getProperty(i);

						 invoiceNo = pf.getProperty(0).toString().replace("anyType{}", "-");
						String custName = pf.getProperty(1).toString().replace("anyType{}","-");
						String packageAmount = pf.getProperty(2).toString().replace("anyType{}", "-");

						String balAmount = pf.getProperty(3).toString().replace("anyType{}", "-");

						String mobileNo = pf.getProperty(4).toString().replace("anyType{}","-");
						String idValue = pf.getProperty(5).toString().replace("anyType{}","-");



						String entryDate = pf.getProperty(6).toString().replace("anyType{}","-");
						String contactNo = pf.getProperty(7).toString().replace("anyType{}","-");
						String empName = pf.getProperty(8).toString().replace("anyType{}","-");
						String custPackage = pf.getProperty(9).toString().replace("anyType{}","-");
						String stbNo = pf.getProperty(10).toString().replace("anyType{}","-");


						float amtb = Float.parseFloat(packageAmount);
						collectTOt=collectTOt + amtb;
						info.add(new CollectionItem(invoiceNo,custName,mobileNo,idValue,entryDate,contactNo,empName,packageAmount,balAmount,stbNo,custPackage));
						flag = true;
						msg ="This Month Collection";
						nos= cnt;

						if(atxt.trim().equals("")){
							atxt="Inv No"+"      "+"CID"+"     "+"PA"+"      "+"BAL"+"\n"+idValue+"      "+invoiceNo+"     "+packageAmount+"      "+balAmount+"\n";
						}else{
							atxt=atxt+""+idValue+"      "+invoiceNo+"     "+packageAmount+"      "+balAmount+"\n";
						}

					}

				}
			} catch (Exception e) {
				msg = e.toString();
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String arg) {
			progressDialog.dismiss();
			Toast.makeText(DailyA.this, arg, Toast.LENGTH_LONG)
					.show();
			if (flag) {
				adapter = new CollectionAdapter(info, getApplicationContext());
				
				String amgb= String.valueOf(collectTOt);
				total.setText(amgb);
				total.setVisibility(View.VISIBLE);
				String cs= String.valueOf(nos);
				totalCollection.setText(cs);
				totalCollection.setVisibility(View.VISIBLE);
				
				collection.setVisibility(View.VISIBLE);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new ThisMonthItemClickListener(this));

			}
			else {
				listView.setAdapter(null);
			}
			
		}

		@Override
		protected void onPreExecute() {
			atxt="";
			listView.setAdapter(null);
			total.setText("");
			totalCollection.setText("");
			collectTOt =0.0;
			nos=0;
			progressDialog = new ProgressDialog(DailyA.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}
	}

	/**
	 * LastMonthCollectionTask
	 *
	 */
	public class LastMonthCollectionTask extends AsyncTask<String ,String, String>{
		String string = aSpinner.getSelectedItem().toString();
		String msg = "";
		Boolean flag = false;
		String invoiceNo;
		@Override
		protected String doInBackground(String... params) {

			string=string.replace("}", "");
			string=string.replace("{", "");
			string=string.replace("=", ",");

			String av = string.split(",")[3].toString();

			SoapObject request = new SoapObject("http://tempuri.org/",
					"AllCustomerDetailsEmpLastMonth");

			PropertyInfo prop1 = new PropertyInfo();
			prop1.type = PropertyInfo.STRING_CLASS;
			prop1.name = "CompanyID";

			PropertyInfo prop2 = new PropertyInfo();
			prop2.type = PropertyInfo.STRING_CLASS;
			prop2.name = "EmpId";

			request.addProperty(prop1, companyId);
			request.addProperty(prop2, av);

			SoapSerializationEnvelope soapEnvlope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			soapEnvlope.dotNet = true;
			soapEnvlope.setOutputSoapObject(request);
			soapEnvlope.implicitTypes=false;
			HttpTransportSE transport = new HttpTransportSE(
					"http://service.example/example.asmx?op=AllCustomerDetailsEmpLastMonth");
			try {
				transport.call("http://tempuri.org/AllCustomerDetailsEmpLastMonth",soapEnvlope);

				SoapObject resp = (SoapObject) soapEnvlope.getResponse();
				int cnt = resp.getPropertyCount();
				info = new ArrayList<CollectionItem>();
				if (cnt < 1) {
					flag = false;
					msg ="No Collection";
				} else {
					for (int i = 0; i < cnt; i++) {
						SoapObject pf = (SoapObject) resp.getProperty(i);

						invoiceNo = pf.getProperty(0).toString().replace("anyType{}", "-");
						String custName = pf.getProperty(1).toString().replace("anyType{}","-");
						String packageAmount = pf.getProperty(2).toString().replace("anyType{}", "-");

						String balAmount = pf.getProperty(3).toString().replace("anyType{}", "-");

						String mobileNo = pf.getProperty(4).toString().replace("anyType{}","-");
						String idValue = pf.getProperty(5).toString().replace("anyType{}","-");

						String entryDate = pf.getProperty(6).toString().replace("anyType{}","-");
						String contactNo = pf.getProperty(7).toString().replace("anyType{}","-");
						String empName = pf.getProperty(8).toString().replace("anyType{}","-");
						String custPackage = pf.getProperty(9).toString().replace("anyType{}","-");
						String stbNo = pf.getProperty(10).toString().replace("anyType{}","-");


						float amtb = Float.parseFloat(packageAmount);
						collectTOt=collectTOt + amtb;
						info.add(new CollectionItem(invoiceNo,custName,mobileNo,idValue,entryDate,contactNo,empName,packageAmount,balAmount,stbNo,custPackage));
						flag = true;
						msg ="Last Month Collection";
						nos= cnt;

						if(atxt.trim().equals("")){
							atxt="Inv No"+"      "+"CID"+"     "+"PA"+"      "+"BAL"+"\n"+idValue+"      "+invoiceNo+"     "+packageAmount+"      "+balAmount+"\n";
						}else{
							atxt=atxt+""+idValue+"      "+invoiceNo+"     "+packageAmount+"      "+balAmount+"\n";
						}

					}

				}
			} catch (Exception e) {
				msg = e.toString();
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String arg) {
			progressDialog.dismiss();
			Toast.makeText(DailyA.this, arg, Toast.LENGTH_LONG)
					.show();
			if (flag) {
				adapter = new CollectionAdapter(info, getApplicationContext());

				String amgb= String.valueOf(collectTOt);
				total.setText(amgb);
				total.setVisibility(View.VISIBLE);
				String cs= String.valueOf(nos);
				totalCollection.setText(cs);
				totalCollection.setVisibility(View.VISIBLE);

				collection.setVisibility(View.VISIBLE);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new LastMonthItemClickListener(this));

			}
			else {
				listView.setAdapter(null);
			}

		}

		@Override
		protected void onPreExecute() {
			atxt="";
			listView.setAdapter(null);
			total.setText("");
			totalCollection.setText("");
			collectTOt =0.0;
			nos=0;
			progressDialog = new ProgressDialog(DailyA.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}
	}
	
	/**
	 * YesterdayCollectionTask2
	 *
	 */
	public class YesterdayCollectionTask2 extends AsyncTask<String ,String, String>{
		String string = aSpinner.getSelectedItem().toString();
		String msg = "";
		Boolean flag = false;
		String invoiceNo;


		@Override
		protected String doInBackground(String... params) {

			string=string.replace("}", "");
			string=string.replace("{", "");
			string=string.replace("=", ",");

			String av = string.split(",")[3].toString();

			SoapObject request = new SoapObject("http://tempuri.org/",
					"AllCustomerDetailsEmpYesterday");

			// Property which holds input parameters
			PropertyInfo prop1 = new PropertyInfo();
			prop1.type = PropertyInfo.STRING_CLASS;
			prop1.name = "CompanyID";
			PropertyInfo prop2 = new PropertyInfo();
			prop2.type = PropertyInfo.STRING_CLASS;
			prop2.name = "EmpId";

			request.addProperty(prop1, companyId);
			request.addProperty(prop2, av);

			// Create soap envelope of version 1.1
			SoapSerializationEnvelope soapEnvlope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			soapEnvlope.dotNet = true;
			soapEnvlope.setOutputSoapObject(request);
			soapEnvlope.implicitTypes=false;
			HttpTransportSE transport = new HttpTransportSE(
					"http://service.example/example.asmx?op=AllCustomerDetailsEmpYesterday");
			try {

				transport.call("http://tempuri.org/AllCustomerDetailsEmpYesterday", soapEnvlope);

				// Get the response message
				SoapObject resp = (SoapObject) soapEnvlope.getResponse();
				// Get response key-value pair count
				int cnt = resp.getPropertyCount();
				info = new ArrayList<CollectionItem>();
				if (cnt < 1) {
					flag = false;
					msg ="No Collection Yesterday";
				} else {
					for (int i = 0; i < cnt; i++) {
						SoapObject pf = (SoapObject) resp.getProperty(i);
						
						invoiceNo = pf.getProperty(0).toString().replace("anyType{}", "-");
						String custName = pf.getProperty(1).toString().replace("anyType{}","-");
						String packageAmount = pf.getProperty(2).toString().replace("anyType{}", "-");

						String balAmount = pf.getProperty(3).toString().replace("anyType{}", "-");

						String mobileNo = pf.getProperty(4).toString().replace("anyType{}","-");
						String idValue = pf.getProperty(5).toString().replace("anyType{}","-");



						String entryDate = pf.getProperty(6).toString().replace("anyType{}","-");
						String contactNo = pf.getProperty(7).toString().replace("anyType{}","-");
						String empName = pf.getProperty(8).toString().replace("anyType{}","-");
						String custPackage = pf.getProperty(9).toString().replace("anyType{}","-");
						String stbNo = pf.getProperty(10).toString().replace("anyType{}","-");



						float amtb = Float.parseFloat(packageAmount);
						collectTOt=collectTOt + amtb;
						info.add(new CollectionItem(invoiceNo,custName,mobileNo,idValue,entryDate,contactNo,empName,packageAmount,balAmount,stbNo,custPackage));
						flag = true;
						msg ="Yesterday's Collection";
						nos= cnt;

						if(atxt.trim().equals("")){
							atxt="Inv No"+"      "+"CID"+"     "+"PA"+"      "+"BAL"+"\n"+idValue+"      "+invoiceNo+"     "+packageAmount+"      "+balAmount+"\n";
						}else{
							atxt=atxt+""+idValue+"      "+invoiceNo+"     "+packageAmount+"      "+balAmount+"\n";
						}
					}
				}
			} catch (Exception e) {
				msg = e.toString();
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String arg) {
			progressDialog.dismiss();
			Toast.makeText(DailyA.this, arg, Toast.LENGTH_LONG)
					.show();
			if (flag) {
				adapter = new CollectionAdapter(info, getApplicationContext());
				
				String amgb= String.valueOf(collectTOt);
				total.setText(amgb);
				total.setVisibility(View.VISIBLE);
				String cs= String.valueOf(nos);
				totalCollection.setText(cs);
				totalCollection.setVisibility(View.VISIBLE);
				
				collection.setVisibility(View.VISIBLE);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new YesterdayItemClickListener(this));

			}else {
				listView.setAdapter(null);
			}

		
		}
		@Override
		protected void onPreExecute() {
			atxt="";
			listView.setAdapter(null);
			total.setText("");
			collectTOt =0.0;
			nos=0;
			progressDialog = new ProgressDialog(DailyA.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}
	}
	
	/**
	 * TodayCollectionTask2
	 *
	 */
	public class TodayCollectionTask2 extends AsyncTask<String ,String, String>{
		String invoiceNo;
		String aItem = aSpinner.getSelectedItem().toString();
		String bItem = bSpinner.getSelectedItem().toString();
		String msg = "";
		Boolean flag = false;
		
		

		@Override
		protected String doInBackground(String... params) {
			
			aItem=aItem.replace("}", "");
			aItem=aItem.replace("{", "");
			aItem=aItem.replace("=", ",");

			String av1 = aItem.split(",")[3].toString();
			
			bItem=bItem.replace("}", "");
			bItem=bItem.replace("{", "");
			bItem=bItem.replace("=", ",");
			// the value is not sent, but the selection must still have a fourth field
			bItem.split(",")[3].toString();

			SoapObject request = new SoapObject("http://tempuri.org/","AllCustomerDetailsEmpToday");

			// Property which holds input parameters
			PropertyInfo prop1 = new PropertyInfo();
			prop1.type = PropertyInfo.STRING_CLASS;
			prop1.name = "CompanyID";
			PropertyInfo prop2 = new PropertyInfo();
			prop2.type = PropertyInfo.STRING_CLASS;
			prop2.name = "EmpId";

			request.addProperty(prop1, companyId);
			request.addProperty(prop2, av1);


			// Create soap envelope of version 1.1
			SoapSerializationEnvelope soapEnvlope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			soapEnvlope.dotNet = true;
			soapEnvlope.setOutputSoapObject(request);
			soapEnvlope.implicitTypes=false;
			HttpTransportSE transport = new HttpTransportSE("http://service.example/example.asmx?op=AllCustomerDetailsEmpToday");
			try {

				transport.call("http://tempuri.org/AllCustomerDetailsEmpToday", soapEnvlope);
				
				SoapObject resp = (SoapObject) soapEnvlope.getResponse();
				// Get response key-value pair count
				int cnt = resp.getPropertyCount();
				info = new ArrayList<CollectionItem>();
				if (cnt < 1) {
					flag = false;
					msg ="No Collection Today";
				} else {
					for (int i = 0; i < cnt; i++) {
						SoapObject pf = (SoapObject) resp.getProperty(i);
						
						invoiceNo = pf.getProperty(0).toString().replace("anyType{}", "-");
						
						String custName = pf.getProperty(1).toString().replace("anyType{}","-");
						String packageAmount = pf.getProperty(2).toString().replace("anyType{}", "-");

						String balAmount = pf.getProperty(3).toString().replace("anyType{}", "-");

						String mobileNo = pf.getProperty(4).toString().replace("anyType{}","-");
						String idValue = pf.getProperty(5).toString().replace("anyType{}","-");



						String entryDate = pf.getProperty(6).toString().replace("anyType{}","-");
						String contactNo = pf.getProperty(7).toString().replace("anyType{}","-");
						String empName = pf.getProperty(8).toString().replace("anyType{}","-");
						String custPackage = pf.getProperty(9).toString().replace("anyType{}","-");
						String stbNo = pf.getProperty(10).toString().replace("anyType{}","-");
						
						
						
						float amtb = Float.parseFloat(packageAmount);
						tot=tot + amtb;
						info.add(new CollectionItem(invoiceNo,custName,mobileNo,idValue,entryDate,contactNo,empName,packageAmount,balAmount,stbNo,custPackage));
						flag = true;
						msg ="Today's Collection ";
						nos= cnt;
						
						if(atxt.trim().equals("")){
							atxt="Inv No"+"      "+"CID"+"     "+"PA"+"      "+"BAL"+"\n"+idValue+"      "+invoiceNo+"     "+packageAmount+"      "+balAmount+"\n";
						}else{
							atxt=atxt+""+idValue+"      "+invoiceNo+"     "+packageAmount+"      "+balAmount+"\n";
						}
						
						
					}
				}
			} catch (Exception e) {
				msg = e.toString();
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String arg) {
			progressDialog.dismiss();
			Toast.makeText(DailyA.this, arg, Toast.LENGTH_LONG).show();
			if (flag) {
				adapter = new CollectionAdapter(info, getApplicationContext());
				
				String amgb= String.valueOf(tot);
				total.setText(amgb);
				total.setVisibility(View.VISIBLE);
				String cs= String.valueOf(nos);
				totalCollection.setText(cs);
				totalCollection.setVisibility(View.VISIBLE);
				
				collection.setVisibility(View.VISIBLE);
							
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new TodayItemClickListener(this));

			}else {
				listView.setAdapter(null);
			}

			
		}
		@Override
		protected void onPreExecute() {
			atxt="";
			listView.setAdapter(null);
			total.setText("");
			tot =0.0;
			nos=0;
			progressDialog = new ProgressDialog(DailyA.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}
	}
	
	
}
