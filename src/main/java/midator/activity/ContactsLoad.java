/*
 * Reads every device contact through the contacts provider and builds one text entry per contact
 * holding its name, phone numbers and email addresses. onCreate shows a non-cancelable progress
 * dialog, creates the Handler and then starts a thread running ContactsLoadRunnable. loadContacts
 * posts ContactsCountUpdater once per contact and hands the finished contactEntries to
 * ContactsAdapterSetter on the UI thread. It then posts ContactsCancelTask to run 500 ms later.
 */
package midator.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.widget.ListView;

import midator.Crmapp.R;

import java.util.ArrayList;

public class ContactsLoad extends Activity{

	/**
	 * One string per contact, in cursor order; a contact without a phone number adds an empty
	 * string.
	 */
	ArrayList<String> contactEntries;
	Cursor contactsCursor;
	ProgressDialog progressDialog;
	private Handler handler;
	ListView contactsList;
	int position;

	public void loadContacts() {
		contactEntries = new ArrayList<String>();
		Uri uri = ContactsContract.Contacts.CONTENT_URI;
		Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

		Uri emailUri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
		ContentResolver cr = getContentResolver();
		contactsCursor = cr.query(uri, null, null, null, null);

		// With no contacts the adapter setter is skipped, but ContactsCancelTask is still posted.
		if (contactsCursor.getCount() > 0) {
			position = 0;
			// Loop for every contact in the phone
			while (contactsCursor.moveToNext()) {

				StringBuffer contactInfo = new StringBuffer();

				// Posted once per contact, before that contact's columns are read.
				handler.post(new ContactsCountUpdater(ContactsLoad.this));

				String contactID = contactsCursor
						.getString(contactsCursor
								.getColumnIndex(ContactsContract.Contacts._ID));

				String name = contactsCursor
						.getString(contactsCursor
								.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

				// for names and phone numbers
				int hasPhoneNumber = Integer.parseInt(contactsCursor
						.getString(contactsCursor
								.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));

				// HAS_PHONE_NUMBER is parsed from its string form. Only contacts with a number get
				// name, numbers and emails, so a contact with just an email adds an empty entry.
				// Example: one number and one email give "\nName:" + name + "\n number:" + number
				// + "\n Email:" + email.
				if (hasPhoneNumber > 0) {
					contactInfo.append("\nName:" + name);

					// This is to read multiple phone numbers associated with
					// the same contact
					Cursor phoneCursor = cr.query(phoneUri, null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID
									+ " = ?", new String[] { contactID }, null);

					while (phoneCursor.moveToNext()) {
						String phoneNumber = phoneCursor
								.getString(phoneCursor
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						contactInfo.append("\n number:" + phoneNumber);
					}

					// Each per-contact cursor is closed before the next query is opened.
					phoneCursor.close();

					// Read every email id associated with the contact
					Cursor emailCursor = cr.query(emailUri, null,
							ContactsContract.CommonDataKinds.Email.CONTACT_ID
									+ " = ?", new String[] { contactID }, null);

					while (emailCursor.moveToNext()) {

						String emailId = emailCursor
								.getString(emailCursor
										.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));

						contactInfo.append("\n Email:" + emailId);
					}

					emailCursor.close();

				}
				// Add every contact to the arraylist
				contactEntries.add(contactInfo.toString());

			}
			runOnUiThread(new ContactsAdapterSetter(ContactsLoad.this));
		}
		handler.postDelayed(new ContactsCancelTask(ContactsLoad.this), 500);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contatcsload);

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Loading  Application...");
		progressDialog.setCancelable(false);
		progressDialog.show();

		contactsList = (ListView) findViewById(R.id.ContactsList);

		// Created here on the UI thread, so its posts run there. It must exist before the thread
		// starts, because loadContacts posts through it.
		handler = new Handler();

		new Thread(new ContactsLoadRunnable(ContactsLoad.this)).start();
		contactsList.setOnItemClickListener(new ContactsItemClickListener(ContactsLoad.this));
	}

	
	
}
