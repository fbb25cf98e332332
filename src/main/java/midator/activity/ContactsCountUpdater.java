/*
 * Runnable that shows "Reading contacts : position/total" in ContactsLoad's dialog and then
 * advances position by one. For example, position 3 with 10 cursor rows shows 3/10 and leaves 4.
 */
package midator.activity;

class ContactsCountUpdater implements Runnable {
    final ContactsLoad loader;
    ContactsCountUpdater(ContactsLoad paramContactsLoad) {
        loader = paramContactsLoad;
    }

    public void run() {
        loader.progressDialog.setMessage((new StringBuilder()).append("Reading contacts : ").append(loader.position++).append("/").append(loader.contactsCursor.getCount()).toString());
    }
}
