/*
 * Runnable that cancels ContactsLoad's progressDialog, closing it when run.
 */
package midator.activity;

class ContactsCancelTask implements Runnable {
    final ContactsLoad loader;
    ContactsCancelTask(ContactsLoad paramContactsLoad) {
        loader = paramContactsLoad;
    }

    public void run() {
        loader.progressDialog.cancel();
    }
}
