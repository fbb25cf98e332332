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
	ListView listView;
	TextView totalAmountView;
	Spinner employeeSpinner;
	Spinner areaSpinner;
	String today;
	String companyId;
	ProgressDialog progressDialog;
	private static CollectionAdapter adapter;
	private static CollectionAdapter cachedAdapter;
	ArrayList<CollectionItem> collectionItems;
	ArrayList<CollectionItem> entries;
	Double amountA;
	Double amountB;
	Double todayTotal;
	Double collectionTotal;
	int recordCount;
	BluetoothAdapter mBluetoothAdapter;
	TextView countView;
	static String reportText = "";
	TextView summaryLabel;

	public class LastMonthCollectionTask extends AsyncTask<String, String, String> {
		String employeeSelection;
		String areaSelection;
		String resultMessage = "";
		Boolean status = false;
		String pendingValue;

		public LastMonthCollectionTask() {
			employeeSelection = employeeSpinner.getSelectedItem().toString();
			areaSelection = areaSpinner.getSelectedItem().toString();
		}

		@Override
		protected String doInBackground(String... params) {
			final String NAMESPACE = "http://tempuri.org/";
			final String URL = "http://collection-service.example/example.asmx?op=AllCustomerDetailsAreaLastMonth";
			final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsAreaLastMonth";
			final String METHOD_NAME = "AllCustomerDetailsAreaLastMonth";
			areaSelection = areaSelection.replace("}", "");
			areaSelection = areaSelection.replace("{", "");
			areaSelection = areaSelection.replace("=", ",");

			String arr[] = areaSelection.split(",");
			String string4 = arr[3].toString();

			employeeSelection = employeeSelection.replace("}", "");
			employeeSelection = employeeSelection.replace("{", "");
			employeeSelection = employeeSelection.replace("=", ",");

			String arr5[] = employeeSelection.split(",");
			String string5 = arr5[3].toString();
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

			PropertyInfo param1 = new PropertyInfo();
			param1.setType(PropertyInfo.STRING_CLASS);
			param1.setName("CompanyID");
			PropertyInfo param2 = new PropertyInfo();
			param2.setType(PropertyInfo.STRING_CLASS);
			param2.setName("AreaId");
			PropertyInfo param3 = new PropertyInfo();
			param3.setType(PropertyInfo.STRING_CLASS);
			param3.setName("EmpId");

			// Add property in above parameters to request.
			request.addProperty(param1, companyId);
			request.addProperty(param2, string4);
			request.addProperty(param3, string5);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE transport = new HttpTransportSE(URL);

			try {
				transport.call(SOAP_ACTION, envelope);
				SoapObject response = (SoapObject) envelope.getResponse();
				int[] callwebservice = new int[response.getPropertyCount()];
				collectionItems = new ArrayList<CollectionItem>();
				if (callwebservice.length < 1) {
					status = false;
					resultMessage = "No Collection";
				} else {
					int i = 0;
					while (i < callwebservice.length) {

						try {

							SoapObject objSoap = (SoapObject) response.getProperty(i);
							String string = objSoap.getProperty(0).toString();
							String replace = string.replace("anyType{}", "-");
							pendingValue = replace;
							String string2 = objSoap.getProperty(1).toString();
							String replace1 = string2.replace("anyType{}", "-");
							String string3 = objSoap.getProperty(2).toString();
							String replace2 = string3.replace("anyType{}", "-");
							String string6 = objSoap.getProperty(3).toString();
							String replace3 = string6.replace("anyType{}", "-");
							String string7 = objSoap.getProperty(4).toString();
							String replace4 = string7.replace("anyType{}", "-");
							String string8 = objSoap.getProperty(5).toString();
							String replace5 = string8.replace("anyType{}", "-");
							String string9 = objSoap.getProperty(6).toString();
							String replace6 = string9.replace("anyType{}", "-");
							String string10 = objSoap.getProperty(7).toString();
							String replace7 = string10.replace("anyType{}", "-");
							String string11 = objSoap.getProperty(8).toString();
							String replace8 = string11.replace("anyType{}", "-");
							String string12 = objSoap.getProperty(9).toString();
							String replace9 = string12.replace("anyType{}", "-");
							String string13 = objSoap.getProperty(10).toString();
							String replace10 = string13.replace("anyType{}", "-");
							Float floatItem = Float.parseFloat(replace2);
							collectionTotal = collectionTotal + floatItem;
							collectionItems.add(new CollectionItem(pendingValue, replace1, replace4, replace5, replace6,
									replace7, replace8, replace2, replace3, replace10, replace9));
							status = true;
							resultMessage = "Last Month Collection";
							recordCount = callwebservice.length;
							if (reportText.trim().equals(""))
								reportText = "Inv No      CID     PA      BAL" + "\n" + replace5
										+ "      " + replace + "     " + replace2 + "      " + replace3 + "\n";
							else
								reportText = reportText + replace5 + "      " + replace + "     " + replace2 + "      "
										+ replace3 + "\n";

							i++;
						} catch (Exception exception) {
							resultMessage = exception.toString();
							return resultMessage;
						}

					}
				}

			} catch (Exception ex) {
				resultMessage = ex.toString();
			}
			return resultMessage;
		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();
			Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();

			if (status) {
				adapter = new CollectionAdapter(collectionItems, getApplicationContext());
				String total = String.valueOf(collectionTotal);
				totalAmountView.setText(total);
				totalAmountView.setVisibility(View.VISIBLE);
				String noOfRecords = String.valueOf(recordCount);
				countView.setText(noOfRecords);
				countView.setVisibility(View.VISIBLE);
				summaryLabel.setVisibility(View.VISIBLE);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new INClickListener(this));
			} else {
				listView.setAdapter(null);
			}

		}

		@Override
		protected void onPreExecute() {
			reportText = "";
			listView.setAdapter(null);
			totalAmountView.setText("");
			countView.setText("");
			collectionTotal = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(DailyA.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

	}

	public class YesterdayCollectionTask extends AsyncTask<String, String, String> {
		String pendingValue;
		String resultMessage = "";
		Boolean status = false;
		String employeeSelection;
		String areaSelection;

		public YesterdayCollectionTask() {
			areaSelection = areaSpinner.getSelectedItem().toString();
			employeeSelection = employeeSpinner.getSelectedItem().toString();
		}

		@Override
		protected String doInBackground(String... params) {
			final String NAMESPACE = "http://tempuri.org/";
			final String URL = "http://collection-service.example/example.asmx?op=AllCustomerDetailsAreaYesterday";
			final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsAreaYesterday";
			final String METHOD_NAME = "AllCustomerDetailsAreaYesterday";
			areaSelection = areaSelection.replace("}", "");
			areaSelection = areaSelection.replace("{", "");
			areaSelection = areaSelection.replace("=", ",");

			String arr[] = areaSelection.split(",");
			String string4 = arr[3].toString();

			employeeSelection = employeeSelection.replace("}", "");
			employeeSelection = employeeSelection.replace("{", "");
			employeeSelection = employeeSelection.replace("=", ",");

			String arr1[] = employeeSelection.split(",");
			String string5 = arr1[3].toString();

			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			PropertyInfo param1 = new PropertyInfo();
			param1.setType(PropertyInfo.STRING_CLASS);
			param1.setName("CompanyID");
			PropertyInfo param2 = new PropertyInfo();
			param2.setType(PropertyInfo.STRING_CLASS);
			param2.setName("AreaId");
			PropertyInfo param3 = new PropertyInfo();
			param3.setType(PropertyInfo.STRING_CLASS);
			param3.setName("EmpId");

			// Add property in above parameters to request.
			request.addProperty(param1, companyId);
			request.addProperty(param2, string4);
			request.addProperty(param3, string5);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE transport = new HttpTransportSE(URL);

			try {
				transport.call(SOAP_ACTION, envelope);
				SoapObject response = (SoapObject) envelope.getResponse();
				int[] callwebservice = new int[response.getPropertyCount()];
				collectionItems = new ArrayList<CollectionItem>();
				if (callwebservice.length < 1) {
					status = false;
					resultMessage = "No Collection Yesterday";
				} else {
					int i = 0;
					while (i < callwebservice.length) {

						try {

							SoapObject objSoap = (SoapObject) response.getProperty(i);
							String string = objSoap.getProperty(0).toString();
							String replace = string.replace("anyType{}", "-");
							pendingValue = replace;
							String string2 = objSoap.getProperty(1).toString();
							String replace1 = string2.replace("anyType{}", "-");
							String string3 = objSoap.getProperty(2).toString();
							String replace2 = string3.replace("anyType{}", "-");
							String string6 = objSoap.getProperty(3).toString();
							String replace3 = string6.replace("anyType{}", "-");
							String string7 = objSoap.getProperty(4).toString();
							String replace4 = string7.replace("anyType{}", "-");
							String string8 = objSoap.getProperty(5).toString();
							String replace5 = string8.replace("anyType{}", "-");
							String string9 = objSoap.getProperty(6).toString();
							String replace6 = string9.replace("anyType{}", "-");
							String string10 = objSoap.getProperty(7).toString();
							String replace7 = string10.replace("anyType{}", "-");
							String string11 = objSoap.getProperty(8).toString();
							String replace8 = string11.replace("anyType{}", "-");
							String string12 = objSoap.getProperty(9).toString();
							String replace9 = string12.replace("anyType{}", "-");
							String string13 = objSoap.getProperty(10).toString();
							String replace10 = string13.replace("anyType{}", "-");
							Float floatItem = Float.parseFloat(replace2);

							collectionTotal = collectionTotal + floatItem;
							collectionItems.add(new CollectionItem(pendingValue, replace1, replace4, replace5, replace6,
									replace7, replace8, replace2, replace3, replace10, replace9));
							status = true;
							resultMessage = "Yesterday's Collection";
							recordCount = callwebservice.length;
							if (reportText.trim().equals(""))
								reportText = "Inv No      CID     PA      BAL" + "\n" + replace5
										+ "      " + replace + "     " + replace2 + "      " + replace3 + "\n";
							else
								reportText = reportText + replace5 + "      " + replace + "     " + replace2 + "      "
										+ replace3 + "\n";

							i++;
						} catch (Exception exception) {
							resultMessage = exception.toString();
							return resultMessage;
						}

					}
				}
			} catch (Exception ex) {
				resultMessage = ex.toString();
			}
			return resultMessage;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();
			Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();

			if (status) {
				adapter = new CollectionAdapter(collectionItems, getApplicationContext());
				String total = String.valueOf(collectionTotal);
				totalAmountView.setText(total);
				totalAmountView.setVisibility(View.VISIBLE);
				String noOfRecords = String.valueOf(recordCount);
				countView.setText(noOfRecords);
				countView.setVisibility(View.VISIBLE);
				summaryLabel.setVisibility(View.VISIBLE);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new IClickListener(this));
			} else {
				listView.setAdapter(null);
			}

		}

		@Override
		protected void onPreExecute() {
			reportText = "";
			listView.setAdapter(null);
			totalAmountView.setText("");
			collectionTotal = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(DailyA.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}

	}

	public class TodayCollectionTask extends AsyncTask<String, String, String> {
		String pendingValue;
		String resultMessage = "";
		Boolean status = false;
		String areaSelection;
		String employeeSelection;

		public TodayCollectionTask() {
			areaSelection = areaSpinner.getSelectedItem().toString();
			employeeSelection = employeeSpinner.getSelectedItem().toString();
		}

		@Override
		protected String doInBackground(String... params) {
			final String NAMESPACE = "http://tempuri.org/";
			final String METHOD_NAME = "AllCustomerDetailsAreaToday";
			final String URL = "http://collection-service.example/example.asmx?op=AllCustomerDetailsAreaToday";
			final String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsAreaToday";

			employeeSelection = employeeSelection.replace("}", "");
			employeeSelection = employeeSelection.replace("{", "");
			employeeSelection = employeeSelection.replace("=", ",");
			String arr[] = employeeSelection.split(",");
			String string4 = arr[3].toString();
			areaSelection = areaSelection.replace("}", "");
			areaSelection = areaSelection.replace("{", "");
			areaSelection = areaSelection.replace("=", ",");
			String arr1[] = areaSelection.split(",");
			String string5 = arr1[3].toString();
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			PropertyInfo param1 = new PropertyInfo();
			param1.setType(PropertyInfo.STRING_CLASS);
			param1.setName("CompanyID");
			PropertyInfo param2 = new PropertyInfo();
			param2.setType(PropertyInfo.STRING_CLASS);
			param2.setName("AreaId");
			PropertyInfo param3 = new PropertyInfo();
			param3.setType(PropertyInfo.STRING_CLASS);
			param3.setName("EmpId");

			// Add property in above parameters to request.
			request.addProperty(param1, companyId);
			request.addProperty(param2, string5);
			request.addProperty(param3, string4);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE transport = new HttpTransportSE(URL);
			try {
				transport.call(SOAP_ACTION, envelope);
				SoapObject response = (SoapObject) envelope.getResponse();
				int[] callwebservice = new int[response.getPropertyCount()];
				collectionItems = new ArrayList<CollectionItem>();
				if (callwebservice.length < 1) {
					status = false;
					resultMessage = (string4 + "," + string5);
				} else {

					int i = 0;
					while (i < callwebservice.length) {
						try {
							SoapObject objSoap = (SoapObject) response.getProperty(i);
							String string = objSoap.getProperty(0).toString();
							String replace = string.replace("anyType{}", "-");
							pendingValue = replace;
							String string2 = objSoap.getProperty(1).toString();
							String replace1 = string2.replace("anyType{}", "-");
							String string3 = objSoap.getProperty(2).toString();
							String replace2 = string3.replace("anyType{}", "-");
							String string6 = objSoap.getProperty(3).toString();
							String replace3 = string6.replace("anyType{}", "-");
							String string7 = objSoap.getProperty(4).toString();
							String replace4 = string7.replace("anyType{}", "-");
							String string8 = objSoap.getProperty(5).toString();
							String replace5 = string8.replace("anyType{}", "-");
							String string9 = objSoap.getProperty(6).toString();
							String replace6 = string9.replace("anyType{}", "-");
							String string10 = objSoap.getProperty(7).toString();
							String replace7 = string10.replace("anyType{}", "-");
							String string11 = objSoap.getProperty(8).toString();
							String replace8 = string11.replace("anyType{}", "-");
							String string12 = objSoap.getProperty(9).toString();
							String replace9 = string12.replace("anyType{}", "-");
							String string13 = objSoap.getProperty(10).toString();
							String replace10 = string13.replace("anyType{}", "-");

							Float floatItem = Float.parseFloat(replace2);
							todayTotal = todayTotal + floatItem;
							collectionItems.add(new CollectionItem(pendingValue, replace1, replace4, replace5, replace6,
									replace7, replace8, replace2, replace3, replace10, replace9));
							status = true;
							resultMessage = "Today's Collection ";
							recordCount = callwebservice.length;
							if (reportText.trim().equals(""))
								reportText = "Inv No      CID     PA      BAL" + "\n" + replace5
										+ "      " + replace + "     " + replace2 + "      " + replace3 + "\n";
							else
								reportText = reportText + replace5 + "      " + replace + "     " + replace2 + "      "
										+ replace3 + "\n";

							i++;
						} catch (Exception e) {
							resultMessage = e.toString();
							return resultMessage;
						}
					}
				}

			} catch (Exception ex) {
				resultMessage = ex.toString();
			}
			return resultMessage;

		}

		@Override
		protected void onPostExecute(String result) {

			progressDialog.dismiss();
			Toast.makeText(DailyA.this, result, Toast.LENGTH_LONG).show();

			if (status) {
				adapter = new CollectionAdapter(collectionItems, getApplicationContext());
				String total = String.valueOf(todayTotal);
				totalAmountView.setText(total);
				totalAmountView.setVisibility(View.VISIBLE);
				String noOfRecords = String.valueOf(recordCount);
				countView.setText(noOfRecords);
				countView.setVisibility(View.VISIBLE);
				summaryLabel.setVisibility(View.VISIBLE);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new FClickListener(this));
			} else {
				listView.setAdapter(null);
			}

		}

		@Override
		protected void onPreExecute() {
			reportText = "";
			listView.setAdapter(null);
			totalAmountView.setText("");
			todayTotal = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(DailyA.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}

	}

}
