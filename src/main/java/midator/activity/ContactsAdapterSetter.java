/*
 * Builds an ArrayAdapter over ContactsLoad's contactEntries, each shown in the text1 view of the
 * list layout, and sets that adapter on contactsList.
 */
package midator.activity;

import android.widget.ArrayAdapter;

import midator.Crmapp.R;

class ContactsAdapterSetter implements Runnable {

    final ContactsLoad loader;
    ContactsAdapterSetter(ContactsLoad paramContactsLoad) {
        loader = paramContactsLoad;
    }

    public void run() {
        ArrayAdapter contactsArrayAdapter = new ArrayAdapter<>(loader.getApplicationContext(), R.layout.list, R.id.text1, loader.contactEntries);
        loader.contactsList.setAdapter(contactsArrayAdapter);
        return;
    }
}
