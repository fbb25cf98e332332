/*
 * Shows a short toast with the contact entry at the tapped position, read from the loader's
 * contactEntries, so that list has to match the adapter's row order.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class ContactsItemClickListener implements AdapterView.OnItemClickListener {
	
	final ContactsLoad loader;

	ContactsItemClickListener(ContactsLoad loader) {
		this.loader = loader;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Toast.makeText(loader.getApplicationContext(), "item clicked : \n"+loader.contactEntries.get(arg2), Toast.LENGTH_SHORT ).show();
	}
}
