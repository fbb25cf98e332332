package midator.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.os.AsyncTask;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import midator.activity.model.CollectionEntry;
import java.util.ArrayList;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DailyA extends Activity {

	private static CollectionAdapter adapter;
	private static CollectionAdapter adapter1;
	static String reportText = "";
	Spinner areaSpinner;
	TextView lblTotal;
	TextView lblAmount;
	ProgressDialog pd;
	ArrayList<CollectionEntry> entries;
	ArrayList<CollectionEntry> areaEntries;
	Double totalAmount;
	Double balanceTotal;
	Double todayTotal;
	Double collectionTotal;
	int recordCount;
	BluetoothAdapter bluetoothAdapter;
	TextView todaycollection;
	ListView lv;
	LoginActivity loginActivity = new LoginActivity();
	String companyId;
	String empName;
	String areaId;
	String empId;

	public class TodayCollectionTask4 extends AsyncTask<String, String, String> {
		String invoiceId;
		String status_msg = "";
		Boolean status = false;

		@Override
		protected String doInBackground(String... strings) {
			SoapObject request = new SoapObject(
					"http://tempuri.org/", "AllCustomerDetailsEmpToday");
			PropertyInfo pi1 = new PropertyInfo();
			pi1.setType(PropertyInfo.STRING_CLASS);
			pi1.setName("CompanyID");
			PropertyInfo pi2 = new PropertyInfo();
			pi2.setType(PropertyInfo.STRING_CLASS);
			pi2.setName("EmpId");
			request.addProperty(pi1, companyId);
			request.addProperty(pi2, empId);
			SoapSerializationEnvelope envelope = new
					SoapSerializationEnvelope(
				SoapEnvelope.VER11);

			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE httpTransport = new HttpTransportSE(
					"http://crm.example/example.asmx?op=AllCustomerDetailsEmpToday");
			try {
				httpTransport.call("http://tempuri.org/AllCustomerDetailsEmpToday",
						envelope);
				SoapObject response = (SoapObject) envelope.getResponse();
				int count = response.getPropertyCount();
				int s[] = new int[count];
				entries = new ArrayList<CollectionEntry>();
				if (s.length < 1) {
					status = false;
					status_msg = "No Collection Today";
				} else {
					for (int a = 0; a < s.length; a++) {
						response = (SoapObject) envelope.getResponse();
						response = (SoapObject) response.getProperty(a);
						invoiceId = response.getProperty(0).toString();
						String customername = response.getProperty(1).toString();
						String PaidAmount = response.getProperty(2).toString();
						String BalAmt = response.getProperty(3).toString();
						String empName = response.getProperty(4).toString();
						String invNo = response.getProperty(5).toString();
						String invoicedate = response.getProperty(6).toString();
						String customerMobNo = response.getProperty(7)
								.toString();
						String PackageNames = response.getProperty(8).toString();
						String customerCardNo = response.getProperty(9)
								.toString();
						String payType = response.getProperty(10).toString();
						// Empty SOAP values arrive as "anyType{}"; show them as "-"
						invoiceId = invoiceId.replace("anyType{}", "-");
						customername = customername.replace("anyType{}", "-");
						PaidAmount = PaidAmount.replace("anyType{}", "-");
						BalAmt = BalAmt.replace("anyType{}", "-");
						empName = empName.replace("anyType{}", "-");
						invNo = invNo.replace("anyType{}", "-");
						invoicedate = invoicedate.replace("anyType{}", "-");
						customerMobNo = customerMobNo.replace(
								"anyType{}", "-");
						PackageNames = PackageNames.replace(
								"anyType{}", "-");
						customerCardNo = customerCardNo.replace(
								"anyType{}", "-");
						payType = payType.replace("anyType{}", "-");

						todayTotal = todayTotal
								+ Float.parseFloat(PaidAmount);
						entries.add(new CollectionEntry(invoiceId,
								customername, empName, invNo,
								invoicedate, customerMobNo,
								PackageNames, PaidAmount, BalAmt,
										payType,customerCardNo));
						status = true;
						status_msg = "Today's Collection ";

						recordCount = s.length;
						if (reportText.trim().equals("")) {
							reportText = "Inv No      CID     PA      BAL\n"
									+ invNo + "      " + invoiceId + "     "
									+ PaidAmount + "      " + BalAmt + "\n";
						} else {
							reportText = reportText + invNo + "      "
									+ invoiceId + "     " + PaidAmount + "      "
									+ BalAmt + "\n";
						}
					}
				}

			} catch (Exception ex) {
				status_msg = ex.toString();
			}

			return status_msg;
		}

		@Override
		protected void onPostExecute(String result) {
			pd.dismiss();
			Toast.makeText(DailyA.this,
					result, Toast.LENGTH_LONG).show();
			if (status.equals(true)) {
				adapter = new CollectionAdapter(entries,
						getApplicationContext());
				result = String.valueOf(todayTotal);
				lblTotal.setText(result);
				lblTotal.setVisibility(TextView.VISIBLE);

				result = String.valueOf(recordCount);
				todaycollection.setText(result);
				todaycollection.setVisibility(TextView.VISIBLE);
				lblAmount.setVisibility(TextView.VISIBLE);

				lv.setAdapter(adapter);
				lv.setOnItemClickListener(new TodayItemClickListener(this));
			} else {

				lv.setAdapter(null);
			}
		}

		@Override
		protected void onPreExecute() {
			reportText = "";
			lv.setAdapter(null);
			lblTotal.setText("");
			todaycollection.setText("");
			todayTotal = 0.0;
			recordCount = 0;
			pd = new ProgressDialog(DailyA.this);
			pd.setMessage("Please wait.");
			pd.show();
			pd.setCancelable(false);

		}

	}

	public class MonthCollectionTask2 extends AsyncTask<String, String, String> {
		String invoiceId;
		String areaid1 = areaSpinner.getSelectedItem().toString();
		String status_msg = "";
		Boolean status = false;

		@Override
		protected String doInBackground(String... strings) {
			// The selected item is a map's toString(); once flattened, token 3 is the area id
			areaid1 = areaid1.replace("}", "");
			areaid1 = areaid1.replace("{", "");
	  		areaid1 = areaid1.replace("=",",");
	  		String[] array = areaid1.split(",");
	  		String areaid2 = array[3].toString();

			SoapObject request = new SoapObject(
					"http://tempuri.org/", "AllCustomerDetailsOnlyEmpAreaThisMonth");
			PropertyInfo pi1 = new PropertyInfo();
			pi1.setType(PropertyInfo.STRING_CLASS);
			pi1.setName("CompanyID");
			PropertyInfo pi2 = new PropertyInfo();
			pi2.setType(PropertyInfo.STRING_CLASS);
			pi2.setName("AreaId");
			PropertyInfo pi3 = new PropertyInfo();
			pi3.setType(PropertyInfo.STRING_CLASS);
			pi3.setName("EmpId");
			request.addProperty(pi1, companyId);
			request.addProperty(pi2, areaid2);
			request.addProperty(pi3, loginActivity.empId);
			SoapSerializationEnvelope envelope = new
					SoapSerializationEnvelope(
				SoapEnvelope.VER11);

			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE httpTransport = new HttpTransportSE(
					"http://crm.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaThisMonth");
			try {
				httpTransport.call("http://tempuri.org/AllCustomerDetailsOnlyEmpAreaThisMonth",
						envelope);
				SoapObject response = (SoapObject) envelope.getResponse();
				int count = response.getPropertyCount();
				int s[] = new int[count];
				entries = new ArrayList<CollectionEntry>();
				if (s.length < 1) {
					status = false;
					status_msg = "No Collection";
				} else {
					for (int a = 0; a < s.length; a++) {
						response = (SoapObject) envelope.getResponse();
						response = (SoapObject) response.getProperty(a);
						invoiceId = response.getProperty(0).toString();
						String customername = response.getProperty(1).toString();
						String PaidAmount = response.getProperty(2).toString();
						String BalAmt = response.getProperty(3).toString();
						String empName = response.getProperty(4).toString();
						String invNo = response.getProperty(5).toString();
						String invoicedate = response.getProperty(6).toString();
						String customerMobNo = response.getProperty(7).toString();
						String PackageNames = response.getProperty(8).toString();
						String customerCardNo = response.getProperty(9)
								.toString();
						String payType = response.getProperty(10).toString();
						// Empty SOAP values arrive as "anyType{}"; show them as "-"
						invoiceId = invoiceId.replace("anyType{}", "-");

						customername = customername.replace("anyType{}", "-");

						PaidAmount = PaidAmount.replace("anyType{}", "-");

						BalAmt = BalAmt.replace("anyType{}", "-");

						empName = empName.replace("anyType{}", "-");

						invNo = invNo.replace("anyType{}", "-");

						invoicedate = invoicedate.replace("anyType{}", "-");

						customerMobNo = customerMobNo.replace(
								"anyType{}", "-");

						PackageNames = PackageNames.replace(
								"anyType{}", "-");

						customerCardNo = customerCardNo.replace(
								"anyType{}", "-");

						payType = payType.replace("anyType{}", "-");

						collectionTotal = collectionTotal
								+ Float.parseFloat(PaidAmount);
						entries.add(new CollectionEntry(invoiceId,
								customername, empName, invNo,
								invoicedate, customerMobNo,
								PackageNames, PaidAmount, BalAmt,
										payType,customerCardNo));
						status = true;
						status_msg = "This Month Collection";

						recordCount = s.length;
						if (reportText.trim().equals("")) {
							reportText = "Inv No      CID     PA      BAL\n"
									+ invNo + "      " + invoiceId + "     "
									+ PaidAmount + "      " + BalAmt + "\n";
						} else {
							reportText = reportText + invNo + "      "
									+ invoiceId + "     " + PaidAmount + "      "
									+ BalAmt + "\n";
						}
					}
				}

			} catch (Exception ex) {
				status_msg = ex.toString();
			}

			return status_msg;
		}

		@Override
		protected void onPostExecute(String result) {
			pd.dismiss();
			Toast.makeText(DailyA.this,
					result, Toast.LENGTH_LONG).show();
			if (status.equals(true)) {
				adapter = new CollectionAdapter(entries,
						getApplicationContext());
				result = String.valueOf(collectionTotal);
				lblTotal.setText(result);
				lblTotal.setVisibility(TextView.VISIBLE);

				result = String.valueOf(recordCount);
				todaycollection.setText(result);
				todaycollection.setVisibility(TextView.VISIBLE);
				lblAmount.setVisibility(TextView.VISIBLE);

				lv.setAdapter(adapter);
				lv.setOnItemClickListener(new MonthItemClickListener(this));
			} else {

				lv.setAdapter(null);
			}
		}

		@Override
		protected void onPreExecute() {
			reportText = "";
			lv.setAdapter(null);
			lblTotal.setText("");
			todaycollection.setText("");
			collectionTotal = 0.0;
			recordCount = 0;
			pd = new ProgressDialog(DailyA.this);

			pd.setMessage("Please wait.");

			pd.show();
			pd.setCancelable(false);

		}

	}

	public class LastMonthCollectionTask4 extends AsyncTask<String, String, String> {
		String invoiceId;
		String areaid1 = areaSpinner.getSelectedItem().toString();
		String status_msg = "";
		Boolean status = false;

		@Override
		protected String doInBackground(String... strings) {
			// The selected item is a map's toString(); once flattened, token 3 is the area id
			areaid1 = areaid1.replace("}", "");
			areaid1 = areaid1.replace("{", "");
	  		areaid1 = areaid1.replace("=",",");
	  		String[] array = areaid1.split(",");
	  		String areaid2 = array[3].toString();

			SoapObject request = new SoapObject(
					"http://tempuri.org/", "AllCustomerDetailsOnlyEmpAreaLastMonth");
			PropertyInfo pi1 = new PropertyInfo();
			pi1.setType(PropertyInfo.STRING_CLASS);
			pi1.setName("CompanyID");
			PropertyInfo pi2 = new PropertyInfo();
			pi2.setType(PropertyInfo.STRING_CLASS);
			pi2.setName("AreaId");
			PropertyInfo pi3 = new PropertyInfo();
			pi3.setType(PropertyInfo.STRING_CLASS);
			pi3.setName("AreaId");
			request.addProperty(pi1, companyId);
			request.addProperty(pi2, areaid2);
			request.addProperty(pi3, loginActivity.empId);
			SoapSerializationEnvelope envelope = new
					SoapSerializationEnvelope(
				SoapEnvelope.VER11);

			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE httpTransport = new HttpTransportSE(
					"http://crm.example/example.asmx?op=AllCustomerDetailsOnlyEmpAreaLastMonth");
			try {
				httpTransport.call("http://tempuri.org/AllCustomerDetailsOnlyEmpAreaLastMonth",
						envelope);
				SoapObject response = (SoapObject) envelope.getResponse();
				int count = response.getPropertyCount();
				int s[] = new int[count];
				entries = new ArrayList<CollectionEntry>();
				if (s.length < 1) {
					status = false;
					status_msg = "No Collection";
				} else {
					for (int a = 0; a < s.length; a++) {
						response = (SoapObject) envelope.getResponse();
						response = (SoapObject) response.getProperty(a);
						invoiceId = response.getProperty(0).toString();
						String customername = response.getProperty(1).toString();
						String PaidAmount = response.getProperty(2).toString();
						String BalAmt = response.getProperty(3).toString();
						String empName = response.getProperty(4).toString();
						String invNo = response.getProperty(5).toString();
						String invoicedate = response.getProperty(6).toString();
						String customerMobNo = response.getProperty(7).toString();
						String PackageNames = response.getProperty(8).toString();
						String customerCardNo = response.getProperty(9)
								.toString();
						String payType = response.getProperty(10).toString();
						// Empty SOAP values arrive as "anyType{}"; show them as "-"
						invoiceId = invoiceId.replace("anyType{}", "-");

						customername = customername.replace("anyType{}", "-");

						PaidAmount = PaidAmount.replace("anyType{}", "-");

						BalAmt = BalAmt.replace("anyType{}", "-");

						empName = empName.replace("anyType{}", "-");

						invNo = invNo.replace("anyType{}", "-");

						invoicedate = invoicedate.replace("anyType{}", "-");

						customerMobNo = customerMobNo.replace(
								"anyType{}", "-");

						PackageNames = PackageNames.replace(
								"anyType{}", "-");

						customerCardNo = customerCardNo.replace(
								"anyType{}", "-");

						payType = payType.replace("anyType{}", "-");

						collectionTotal = collectionTotal
								+ Float.parseFloat(PaidAmount);
						entries.add(new CollectionEntry(invoiceId,
								customername, empName, invNo,
								invoicedate, customerMobNo,
								PackageNames, PaidAmount, BalAmt,
										payType,customerCardNo));
						status = true;
						status_msg = "Last Month Collection";

						recordCount = s.length;
						if (reportText.trim().equals("")) {
							reportText = "Inv No      CID     PA      BAL\n"
									+ invNo + "      " + invoiceId + "     "
									+ PaidAmount + "      " + BalAmt + "\n";
						} else {
							reportText = reportText + invNo + "      "
									+ invoiceId + "     " + PaidAmount + "      "
									+ BalAmt + "\n";
						}
					}
				}

			} catch (Exception ex) {
				status_msg = ex.toString();
			}

			return status_msg;
		}

		@Override
		protected void onPostExecute(String result) {
			pd.dismiss();
			Toast.makeText(DailyA.this,
					result, Toast.LENGTH_LONG).show();
			if (status.equals(true)) {
				adapter = new CollectionAdapter(entries,
						getApplicationContext());
				result = String.valueOf(collectionTotal);
				lblTotal.setText(result);
				lblTotal.setVisibility(TextView.VISIBLE);

				result = String.valueOf(recordCount);
				todaycollection.setText(result);
				todaycollection.setVisibility(TextView.VISIBLE);
				lblAmount.setVisibility(TextView.VISIBLE);

				lv.setAdapter(adapter);
				lv.setOnItemClickListener(new LastMonthItemClickListener(this));
			} else {

				lv.setAdapter(null);
			}
		}

		@Override
		protected void onPreExecute() {
			reportText = "";
			lv.setAdapter(null);
			lblTotal.setText("");
			todaycollection.setText("");
			collectionTotal = 0.0;
			recordCount = 0;
			pd = new ProgressDialog(DailyA.this);

			pd.setMessage("Please wait.");

			pd.show();
			pd.setCancelable(false);

		}

	}
}
