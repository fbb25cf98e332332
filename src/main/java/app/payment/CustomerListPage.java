/*
 * ListTask and DetailsTask are AsyncTask templates: a subclass supplies the SOAP call and show(),
 * while the base runs the call in the background, parses or checks the answer through
 * CustomerListFragment's static helpers, and calls show() on the UI thread only while the page is
 * attached. progressBar must be bound in onCreateView before a ListTask runs, since onPreExecute
 * uses it.
 */
package app.payment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import org.ksoap2.serialization.SoapObject;

import midator.activity.collection.CustomerRecord;

import java.util.ArrayList;

/**
 * What the customer-list pages (CustomerListFragment, PartialPaidCustomersFragment, DisconnectedFragment) do
 * alike: the list under the progress bar, the customer of a row and the payment question. Each page keeps
 * its other fields, and its tasks their `fragment`/`owner`, under the names its listeners use; the static
 * helpers are in CustomerListFragment.
 */
abstract class CustomerListPage extends Fragment {

	ProgressBar progressBar;

	// " Confirm Payment ? ", Yes and No both to the listener
	void confirmDialog(DialogInterface.OnClickListener listener) {
		// The listener tells Yes from No by its which argument.
		new AlertDialog.Builder(getActivity()).setMessage(" Confirm Payment ? ")
				.setPositiveButton("Yes", listener).setNegativeButton("No", listener).show();
	}

	// A customer list: the progress bar runs while list() answers, then show() takes the records
	abstract class ListTask extends AsyncTask<String, String, String> {
		/**
		 * Starts empty, so a failed load still hands show() a list.
		 */
		ArrayList<CustomerRecord> records = new ArrayList<>();

		abstract SoapObject list() throws Exception;

		abstract void show();

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				// Parsing runs in the background too; the success marker is compared exactly in
				// onPostExecute.
				records = CustomerListFragment.rows(list());
				return "Details Found";
			} catch (Exception e) {
				return e.toString();
			}
		}

		@Override
		protected void onPostExecute(String result) {
			progressBar.setVisibility(View.INVISIBLE);
			if (getActivity() != null) { // a page replaced before its list came has nowhere to show it
				if (!result.equals("Details Found")) {
					Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
				}
				// show() runs after a failure as well, with the empty list, which clears the page.
				show();
			}
		}
	}

	// The customer of a row (GetUserDeatils*): a toast of the answer, then show() once found
	abstract class DetailsTask extends AsyncTask<String, String, String> {
		SoapObject response;

		abstract SoapObject find() throws Exception;

		abstract void show();

		@Override
		protected String doInBackground(String... params) {
			try {
				response = find();
				// An answer without the found flag shows as Access Denied and never reaches
				// show().
				return CustomerListFragment.found(response) ? "Data Found" : "Access Denied";
			} catch (Exception e) {
				return e.toString();
			}
		}

		@Override
		protected void onPostExecute(String result) {
			if (getActivity() == null) {
				return;
			}
			Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
			if (result.equals("Data Found")) {
				show();
			}
		}
	}
}
