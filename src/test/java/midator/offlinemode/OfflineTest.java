/*
 * Robolectric tests of the offline collection flow. home() logs in as the offline collector and
 * downloads customers into the app's local SQLite store. The helpers read and write that store
 * directly through OfflineDbHelper, cut the network through the shadow ConnectivityManager, and
 * walk the chain search, customer, pay screen, confirmation dialog, receipt. Each payment stays in
 * PaymentDetails until a sync uploads it, and a download is refused while any payment remains. In
 * PaymentDetails, Balance_Pay holds the amount paid and PyingAmount_Pay holds the new balance, as
 * the assertions show. Results are checked against the service's database and the SMS list it
 * records.
 */
package midator.offlinemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import java.util.Arrays;
import java.util.List;
import midator.AppTestBase;
import midator.Crmapp.R;
import midator.activity.LoginActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Offline mode: download, offline payments by search and by list, receipts, the stored list, sync, device screens. */
public class OfflineTest extends AppTestBase {

    /** Logs in as the offline collector and downloads the customers of areas 2 and 3 (C105–C112). */
    private OfflineApp home() {
        // The landing screen after login is cast to OfflineApp; R.id.button starts the download.
        OfflineApp home = (OfflineApp) loginAndOpen("offline", "offline123");
        click(home, R.id.button);
        // Eight customers are expected, so the download must finish before any test reads the
        // local store.
        waitForToast("8 Records Downloaded");
        return home;
    }

    private static void noNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection; this holds for the rest of the
        // test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static int rows(Activity screen, String table) {
        // table is concatenated into the SQL, so callers may add a WHERE clause, as in rows(home,
        // "PaymentDetails WHERE Balance_Pay = '50'").
        return Integer.parseInt(local(screen, "SELECT COUNT(*) FROM " + table));
    }

    /** A value of the app's local SQLite store. */
    private static String local(Activity screen, String sql, String... args) {
        // A new helper is opened on the activity's context for each read and closed in finally.
        // Only the first column of the first row is returned, so callers ask only for counts or
        // for rows known to exist: an empty result has no first row.
        OfflineDbHelper db = new OfflineDbHelper(screen);
        try (Cursor c = db.getReadableDatabase().rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getString(0);
        } finally {
            db.close();
        }
    }

    /** Makes the service reject the stored payments of this amount: it knows no customer 999. */
    private static void reject(Activity screen, String paid) {
        OfflineDbHelper db = new OfflineDbHelper(screen);
        // Rows are matched by paid amount, so every stored payment of that amount is rewritten.
        // Two payments of 50 are both rejected in the plain-sync test.
        db.getWritableDatabase().execSQL("UPDATE PaymentDetails SET CustRegId_Pay = '999' WHERE Balance_Pay = ?", new Object[] {paid});
        db.close();
    }

    private static CustSearchOffline openSearch(OfflineApp home) {
        click(home, R.id.button23);
        // open starts the activity named by the intent the previous screen started.
        return open(CustSearchOffline.class, nextStarted(home));
    }

    /** Searches the local store as a user fills the three fields; the next screen, or null. */
    private static Intent search(CustSearchOffline search, String account, String phone, String user) {
        // All three fields are typed on every call, blanks included, so earlier text is replaced
        // and each search stands alone.
        type(search, R.id.account, account);
        type(search, R.id.phone, phone);
        type(search, R.id.UN, user);
        click(search, R.id.btn_search);
        // settle lets posted work run before the started intent is read.
        settle();
        return nextStarted(search);
    }

    /** Home's search → customer → pay screen → confirm: the receipt screen. */
    private static OfflineResultNew payBySearch(OfflineApp home, String account, String amount) {
        CustSearchOffline search = openSearch(home);
        OfflinePaymentNew customer = open(OfflinePaymentNew.class, search(search, account, "", ""));
        click(customer, R.id.paymentbtn);
        PaymentOfflineNew pay = open(PaymentOfflineNew.class, nextStarted(customer));
        type(pay, R.id.Amount, amount);
        click(pay, R.id.paybtn);
        // The positive button confirms the payment; the pay screen then starts the receipt.
        answer(AlertDialog.BUTTON_POSITIVE);
        return open(OfflineResultNew.class, nextStarted(pay));
    }

    // ------------------------------------------------------------------ home and download

    @Test
    public void offlineLoginDownloadsTheAreasCustomersIntoTheLocalStore() {
        OfflineApp home = home();
        // Areas 2 and 3 together hold eight customers.
        assertEquals(8, rows(home, "UserDetails"));
        assertEquals("Nisha Rani", local(home, "SELECT Name FROM UserDetails WHERE UserId = ?", "C106"));
        // A downloaded balance is stored as the service text "250"; after a payment it is
        // rewritten as a double, for example "150.0".
        assertEquals("250", local(home, "SELECT Bal FROM UserDetails WHERE UserId = ?", "C106"));
        // Receive_Payment maps the account id to the customer's registration id, used later as
        // CustRegId_Pay.
        assertEquals("106", local(home, "SELECT CustRegId FROM Receive_Payment WHERE UserId = ?", "C106"));
        // Customers of other areas are not downloaded.
        assertEquals(0, rows(home, "UserDetails WHERE UserId = 'C101'"));
    }

    @Test
    public void downloadIsRefusedWhilePaymentsWaitAndWithoutNetwork() {
        OfflineApp home = home();
        payBySearch(home, "C106", "100");
        click(home, R.id.button);
        // While a payment waits for upload, the download is refused and the local balance stays
        // 150.0 rather than being reset to the service's 250.
        assertEquals("Please Upload All Records", latestToast());
        assertEquals("150.0", local(home, "SELECT Bal FROM UserDetails WHERE UserId = ?", "C106"));

        noNetwork();
        click(home, R.id.button);
        // Without a network both download and sync refuse, and the stored payment is kept.
        assertEquals("No Internet Connection", latestToast());
        click(home, R.id.sync);
        assertEquals("No Internet Connection", latestToast());
        assertEquals(1, rows(home, "PaymentDetails"));
    }

    // ------------------------------------------------------------------ payment by search, receipt

    @Test
    public void searchTakesAPaymentWithoutNetworkAndPrintsTheReceipt() throws Exception {
        OfflineApp home = home();
        noNetwork();
        OfflineResultNew receipt = payBySearch(home, "C106", "100");
        // Paid 100 against a due of 250: Balance_Pay holds 100 and PyingAmount_Pay holds 250 − 100
        // = 150.0.
        assertEquals("100", local(home, "SELECT Balance_Pay FROM PaymentDetails WHERE UserId_Pay = ?", "C106"));
        assertEquals("150.0", local(home, "SELECT PyingAmount_Pay FROM PaymentDetails WHERE UserId_Pay = ?", "C106"));
        assertEquals("4", local(home, "SELECT EmpId_Pay FROM PaymentDetails WHERE UserId_Pay = ?", "C106"));
        assertEquals("150.0", local(home, "SELECT Bal FROM UserDetails WHERE UserId = ?", "C106"));
        assertEquals("Nisha Rani", text(receipt, R.id.Name));
        assertEquals("150.0", text(receipt, R.id.Bal));

        click(receipt, R.id.Print);
        // Printing before a printer is paired is refused with a toast.
        assertEquals("Please pair device", latestToast());
        pairPrinter();
        click(receipt, R.id.Print);
        // printed() returns the text sent to the paired printer. The receipt lays out labelled
        // lines padded to one width, then totals of due 250, paid 100 and balance 150.0.
        String printed = printed();
        assertTrue(printed, printed.contains(" Name     : Nisha Rani\n Add      : 6 Market Road\n Mobile   : 9895000106\n"));
        assertTrue(printed, printed.contains(" Total Due: 250\n Paid Amnt: 100\n Balance  : 150.0\n"));
        assertTrue(printed, printed.contains("Star Cable Network"));
    }

    @Test
    public void searchTakesExactlyOneKnownField() {
        CustSearchOffline search = openSearch(home());
        // All fields blank gives the "No Details Found" toast and no next screen.
        assertNull(search(search, "", "", ""));
        assertEquals("No Details Found", latestToast());
        // An unknown account gives no screen, and two filled fields give none even when both match
        // customers.
        assertNull(search(search, "C999", "", ""));
        assertNull(search(search, "C106", "9895000110", ""));
        // A phone number alone finds its customer, and the search sets the static customerId.
        assertEquals(OfflinePaymentNew.class.getName(), search(search, "", "9895000110", "").getComponent().getClassName());
        assertEquals("C110", CustSearchOffline.customerId);
        OfflinePaymentNew customer = open(OfflinePaymentNew.class, search(search, "", "", "Usha Devi"));
        assertEquals("C112", CustSearchOffline.customerId);
        // detailId holds the registration id form of the customer, here "112" for C112.
        assertEquals("112", CustSearchOffline.detailId);
        // The customer screen shows the downloaded balance.
        assertEquals("250", text(customer, R.id.EdtLPAmnt));
    }

    @Test
    public void paymentNeedsAnAmountAndAConfirmation() {
        CustSearchOffline search = openSearch(home());
        OfflinePaymentNew customer = open(OfflinePaymentNew.class, search(search, "C106", "", ""));
        click(customer, R.id.paymentbtn);
        PaymentOfflineNew pay = open(PaymentOfflineNew.class, nextStarted(customer));
        assertEquals("250", text(pay, R.id.ATP));
        click(pay, R.id.paybtn);
        assertEquals("Please Enter Amount", latestToast());
        // Non-numeric text passes the empty check and reaches the confirmation; it fails only
        // after the positive answer.
        type(pay, R.id.Amount, "abc");
        click(pay, R.id.paybtn);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Error in Payment", latestToast());
        type(pay, R.id.Amount, "100");
        click(pay, R.id.paybtn);
        // Answering negative cancels; neither this nor the failed attempt stores a row or changes
        // the balance.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Payment Cancelled", latestToast());
        assertEquals(0, rows(pay, "PaymentDetails"));
        assertEquals("250", local(pay, "SELECT Bal FROM UserDetails WHERE UserId = ?", "C106"));
    }

    // ------------------------------------------------------------------ payment from the customer list

    @Test
    public void customerListLeadsToPaymentAndReceipt() throws Exception {
        OfflineApp home = home();
        CustSearchOffline search = openSearch(home);
        // The list path uses its own screens: OfflinePaymentList, OfflineHome, PaymentOffline,
        // OfflineResult.
        click(search, R.id.link);
        OfflinePaymentList list = open(OfflinePaymentList.class, nextStarted(search));
        ListView customers = (ListView) list.findViewById(R.id.lv);
        waitFor(() -> customers.getAdapter() != null);
        // Position 1 is the second customer in the list, expected to be C106.
        customers.performItemClick(null, 1, 1);
        OfflineHome customer = open(OfflineHome.class, nextStarted(list));
        assertEquals("C106", text(customer, R.id.ed_id));
        assertEquals("9895000106", text(customer, R.id.EtdMobile));
        click(customer, R.id.paymentbtn);
        PaymentOffline pay = open(PaymentOffline.class, nextStarted(customer));
        type(pay, R.id.Amount, "50");
        click(pay, R.id.paybtn);
        answer(AlertDialog.BUTTON_POSITIVE);
        OfflineResult receipt = open(OfflineResult.class, nextStarted(pay));
        // Paying 50 against 250 leaves 200.0, stored in PyingAmount_Pay.
        assertEquals("200.0", local(home, "SELECT PyingAmount_Pay FROM PaymentDetails WHERE UserId_Pay = ?", "C106"));
        assertEquals("106", local(home, "SELECT CustRegId_Pay FROM PaymentDetails WHERE UserId_Pay = ?", "C106"));
        assertEquals("200.0", text(receipt, R.id.Bal));

        pairPrinter();
        click(receipt, R.id.Print);
        String printed = printed();
        // The receipt printed from the list path also carries a Cid line before the name.
        assertTrue(printed, printed.contains(" Cid      : C106\n Name     : Nisha Rani\n Add      : 6 Market Road\n Mobile   : 9895000106\n"));
        assertTrue(printed, printed.contains(" Total Due: 250\n Paid Amnt: 50\n Balance  : 200.0\n"));
    }

    // ------------------------------------------------------------------ stored payments

    @Test
    public void storedPaymentsAreListed() {
        OfflineApp home = home();
        click(home, R.id.btnlistview);
        // With no stored payments the list button shows a toast and opens nothing.
        assertEquals("Not Have Any Payments", latestToast());
        payBySearch(home, "C106", "100");
        click(home, R.id.btnlistview);
        ShowdataListview stored = open(ShowdataListview.class, nextStarted(home));
        ListView list = (ListView) stored.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        // Row views are built straight from the adapter; R.id.i, j and l hold account id, name and
        // paid amount.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("C106", text(row, R.id.i));
        assertEquals("Nisha Rani", text(row, R.id.j));
        assertEquals("100", text(row, R.id.l));
    }

    // ------------------------------------------------------------------ sync

    @Test
    public void syncSendsEachPaymentOnceWithItsSmsAndDeletesIt() throws Exception {
        OfflineApp home = home();
        payBySearch(home, "C106", "100");
        payBySearch(home, "C110", "50");
        click(home, R.id.sync);
        // The toast ends with " Records Uploaded"; only that part is waited for.
        waitForToast(" Records Uploaded");
        assertEquals(0, rows(home, "PaymentDetails"));
        // Offline rows are sorted by receipt number, so C106's payment comes first. C110 paid 50
        // and is left with 300 on the service; the service writes balances without decimals.
        assertEquals(Arrays.asList(Arrays.asList("C106", "100", "150", "4"), Arrays.asList("C110", "50", "300", "4")),
                service.select("SELECT user_id, paying_amount, balance, emp_id FROM payment WHERE offline ORDER BY receipt_no"));
        // A payment that leaves a balance marks the customer PartialPaid.
        assertEquals(Arrays.asList("150", "PartialPaid"), service.select("SELECT balance, status FROM customer WHERE user_id = 'C106'").get(0));
        List<String[]> sms = service.sms();
        assertEquals(2, sms.size());
        // Each SMS entry holds the number at index 1 and the text at index 2.
        assertEquals("9895000106", sms.get(0)[1]);
        assertEquals("Dear Nisha Rani, we received Rs 100 . Balance Rs 150.0 . Thank you - Star Cable", sms.get(0)[2]);

        click(home, R.id.sync);
        // A second sync finds nothing stored, and uploads no duplicate row and sends no duplicate
        // SMS.
        waitForToast("No Data Found");
        assertEquals(2, service.select("SELECT receipt_no FROM payment WHERE offline").size());
        assertEquals(2, service.sms().size());
    }

    @Test
    public void syncSendsNoSmsWithoutATemplateAndKeepsTheCustomersRejectedPayment() throws Exception {
        // the first payment template is off; a later one keeps the company's payment SMS on
        service.select("SELECT COUNT(*) FROM FINAL TABLE (UPDATE message SET enabled = FALSE WHERE kind = 'PAYMENT')");
        service.select("SELECT COUNT(*) FROM FINAL TABLE (INSERT INTO message (company_id, kind, text, enabled) VALUES (1, 'PAYMENT', 'Paid _', TRUE))");
        OfflineApp home = home();
        payBySearch(home, "C106", "100");
        payBySearch(home, "C106", "50");
        reject(home, "50");
        click(home, R.id.sync);
        // The rejected second payment ends the sync with this toast. The first payment is already
        // uploaded, and the rejected one stays in the local store.
        waitForToast("Internet Connection Lost");
        assertEquals(1, service.select("SELECT receipt_no FROM payment WHERE offline").size());
        // With this template setup, the test expects no SMS even for the accepted payment.
        assertEquals(0, service.sms().size());
        assertEquals(1, rows(home, "PaymentDetails WHERE Balance_Pay = '50'"));
    }

    @Test
    public void plainSyncDeletesOnlyTheAcceptedRowAndListsTheRejectedOnesOnce() throws Exception {
        // the company's payment SMS is off: the plain upload runs
        service.select("SELECT COUNT(*) FROM FINAL TABLE (UPDATE message SET enabled = FALSE WHERE kind = 'PAYMENT')");
        OfflineApp home = home();
        payBySearch(home, "C106", "100");
        payBySearch(home, "C106", "50");
        payBySearch(home, "C110", "50");
        reject(home, "50");
        click(home, R.id.sync);
        // The plain upload opens ShowdataListview to list what was not accepted.
        assertEquals(ShowdataListview.class.getName(), nextScreen(home).getComponent().getClassName());
        settle();
        // After settle nothing more is started, so the list is opened only once.
        assertNull(nextStarted(home));
        assertEquals(1, service.select("SELECT receipt_no FROM payment WHERE offline").size());
        // Both payments of 50 were rejected and stay stored; only the 100 payment was uploaded.
        assertEquals(2, rows(home, "PaymentDetails WHERE Balance_Pay = '50'"));
    }

    @Test
    public void failedSyncKeepsThePaymentsAndShowsThem() {
        OfflineApp home = home();
        payBySearch(home, "C106", "100");
        payBySearch(home, "C110", "50");
        // With the service stopped, every upload fails.
        service.stop();
        click(home, R.id.sync);
        assertEquals(ShowdataListview.class.getName(), nextScreen(home).getComponent().getClassName());
        settle();
        assertNull(nextStarted(home));
        // Both payments stay stored for a later sync.
        assertEquals(2, rows(home, "PaymentDetails"));
    }

    // ------------------------------------------------------------------ device screens

    @Test
    public void deviceScreenPairsThePrinterAndPaymentPageGoesHome() {
        loginAndOpen("offline", "offline123");
        Context app = RuntimeEnvironment.getApplication();
        DeviceActivity device = start(DeviceActivity.class, new Intent(app, DeviceActivity.class));
        OfflinePaymentPage page = start(OfflinePaymentPage.class, new Intent(app, OfflinePaymentPage.class));
        settle();
        // The account is on this device, so neither screen redirects to login.
        assertNull(nextStarted(device));
        assertNull(nextStarted(page));
        click(device, R.id.ctp);
        assertEquals("Please Pair Device", latestToast());
        BluetoothDevice printer = pairPrinter();
        click(device, R.id.ctp);
        // The printer's toString, which for a BluetoothDevice is its address, is expected in the
        // static deviceAddress.
        assertEquals(printer.toString(), DeviceActivity.deviceAddress);
        click(device, R.id.dtp);
        click(page, R.id.home);
        // The home button of the payment page starts OfflineApp.
        assertEquals(OfflineApp.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    @Test
    public void deviceScreensSendTheUserToLoginWhenTheAccountIsOnAnotherDevice() {
        loginAndOpen("offline", "offline123");
        Context app = RuntimeEnvironment.getApplication();
        // A different ANDROID_ID makes the logged-in account appear to be bound to another device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "another-device");
        DeviceActivity device = start(DeviceActivity.class, new Intent(app, DeviceActivity.class));
        OfflinePaymentPage page = start(OfflinePaymentPage.class, new Intent(app, OfflinePaymentPage.class));
        settle();
        assertEquals("Account is active in another device", latestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(device).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        // Both screens must send the user to login and finish themselves.
        assertTrue(device.isFinishing() && page.isFinishing());
    }
}
