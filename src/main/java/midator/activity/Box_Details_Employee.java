/*
 * Lets a user pick a set-top box, view and edit the bouquets and a-la-carte channels on it, and
 * save the change with its amounts and dates through SOAP calls. onCreate binds the views, sets
 * default activation and expiry dates, adds a header row to each of four tables, starts three
 * dropdown loads and attaches listener classes that receive this activity. Each inner AsyncTask
 * builds its request and parses the reply in doInBackground, then updates views or spinners in
 * onPostExecute. The tasks share state through activity fields: the dropdown lists, the item lists
 * and the comma-joined selectedPackageIds and selectedChannelIds strings. SaveBoxDetailsTask sends
 * those strings, so the detail tasks must finish before a save carries any ids.
 */
package midator.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import app.payment.CustomerListFragment;
import midator.Crmapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Every AsyncTask below is an inner class, so its background and UI callbacks read and write these
 * fields directly rather than passing results around.
 */
public class Box_Details_Employee extends Activity {
	/**
	 * Starts as the header row of packageTable; PackageDetailsTask reassigns it to each item row
	 * it builds, so after a load it refers to the last row added.
	 */
	TableRow packageRow;
	/**
	 * Set to the 'Delete' header cell in onCreate, then reassigned to each row's X cell in
	 * PackageDetailsTask; the 'Del' cell made in onCreate is a separate local with the same name.
	 */
	TextView deleteView;
	TableLayout packageTable;
	Spinner boxSpinner;
	SimpleAdapter boxAdapter;
	ArrayList<HashMap<String, String>> boxList;
	/**
	 * Used as a scratch map by both BoxDropdownTask and PackageDropdownTask, so after loading it
	 * holds whichever entry was built last, not the spinner's current selection.
	 */
	HashMap<String, String> selectedBoxMap;
	/**
	 * ChannelPriceTask writes boxAmountView and PackagePriceTask writes extraAmountView; the text
	 * of paidAmountView is what SaveBoxDetailsTask sends as BoxAmount.
	 */
	TextView packageAmountView;
	TextView boxAmountView;
	TextView extraAmountView;
	TextView paidAmountView;
	/**
	 * Filled in onCreate from the real display size; columnWidth is a third of the width, e.g.
	 * 1080 px gives 360 px for each of the three columns.
	 */
	int screenWidth = 0;
	int screenHeight = 0;
	int columnWidth = 0;
	/**
	 * Rebuilt on each PackageDetailsTask run in reply order, and it keeps repeated ids even when
	 * selectedPackageIds drops them.
	 */
	ArrayList<PackageItem> packageItems;
	TableLayout newPackageTable;

	TextView balanceView;
	ProgressBar progressBar;
	TextView gstView;
	Button saveButton;
	TableLayout channelTable;

	/**
	 * Rebuilt on each ChannelDetailsTask run; like packageItems it holds one PackageItem per reply
	 * record, repeats included.
	 */
	ArrayList<PackageItem> channelItems;
	Spinner packageSpinner;
	Spinner channelCateSpinner;
	Spinner channelSpinner;
	TextView boxPricesView;
	TableLayout newChannelTable;
	ArrayList<String> idList = new ArrayList<>();
	CheckBox selectAllCheck;
	/**
	 * Reset to '0' each time a dropdown reloads, and its text is captured as TotalAmount when
	 * SaveBoxDetailsTask is constructed.
	 */
	TextView totalAmountView;
	TextView gstHeaderView;
	NestedScrollView scrollViewTop;
	NestedScrollView scrollViewBottom;
	ArrayList<HashMap<String, String>> channelCateList;
	HashMap<String, String> selectedChannelCateMap;
	ArrayList<HashMap<String, String>> packageList;
	HashMap<String, String> selectedPackageMap;
	ArrayList<HashMap<String, String>> channelList;
	HashMap<String, String> channelMap;
	SimpleAdapter channelCateAdapter;
	SimpleAdapter packageAdapter;
	SimpleAdapter channelAdapter;
	CheckBox autoRenewCheck;
	TextView activationDateView;
	TextView expiryDateView;
	int currentYear;
	int currentMonth;
	int currentDay;
	String activationDate;
	String expiryDate;
	/**
	 * These are copied from the static CustomerListFragment fields when the activity object is
	 * created, so a later reassignment of those statics is not seen by this instance.
	 */
	CustomerListFragment session = new CustomerListFragment();
	String userId = CustomerListFragment.userId;
	String appKey = CustomerListFragment.appKey;
	String appSecret = CustomerListFragment.appSecret;
	String appVersion = CustomerListFragment.appVersion;
	/**
	 * Comma-joined ids with no repeats, e.g. '4,7'; the detail tasks build them and
	 * SaveBoxDetailsTask sends them as PackageIds and ChannelIds, so they stay empty until a
	 * detail task has run.
	 */
	String selectedPackageIds = "";
	String selectedChannelIds = "";
	/**
	 * Float.valueOf runs during construction, so a balance string that is not a number throws
	 * NumberFormatException before onCreate. formattedAmount rounds to two decimals with a dot
	 * separator, e.g. 12.5 becomes '12.50'.
	 */
	float defaultAmount = Float.valueOf(CustomerListFragment.customerBalance);
	String formattedAmount = String.format(Locale.US, "%.2f", defaultAmount);
	DisplayMetrics displayMetrics = new DisplayMetrics();
	TableRow headerRow;
	TableRow previousBouquetRow;
	/**
	 * Used here only to read companyId, which every request in this class sends as CompanyId.
	 */
	LoginActivity loginActivity = new LoginActivity();
	/**
	 * Removes every child after index 0, keeping the header row each table receives in onCreate. A
	 * table with zero or one child is left unchanged; with 5 children, 4 views are removed
	 * starting at index 1.
	 */
	private void clearRows(TableLayout tableLayout) {
		int childCount = tableLayout.getChildCount();
		if (childCount > 1) {
			tableLayout.removeViews(1, childCount - 1);
		}
	}
	/**
	 * Loads the boxes for the company and user and binds them to boxSpinner. When the call
	 * returns, a 'Select Box' placeholder with Id and Price '0' sits at index 0 ahead of the real
	 * boxes.
	 */
	public class BoxDropdownTask extends AsyncTask<String, String, String> {
		String resultMessage = "";
		Boolean hasData = false;

		@Override
		protected void onPreExecute() {
			// Resets the running total and the select-all box before the new list replaces the old
			// one; the other dropdown tasks do the same reset after loading instead.
			totalAmountView.setText("0");
			selectAllCheck.setChecked(false);
		}

		/**
		 * Runs off the UI thread; it fills boxList and returns an empty string, or the exception
		 * text if the call or parsing fails.
		 */
		@Override
		protected String doInBackground(String... params) {

			String SOAP_ACTION = "http://tempuri.org/BoxDetailsDropDown";
			String METHOD_NAME = "BoxDetailsDropDown";
			String NAMESPACE = "http://tempuri.org/";
			String URL = "https://soap.host.example/example.asmx?op=BoxDetailsDropDown";

			// The request carries CompanyId and UserId; each task below repeats this request,
			// envelope and transport pattern with its own operation name and URL.
			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 pi1 = new f.b.a.f_2();
			pi1.l = f.b.a.f_2.b;
			pi1.h = "CompanyId";
			request.a(pi1, loginActivity.companyId);
			f.b.a.f_2 pi2 = new f.b.a.f_2();
			pi2.l = f.b.a.f_2.b;
			pi2.h = "UserId";
			request.a(pi2, userId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);

			f.b.b.a_2 androidHttpTransport = new f.b.b.a_2(URL);
			try {
				androidHttpTransport
						.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				androidHttpTransport.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope.a;
				boxList = new ArrayList<>();
				selectedBoxMap = new HashMap<>();
				selectedBoxMap.put("Name", "Select Box");
				selectedBoxMap.put("Id", "0");
				selectedBoxMap.put("Price", "0");
				// The placeholder goes in before any reply record, so no real box can ever occupy
				// index 0 of the spinner.
				boxList.add(selectedBoxMap);
				f.b.a.g boxesResponse = (f.b.a.g) response
						.a(0);
				// With a count below 1 only the placeholder remains, and the spinner offers
				// nothing else to pick.
				if (boxesResponse.a() >= 1) {
					for (int i = 0; i < boxesResponse.a(); i++) {
						// Get the current property (individual box)
						f.b.a.g boxResponse = (f.b.a.g) boxesResponse
								.a(i);

						// Each record yields name from position 1, id from position 0 and price
						// from position 2, and any 'anyType{}' text becomes '-', so a blank price
						// shows as '-'.
						String name = boxResponse.a(1).toString()
								.replace("anyType{}", "-");
						String id = boxResponse.a(0).toString()
								.replace("anyType{}", "-");
						String price = boxResponse.a(2).toString()
								.replace("anyType{}", "-");

						selectedBoxMap = new HashMap<>();
						selectedBoxMap.put("Name", name);
						selectedBoxMap.put("Id", id);
						selectedBoxMap.put("Price", price);
						boxList.add(selectedBoxMap);
					}
				}
			} catch (Exception e) {
				resultMessage = e.toString();
				// If the failure came before boxList was assigned, an empty list is created so the
				// adapter in onPostExecute has something to bind; a list from an earlier load is
				// kept as it is.
				if (boxList == null) {
					boxList = new ArrayList<>();
				}
			}
			return resultMessage;
		}

		@Override
		protected void onPostExecute(String result) {
			// Keys Name, Id and Price fill the name, id1 and phone views of item_list_spinner in
			// that order; the other dropdowns put MobNo in the third slot.
			boxAdapter = new SimpleAdapter(getApplicationContext(), boxList,
					R.layout.item_list_spinner, new String[] { "Name", "Id",
							"Price" }, new int[] { R.id.name, R.id.id1,
							R.id.phone });
			boxSpinner.setAdapter(boxAdapter);
		}
	}

	/**
	 * Loads broadcaster categories for the company behind a 'Select BroadCaster' placeholder. Each
	 * entry takes its Id from position 0 and its Name from position 1, plus a constant MobNo of
	 * '0' that fills the layout's third slot.
	 */
	public class ChannelCateDropdownTask extends AsyncTask<String, String, String> {
		String resultMessage = "";
		Boolean hasData = false;

		/**
		 * Sends only CompanyId; the reply is parsed the same way as in BoxDropdownTask, minus the
		 * price.
		 */
		@Override
		protected String doInBackground(String... params) {

			String SOAP_ACTION = "http://tempuri.org/ChannelCateDropdown";
			String METHOD_NAME = "ChannelCateDropdown";
			String NAMESPACE = "http://tempuri.org/";
			String URL = "https://soap.host.example/example.asmx?op=ChannelCateDropdown";

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 pi1 = new f.b.a.f_2();
			pi1.l = f.b.a.f_2.b;
			pi1.h = "CompanyId";
			request.a(pi1, loginActivity.companyId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);

			f.b.b.a_2 androidHttpTransport = new f.b.b.a_2(URL);
			try {
				androidHttpTransport
						.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				androidHttpTransport.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope.a;
				channelCateList = new ArrayList<>();
				selectedChannelCateMap = new HashMap<>();
				selectedChannelCateMap.put("Name", "Select BroadCaster");
				selectedChannelCateMap.put("Id", "0");
				selectedChannelCateMap.put("MobNo", "0");
				channelCateList.add(selectedChannelCateMap);
				f.b.a.g boxesResponse = (f.b.a.g) response
						.a(0);
				if (boxesResponse.a() >= 1) {
					for (int i = 0; i < boxesResponse.a(); i++) {
						f.b.a.g boxResponse = (f.b.a.g) boxesResponse
								.a(i);

						String name = boxResponse.a(1).toString()
								.replace("anyType{}", "-");
						String id = boxResponse.a(0).toString()
								.replace("anyType{}", "-");

						selectedChannelCateMap = new HashMap<>();
						selectedChannelCateMap.put("Name", name);
						selectedChannelCateMap.put("Id", id);
						selectedChannelCateMap.put("MobNo", "0");
						channelCateList.add(selectedChannelCateMap);
					}
				}
			} catch (Exception e) {
				resultMessage = e.toString();
			}
			return resultMessage;
		}

		@Override
		protected void onPostExecute(String result) {
			// Total and select-all are reset here, after the new categories arrive, rather than in
			// onPreExecute.
			totalAmountView.setText("0");
			selectAllCheck.setChecked(false);
			channelCateAdapter = new SimpleAdapter(getApplicationContext(),
					channelCateList, R.layout.item_list_spinner, new String[] {
							"Name", "Id", "MobNo" }, new int[] { R.id.name,
							R.id.id1, R.id.phone });
			channelCateSpinner.setAdapter(channelCateAdapter);
		}

		@Override
		protected void onPreExecute() {
		}
	}

	/**
	 * Loads bouquets for the company into packageList behind a 'Select Bouquet' placeholder. It
	 * reuses the selectedBoxMap field as scratch, so after it finishes that field holds a bouquet
	 * entry.
	 */
	public class PackageDropdownTask extends AsyncTask<String, String, String> {
		String resultMessage = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {

			String SOAP_ACTION = "http://tempuri.org/PackageDropdown";
			String METHOD_NAME = "PackageDropdown";
			String NAMESPACE = "http://tempuri.org/";
			String URL = "https://soap.host.example/example.asmx?op=PackageDropdown";

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 pi1 = new f.b.a.f_2();
			pi1.l = f.b.a.f_2.b;
			pi1.h = "CompanyId";
			request.a(pi1, loginActivity.companyId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);

			f.b.b.a_2 androidHttpTransport = new f.b.b.a_2(URL);
			try {
				androidHttpTransport
						.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				androidHttpTransport.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope.a;
				packageList = new ArrayList<>();
				selectedBoxMap = new HashMap<>();
				selectedBoxMap.put("Name", "Select Bouquet");
				selectedBoxMap.put("Id", "0");
				selectedBoxMap.put("MobNo", "0");
				packageList.add(selectedBoxMap);
				f.b.a.g boxesResponse = (f.b.a.g) response
						.a(0);
				if (boxesResponse.a() >= 1) {
					for (int i = 0; i < boxesResponse.a(); i++) {
						f.b.a.g boxResponse = (f.b.a.g) boxesResponse
								.a(i);

						String name = boxResponse.a(1).toString()
								.replace("anyType{}", "-");
						String id = boxResponse.a(0).toString()
								.replace("anyType{}", "-");

						selectedBoxMap = new HashMap<>();
						selectedBoxMap.put("Name", name);
						selectedBoxMap.put("Id", id);
						selectedBoxMap.put("MobNo", "0");
						packageList.add(selectedBoxMap);
					}
				}
			} catch (Exception e) {
				resultMessage = e.toString();
				// As with the box list, an empty list is created only when none existed yet; an
				// earlier list survives a failed reload.
				if (packageList == null) {
					packageList = new ArrayList<>();
				}
			}
			return resultMessage;
		}

		@Override
		protected void onPostExecute(String result) {
			totalAmountView.setText("0");
			selectAllCheck.setChecked(false);
			packageAdapter = new SimpleAdapter(getApplicationContext(),
					packageList, R.layout.item_list_spinner, new String[] {
							"Name", "Id", "MobNo" }, new int[] { R.id.name,
							R.id.id1, R.id.phone });
			packageSpinner.setAdapter(packageAdapter);
		}

		@Override
		protected void onPreExecute() {
		}
	}

	/**
	 * Loads a-la-carte channels for the category that channelCateSpinner has selected when the
	 * background work starts, behind a 'Select A-La-carte' placeholder.
	 */
	public class ChannelDropdownTask extends AsyncTask<String, String, String> {
		String resultMessage = "";
		Boolean hasData = false;

		@Override
		protected String doInBackground(String... params) {
			// The selection is the HashMap entry, so its toString looks like {Name=News, Id=5,
			// MobNo=0}. Replacing '=' with ',' and splitting gives '{Name', 'News', ' Id', '5',
			// ... and index 3 is '5'. Which value lands at index 3 depends on the order in which
			// the map prints its keys.
			String arr2[] = channelCateSpinner.getSelectedItem().toString()
					.replace("=", ",").split(",");
			String channelCateId = arr2[3].toString();
			String SOAP_ACTION = "http://tempuri.org/ChannelDropdown";
			String METHOD_NAME = "ChannelDropdown";
			String NAMESPACE = "http://tempuri.org/";
			String URL = "https://soap.host.example/example.asmx?op=ChannelDropdown";

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 pi1 = new f.b.a.f_2();
			pi1.l = f.b.a.f_2.b;
			pi1.h = "CompanyId";
			request.a(pi1, loginActivity.companyId);
			f.b.a.f_2 pi2 = new f.b.a.f_2();
			pi2.l = f.b.a.f_2.b;
			pi2.h = "Channel_Cate_Id";
			request.a(pi2, channelCateId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);

			f.b.b.a_2 androidHttpTransport = new f.b.b.a_2(URL);
			try {
				androidHttpTransport
						.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
				androidHttpTransport.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope.a;
				channelList = new ArrayList<>();
				channelMap = new HashMap<>();
				channelMap.put("Name", "Select A-La-carte");
				channelMap.put("Id", "0");
				channelMap.put("MobNo", "0");
				channelList.add(channelMap);
				f.b.a.g boxesResponse = (f.b.a.g) response
						.a(0);
				if (boxesResponse.a() >= 1) {
					for (int i = 0; i < boxesResponse.a(); i++) {
						f.b.a.g boxResponse = (f.b.a.g) boxesResponse
								.a(i);

						// Unlike the other dropdowns, name comes from position 0 and id from
						// position 1 here.
						String name = boxResponse.a(0).toString()
								.replace("anyType{}", "-");
						String id = boxResponse.a(1).toString()
								.replace("anyType{}", "-");

						channelMap = new HashMap<>();
						channelMap.put("Name", name);
						channelMap.put("Id", id);
						channelMap.put("MobNo", "0");
						channelList.add(channelMap);
					}
				}
			} catch (Exception e) {
				resultMessage = e.toString();
			}
			return resultMessage;
		}

		@Override
		protected void onPostExecute(String result) {
			totalAmountView.setText("0");
			selectAllCheck.setChecked(false);
			channelAdapter = new SimpleAdapter(getApplicationContext(),
					channelList, R.layout.item_list_spinner, new String[] {
							"Name", "Id", "MobNo" }, new int[] { R.id.name,
							R.id.id1, R.id.phone });
			channelSpinner.setAdapter(channelAdapter);
		}

		@Override
		protected void onPreExecute() {
		}
	}

	/**
	 * One BoxDetailsConfirmDialogListener, given this activity, is attached to both Yes and No, so
	 * any difference between the two answers is handled inside that listener.
	 */
	public void showConfirmDialog() {
		BoxDetailsConfirmDialogListener listener = new BoxDetailsConfirmDialogListener(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(" Confirm Changes ? ")
				.setPositiveButton("Yes", listener).setNegativeButton("No", listener).show();

	}

	/**
	 * Opens MainActivity with Check '0' and Tab 0, the same extras SaveBoxDetailsTask sends after
	 * a successful save; this method does not finish the current activity.
	 */
	protected void returnToMain() {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("Check", "0");
		intent.putExtra("Tab", 0);
		startActivity(intent);
	}

	/**
	 * Binds views, sets default dates and builds header rows for channelTable, newChannelTable,
	 * newPackageTable and packageTable, then starts the three dropdown loads and attaches the
	 * listener classes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_subscription);
		boxSpinner = (Spinner) findViewById(R.id.spn_Box);
		packageTable = (TableLayout) findViewById(R.id.packageDetails);
		progressBar = (ProgressBar) findViewById(R.id.PgBar);
		channelTable = (TableLayout) findViewById(R.id.ChannelDetails);
		newChannelTable = (TableLayout) findViewById(R.id.Table_Channels_New);
		balanceView = (TextView) findViewById(R.id.BalAmnt);
		boxAmountView = (TextView) findViewById(R.id.AAmnt);
		extraAmountView = (TextView) findViewById(R.id.BAmnt);
		paidAmountView = (TextView) findViewById(R.id.PAmnt);
		saveButton = (Button) findViewById(R.id.save);
		gstView = (TextView) findViewById(R.id.Gst);
		scrollViewTop = (NestedScrollView) findViewById(R.id.scrollView1);
		scrollViewBottom = (NestedScrollView) findViewById(R.id.scrollView2);
		packageSpinner = (Spinner) findViewById(R.id.spn_Packages);
		channelCateSpinner = (Spinner) findViewById(R.id.spn_Channels_Cate);
		boxPricesView = (TextView) findViewById(R.id.BoxPrices);
		newPackageTable = (TableLayout) findViewById(R.id.packageDetailsNew);
		channelSpinner = (Spinner) findViewById(R.id.spn_Channel);
		selectAllCheck = (CheckBox) findViewById(R.id.Chk);
		totalAmountView = (TextView) findViewById(R.id.TotalAmount);
		packageAmountView = (TextView) findViewById(R.id.PackAmnt);
		gstHeaderView = (TextView) findViewById(R.id.gst_header);
		autoRenewCheck = (CheckBox) findViewById(R.id.ChkAutoRenew);
		// The bouquet and broadcaster spinners start disabled, and no code in this class turns
		// them back on.
		packageSpinner.setEnabled(false);
		activationDateView = (TextView) findViewById(R.id.activation_date);
		expiryDateView = (TextView) findViewById(R.id.expiry_date);
		channelCateSpinner.setEnabled(false);
		// Dates use yyyy-MM-dd in the device's default locale. Activation is today and expiry is
		// today plus 29 days, which is a 30-day span when both ends are counted.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		currentMonth = calendar.get(Calendar.MONTH);
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);
		String currentDate = sdf.format(calendar.getTime());
		activationDateView.setText(currentDate);
		// activationDate and expiryDate are read back from the views, so the saved values match
		// the text that is displayed.
		activationDate = activationDateView.getText().toString();
		calendar.add(Calendar.DAY_OF_MONTH, 29);
		String pastDate = sdf.format(calendar.getTime());
		expiryDateView.setText(pastDate);
		expiryDate = expiryDateView.getText().toString();
		// The calendar passed here has already been moved forward 29 days, so the listener starts
		// from the expiry day and not from today.
		BoxDetailsDateClickListener dateClickListener = new BoxDetailsDateClickListener(this,calendar,sdf);
		activationDateView.setOnClickListener(dateClickListener);
		// Header row for channelTable with three cells, each columnWidth wide, on the tale_header
		// background.
		TableRow itemRowChannel = new TableRow(this);
		itemRowChannel.setBackgroundColor(Color.GRAY);
		itemRowChannel.setLayoutParams(new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT));
		// Real metrics include the system bar areas, so columnWidth is a third of the full
		// physical width rather than the usable window width.
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display defaultDisplay = windowManager.getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		defaultDisplay.getRealMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		columnWidth = screenWidth / 3;
		TextView nameTextOld = new TextView(this);
		nameTextOld.setText("A-La-Carte Name");
		nameTextOld.setWidth(columnWidth);
		nameTextOld.setTextSize(12);
		nameTextOld.setPadding(10, 10, 10, 10);
		nameTextOld.setTextColor(Color.WHITE);
		nameTextOld.setBackgroundResource(R.drawable.tale_header);
		itemRowChannel.addView(nameTextOld);
		TextView priceTextOld = new TextView(this);
		priceTextOld.setText("A-La-Carte Price");
		priceTextOld.setWidth(columnWidth);
		priceTextOld.setTextSize(12);
		priceTextOld.setTextColor(Color.WHITE);
		priceTextOld.setPadding(10, 10, 10, 10);
		priceTextOld.setBackgroundResource(R.drawable.tale_header);
		itemRowChannel.addView(priceTextOld);
		TextView deleteViewChannelOld = new TextView(this);
		deleteViewChannelOld.setText("Delete");
		deleteViewChannelOld.setTextSize(12);
		deleteViewChannelOld.setWidth(columnWidth);
		deleteViewChannelOld.setPadding(10, 10, 10, 10);
		deleteViewChannelOld.setTextColor(Color.WHITE);
		deleteViewChannelOld.setBackgroundResource(R.drawable.tale_header);
		itemRowChannel.addView(deleteViewChannelOld);
		// A matching header is built separately for newChannelTable, because one view cannot
		// belong to two parents.
		TableRow itemRowChannelNew = new TableRow(this);
		itemRowChannelNew.setBackgroundColor(Color.GRAY);
		itemRowChannelNew.setLayoutParams(new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT));
		TextView nameTextNew = new TextView(this);
		nameTextNew.setText("A-La-Carte Name");
		nameTextNew.setTextSize(12);
		nameTextNew.setWidth(columnWidth);
		nameTextNew.setPadding(10, 10, 10, 10);
		nameTextNew.setBackgroundResource(R.drawable.tale_header);
		nameTextNew.setTextColor(Color.WHITE);
		itemRowChannelNew.addView(nameTextNew);
		TextView priceTextNew = new TextView(this);
		priceTextNew.setText("A-La-Carte Price");
		priceTextNew.setTextSize(12);
		priceTextNew.setWidth(columnWidth);
		priceTextNew.setBackgroundResource(R.drawable.tale_header);
		priceTextNew.setTextColor(Color.WHITE);
		priceTextNew.setPadding(10, 10, 10, 10);
		itemRowChannelNew.addView(priceTextNew);
		TextView deleteViewChannelNew = new TextView(this);
		deleteViewChannelNew.setText("Delete");
		deleteViewChannelNew.setTextSize(12);
		deleteViewChannelNew.setWidth(columnWidth);
		deleteViewChannelNew.setBackgroundResource(R.drawable.tale_header);
		deleteViewChannelNew.setTextColor(Color.WHITE);
		deleteViewChannelNew.setPadding(10, 10, 10, 10);
		itemRowChannelNew.addView(deleteViewChannelNew);
		// Each table gets its header as child 0, and clearRows relies on that position to keep it.
		channelTable.addView(itemRowChannel, new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT));
		newChannelTable.addView(itemRowChannelNew, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT));
		// These layout params are replaced by the MATCH_PARENT params passed to addView at the end
		// of onCreate.
		packageRow = new TableRow(this);
		packageRow.setBackgroundColor(Color.GRAY);
		packageRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,
				TableLayout.LayoutParams.WRAP_CONTENT));
		TextView nameTextViewOld = new TextView(this);
		nameTextViewOld.setText("Bouquet Name");
		nameTextViewOld.setTextSize(12);
		nameTextViewOld.setWidth(columnWidth);
		nameTextViewOld.setTextColor(Color.WHITE);
		nameTextViewOld.setPadding(10, 10, 10, 10);
		packageRow.addView(nameTextViewOld);
		nameTextViewOld.setBackgroundResource(R.drawable.tale_header);
		TextView priceTextViewOld = new TextView(this);
		priceTextViewOld.setText("Bouquet Price");
		priceTextViewOld.setTextSize(12);
		priceTextViewOld.setWidth(columnWidth);
		priceTextViewOld.setTextColor(Color.WHITE);
		priceTextViewOld.setPadding(0, 10, 0, 10);
		packageRow.addView(priceTextViewOld);
		priceTextViewOld.setBackgroundResource(R.drawable.tale_header);
		deleteView = new TextView(this);
		deleteView.setText("Delete");
		deleteView.setTextSize(12);
		deleteView.setWidth(columnWidth);
		deleteView.setTextColor(Color.WHITE);
		deleteView.setPadding(10, 10, 10, 10);
		deleteView.setBackgroundResource(R.drawable.tale_header);
		packageRow.addView(deleteView);
		// Built with a blank first cell and a 'Previous Bouquet' label, stored in a field, and not
		// added to any table in onCreate.
		previousBouquetRow = new TableRow(this);
		previousBouquetRow.setBackgroundColor(Color.GRAY);
		previousBouquetRow.setLayoutParams(new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT));
		TextView nameText = new TextView(this);
		nameText.setText("");
		nameText.setWidth(columnWidth);
		nameText.setTextSize(12);
		nameText.setTextColor(Color.WHITE);
		nameText.setPadding(10, 10, 10, 10);
		previousBouquetRow.addView(nameText);
		TextView nameText1 = new TextView(this);
		nameText1.setText("Previous Bouquet");
		nameText1.setWidth(columnWidth);
		nameText1.setTextSize(12);
		nameText1.setTextColor(Color.WHITE);
		nameText1.setPadding(10, 10, 10, 10);
		previousBouquetRow.addView(nameText1);
		TextView priceText = new TextView(this);
		priceText.setWidth(columnWidth);
		priceText.setTextSize(12);
		priceText.setTextColor(Color.WHITE);
		priceText.setPadding(10, 10, 10, 10);
		previousBouquetRow.addView(priceText);
		// Header row for newPackageTable; its third cell reads 'Del' instead of 'Delete'.
		headerRow = new TableRow(this);
		headerRow.setBackgroundColor(Color.GRAY);
		headerRow.setLayoutParams(new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT));
		TextView nameTextView = new TextView(this);
		nameTextView.setText("Bouquet Name");
		nameTextView.setWidth(columnWidth);
		nameTextView.setTextSize(12);
		nameTextView.setTextColor(Color.WHITE);
		nameTextView.setPadding(10, 10, 10, 10);
		headerRow.addView(nameTextView);
		nameTextView.setBackgroundResource(R.drawable.tale_header);
		TextView priceTextView = new TextView(this);
		priceTextView.setText("Bouquet Price");
		priceTextView.setWidth(columnWidth);
		priceTextView.setTextSize(12);
		priceTextView.setTextColor(Color.WHITE);
		priceTextView.setPadding(10, 10, 10, 10);
		headerRow.addView(priceTextView);
		priceTextView.setBackgroundResource(R.drawable.tale_header);
		// This local shadows the deleteView field, so the field keeps pointing at the 'Delete'
		// cell of packageRow.
		TextView deleteView = new TextView(this);
		deleteView.setText("Del");
		deleteView.setWidth(columnWidth);
		deleteView.setTextSize(12);
		deleteView.setTextColor(Color.WHITE);
		deleteView.setPadding(10, 10, 10, 10);
		headerRow.addView(deleteView);
		deleteView.setBackgroundResource(R.drawable.tale_header);
		newPackageTable.addView(headerRow, new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
		packageTable.addView(packageRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT));
		// The three lists load in the background and each spinner gets its adapter only when its
		// own task finishes, so the spinners stay empty until then.
		new BoxDropdownTask().execute("");
		new PackageDropdownTask().execute("");
		new ChannelCateDropdownTask().execute("");
		// Saving goes through BoxDetailsRefreshClickListener, and each spinner's selection
		// handling lives in a listener class that receives this activity.
		saveButton.setOnClickListener(new BoxDetailsRefreshClickListener(this));
		selectAllCheck.setOnCheckedChangeListener(new BoxDetailsCheckedChangeListener(this));
		boxSpinner.setOnItemSelectedListener(new BoxDetailsItemSelectedListener(this));
		packageSpinner.setOnItemSelectedListener(new BoxEmployeeBouquetSelectListener(this));
		channelSpinner.setOnItemSelectedListener(new BoxEmployeeALaCarteSelectListener(this));
		channelCateSpinner.setOnItemSelectedListener(new BoxDetailsSpinnerListener(this));
	}
	/**
	 * Back is consumed and routed to returnToMain; every other key falls through to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			returnToMain();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	/**
	 * Fetches one price for the selected box and shows it in extraAmountView.
	 */
	public class PackagePriceTask extends AsyncTask<String, String, String> {
		int itemCount = 0;
		String resultMessage = "";
		Boolean hasData = false;
		String packagePrice = "";
		@Override
		protected String doInBackground(String... params) {
			// A selection printed as {Name=HD, Id=12, Price=500} loses its braces and splits into
			// 'Name', 'HD', ' Id', '12', ..., so index 3 is '12'. The result depends on the map
			// printing Id second.
			String arr2[] = boxSpinner.getSelectedItem().toString()
					.replace("}", "").replace("{", "").replace("=", ",")
					.split(",");
			String boxId = arr2[3].toString();
			String SOAP_ACTION = "http://tempuri.org/PackagePrice";
			String METHOD_NAME = "PackagePrice";
			String NAMESPACE = "http://tempuri.org/";
			String URL = "https://soap.host.example/example.asmx?op=PackagePrice";

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 pi1 = new f.b.a.f_2();
			pi1.l = f.b.a.f_2.c;
			pi1.h = "CompanyId";
			request.a(pi1, loginActivity.companyId);
			// This typed property is never added; BoxId goes out without a type
			new f.b.a.f_2().l = f.b.a.f_2.c;
			f.b.a.f_2 pi2 = new f.b.a.f_2();

			pi2.h = "BoxId";
			request.a(pi2, boxId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 androidHttpTransport = new f.b.b.a_2(URL);
			try {
				androidHttpTransport.a(SOAP_ACTION, envelope);
				// The reply is cast straight to the request type; a reply of another type throws
				// and is caught below, leaving packagePrice empty.
				Object response = envelope.a();
				f.b.a.g itemsResponse = (f.b.a.g) response;
				System.out.println(response.toString());
				Log.i("my111Data", response.toString());
				// Get the total number of properties in the response
				int propertyCount = itemsResponse.a();

				// Iterate over the properties
				for (int j = 0; j < propertyCount; j++) {
					itemsResponse.a(j);
					// packagePrice ends up as the text at position 0, with 'anyType{}' shown as
					// '0'. A reply with no properties leaves it empty, which clears the view.
					packagePrice = itemsResponse.a(0).toString().replace("anyType{}", "0");
					hasData = true;
				}
			} catch (Exception e) {
				resultMessage = e.toString();
			}
			return resultMessage;
		}

		@Override
		protected void onPostExecute(String result) {
			extraAmountView.setText(packagePrice);
		}

		@Override
		protected void onPreExecute() {
		}
	}

	/**
	 * Sends the same request as PackagePriceTask to the ChannelPrice operation and shows its
	 * result in boxAmountView instead.
	 */
	public class ChannelPriceTask extends AsyncTask<String, String, String> {
		int itemCount = 0;
		String resultMessage = "";
		Boolean hasData = false;
		String channelPrice = "";

		@Override
		protected String doInBackground(String... params) {
			String arr2[] = boxSpinner.getSelectedItem().toString()
					.replace("}", "").replace("{", "").replace("=", ",")
					.split(",");
			String boxId = arr2[3].toString();
			String SOAP_ACTION = "http://tempuri.org/ChannelPrice";
			String METHOD_NAME = "ChannelPrice";
			String NAMESPACE = "http://tempuri.org/";
			String URL = "https://soap.host.example/example.asmx?op=ChannelPrice";

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 pi1 = new f.b.a.f_2();
			pi1.l = f.b.a.f_2.c;
			pi1.h = "CompanyId";
			request.a(pi1, loginActivity.companyId);
			// This typed property is never added; BoxId goes out without a type
			new f.b.a.f_2().l = f.b.a.f_2.c;
			f.b.a.f_2 pi2 = new f.b.a.f_2();

			pi2.h = "BoxId";
			request.a(pi2, boxId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 androidHttpTransport = new f.b.b.a_2(URL);
			try {
				androidHttpTransport.a(SOAP_ACTION, envelope);
				Object response = envelope.a();
				f.b.a.g itemsResponse = (f.b.a.g) response;
				System.out.println(response.toString());
				Log.i("my111Data", response.toString());
				// Get the total number of properties in the response
				int propertyCount = itemsResponse.a();

				// Iterate over the properties
				for (int j = 0; j < propertyCount; j++) {
					itemsResponse.a(j);
					channelPrice = itemsResponse.a(0).toString().replace("anyType{}", "0");
					hasData = true;
				}
			} catch (Exception e) {
				resultMessage = e.toString();
			}
			return resultMessage;
		}

		@Override
		protected void onPostExecute(String result) {
			boxAmountView.setText(channelPrice);
		}

		@Override
		protected void onPreExecute() {
		}
	}

	/**
	 * Loads the bouquets already on the selected box, rebuilds packageItems and
	 * selectedPackageIds, and redraws packageTable. PackageRemoveListener receives this task,
	 * whose owner field points to the activity.
	 */
	public class PackageDetailsTask extends AsyncTask<String, String, String> {
		final Box_Details_Employee owner = Box_Details_Employee.this;
		String resultMessage = "";
		Boolean hasData = false;
		int rowIndex = 0;

		@Override
		protected String doInBackground(String... params) {
			String arr2[] = boxSpinner.getSelectedItem().toString()
					.replace("}", "").replace("{", "").replace("=", ",")
					.split(",");
			String boxId = arr2[3].toString();
			String SOAP_ACTION = "http://tempuri.org/PackageDetails";
			String METHOD_NAME = "PackageDetails";
			String NAMESPACE = "http://tempuri.org/";
			String URL = "https://soap.host.example/example.asmx?op=PackageDetails";

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 pi1 = new f.b.a.f_2();
			pi1.l = f.b.a.f_2.c;
			pi1.h = "CompanyId";
			request.a(pi1, loginActivity.companyId);
			// This typed property is never added; BoxID goes out without a type
			new f.b.a.f_2().l = f.b.a.f_2.c;
			f.b.a.f_2 pi2 = new f.b.a.f_2();

			pi2.h = "BoxID";
			request.a(pi2, boxId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 androidHttpTransport = new f.b.b.a_2(URL);
			try {
				androidHttpTransport.a(SOAP_ACTION, envelope);
				Object response = envelope.a();
				f.b.a.g itemsResponse = (f.b.a.g) response;
				System.out.println(response.toString());
				Log.i("my111Data", response.toString());

				// Get the total number of properties in the response
				int propertyCount = itemsResponse.a();
				// Both are reset before parsing, so a call that fails part way can leave them
				// empty or only partly filled.
				packageItems = new ArrayList<>();
				selectedPackageIds = "";

				if (propertyCount > 0) {
					// Iterate over the properties
					for (int j = 0; j < propertyCount; j++) {
						f.b.a.g itemResponse = (f.b.a.g) itemsResponse.a(j);

						// Each record gives id, name and price at positions 0, 1 and 2, with no
						// 'anyType{}' replacement here.
						String id = itemResponse.a(0).toString();
						String name = itemResponse.a(1).toString();
						String price = itemResponse.a(2).toString();

						// Add the item to the package items list
						packageItems.add(new PackageItem(id, name, price));
						// Update selected package IDs
						String[] selectedIds = selectedPackageIds.split(",");
						if (selectedPackageIds.trim().equals("")) {
							selectedPackageIds = id;
						} else if (!Arrays.asList(selectedIds).contains(id)) {
							// Append new ID to selected package IDs
							selectedPackageIds = selectedPackageIds+ "," + id;
						}
						hasData = true;
						resultMessage = "Details Found";
					}
				} else {
					// With an empty reply onPostExecute only clears the old rows and adds nothing.
					hasData = false;
				}
			} catch (Exception e) {
				resultMessage = e.toString();
			}
			return resultMessage;
		}


		@Override
		protected void onPostExecute(String result) {
			// Old rows are removed from both bouquet tables with their headers kept, and new rows
			// are added to packageTable only.
			clearRows(packageTable);
			clearRows(newPackageTable);
			if (hasData) {
				for (int i = 0; i < packageItems.size(); i++) {
					PackageItem item = packageItems.get(i);
					packageRow = new TableRow(getApplicationContext());
					packageRow.setLayoutParams(new TableLayout.LayoutParams(
							TableLayout.LayoutParams.WRAP_CONTENT,
							TableLayout.LayoutParams.WRAP_CONTENT));
					// A hidden id cell is child 0 of each row, ahead of the name, price and delete
					// cells, so index-based reads on a row see the id first.
					TextView idTextView = new TextView(getApplicationContext());
					idTextView.setText(item.getId());
					idTextView.setVisibility(View.GONE);
					packageRow.addView(idTextView);
					if (rowIndex % 2 != 0) {
						packageRow.setBackgroundColor(Color.BLUE);
					}
					TextView nameTextView = new TextView(getApplicationContext());
					nameTextView.setText(item.getName());
					nameTextView.setTextColor(Color.BLACK);
					nameTextView.setPadding(10, 10, 10, 10);
					nameTextView.setWidth(columnWidth);
					nameTextView.setTextSize(12);
					packageRow.addView(nameTextView);
					nameTextView.setBackgroundResource(R.drawable.table_border);
					TextView priceTextView = new TextView(getApplicationContext());
					priceTextView.setText(item.getPrice());
					priceTextView.setTextColor(Color.BLACK);
					priceTextView.setPadding(10, 10, 10, 10);
					priceTextView.setWidth(columnWidth);
					priceTextView.setTextSize(12);
					packageRow.addView(priceTextView);
					priceTextView.setBackgroundResource(R.drawable.table_border);
					deleteView = new TextView(getApplicationContext());
					deleteView.setText("X");
					// Delete cells get view ids matching their item position plus one, e.g. the
					// third bouquet's X has id 3.
					deleteView.setId(i + 1);
					deleteView.setTextColor(Color.RED);
					deleteView.setPadding(0, 10, 0, 10);
					deleteView.setWidth(columnWidth);
					deleteView.setTextSize(12);
					packageRow.addView(deleteView);
					deleteView.setOnClickListener(new PackageRemoveListener(this));
					packageRow.setBackgroundResource(R.drawable.table_border);
					packageTable.addView(packageRow,
							new TableLayout.LayoutParams(
									TableLayout.LayoutParams.MATCH_PARENT,
									TableLayout.LayoutParams.WRAP_CONTENT));
				}
			}
		}




		@Override
		protected void onPreExecute() {
		}
	}

	/**
	 * Mirrors PackageDetailsTask for a-la-carte channels: it fills channelItems and
	 * selectedChannelIds and redraws channelTable, and its outer field points to the activity.
	 */
	public class ChannelDetailsTask extends AsyncTask<String, String, String> {
		final Box_Details_Employee outer = Box_Details_Employee.this;
		String resultMessage = "";
		Boolean hasData = false;
		int rowIndex = 0;

		@Override
		protected String doInBackground(String... params) {
			String arr2[] = boxSpinner.getSelectedItem().toString()
					.replace("}", "").replace("{", "").replace("=", ",")
					.split(",");
			String boxId = arr2[3].toString();
			String SOAP_ACTION = "http://tempuri.org/ChannelDetails";
			String METHOD_NAME = "ChannelDetails";
			String NAMESPACE = "http://tempuri.org/";
			String URL = "https://soap.host.example/example.asmx?op=ChannelDetails";

			f.b.a.g request = new f.b.a.g(NAMESPACE, METHOD_NAME);
			f.b.a.f_2 pi1 = new f.b.a.f_2();
			pi1.l = f.b.a.f_2.c;
			pi1.h = "CompanyId";
			request.a(pi1, loginActivity.companyId);
			// This typed property is never added; BoxID goes out without a type
			new f.b.a.f_2().l = f.b.a.f_2.c;
			f.b.a.f_2 pi = new f.b.a.f_2();
			pi.h = "BoxID";
			request.a(pi, boxId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 androidHttpTransport = new f.b.b.a_2(URL);

			try {

				androidHttpTransport.a(SOAP_ACTION, envelope);
				Object response = envelope.a();
				f.b.a.g itemsResponse = (f.b.a.g) response;
				System.out.println(response.toString());
				Log.i("my111Data", response.toString());
				int propertyCount = itemsResponse.a();
				channelItems = new ArrayList<>();
				selectedChannelIds = "";
				if (propertyCount > 0) {
					for (int j = 0; j < propertyCount; j++) {
						f.b.a.g aBoxResponse = (f.b.a.g) itemsResponse
								.a(j);
						String id = aBoxResponse.a(0).toString();
						String name = aBoxResponse.a(1).toString();
						String price = aBoxResponse.a(2).toString();
						// The id is checked before the item is added, but the item is added either
						// way, so ids 3, 3 give '3' and two rows.
						String[] parts = selectedChannelIds.split(",");
						if (selectedChannelIds.trim().equals("")) {
							selectedChannelIds = id;
						} else if (!Arrays.asList(parts).contains(id)) {
							selectedChannelIds = selectedChannelIds + "," + id;
						}
						channelItems.add(new PackageItem(id, name, price));

						hasData = true;
						resultMessage = "Details Found";
					}
				} else {
					hasData = false;

				}
			} catch (Exception e) {
				resultMessage = e.toString();
			}
			return resultMessage;
		}

		/**
		 * Clears both channel tables down to their headers and adds new rows only to channelTable.
		 */
		@Override
		protected void onPostExecute(String result) {
			clearRows(channelTable);
			clearRows(newChannelTable);
			if (hasData) {
				for (int i = 0; i < channelItems.size(); i++) {
					PackageItem item = channelItems.get(i);
					TableRow itemRow = new TableRow(getApplicationContext());
					itemRow.setLayoutParams(new TableLayout.LayoutParams(
							TableLayout.LayoutParams.MATCH_PARENT,
							TableLayout.LayoutParams.WRAP_CONTENT));
					TextView idTextView = new TextView(getApplicationContext());
					idTextView.setText(item.getId());
					idTextView.setVisibility(View.GONE);
					itemRow.addView(idTextView);
					if (rowIndex % 2 != 0) {
						itemRow.setBackgroundColor(Color.BLUE);
					}
					TextView nameTextView = new TextView(getApplicationContext());
					nameTextView.setText(item.getName());
					nameTextView.setTextColor(Color.BLACK);
					nameTextView.setPadding(10, 10, 10, 10);
					nameTextView.setWidth(columnWidth);
					nameTextView.setTextSize(12);
					itemRow.addView(nameTextView);
					nameTextView.setBackgroundResource(R.drawable.table_border);
					TextView priceTextView = new TextView(getApplicationContext());
					priceTextView.setText(item.getPrice());
					priceTextView.setTextColor(Color.BLACK);
					priceTextView.setPadding(10, 10, 10, 10);
					priceTextView.setWidth(columnWidth);
					priceTextView.setTextSize(12);
					itemRow.addView(priceTextView);
					priceTextView
							.setBackgroundResource(R.drawable.table_border);
					// Unlike the bouquet rows, these delete cells get no view id, so
					// ChannelRemoveClickListener3 has only this task and the clicked view to work
					// from.
					TextView deleteView = new TextView(getApplicationContext());
					deleteView.setText("X");
					deleteView.setTextColor(Color.RED);
					deleteView.setPadding(10, 10, 10, 10);
					deleteView.setWidth(columnWidth);
					deleteView.setTextSize(12);
					itemRow.addView(deleteView);
					deleteView
							.setBackgroundResource(R.drawable.table_border);
					deleteView.setOnClickListener(new ChannelRemoveClickListener3(this));
					itemRow.setBackgroundResource(R.drawable.table_border);
					channelTable.addView(itemRow,
							new TableLayout.LayoutParams(
									TableLayout.LayoutParams.MATCH_PARENT,
									TableLayout.LayoutParams.WRAP_CONTENT));
				}
			}
		}
		@Override
		protected void onPreExecute() {
		}
	}

	/**
	 * Sends the box, the bouquet and channel id lists, the amounts and both dates in one
	 * Save_Box_Details call, and returns to MainActivity when the reply reports success.
	 */
	public class SaveBoxDetailsTask extends AsyncTask<String, String, String> {
		String errorMessage = "";
		Boolean success = false;
		/**
		 * These initialisers run when the task object is constructed, so the amounts sent are the
		 * texts shown at that moment, not when doInBackground starts.
		 */
		String boxAmount = paidAmountView.getText().toString();
		String totalAmount =totalAmountView.getText().toString();
		final String soapAction = "http://tempuri.org/Save_Box_Details";
		final String methodName = "Save_Box_Details";
		final String soapNamespace = "http://tempuri.org/";
		final String serviceUrl = "https://soap.host.example/example.asmx?op=Save_Box_Details";

		@Override
		protected String doInBackground(String... params) {

			String arr2[] = boxSpinner.getSelectedItem().toString()
					.replace("}", "").replace("{", "").replace("=", ",")
					.split(",");
			String boxId = arr2[3].toString();

			f.b.a.g request = new f.b.a.g(soapNamespace, methodName);
			f.b.a.f_2 pi1 = new f.b.a.f_2();
			pi1.l = f.b.a.f_2.b;
			pi1.h = "CompanyId";
			request.a(pi1, loginActivity.companyId);

			f.b.a.f_2 pi2 = new f.b.a.f_2();
			pi2.l = f.b.a.f_2.b;
			pi2.h = "UserId";
			request.a(pi2, userId);

			f.b.a.f_2 pi3 = new f.b.a.f_2();
			pi3.l = f.b.a.f_2.b;
			pi3.h = "PackageIds";
			// The id strings go out as they stand when this runs, e.g. '4,7'; an empty string is
			// sent if no detail task has filled them.
			request.a(pi3, selectedPackageIds);

			f.b.a.f_2 pi4 = new f.b.a.f_2();
			pi4.l = f.b.a.f_2.b;
			pi4.h = "ChannelIds";
			request.a(pi4, selectedChannelIds);

			f.b.a.f_2 pi5 = new f.b.a.f_2();
			pi5.l = f.b.a.f_2.b;
			pi5.h = "BoxId";
			request.a(pi5, boxId);



			f.b.a.f_2 pi7 = new f.b.a.f_2();
			pi7.l = f.b.a.f_2.b;
			pi7.h = "BoxAmount";
			request.a(pi7, boxAmount);
			f.b.a.f_2 pi8 = new f.b.a.f_2();
			pi8.l = f.b.a.f_2.b;
			pi8.h = "TotalAmount";
			request.a(pi8, totalAmount);
			f.b.a.f_2 pi10 = new f.b.a.f_2();
			pi10.l = f.b.a.f_2.b;
			pi10.h = "Activation";
			// Dates come from the activationDate and expiryDate fields as they stand when the
			// background work runs, not from the views.
			request.a(pi10, activationDate);
			f.b.a.f_2 pi11 = new f.b.a.f_2();
			pi11.l = f.b.a.f_2.b;
			pi11.h = "Expiry";
			request.a(pi11, expiryDate);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);

			f.b.b.a_2 androidHttpTransport = new f.b.b.a_2(serviceUrl);
			try {
				androidHttpTransport.a(soapAction, envelope);
				f.b.a.g response = (f.b.a.g) envelope.a();
				int propertyCount = response.a();

				// The first property holds "true" when the save succeeded
				String successStatus = response.a(0).toString().replace("anyType{}", "-").trim();
				// The comparison is exact and case-sensitive, so ' true ' passes after the trim,
				// but 'True' or '-' counts as a failure.
				success = successStatus.equals("true");
			} catch (Exception e) {
				errorMessage = e.toString();
			}
			return errorMessage;
		}

		@Override
		protected void onPostExecute(String result) {
			progressBar.setVisibility(View.GONE);
			// When the reply is not true and no exception occurred, result is empty and the toast
			// reads just 'error'; after an exception the exception text follows.
			if (success) {
				Toast.makeText(Box_Details_Employee.this, "Details Updated",
						Toast.LENGTH_LONG).show();
				// Same destination and extras as returnToMain.
				Intent intent = new Intent(Box_Details_Employee.this,
						MainActivity.class);
				intent.putExtra("Check", "0");
				intent.putExtra("Tab", 0);
				startActivity(intent);
			} else {
				Toast.makeText(Box_Details_Employee.this, "error" + result,
						Toast.LENGTH_LONG).show();
			}
		}

		@Override
		protected void onPreExecute() {
			// The progress bar stays visible from here until onPostExecute hides it, on success
			// and on failure alike.
			progressBar.setVisibility(View.VISIBLE);
		}
	}
}
