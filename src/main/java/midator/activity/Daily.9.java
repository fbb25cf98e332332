package midator.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;
import midator.activity.collection.CollectionAdapter;
import java.util.ArrayList;

public class Daily extends Activity {

	SimpleAdapter empAdapter;
    ProgressDialog progressDialog;
    String companyId, regionCode;
    private String[] dayOptions;
    ArrayList<CollectionAdapter> items, extraRecords;
    ListView listView;
    private static ReceiptAdapter collectionAdapter, cachedAdapter;
    TextView totalView, countView;
    String lastArea;
    BluetoothAdapter bluetoothAdapter;
    Double balance, todayTotal, collectionTotal, balance2;
    int recordCount;
    
  //Text report of the loaded rows
  	static String reportText = "";

    
	/**TodayLoadTask loads today's collection, YesterdayLoadTask loads yesterday's collection,
	 * LastMonthLoadTask loads last month's collection and ThisMonthLoadTask loads this month's collection.
	 * ReceiptAdapter is used to show the rows of each of them.*/ 
	
	public class TodayLoadTask extends AsyncTask<String, String, String> {

		Boolean flag = false;
		String result = "";
		String Inv, Cid, Area, Bal, Amt, Name, Stbno, Chit, Can, C, Note;

		@Override
		protected void onPreExecute() {

			reportText = "";// resetting this variable
			listView.setAdapter(null);
			totalView.setText("");
			balance = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(Daily.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {

			String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsToday";
			String METHOD_NAME = "AllCustomerDetailsToday";
			String NAMESPACE = "http://tempuri.org/";
			String URL = "http://soap.portal.example/example.asmx?op=AllCustomerDetailsToday";

			f.b.a.g Request = new f.b.a.g(NAMESPACE, METHOD_NAME);

			f.b.a.f_2 Pi2 = new f.b.a.f_2();
			Pi2.l = f.b.a.f_2.b;
			Pi2.h = "CompanyID";
			Request.a(Pi2, companyId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(Request);
			envelope.o = false;
			f.b.b.a_2 ajaxTask = new f.b.b.a_2(URL);
			try {
				ajaxTask.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope.a();

				int[] ad = new int[response.a()];
				items = new ArrayList<CollectionAdapter>();

				if (ad.length < 1) {
					flag = false;
					result = "No Collection Today";
				} else {

					for (int i = 0; i < ad.length; i++) {

						f.b.a.g row = (f.b.a.g) response.a(i);

						Inv = row.a(0).toString()
								.replace("anyType{}", "-");

						Cid = row.a(1).toString()
								.replace("anyType{}", "-");
						Amt = row.a(2).toString()
								.replace("anyType{}", "-");
						Bal = row.a(3).toString()
								.replace("anyType{}", "-");
						Area = row.a(4).toString()
								.replace("anyType{}", "-");
						Can = row.a(5).toString()
								.replace("anyType{}", "-");
						Name = row.a(6).toString()
								.replace("anyType{}", "-");
						Chit = row.a(7).toString()
								.replace("anyType{}", "-");
						Stbno = row.a(8).toString()
								.replace("anyType{}", "-");
						C = row.a(9).toString().replace("anyType{}", "-");
						Note = row.a(10).toString().replace("anyType{}", "-");

						balance +=Float.parseFloat(Amt);//adds the amount to the running total

						items.add(new CollectionAdapter(Inv, Cid, Area, Can, Name,
								Chit, Stbno, Amt, Bal, Note, C));
						
						flag = true;
						result = "Today's Collection";
						recordCount=ad.length;
						reportText= reportText.trim().equals("") ? "Inv No      CID     PA      BAL\n"+Can+"      "+Inv+"     "+Amt+"      "+Bal+"\n" :reportText+Can+"      "+Inv+"     "+Amt+"      "+Bal+"\n";
						
					}

				}

			} catch (Exception exception) {
				result = exception.toString();
			}

			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			Toast.makeText(Daily.this, result, Toast.LENGTH_LONG).show();
			Toast.makeText(Daily.this, result, Toast.LENGTH_LONG).show();
			if (flag) {
				
				collectionAdapter = new ReceiptAdapter(items, getApplicationContext());
				totalView.setText(String.valueOf(balance));
				totalView.setVisibility(View.VISIBLE);
				
				countView.setText(String.valueOf(recordCount));
				countView.setVisibility(View.VISIBLE);
				
				listView.setAdapter(collectionAdapter);
				listView.setOnItemClickListener(new DailyRowClickListenerF(
						this));
			} else

				listView.setAdapter(null);
		}

	}

	public class YesterdayLoadTask extends AsyncTask<String, String, String> {

		Boolean flag = false;
		String result = "";
		String invoiceId, customerId, area, balance, amount, name,
				settopNo, payMethod, mobile, mode, note;

		@Override
		protected void onPreExecute() {

			reportText = "";// resetting this variable
			listView.setAdapter(null);
			totalView.setText("");
			balance2 = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(Daily.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {

			String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsYesterday";
			String METHOD_NAME = "AllCustomerDetailsYesterday";
			String NAMESPACE = "http://tempuri.org/";
			String URL = "http://soap.portal.example/example.asmx?op=AllCustomerDetailsYesterday";

			f.b.a.g Request = new f.b.a.g(NAMESPACE, METHOD_NAME);

			f.b.a.f_2 Pi2 = new f.b.a.f_2();
			Pi2.l = f.b.a.f_2.b;
			Pi2.h = "CompanyID";
			Request.a(Pi2, companyId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(Request);
			envelope.o = false;
			f.b.b.a_2 ajaxTask = new f.b.b.a_2(URL);
			try {
				ajaxTask.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope.a();

				int[] ad = new int[response.a()];

				if (ad.length < 1) {
					flag = false;
					result = "No Collection Yesterday";
				} else {
					extraRecords = new ArrayList<CollectionAdapter>();

					for (int i = 0; i < ad.length; i++) {

						f.b.a.g row = (f.b.a.g) response.a(i);

						invoiceId = row.a(0).toString().replace("anyType{}", "-");
						customerId = row.a(1).toString().replace("anyType{}", "-");
						amount = row.a(2).toString().replace("anyType{}", "-");
						balance = row.a(3).toString().replace("anyType{}", "-");
						area = row.a(4).toString().replace("anyType{}", "-");
						settopNo = row.a(5).toString().replace("anyType{}", "-");
						name = row.a(6).toString().replace("anyType{}", "-");
						mode = row.a(7).toString().replace("anyType{}", "-");
						mobile = row.a(8).toString().replace("anyType{}", "-");
						payMethod = row.a(9).toString().replace("anyType{}", "-");
						note = row.a(10).toString().replace("anyType{}", "-");

						balance2 += Integer.parseInt(amount);//adds the amount to the running total

						extraRecords.add(new CollectionAdapter(invoiceId, customerId, area, settopNo, name, mode,
								mobile, amount, balance, note, payMethod));
						
						flag = true;
						result = "Yesterday's Collection";
						recordCount=ad.length;
						reportText= reportText.trim().equals("") ? "Inv No      CID     PA      BAL\n"+settopNo+"      "+invoiceId+"     "+amount+"      "+balance+"\n" :reportText+settopNo+"      "+invoiceId+"     "+amount+"      "+balance+"\n";

					}

				}

			} catch (Exception exception) {
				result = exception.toString();
			}

			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			Toast.makeText(Daily.this, result, Toast.LENGTH_LONG).show();
			if (flag) {
				
				cachedAdapter = new ReceiptAdapter(extraRecords, getApplicationContext());
				totalView.setText(String.valueOf(balance2));
				totalView.setVisibility(View.VISIBLE);
				countView.setText(String.valueOf(recordCount));
				countView.setVisibility(View.VISIBLE);
				
				listView.setAdapter(cachedAdapter);
				listView.setOnItemClickListener(new DailyItemClickListener3(
						this));
			} else

				listView.setAdapter(null);
		}

	}

	public class LastMonthLoadTask extends AsyncTask<String, String, String> {

		Boolean flag = false;
		String result = "";
		String invoiceId, customerId, area, balance, amount, name,
				settopNo, payMethod, mobile, mode, note;

		@Override
		protected void onPreExecute() {

			reportText = "";// resetting this variable
			listView.setAdapter(null);
			totalView.setText("");
			balance2 = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(Daily.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {

			String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsLastMonth";
			String METHOD_NAME = "AllCustomerDetailsLastMonth";
			String NAMESPACE = "http://tempuri.org/";
			String URL = "http://soap.portal.example/example.asmx?op=AllCustomerDetailsLastMonth";

			f.b.a.g Request = new f.b.a.g(NAMESPACE, METHOD_NAME);

			f.b.a.f_2 Pi2 = new f.b.a.f_2();
			Pi2.l = f.b.a.f_2.b;
			Pi2.h = "CompanyID";
			Request.a(Pi2, companyId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(Request);
			envelope.o = false;
			f.b.b.a_2 ajaxTask = new f.b.b.a_2(URL);
			try {
				ajaxTask.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope.a();

				int[] ad = new int[response.a()];

				if (ad.length < 1) {
					flag = false;
					result = "No Collection Yesterday";
				} else {
					extraRecords = new ArrayList<CollectionAdapter>();

					for (int i = 0; i < ad.length; i++) {

						f.b.a.g row = (f.b.a.g) response.a(i);

						invoiceId = row.a(0).toString().replace("anyType{}", "-");
						customerId = row.a(1).toString().replace("anyType{}", "-");
						amount = row.a(2).toString().replace("anyType{}", "-");
						balance = row.a(3).toString().replace("anyType{}", "-");
						area = row.a(4).toString().replace("anyType{}", "-");
						settopNo = row.a(5).toString().replace("anyType{}", "-");
						name = row.a(6).toString().replace("anyType{}", "-");
						mode = row.a(7).toString().replace("anyType{}", "-");
						mobile = row.a(8).toString().replace("anyType{}", "-");
						payMethod = row.a(9).toString().replace("anyType{}", "-");
						note = row.a(10).toString().replace("anyType{}", "-");

						balance2 += Float.parseFloat(amount);//adds the amount to the running total

						extraRecords.add(new CollectionAdapter(invoiceId, customerId, area, settopNo, name, mode,
								mobile, amount, balance, note, payMethod));
						
						flag = true;
						result = "Last Month Collection";
						recordCount=ad.length;
						reportText= reportText.trim().equals("") ? "Inv No      CID     PA      BAL\n"+settopNo+"      "+invoiceId+"     "+amount+"      "+balance+"\n" :reportText+settopNo+"      "+invoiceId+"     "+amount+"      "+balance+"\n";

						
					}

				}

			} catch (Exception exception) {
				result = exception.toString();
			}

			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			Toast.makeText(Daily.this, result, Toast.LENGTH_LONG).show();
			if (flag) {
				
				cachedAdapter = new ReceiptAdapter(extraRecords, getApplicationContext());
				totalView.setText(String.valueOf(balance2));
				totalView.setVisibility(View.VISIBLE);
				
				countView.setText(String.valueOf(recordCount));
				countView.setVisibility(View.VISIBLE);
				
				listView.setAdapter(cachedAdapter);
				listView.setOnItemClickListener(new DailyMItemClickListener2(
						this));
			} else

				listView.setAdapter(null);
		}

	}

	public class ThisMonthLoadTask extends AsyncTask<String, String, String> {

		Boolean flag = false;
		String result = "";
		String invoiceId, customerId, area, balance, amount, name,
				settopNo, payMethod, mobile, mode, note;

		@Override
		protected void onPreExecute() {

			reportText = "";// resetting this variable
			listView.setAdapter(null);
			totalView.setText("");
			balance2 = 0.0;
			recordCount = 0;
			progressDialog = new ProgressDialog(Daily.this);
			progressDialog.setMessage("Please wait.");
			progressDialog.show();
			progressDialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {

			String SOAP_ACTION = "http://tempuri.org/AllCustomerDetailsThisMonth";
			String METHOD_NAME = "AllCustomerDetailsThisMonth";
			String NAMESPACE = "http://tempuri.org/";
			String URL = "http://soap.portal.example/example.asmx?op=AllCustomerDetailsThisMonth";

			f.b.a.g Request = new f.b.a.g(NAMESPACE, METHOD_NAME);

			f.b.a.f_2 Pi2 = new f.b.a.f_2();
			Pi2.l = f.b.a.f_2.b;
			Pi2.h = "CompanyID";
			Request.a(Pi2, companyId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(Request);
			envelope.o = false;
			f.b.b.a_2 ajaxTask = new f.b.b.a_2(URL);
			try {
				ajaxTask.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope.a();

				int[] ad = new int[response.a()];

				if (ad.length < 1) {
					flag = false;
					result = "No Collection Yesterday";
				} else {
					extraRecords = new ArrayList<CollectionAdapter>();

					for (int i = 0; i < ad.length; i++) {

						f.b.a.g row = (f.b.a.g) response.a(i);

						invoiceId = row.a(0).toString().replace("anyType{}", "-");
						customerId = row.a(1).toString().replace("anyType{}", "-");
						amount = row.a(2).toString().replace("anyType{}", "-");
						balance = row.a(3).toString().replace("anyType{}", "-");
						area = row.a(4).toString().replace("anyType{}", "-");
						settopNo = row.a(5).toString().replace("anyType{}", "-");
						name = row.a(6).toString().replace("anyType{}", "-");
						mode = row.a(7).toString().replace("anyType{}", "-");
						mobile = row.a(8).toString().replace("anyType{}", "-");
						payMethod = row.a(9).toString().replace("anyType{}", "-");
						note = row.a(10).toString().replace("anyType{}", "-");

						balance2 += Integer.parseInt(amount);//adds the amount to the running total

						extraRecords.add(new CollectionAdapter(invoiceId, customerId, area, settopNo, name, mode,
								mobile, amount, balance, note, payMethod));
						
						flag = true;
						result = "This Month Collection ";
						recordCount=ad.length;
						reportText= reportText.trim().equals("") ? "Inv No      CID     PA      BAL\n"+settopNo+"      "+invoiceId+"     "+amount+"      "+balance+"\n" :reportText+settopNo+"      "+invoiceId+"     "+amount+"      "+balance+"\n";

					}

				}

			} catch (Exception exception) {
				result = exception.toString();
			}

			return result;

		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			Toast.makeText(Daily.this, result, Toast.LENGTH_LONG).show();
			if (flag) {
				
				cachedAdapter = new ReceiptAdapter(extraRecords, getApplicationContext());
				totalView.setText(String.valueOf(balance2));
				totalView.setVisibility(View.VISIBLE);
				
				countView.setText(String.valueOf(recordCount));
				countView.setVisibility(View.VISIBLE);
				
				listView.setAdapter(cachedAdapter);
				listView.setOnItemClickListener(new DailyThisMonthClickListener(
						this));
			} else

				listView.setAdapter(null);
		}

	}

}
