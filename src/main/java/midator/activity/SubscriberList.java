/*
 * Shows the subscribers linked to one user in a list, fetched from a SOAP web service. onCreate
 * reads the user id from the launching intent and starts a background task. The task sends that id
 * and the company id held by LoginActivity to GetSubscribedDetails, turns each returned row into a
 * Subscriber and stores them in the activity's subscribers field. Back on the UI thread,
 * onPostExecute binds an adapter that draws one row per subscriber with box id, package, name and
 * rate, or clears the list when nothing was parsed.
 */
package midator.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import data.model.Subscriber;
import midator.Crmapp.R;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.io.IOException;
import java.util.ArrayList;

public class SubscriberList extends AppCompatActivity {

    /**
     * Gets either a new adapter or null once the task finishes.
     */
    ListView listView;

    /**
     * Only userId outlives a single row; the other fields are scratch values overwritten for each
     * row the task parses.
     */
    String userId, subscriberCode, subscriberName, networkName, location, mobile, email, packageName, rate, status;

    public SubscriberListAdapter adapter;

    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs only after the
     * background work returns.
     */
    ArrayList<Subscriber> subscribers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriber_list);

        listView = (ListView) findViewById(R.id.recycle);

        Intent intent = getIntent();
        Bundle data = intent.getExtras();

        // The launching intent must carry an "Id" extra, since getExtras returns null when there
        // are none.
        userId = data.getString("Id");

        // doInBackground never reads its argument, so the empty string is only a placeholder.
        new LoadSubscribersTask().execute("");
    }


    public class SubscriberListAdapter extends ArrayAdapter<Subscriber> {
        private ArrayList<Subscriber> items = new ArrayList<>();

        Context context;

        /**
         * Holds a separate copy of the first rows, so later changes to items do not alter it.
         */
        private ArrayList<Subscriber> allItems; // Original Values

        public SubscriberListAdapter(ArrayList<Subscriber> subItems, Context context) {
            // The list is passed to ArrayAdapter itself, so getItem and getCount read the same
            // rows as items.
            super(context, R.layout.paymentlistitems, subItems);
            this.items = subItems;
            this.context = getApplicationContext();

            this.allItems = new ArrayList<>();
            this.allItems.addAll(subItems);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Subscriber item = getItem(position);
            SubscriberRowHolder holder; // view lookup cache stored in tag

            // Rows are inflated only when no recycled view is offered, and the four view lookups
            // are cached in the tag for reuse.
            if (convertView == null) {
                holder = new SubscriberRowHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.listitembox, parent, false);

                holder.boxId = (TextView) convertView.findViewById(R.id.box_id);
                holder.packName = (TextView) convertView.findViewById(R.id.pack_name);
                holder.nameView = (TextView) convertView.findViewById(R.id.name_pack);
                holder.rateView = (TextView) convertView.findViewById(R.id.pack_rate);

                convertView.setTag(holder);
            } else {
                holder = (SubscriberRowHolder) convertView.getTag();
            }

            holder.boxId.setText(item.getBoxId());
            holder.packName.setText(item.getPackName());
            holder.nameView.setText(item.getName());
            holder.rateView.setText(item.getPackRate());

            return convertView;
        }

        private class SubscriberRowHolder {
            TextView boxId;

            TextView packName;

            TextView nameView;

            TextView rateView;
        }
    }

    public class LoadSubscribersTask extends AsyncTask<String, String, String> {

        String result = "";
        Boolean found = false;

        @Override
        protected String doInBackground(String... uri) {
            SoapObject request = new SoapObject("http://tempuri.org/", "GetSubscribedDetails");

            PropertyInfo companyProperty = new PropertyInfo();
            companyProperty.type = PropertyInfo.STRING_CLASS;
            companyProperty.name = "CompanyID";
            // The company id comes from a static field on LoginActivity, so login must have set it
            // before this screen loads.
            request.addProperty(companyProperty, LoginActivity.companyId);

            PropertyInfo userProperty = new PropertyInfo();
            userProperty.type = PropertyInfo.STRING_CLASS;
            userProperty.name = "UserId";
            request.addProperty(userProperty, userId);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.setOutputSoapObject(request);
            // Makes ksoap2 encode parameters the way .NET ASMX services expect.
            envelope.dotNet = true;
            envelope.implicitTypes = false;

            final HttpTransportSE httpTransport = new HttpTransportSE("https://crm.service.example/example.asmx?op=GetSubscribedDetails");

            try {
                httpTransport.call("http://tempuri.org/GetSubscribedDetails", envelope);
                Object result2 = envelope.getResponse();
                SoapObject response = (SoapObject) result2;
                System.out.println(result2.toString());
                Log.i("Dologin", result2.toString());
                // Each top-level property is one row, so a count of 3 produces three Subscribers.
                int count = response.getPropertyCount();
                int[] rows = new int[count];
                subscribers = new ArrayList<>();

                for (int i = 0; i < rows.length; i++) {
                    SoapObject responseTable = (SoapObject) response.getProperty(i);
                    // Empty SOAP elements print as anyType{} in ksoap2, so a blank field such as
                    // an empty email becomes "-".
                    subscriberCode = responseTable.getProperty(0).toString().replace("anyType{}", "-");
                    subscriberName = responseTable.getProperty(1).toString().replace("anyType{}", "-");
                    networkName = responseTable.getProperty(2).toString().replace("anyType{}", "-");
                    location = responseTable.getProperty(3).toString().replace("anyType{}", "-");
                    mobile = responseTable.getProperty(4).toString().replace("anyType{}", "-");
                    email = responseTable.getProperty(5).toString().replace("anyType{}", "-");
                    packageName = responseTable.getProperty(6).toString().replace("anyType{}", "-");
                    // Rate and status are read from positions 8 and 9, and position 7 is skipped.
                    rate = responseTable.getProperty(8).toString().replace("anyType{}", "-");
                    status = responseTable.getProperty(9).toString().replace("anyType{}", "-");

                    subscribers.add(new Subscriber(subscriberCode, subscriberName, networkName, location, mobile, email, packageName, rate, status));
                    // Set only when at least one row is added, so an empty response leaves found
                    // false and the list is cleared.
                    found = true;
                    result = "Details Found";
                }
            } catch (Exception ex) {
                // A failed call or cast ends up here with the exception text as the result, but
                // rows added before the failure keep found true.
                result = ex.toString();
            }

            return result;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // The choice rests on found, not on the result string.
                if (found) {
                    adapter = new SubscriberListAdapter(subscribers, getApplicationContext());
                    listView.setAdapter(adapter);
                } else {
                    listView.setAdapter(null);
                }
            } catch (Exception e) {
                // Errors while binding are only printed to the stack trace and never shown to the
                // user.
                try {
                    throw new IOException(e.toString());
                } catch (IOException es) {
                    es.printStackTrace();
                }
            }
        }
    }
}
