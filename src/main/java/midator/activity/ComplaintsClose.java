/*
 * Shows complaints loaded from a remote web service in a searchable list, and picks which service
 * call to make from the logged-in user's role. onCreate starts a device check and at most one
 * loading task. Each loading task parses the reply into ComplaintItem objects in the background,
 * then on the UI thread wraps them in a ComplaintAdapter, stores it in the static adapter field
 * and attaches it to the list view. The adapter keeps its own full copy of the loaded items so
 * that filtering can rebuild the visible rows. The back key goes to a role-specific home screen,
 * and the device check can send the user back to login.
 */
package midator.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;
import midator.activity.collection.ComplaintItem;

import java.util.ArrayList;

public class ComplaintsClose extends FragmentActivity {

	/**
	 * Replaced by each loading task in doInBackground and handed to the adapter in onPostExecute,
	 * so it holds the list from whichever task ran last.
	 */
	ArrayList<ComplaintItem> complaints;
	/**
	 * Shared by both loading tasks: each assigns a new dialog in onPreExecute and dismisses
	 * whatever this field holds in onPostExecute.
	 */
	ProgressDialog progressDialog;
	ListView complaintsList;
	ImageView backButton;
	public String filterText;
	EditText searchBox;
	LoginActivity loginActivity = new LoginActivity();
	/**
	 * Copied from LoginActivity's static fields when this activity object is constructed, so later
	 * changes there are not seen here; userRole decides which list loads and where navigateHome
	 * goes, and a null userRole would throw on trim().
	 */
	String userName = LoginActivity.areaList, companyId = LoginActivity.companyId, empId = LoginActivity.empId, userRole = LoginActivity.userType;
	/**
	 * Static, so it is shared by every instance of this activity and holds the adapter built by
	 * the most recent loading task to succeed.
	 */
	static ComplaintAdapter adapter;
	ImageView homeButton;

	/**
	 * Binds ComplaintItem objects to rows of list_item_details_complaints and filters them in
	 * place.
	 */
	public class ComplaintAdapter extends ArrayAdapter<ComplaintItem> implements
			View.OnClickListener {

		/**
		 * Independent copy of the constructor's items; filterItems rebuilds the visible list from
		 * it, so entries dropped by one filter come back with the next.
		 */
		private ArrayList<ComplaintItem> allItems;
		/**
		 * The same list object the ArrayAdapter was given through super, so clearing and refilling
		 * it changes what the list view shows.
		 */
		ArrayList<ComplaintItem> filteredItems;
		Context context;
		private int selectedPosition;
		Dialog dialog = null;
		/**
		 * defaultSort is the value UpdateComplaintTask sends as ComplaintId.
		 */
		String defaultSort = "fzc", sortKey = "cc";
		Spinner statusSpinner;
		ComplaintsClose parentActivity = new ComplaintsClose();
		ComplaintsClose enclosingActivity = ComplaintsClose.this;
		String parentFilterText = parentActivity.filterText;
		LoginActivity loginActivity = new LoginActivity();
		String nameFilter = "fdg";
		String phoneFilter = "fczc", emailFilter = "xvx", searchType = "text",
				companyId = loginActivity.companyId,
				companyCode = loginActivity.companyCode,
				companyPhone = loginActivity.companyPhone,
				lastFilter;
		printer.bluetooth.text.ReceiptEncoder helper = new printer.bluetooth.text.ReceiptEncoder();
		/**
		 * The value UpdateComplaintTask sends as UserId.
		 */
		String userId = "1";
		String[] statusOptions = new String[] { "Select", "Open", "Closed" };

		printer.bluetooth.connection.PrinterConnection cache = new printer.bluetooth.connection.PrinterConnection();

		public ComplaintAdapter(ArrayList<ComplaintItem> items, Context context) {
			super(context, R.layout.list_item_details_complaints, items);
			this.selectedPosition = -1;
			
			// Keeps the caller's list rather than a copy, so filterItems later clears and refills
			// the caller's list too.
			this.filteredItems = items;
			this.context = context;
			// addAll copies the element references into a new list, so clearing filteredItems
			// leaves allItems intact.
			this.allItems = new ArrayList<ComplaintItem>();
			this.allItems.addAll(items);

		}

		/**
		 * Case-insensitive, and an item stays if any one test passes: subject contains nameQuery,
		 * title contains phoneQuery, or priority contains mailQuery. For example nameQuery "net"
		 * keeps an item with subject "Network down". An empty nameQuery restores every item, and
		 * an empty phoneQuery or mailQuery matches every item because every string contains the
		 * empty string. A null nameQuery throws NullPointerException.
		 */
		public void filterItems(String nameQuery, String phoneQuery,
				String mailQuery) {
			nameQuery = nameQuery.toLowerCase();
			filteredItems.clear();
			if (nameQuery.length() == 0) {
				filteredItems.addAll(allItems);
			} else {
				for (ComplaintItem item : allItems) {
					if (item.getSubject().toLowerCase().contains(nameQuery)
							|| (item.getTitle().toLowerCase()).contains(phoneQuery.toLowerCase())
							|| (item.getPriority().toLowerCase()).contains(mailQuery.toLowerCase())) {
						filteredItems.add(item);
					}
				}
			}
			// Needed because the backing list was changed directly, so the list view would not
			// otherwise redraw.
			notifyDataSetChanged();
		}

		/**
		 * Caches a row's TextViews in the row's tag so reused rows skip the findViewById lookups.
		 */
		private class ComplaintViewHolder {
			TextView titleView, subjectView, assigneeView, priorityView,
					dateView, statusView, complaintIdView;
		}

		/**
		 * Inflates a row only when convertView is null; a reused row gets its holder back from the
		 * tag, and every row is refilled from the item at position.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Get the data item for this position
			ComplaintItem item = getItem(position);
			// Check if an existing view is being reused, otherwise inflate the
			// view
			ComplaintViewHolder holder = null;
			// view lookup cache stored in tag

			if (convertView == null) {
				holder = new ComplaintViewHolder();
				LayoutInflater inflater = LayoutInflater.from(getContext());
				convertView = inflater.inflate(
						R.layout.list_item_details_complaints, parent, false);
				holder.titleView = (TextView) convertView.findViewById(R.id.a);
				holder.subjectView = (TextView) convertView
						.findViewById(R.id.b);
				holder.assigneeView = (TextView) convertView
						.findViewById(R.id.c);
				holder.priorityView = (TextView) convertView
						.findViewById(R.id.d);
				holder.dateView = (TextView) convertView.findViewById(R.id.e);
				holder.statusView = (TextView) convertView.findViewById(R.id.f);
				holder.complaintIdView = (TextView) convertView
						.findViewById(R.id.ComplaintId);

				convertView.setTag(holder);
			} else {
				holder = (ComplaintViewHolder) convertView.getTag();
			}

			holder.titleView.setOnClickListener(this);
			// The title's tag carries the row position so onClick can find the item; it is reset
			// on each call because recycled rows move to new positions.
			holder.titleView.setTag(position);
			// Populate the data into the template view using the data object
			holder.titleView.setText(item.getTitle());
			holder.subjectView.setText(item.getSubject());
			holder.assigneeView.setText(item.getAssignee());
			holder.statusView.setText(item.getStatus());
			holder.dateView.setText(item.getDate());
			holder.priorityView.setText(item.getPriority());
			holder.complaintIdView.setText(item.getComplaintId());
			// Return the completed view to render on screen
			TextView titleText = (TextView) convertView.findViewById(R.id.a);
			// A second setOnClickListener replaces the adapter set above, so title clicks go to
			// ComplaintItemClickListener3, built with this adapter; the position tag stays on the
			// view.
			titleText.setOnClickListener(new ComplaintItemClickListener3(this));

			return convertView;
		}

		@Override
		public void onClick(View v) {
			// Depends on the Integer tag set in getView; a view without one would fail the cast.
			int position = (Integer) v.getTag();
			ComplaintItem item = getItem(position);
			int id = v.getId();

		}

		/**
		 * Sends the chosen ticket status for one complaint to the service and reports the outcome
		 * in a toast.
		 */
		public class UpdateComplaintTask extends
				AsyncTask<String, String, String> {

			String errorMessage;
			/**
			 * Read when the task object is built, before execute, so statusSpinner must already be
			 * assigned or construction throws NullPointerException; later spinner changes are not
			 * sent.
			 */
			String ticketStatus = statusSpinner.getSelectedItem()
					.toString();
			String result = "";

			boolean updateComplete = false;

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected String doInBackground(String... urls) {

				String NAMESPACE = "http://tempuri.org/";
				String URL = "https://service.example/example.asmx?op=UpdateDetailsComplaints";
				String SOAP_ACTION = "http://tempuri.org/UpdateDetailsComplaints";
				String METHOD_NAME = "UpdateDetailsComplaints";
				f.b.a.g request = null;
				request = new f.b.a.g(NAMESPACE, METHOD_NAME);

				f.b.a.f_2 item = new f.b.a.f_2();
				item.l = f.b.a.f_2.b;
				// The strings ComplaintId, UserId, Ticket and CompanyId are paired, in that order,
				// with defaultSort, userId, ticketStatus and companyId.
				item.h = "ComplaintId";
				request.a(item, defaultSort);

				item = new f.b.a.f_2();
				item.h = "UserId";
				item.l = f.b.a.f_2.b;
				request.a(item, userId);

				item = new f.b.a.f_2();
				item.h = "Ticket";
				item.l = f.b.a.f_2.b;
				request.a(item, ticketStatus);

				item = new f.b.a.f_2();
				item.h = "CompanyId";
				item.l = f.b.a.f_2.b;
				request.a(item, companyId);

				// 110 selects SOAP 1.1
				f.b.a.i envelope = new f.b.a.i(110);
				envelope.p = true;
				envelope.a(request);
				f.b.b.a_2 androidHttpTransport = new f.b.b.a_2(URL);
				int listcount = 0;
				try {

					androidHttpTransport.a(SOAP_ACTION, envelope);
					f.b.a.g response = (f.b.a.g) envelope
							.a();
					listcount = response.a();
					String[] values = new String[listcount];

					// Success needs a count of at least 1 and a first value whose trimmed text is
					// exactly True: " True " sets updateComplete, "False" becomes the toast text,
					// and a count of 0 gives "Error".
					if (values.length >= 1) {

						for (int i = 0; values.length >= i; i++) {								
							errorMessage = response.a(0).toString()
									.replace("anyType{}", "-");
						}

						if (errorMessage.trim().equals("True")) {

							result = "Complaint Updated";
							updateComplete = true;
						} else {
							result = errorMessage;
						}
					} else {
						result = "Error";
					}

				} catch (Exception e) {
					// Any exception, including a reply of an unexpected type, leaves
					// updateComplete false and shows the exception text.
					updateComplete = false;
					result = e.toString();
				}
				return result;
			}

			@Override
			protected void onPostExecute(String result) {
				Toast.makeText(getContext(), result, Toast.LENGTH_SHORT)
						.show();

				// On success a fresh ComplaintsClose starts, so the list reloads from the service
				// with the new status.
				if (updateComplete == true) {
					Intent intent = new Intent(ComplaintsClose.this, ComplaintsClose.class);
					startActivity(intent);
				}
			}
		}

	}

	@Override
	protected void onCreate(Bundle arg0) {
		// DeviceCheckTask always starts; then role 4 loads all complaints for the company, roles
		// 6, 7 and 8 load the employee-wise list, and any other role leaves the list empty. Roles
		// are compared after trim, so " 6" counts as 6.
		super.onCreate(arg0);

		setContentView(R.layout.dia_complete_update);

		complaintsList = (ListView) findViewById(R.id.Complaints);
		searchBox = (EditText) findViewById(R.id.filter_serach);
		homeButton = (ImageView) findViewById(R.id.home);
		backButton = (ImageView) findViewById(R.id.back);
		
		new DeviceCheckTask().execute("");

		if(userRole.trim().equals("4")){
			new AllComplaintsTask().execute("");
		}else if(userRole.trim().equals("6")){
			new EmpComplaintsTask().execute("");
		}
		if(userRole.trim().equals("8")){
			new EmpComplaintsTask().execute("");
		}
		if(userRole.trim().equals("7")){
			new EmpComplaintsTask().execute("");
		}
		
		
		// Each listener object receives this activity.
		searchBox.addTextChangedListener(new ComplaintsSearchWatcher(this));

		backButton.setOnClickListener(new ComplaintsNavigateListener(this));
		
		homeButton.setOnClickListener(new ComplaintsCloseClickListener2(this));
		

	}

	/**
	 * Removes the given view through the application's WindowManager, so the view must have been
	 * added through a WindowManager or removeView fails.
	 */
	public void cloSee(View view) {
		((WindowManager) getApplication().getSystemService(
				Context.WINDOW_SERVICE)).removeView(view);
	}

	/**
	 * Role 4 opens MainActivity3 with extra Check set to "3"; roles 6, 7 and 8 open MainActivity
	 * with Check "2"; for any other role no activity starts.
	 */
	protected void navigateHome() {
		Intent intent;

		if (userRole.trim().equals("4")) {
			intent = new Intent(ComplaintsClose.this, MainActivity3.class);
			intent.putExtra("Check", "3");
			startActivity(intent);
		} else if (userRole.trim().equals("6")) {
			intent = new Intent(ComplaintsClose.this, MainActivity.class);
			intent.putExtra("Check", "2");
			startActivity(intent);
		} else if (userRole.trim().equals("7")) {
			intent = new Intent(ComplaintsClose.this, MainActivity.class);
			intent.putExtra("Check", "2");
			startActivity(intent);
		} else if (userRole.trim().equals("8")) {
			intent = new Intent(ComplaintsClose.this, MainActivity.class);
			intent.putExtra("Check", "2");
			startActivity(intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			navigateHome();
			// Consuming the back key means the default finish never runs, so for a role outside 4,
			// 6, 7 and 8 back leaves the user on this screen.
			return true;
		}
		return super.onKeyDown(keyCode, event);							
	}

	/**
	 * Drops focus from the search box, then hides the soft keyboard using the box's window token.
	 */
	public void hideKeyboard() {
		searchBox.clearFocus();
		InputMethodManager imm = (InputMethodManager) getApplication()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
	}

	/**
	 * Loads every complaint for companyId; onCreate uses it for role 4.
	 */
	public class AllComplaintsTask extends
	AsyncTask<String, String, String> {
		ComplaintsClose complaintsClose = ComplaintsClose.this;
		boolean blnReturn = false;
		String errorMessage = "";

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(ComplaintsClose.this);
			progressDialog.setMessage("Please Wait...");
			progressDialog.setTitle(" Page");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}

		@Override
		protected String doInBackground(String... urls) {

			String NAMESPACE = "http://tempuri.org/";
			String URL = "https://service.example/example.asmx?op=AllUserComplaintDetails";
			String SOAP_ACTION = "http://tempuri.org/AllUserComplaintDetails";
			String METHOD_NAME = "AllUserComplaintDetails";
			String ticket = "", tickets = "", priority = "", subj = "", recDate = "", compId = "";
			f.b.a.g request = new f.b.a.g(
					NAMESPACE, METHOD_NAME);

			f.b.a.f_2 item = new f.b.a.f_2();
			item.l = f.b.a.f_2.b;
			item.h = "CompanyID";
			// Only CompanyID is sent.
			request.a(item, companyId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 androidHttpTransport = new f.b.b.a_2(URL);
			int listcount = 0;
			try {

				androidHttpTransport.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope
						.a();
				listcount = response.a();
				// Only the length of values is used: a count of 3 makes the loop read indexes 0, 1
				// and 2, while 0 leaves complaints empty and blnReturn false.
				String[] values = new String[listcount];

				// A new list is made on each run, so an exception before this line leaves
				// complaints as it was.
				complaints = new ArrayList<ComplaintItem>();
				if (values.length >= 1) {
					for (int i = 0; values.length > i; i++) {

						f.b.a.g category = (f.b.a.g) response
								.a(i);

						// Fields are read by position, 0 tickets, 1 ticket, 2 priority, 3 subj, 5
						// recDate, 4 compId, 6 cBy, with anyType{} replaced by a dash, then passed
						// to ComplaintItem as tickets, ticket, recDate, priority, compId, subj,
						// cBy.
						tickets = category.a(0).toString()
								.replace("anyType{}", "-");
						ticket = category.a(1).toString()
								.replace("anyType{}", "-");
						priority = category.a(2).toString()
								.replace("anyType{}", "-");
						subj = category.a(3).toString()
								.replace("anyType{}", "-");
						recDate = category.a(5).toString()
								.replace("anyType{}", "-");
						compId = category.a(4).toString()
								.replace("anyType{}", "-");
						String cBy = category.a(6).toString()
								.replace("anyType{}", "-");

						complaints.add(new ComplaintItem(tickets,
								ticket, recDate, priority, compId, subj, cBy));

						// True once any row is parsed; stays false for a zero count or an
						// exception.
						blnReturn = true;
					}
				}

			} catch (Exception exception) {
				errorMessage = exception.toString();
				// onPostExecute ignores the returned text, so a failure here shows no message.
				return errorMessage;
			}
			return errorMessage;

		}

		@Override
		protected void onPostExecute(String result) {
			// The dialog is always dismissed, but the adapter is replaced only when at least one
			// row was parsed.
			progressDialog.dismiss();
			if (blnReturn == true) {
				// Built with the application context, while EmpComplaintsTask passes the activity.
				adapter = new ComplaintAdapter(complaints,
						ComplaintsClose.this.getApplicationContext());
				complaintsList.setAdapter(adapter);
				complaintsList.setTextFilterEnabled(true);

				complaintsList
						.setOnItemClickListener(new ComplaintItemClickListener(this));
			}
		}

	}
	
	/**
	 * Same parsing as AllComplaintsTask but also sends empId; onCreate uses it for roles 6, 7 and
	 * 8.
	 */
	public class EmpComplaintsTask extends
	AsyncTask<String, String, String> {
		ComplaintsClose complaintsClose = ComplaintsClose.this;
		boolean blnReturn = false;
		String errorMessage = "";

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(ComplaintsClose.this);
			progressDialog.setMessage("Please Wait...");
			progressDialog.show();
			progressDialog.setCancelable(false);

		}

		@Override
		protected String doInBackground(String... urls) {

			String NAMESPACE = "http://tempuri.org/";
			String URL = "https://service.example/example.asmx?op=AllUserComplaintDetailsEmpWise";
			String SOAP_ACTION = "http://tempuri.org/AllUserComplaintDetailsEmpWise";
			String METHOD_NAME = "AllUserComplaintDetailsEmpWise";
			String ticket = "", tickets = "", priority = "", subj = "", recDate = "", compId = "";
			f.b.a.g request = new f.b.a.g(
					NAMESPACE, METHOD_NAME);

			f.b.a.f_2 item = new f.b.a.f_2();
			item.l = f.b.a.f_2.b;
			item.h = "CompanyID";

			f.b.a.f_2 item1 = new f.b.a.f_2();
			item1.l = f.b.a.f_2.b;
			item1.h = "EmpId";
			// CompanyID is added before EmpId, so they go in that order even though both parameter
			// objects were built first.
			request.a(item, companyId);
			request.a(item1, empId);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);
			envelope.o = false;

			f.b.b.a_2 androidHttpTransport = new f.b.b.a_2(URL);
			int listcount = 0;
			try {

				androidHttpTransport.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope
						.a();
				listcount = response.a();
				String[] values = new String[listcount];

				complaints = new ArrayList<ComplaintItem>();
				if (values.length >= 1) {
					for (int i = 0; values.length > i; i++) {

						f.b.a.g category = (f.b.a.g) response
								.a(i);

						tickets = category.a(0).toString()
								.replace("anyType{}", "-");
						ticket = category.a(1).toString()
								.replace("anyType{}", "-");
						priority = category.a(2).toString()
								.replace("anyType{}", "-");
						subj = category.a(3).toString()
								.replace("anyType{}", "-");
						recDate = category.a(5).toString()
								.replace("anyType{}", "-");
						compId = category.a(4).toString()
								.replace("anyType{}", "-");
						String cBy = category.a(6).toString()
								.replace("anyType{}", "-");

						complaints.add(new ComplaintItem(tickets,
								ticket, recDate, priority, compId, subj, cBy));

						blnReturn = true;
					}
				}

			} catch (Exception exception) {
				errorMessage = exception.toString();
				return errorMessage;
			}
			return errorMessage;

		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();
			if (blnReturn == true) {
				adapter = new ComplaintAdapter(complaints,
						ComplaintsClose.this);
				complaintsList.setAdapter(adapter);
				complaintsList.setTextFilterEnabled(true);

				complaintsList
						.setOnItemClickListener(new ComplaintItemClickListener2(this));
			} else {
				// Unlike AllComplaintsTask, an empty reply or a failure shows "Data not found".
				Toast.makeText(ComplaintsClose.this, "Data not found",
						Toast.LENGTH_SHORT).show();
			}
		}

	}
	
	/**
	 * Asks the service which device is registered to the account and sends the user to login if it
	 * is another one.
	 */
	public class DeviceCheckTask extends
	AsyncTask<String, String, String> {

		String deviceId = "";
		/**
		 * Read from the loginActivity field when the task is built and sent as UserName, Pass and
		 * CompanyId.
		 */
		String usr = loginActivity.sessionKey, pwd = loginActivity.serverTime, cid = loginActivity.companyId;
		String regId;
		String NAMESPACE = "http://tempuri.org/";
		final String URL = "https://service.example/example.asmx?op=GetDeviceId";
		String SOAP_ACTION = "http://tempuri.org/GetDeviceId";
		String METHOD_NAME = "GetDeviceId";
		String deviceDetails = "", errorMessage = "";
		Boolean registeredDeviceFound = false;

		public DeviceCheckTask() {
			// Calls getContentResolver, so the task must be built on an activity that is already
			// attached; onCreate meets this.
			deviceId = Settings.Secure.getString(
					getContentResolver(),
					Settings.Secure.ANDROID_ID);
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... urls) {

			f.b.a.g request = new f.b.a.g(
					NAMESPACE, METHOD_NAME);

			f.b.a.f_2 item = new f.b.a.f_2();
			item.l = f.b.a.f_2.b;
			item.h = "CompanyId";
			request.a(item, cid);

			item = new f.b.a.f_2();
			item.l = f.b.a.f_2.b;
			item.h = "UserName";
			request.a(item, usr);

			item = new f.b.a.f_2();
			item.l = f.b.a.f_2.b;
			item.h = "Pass";
			request.a(item, pwd);

			f.b.a.i envelope = new f.b.a.i(110);
			envelope.p = true;
			envelope.a(request);

			f.b.b.a_2 androidHttpTransport = new f.b.b.a_2(URL);
			int listcount = 0;
			try {

				androidHttpTransport.a(SOAP_ACTION, envelope);
				f.b.a.g response = (f.b.a.g) envelope
						.a();
				listcount = response.a();
				String[] values = new String[listcount];
				values = new String[listcount];

				if (values.length >= 1) {

					// Each pass reads indexes 0 and 2 whatever i is, so regId is the text at index
					// 0 and registeredDeviceFound is true only when index 2 reads exactly "true"
					// in lower case.
					for (int i = 0; values.length > i; i++) {

						regId = response.a(0).toString()
								.replace("anyType{}", "-");
						registeredDeviceFound = response.a(2).toString()
								.replace("anyType{}", "-").trim().equals("true");
					}

				}

			} catch (Exception exception) {
				// A failed call leaves registeredDeviceFound false, so the user is not sent to
				// login.
				registeredDeviceFound = false;
				errorMessage = exception.toString();
				return errorMessage;
			}
			return errorMessage;
		}

		@Override
		protected void onPostExecute(final String result) {

			// Log out when the account is bound to a different device
			if (registeredDeviceFound == true
					&& (!deviceId.trim().equals(regId))) {
				
				
				// With regId "abc", a device whose trimmed ID is "abc" stays, while "xyz" reaches
				// here; finish removes this screen so back does not return to it.
				Toast.makeText(ComplaintsClose.this,
						"Account is active in another device",
						Toast.LENGTH_LONG).show();
				Intent intent = new Intent(ComplaintsClose.this,
						LoginActivity.class);
				startActivity(intent);
				finish();
			}

		}

	}

}
