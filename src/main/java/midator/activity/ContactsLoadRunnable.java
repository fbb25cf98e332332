/*
 * Calls loader.loadContacts on whatever thread runs this Runnable.
 */
package midator.activity;

class ContactsLoadRunnable implements Runnable {
	
	final ContactsLoad loader;

	ContactsLoadRunnable(ContactsLoad loader) {
		this.loader = loader;
	}

	public void run() {
		loader.loadContacts();
	}
}
