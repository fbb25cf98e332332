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
import midator.activity.collection.CollectionAdapter;
import java.util.ArrayList;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

@SuppressWarnings("deprecation")
public class Daily extends Activity {

	Spinner areaSpinner, employeeSpinner;
	ProgressDialog progressDialog;
	BluetoothAdapter bluetoothAdapter;
	private static ReceiptAdapter cachedAdapter, collectionAdapter;
	ArrayList<CollectionAdapter> items, extraRecords;
	TextView totalView, countView, resultLabel;
	Double collectionTotal, todayTotal, balance;
	int recordCount;
	ListView listView;
	String companyId;
	String lastArea;
	static String reportText = "";

	/**
	 * Loads last month's receipts for the selected area and employee. YesterdayTask and TodayTask
	 * follow the same steps. They differ only in the service method, the messages and, for
	 * TodayTask, the total field.
	 */
	public class LastMonthTask extends AsyncTask<String, String, String> {

		String employeeSelection, areaSelection, resultMessage;
		Boolean succeeded;
		String customerId;

		/**
		 * The spinner selections are read here, when the task is created, so changing a spinner
		 * later does not affect a task that is already running. Both spinners need a selected
		 * item, because getSelectedItem() returns null when there is none.
		 */
		public LastMonthTask() {
			succeeded = false;
			areaSelection = Daily.this.areaSpinner.getSelectedItem().toString();
			employeeSelection = Daily.this.employeeSpinner.getSelectedItem()
					.toString();
			resultMessage = "";
		}

		@Override
		protected void onPreExecute() {
			// This resets the state that doInBackground adds to. The non-cancelable dialog blocks
			// input while the request runs.
			reportText = "";
			listView.setAdapter(null);
			totalView.setText("");
			countView.setText("");
			collectionTotal = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(Daily.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... arg0) {

			int i;
			// Spinner items are map strings; the id is the fourth token
			areaSelection = areaSelection.replace("}", "");
			areaSelection = areaSelection.replace("{", "");
			areaSelection = areaSelection.replace("=", ",");
			String[] areaArray = areaSelection.split(",");
			// The text "{name=North, id=7}" becomes "name,North, id,7", so index 3 is "7". A
			// selection with fewer than four tokens, or a name that holds a comma or '=', moves or
			// removes that index.
			String areaId = areaArray[3].toString();

			employeeSelection = employeeSelection.replace("}", "");
			employeeSelection = employeeSelection.replace("{", "");
			employeeSelection = employeeSelection.replace("=", ",");
			String[] empArray = employeeSelection.split(",");
			String empId = empArray[3].toString();

			SoapObject request = new SoapObject(
					"http://tempuri.org/",
					"AllCustomerDetailsAreaLastMonth");
			PropertyInfo property0 = new PropertyInfo();
			property0.type = PropertyInfo.STRING_CLASS;
			property0.name = "CompanyID";

			PropertyInfo property1 = new PropertyInfo();
			property1.type = PropertyInfo.STRING_CLASS;
			property1.name = "AreaId";

			PropertyInfo property2 = new PropertyInfo();
			property2.type = PropertyInfo.STRING_CLASS;
			property2.name = "EmpId";

			request.addProperty(property0, companyId);
			request.addProperty(property1, areaId);
			request.addProperty(property2, empId);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// dotNet makes ksoap2 write the request in the namespace form that .NET asmx services
			// expect. With implicitTypes set to false, xsi:type attributes are written on the
			// parameters.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					"http://service.example/example.asmx?op=AllCustomerDetailsAreaLastMonth");
			try {
				// The SOAP action must equal the namespace plus the method name given to the
				// SoapObject above.
				androidHttpTransport.call("http://tempuri.org/AllCustomerDetailsAreaLastMonth",
						envelope);
				SoapObject response = (SoapObject) envelope
						.getResponse();
				int sizeOfResponse = response.getPropertyCount();
				CollectionAdapter collectionAdapter;
				i = 0;
				// Only the length of this array is used. It equals the number of rows the service
				// returned.
				int[] rows = new int[sizeOfResponse];
				items = new ArrayList<CollectionAdapter>();
				// On an empty response, items is a fresh empty list and succeeded is false, so
				// onPostExecute clears the list view.
				if (rows.length < 1) {
					succeeded = false;
					resultMessage = "No Collection";
					return resultMessage;
				}

				while (i < rows.length) {
					SoapObject receipt = (SoapObject) response
							.getProperty(i);
					// empty values arrive as "anyType{}"
					customerId = receipt.getProperty(0).toString()
							.replace("anyType{}", "-");
					String CSICName = receipt.getProperty(1).toString()
							.replace("anyType{}", "-");
					String PA = receipt.getProperty(2).toString()
							.replace("anyType{}", "-");
					String Balance = receipt.getProperty(3).toString()
							.replace("anyType{}", "-");
					String recieptno = receipt.getProperty(4).toString()
							.replace("anyType{}", "-");
					String receiptDate = receipt.getProperty(5).toString()
							.replace("anyType{}", "-");
					String collectedBy = receipt.getProperty(6).toString()
							.replace("anyType{}", "-");
					String PAid = receipt.getProperty(7).toString()
							.replace("anyType{}", "-");
					String customerContactNo = receipt.getProperty(8).toString()
							.replace("anyType{}", "-");
					String coName = receipt.getProperty(9).toString().replace("anyType{}", "-");
					String email = receipt.getProperty(10).toString().replace("anyType{}", "-");
					// PA is parsed as a float and widened into a Double, so "0.1" adds
					// 0.10000000149011612 and the total can show such tails. An empty amount
					// arrives here as "-", parseFloat throws, and the catch ends the loop with the
					// rows read so far already in items.
					collectionTotal = collectionTotal + Float.parseFloat(PA);
					// The constructor takes the receipt number and date before PA and Balance, and
					// email before coName, which is not the order of the response properties.
					collectionAdapter = new CollectionAdapter(customerId,CSICName, recieptno, receiptDate, collectedBy,PAid, customerContactNo, PA, Balance,email,coName);
					items.add(collectionAdapter);
					succeeded = true;
					resultMessage = "Last Month Collection";


					// This is set on every pass to the server's row count, not to the number of
					// rows added so far.
					recordCount = rows.length;
					// The first row also writes the header line, and later rows are appended.
					// reportText is static, so all tasks share it, and each onPreExecute clears
					// it.
					if (reportText.trim().equals("") == true) {
						reportText = "Inv No      CID     PA      BAL" + "\n"
								+ "" + receiptDate + "      " + customerId
								+ "     " + PA + "      " + Balance + "\n";
					} else {
						reportText = reportText + receiptDate + "      "
								+ customerId + "     " + PA + "      "
								+ Balance + "\n";
					}
					i++;
				}

			} catch (Exception e) {
				// Any network, cast or parse failure becomes the toast text. succeeded keeps the
				// value set by the last row that was read completely.
				resultMessage = e.toString();
			}

			return resultMessage;
		}

		@Override
		protected void onPostExecute(String resultMessage) {
			// onPostExecute runs on the UI thread after doInBackground, so items, the totals and
			// recordCount written in the background are visible here.
			progressDialog.dismiss();
			Toast.makeText(Daily.this, resultMessage, Toast.LENGTH_LONG).show();
			if (succeeded) {
				// This assigns the static field, so the adapter outlives this activity instance.
				// The click listener receives this task.
				collectionAdapter = new ReceiptAdapter(items,getApplicationContext());
				totalView.setText("" + collectionTotal);
				totalView.setVisibility(View.VISIBLE);
				countView.setText("" + recordCount);
				countView.setVisibility(View.VISIBLE);
				resultLabel.setVisibility(View.VISIBLE);
				listView.setAdapter(collectionAdapter);
				listView.setOnItemClickListener(new LastMonthItemClickListener(this));
			} else {
				listView.setAdapter(null);
			}

		}
	}

	public class YesterdayTask extends AsyncTask<String, String, String> {

		String employeeSelection, areaSelection, resultMessage;
		Boolean succeeded;
		String customerId;

		public YesterdayTask() {
			succeeded = false;
			resultMessage = "";
			areaSelection = Daily.this.areaSpinner.getSelectedItem().toString();
			employeeSelection = Daily.this.employeeSpinner.getSelectedItem().toString();
		}

		@SuppressWarnings("static-access")
		@Override
		protected void onPreExecute() {
			reportText = "";
			listView.setAdapter(null);
			totalView.setText("");
			collectionTotal = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(Daily.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... arg0) {

			int i;
			// Replace all unnessesary strings with EMPTY
			areaSelection = areaSelection.replace("}", "");
			areaSelection = areaSelection.replace("{", "");
			areaSelection = areaSelection.replace("=", ",");
			String[] areaArray = areaSelection.split(",");
			// The parsing is the same as in LastMonthTask. The id must be the fourth token after
			// the braces are removed and '=' becomes ','.
			String areaId = areaArray[3].toString();
			employeeSelection = employeeSelection.replace("}", "");
			employeeSelection = employeeSelection.replace("{", "");
			employeeSelection = employeeSelection.replace("=", ",");
			String[] empArray = employeeSelection.split(",");
			String empId = empArray[3].toString();
			SoapObject request = new SoapObject(
					"http://tempuri.org/",
					"AllCustomerDetailsAreaYesterday");
			PropertyInfo property0 = new PropertyInfo();
			property0.type = PropertyInfo.STRING_CLASS;
			property0.name = "CompanyID";

			PropertyInfo property1 = new PropertyInfo();
			property1.type = PropertyInfo.STRING_CLASS;
			property1.name = "AreaId";

			PropertyInfo property2 = new PropertyInfo();
			property2.type = PropertyInfo.STRING_CLASS;
			property2.name = "EmpId";

			request.addProperty(property0, companyId);
			request.addProperty(property1, areaId);
			request.addProperty(property2, empId);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					"http://service.example/example.asmx?op=AllCustomerDetailsAreaYesterday");
			try {
				androidHttpTransport.call(
						"http://tempuri.org/AllCustomerDetailsAreaYesterday",
						envelope);
				SoapObject response = (SoapObject) envelope
						.getResponse();
				int sizeOfResponse = response.getPropertyCount();
				CollectionAdapter collectionAdapter;
				i = 0;
				int[] rows = new int[sizeOfResponse];
				items = new ArrayList<CollectionAdapter>();
				if (rows.length < 1) {
					succeeded = false;
					resultMessage = "No Collection Yesterday";
					return resultMessage;
				}

				while (i < rows.length) {
					SoapObject receipt = (SoapObject) response
							.getProperty(i);
					customerId = receipt.getProperty(0).toString().replace("anyType{}", "-");
					String CSICName = receipt.getProperty(1).toString().replace("anyType{}", "-");
					String PA = receipt.getProperty(2).toString().replace("anyType{}", "-");
					String Balance = receipt.getProperty(3).toString().replace("anyType{}", "-");
					String recieptno = receipt.getProperty(4).toString().replace("anyType{}", "-");
					String receiptDate = receipt.getProperty(5).toString().replace("anyType{}", "-");
					String collectedBy = receipt.getProperty(6).toString().replace("anyType{}", "-");
					String PAid = receipt.getProperty(7).toString().replace("anyType{}", "-");
					String customerContactNo =receipt.getProperty(8).toString().replace("anyType{}", "-");
					String coName = receipt.getProperty(9).toString().replace("anyType{}", "-");
					String email = receipt.getProperty(10).toString().replace("anyType{}", "-");

					// The float parsing and the empty-amount behaviour are the same as in
					// LastMonthTask.
					collectionTotal = collectionTotal + Float.parseFloat(PA);

					collectionAdapter = new CollectionAdapter(customerId, CSICName, recieptno,
							receiptDate, collectedBy, PAid, customerContactNo, PA,
							Balance, email, coName);
					items.add(collectionAdapter);
					succeeded = true;
					resultMessage = "Yesterday's Collection";
					recordCount = rows.length;
					
					if (reportText.trim().equals("") == true) {
						reportText = "Inv No      CID     PA      BAL" + "\n"
								+ "" + receiptDate + "      " + customerId
								+ "     " + PA + "      " + Balance + "\n";
					} else {
						reportText = reportText + receiptDate + "      "
								+ customerId + "     " + PA + "      "
								+ Balance + "\n";
					}
					i++;
				}

			} catch (Exception e) {
				resultMessage = e.toString();
			}

			return resultMessage;
		}

		@Override
		protected void onPostExecute(String resultMessage) {
			progressDialog.dismiss();
			Toast.makeText(Daily.this, resultMessage, Toast.LENGTH_LONG).show();
			if (succeeded) {
				collectionAdapter = new ReceiptAdapter(items,getApplicationContext());
				totalView.setText("" + collectionTotal);
				totalView.setVisibility(View.VISIBLE);
				countView.setText("" + recordCount);
				countView.setVisibility(View.VISIBLE);
				resultLabel.setVisibility(View.VISIBLE);
				listView.setAdapter(collectionAdapter);
				listView.setOnItemClickListener(new YesterdayItemClickListener(this));
			} else {
				listView.setAdapter(null);
			}

		}
	}
	public class TodayTask extends AsyncTask<String, String, String> {
		String employeeSelection, areaSelection, resultMessage;
		Boolean succeeded;
		String customerId;

		public TodayTask() {
			areaSelection = Daily.this.areaSpinner.getSelectedItem().toString();
			employeeSelection = Daily.this.employeeSpinner.getSelectedItem()
					.toString();
			succeeded = false;
			resultMessage ="";
		}

		@SuppressWarnings("static-access")
		@Override
		protected void onPreExecute() {
			
			reportText = "";
			listView.setAdapter(null);
			totalView.setText("");
			// This task adds into todayTotal, not collectionTotal, and onPostExecute shows
			// todayTotal.
			todayTotal = 0.0;
			recordCount =0;
			progressDialog = new ProgressDialog(Daily.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... arg0) {

			int i;
			// Spinner items are map strings; the id is the fourth token
			employeeSelection = employeeSelection.replace("}", "");
			employeeSelection = employeeSelection.replace("{", "");
			employeeSelection = employeeSelection.replace("=", ",");
			String[] empArray = employeeSelection.split(",");
			// The employee id is taken before the area id here, with the same fourth-token rule.
			String empId = empArray[3].toString();
			areaSelection = areaSelection.replace("}", "");
			areaSelection = areaSelection.replace("{", "");
			areaSelection = areaSelection.replace("=", ",");
			String[] areaArray = areaSelection.split(",");
			String areaId = areaArray[3].toString();
			SoapObject request = new SoapObject(
					"http://tempuri.org/",
					"AllCustomerDetailsAreaToday");
			PropertyInfo property0 = new PropertyInfo();
			property0.type = PropertyInfo.STRING_CLASS;
			property0.name = "CompanyID";

			PropertyInfo property1 = new PropertyInfo();
			property1.type = PropertyInfo.STRING_CLASS;
			property1.name = "AreaId";

			PropertyInfo property2 = new PropertyInfo();
			property2.type = PropertyInfo.STRING_CLASS;
			property2.name = "EmpId";

			request.addProperty(property0, companyId);
			request.addProperty(property1, areaId);
			request.addProperty(property2, empId);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			envelope.implicitTypes = false;
			HttpTransportSE androidHttpTransport = new HttpTransportSE(
					"http://service.example/example.asmx?op=AllCustomerDetailsAreaToday");
			try {
				androidHttpTransport.call("http://tempuri.org/AllCustomerDetailsAreaToday",
						envelope);
				SoapObject response = (SoapObject) envelope
						.getResponse();
				int sizeOfResponse = response.getPropertyCount();
				CollectionAdapter collectionAdapter;
				i = 0;
				int[] rows = new int[sizeOfResponse];
				items = new ArrayList<CollectionAdapter>();
				if (rows.length < 1) {
					succeeded = false;
					// For an empty result, the toast shows the employee and area ids that were
					// sent instead of a fixed message.
					resultMessage = empId+","+areaId;
					return resultMessage;
				}

				while (i < rows.length) {
					SoapObject receipt = (SoapObject) response
							.getProperty(i);
					customerId = receipt.getProperty(0).toString().replace("anyType{}", "-");
					String CSICName = receipt.getProperty(1).toString().replace("anyType{}", "-");
					String PA = receipt.getProperty(2).toString().replace("anyType{}", "-");
					String Balance = receipt.getProperty(3).toString().replace("anyType{}", "-");
					String recieptno = receipt.getProperty(4).toString().replace("anyType{}", "-");
					String receiptDate = receipt.getProperty(5).toString().replace("anyType{}", "-");
					String collectedBy = receipt.getProperty(6).toString().replace("anyType{}", "-");
					String PAid = receipt.getProperty(7).toString().replace("anyType{}", "-");
					String customerContactNo = receipt.getProperty(8).toString().replace("anyType{}", "-");
					String coName = receipt.getProperty(9).toString().replace("anyType{}", "-");
					String email = receipt.getProperty(10).toString().replace("anyType{}", "-");
					// The amount is parsed as a float, so the same precision and "-" behaviour as
					// in LastMonthTask apply.
					todayTotal = todayTotal + Float.parseFloat(PA);
					collectionAdapter = new CollectionAdapter(customerId,CSICName, recieptno, receiptDate, collectedBy,PAid, customerContactNo, PA, Balance,email,coName);
					items.add(collectionAdapter);
					succeeded = true;
					resultMessage = "Today's Collection ";
					recordCount = rows.length;
					if (reportText.trim().equals("") == true)
					{
						reportText = "Inv No      CID     PA      BAL" + "\n"
								+ "" + receiptDate + "      " + customerId
								+ "     " + PA + "      " + Balance + "\n";
					} else {
						reportText = reportText + receiptDate + "      "
								+ customerId + "     " + PA + "      "
								+ Balance + "\n";
					}
					
					
					
					i++;
				}

			} catch (Exception e) {
				resultMessage = e.toString();
			}

			return resultMessage;
		}

		@Override
		protected void onPostExecute(String resultMessage) {
			progressDialog.dismiss();
			Toast.makeText(Daily.this, resultMessage, Toast.LENGTH_LONG).show();
			if (succeeded) {
				collectionAdapter = new ReceiptAdapter(items,getApplicationContext());
				totalView.setText("" + todayTotal);
				totalView.setVisibility(View.VISIBLE);
				countView.setText("" + recordCount);
				countView.setVisibility(View.VISIBLE);
				resultLabel.setVisibility(View.VISIBLE);
				listView.setAdapter(collectionAdapter);
				listView.setOnItemClickListener(new TodayItemClickListener(this));
			} else {
				listView.setAdapter(null);
			}

		}
	}


}
