/*
 * Robolectric tests for the drawer's reports page, the collection report screens (Daily for an
 * employee, DailyA for an admin, and ReportsFB) and the ColDum hub, including the text they send
 * to the paired printer. The helpers are used in turn: openReportsMenu reaches the page,
 * openCollectionReport opens the report that the role gets, choose selects a spinner entry by
 * label once it has loaded, search waits for the receipt list, and printIcon fires a row's
 * reprint. Receipt numbers are read from the payment table, so the expected slip lines are built
 * around them. Printed slips are checked as exact substrings, with fixed label widths and spacing.
 */
package midator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import java.util.List;
import midator.AppTestBase;
import midator.Crmapp.R;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The reports menu, the collection reports (Daily, DailyA, ReportsFB), their printouts and the ColDum hub. */
public class ReportsTest extends AppTestBase {

    /** Logs in and opens the drawer's reports page; returns the main screen holding it. */
    private AppCompatActivity openReportsMenu(String user, String password) {
        AppCompatActivity main = (AppCompatActivity) loginAndOpen(user, password);
        drawer(main, R.id.nav_photos);
        // The page is loaded by the drawer item, so its report button must exist before the test
        // goes on.
        waitFor(() -> main.findViewById(R.id.btnStartService) != null);
        return main;
    }

    /** Opens the collection report from the reports page, as the user's role gets it. */
    private <T extends Activity> T openCollectionReport(String user, String password, Class<T> type) {
        AppCompatActivity main = openReportsMenu(user, password);
        click(main, R.id.btnStartService);
        // open casts the started activity to the screen class that the role is expected to get.
        return open(type, nextScreen(main));
    }

    /** Opens the "last 5 transactions" dialog of a reports page and asks for an account. */
    private static Dialog lastFive(Activity page, String account) {
        click(page, R.id.btnLastFivetrans);
        // The dialog opened by the click is taken as the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ask(dialog, account);
        return dialog;
    }

    private static void ask(Dialog dialog, String account) {
        ((EditText) dialog.findViewById(R.id.Userid)).setText(account);
        // button2 submits the account typed into the dialog.
        dialog.findViewById(R.id.button2).performClick();
    }

    /** Picks the spinner entry whose text contains the label (waiting for the entries to load). */
    private static void choose(Activity activity, int spinner, String label) {
        Spinner s = activity.findViewById(spinner);
        // A one-element array lets the lambda record the matching index; it stays -1 until a match
        // is found.
        int[] at = {-1};
        waitFor(() -> {
            // The adapter is checked on each pass because the entries load asynchronously; the
            // first entry whose text contains the label wins.
            for (int k = 0; s.getAdapter() != null && k < s.getAdapter().getCount(); k++) {
                if (s.getAdapter().getItem(k).toString().contains(label)) {
                    at[0] = k;
                    return true;
                }
            }
            return false;
        });
        s.setSelection(at[0]);
        // Waits until the selection has taken effect, since the selection can trigger further
        // loading.
        waitFor(() -> s.getSelectedItem().toString().contains(label));
    }

    /** Runs the search and waits for the list of receipts. */
    private static ListView search(Activity report) {
        click(report, R.id.search);
        ListView list = report.findViewById(R.id.list);
        // An adapter appears once the search returns results; a search with no results leaves it
        // null.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Taps the print icon of a receipt row. */
    private static void printIcon(ListView list, int row) {
        // getView builds a fresh row view from the adapter, and clicking its icon runs the reprint
        // handler of that row.
        list.getAdapter().getView(row, null, list).findViewById(R.id.imageView19).performClick();
    }

    private String receiptOf(String account) throws Exception {
        // Takes the first payment row of the account, whose receipt number is generated when the
        // data is set up.
        return service.select("SELECT receipt_no FROM payment WHERE user_id = ?", account).get(0).get(0);
    }

    // ---------------------------------------------------------------- reports menu: last 5 transactions

    @Test
    public void employeeListsAndPrintsTheLastTransactionsOfAnAccount() throws Exception {
        pairPrinter();
        Dialog dialog = lastFive(openReportsMenu("field", "field123"), "C107");
        ListView list = dialog.findViewById(R.id.abcd);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Omana Raj", text(dialog, R.id.CName));
        assertEquals("150", text(list.getAdapter().getView(0, null, list), R.id.a));

        dialog.findViewById(R.id.printPA).performClick();
        String slip = printed();
        assertTrue(slip, slip.contains("Last 5 Transc.\n Name:Omana Raj      CID:C107\n"));
        assertTrue(slip, slip.contains("  Inv No      PA        Date\n" + receiptOf("C107") + "     150      "));
    }

    @Test
    public void lastTransactionsNeedAnAccountOfTheEmployeesAreas() {
        // An empty account is refused, and C109 lies outside the field employee's areas, so it is
        // denied and no list is filled.
        Dialog dialog = lastFive(openReportsMenu("field", "field123"), "");
        waitForToast("Please Enter Ac No");
        ask(dialog, "C109");
        waitForToast("Access Denied");
        assertNull(((ListView) dialog.findViewById(R.id.abcd)).getAdapter());
    }

    @Test
    public void adminListsAndPrintsTheLastTransactionsOfAnyAccount() throws Exception {
        pairPrinter();
        // The admin may look up C109, the account that the employee was denied.
        Dialog dialog = lastFive(openReportsMenu("admin", "admin123"), "C109");
        ListView list = dialog.findViewById(R.id.abcd);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("Rema Krishnan", text(dialog, R.id.CName));

        dialog.findViewById(R.id.printPA).performClick();
        assertTrue(printed().contains("\n" + receiptOf("C109") + "     250      "));
    }

    // ---------------------------------------------------------------- collection reports

    @Test
    public void employeeReportListsOwnCollectionsOfAnArea() {
        Daily report = openCollectionReport("field", "field123", Daily.class);
        choose(report, R.id.spinnerday, "Today");
        choose(report, R.id.abcd, "Market Road");
        ListView list = search(report);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("C105", text(list.getAdapter().getView(0, null, list), R.id.a));
        assertEquals("1", text(report, R.id.NOP));
        // Totals are shown as doubles, so 450 appears as "450.0".
        assertEquals("450.0", text(report, R.id.amnt));

        choose(report, R.id.spinnerday, "Yesterday");
        click(report, R.id.search);
        // Nothing comes back for Yesterday in Market Road, so there is no adapter to wait for;
        // settle lets the pending work finish before the list and count are checked.
        settle();
        assertNull(list.getAdapter());
        assertEquals("", text(report, R.id.NOP));
    }

    @Test
    public void searchWithoutAPeriodIsRefused() {
        Daily report = openCollectionReport("field", "field123", Daily.class);
        click(report, R.id.search);
        waitForToast("Please Select Day");
        assertNull(((ListView) report.findViewById(R.id.list)).getAdapter());
    }

    @Test
    public void reportOnAnotherDeviceReturnsToLogin() {
        AppCompatActivity main = openReportsMenu("field", "field123");
        click(main, R.id.btnStartService);
        Intent next = nextScreen(main);
        // Changing ANDROID_ID before the report starts makes the device check fail, which sends
        // the user back to LoginActivity.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "other-phone");
        Daily report = start(Daily.class, next);
        waitForToast("Account is active in another device");
        assertEquals(LoginActivity.class.getName(), nextScreen(report).getComponent().getClassName());
    }

    @Test
    public void adminReportOfAnEmployeeInOneOfHisAreasAndReceiptReprint() throws Exception {
        pairPrinter();
        DailyA report = openCollectionReport("admin", "admin123", DailyA.class);
        // On DailyA, spinnerdayy holds the period and spinnerday holds the employee.
        choose(report, R.id.spinnerdayy, "Today");
        choose(report, R.id.spinnerday, "Dileep Nair");
        choose(report, R.id.abcd, "River Side");
        ListView list = search(report);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("C111", text(list.getAdapter().getView(0, null, list), R.id.a));
        assertEquals("350.0", text(report, R.id.amnt));

        printIcon(list, 0);
        Dialog receipt = ShadowDialog.getLatestDialog();
        assertEquals("Thomas Kurian", text(receipt, R.id.TxtName));
        receipt.findViewById(R.id.btnPrint).performClick();
        String slip = printed();
        assertTrue(slip, slip.contains("Receipt"));
        assertTrue(slip, slip.contains("\n EmpName  : Dileep Nair\n"));
        // Total due is paid plus balance: 350 + 100 = 450.
        assertTrue(slip, slip.contains("\n Cid      : C111\n Card No  : CARD111\n Name     : Thomas Kurian\n Mobile   : 9895000111\n"
                + " Total Due: 450\n Paid Amnt: 350\n Balance  : 100\n Pckg Name: HD Gold\n"));
    }

    // ---------------------------------------------------------------- printouts

    @Test
    public void employeePrintsTheDayReport() throws Exception {
        pairPrinter();
        Daily report = openCollectionReport("field", "field123", Daily.class);
        choose(report, R.id.spinnerday, "Today");
        search(report);
        click(report, R.id.txtprint);
        String slip = printed();
        // Today's day report lists C101 (250) and C105 (450), giving NOP 2 and a total of 250 +
        // 450 = 700.0.
        assertTrue(slip, slip.contains("Day Report\n         Name:Biju Thomas  \n"));
        assertTrue(slip, slip.contains("Inv No      CID     PA      BAL\n"));
        assertTrue(slip, slip.contains("\n" + receiptOf("C101") + "      C101     250      0\n"));
        assertTrue(slip, slip.contains("\n" + receiptOf("C105") + "      C105     450      0\n"));
        assertTrue(slip, slip.contains("NOP:2       Total:700.0"));
    }

    @Test
    public void employeeReprintsAReceiptFromItsRow() throws Exception {
        pairPrinter();
        Daily report = openCollectionReport("field", "field123", Daily.class);
        choose(report, R.id.spinnerday, "Yesterday");
        printIcon(search(report), 0);
        Dialog receipt = ShadowDialog.getLatestDialog();
        assertEquals("C103", text(receipt, R.id.TxtAcNo));
        receipt.findViewById(R.id.btnPrint).performClick();
        String slip = printed();
        assertTrue(slip, slip.contains("Receipt"));
        assertTrue(slip, slip.contains("\n Inv No   : " + receiptOf("C103") + "\n Cid      : C103\n Card No  : CARD103\n"
                + " Name     : Joy Varghese\n Mobile   : 9895000103\n Total Due: 250\n Paid Amnt: 100\n Balance  : 150\n"));
    }

    // ---------------------------------------------------------------- ReportsFB and ColDum, started by their intents

    @Test
    public void thirdReportScreenPrintsAnEmployeesDayReport() throws Exception {
        pairPrinter();
        loginAndOpen("field", "field123");
        // Runs an UPDATE through a select by wrapping it in FINAL TABLE, setting C105's amount to
        // 449.50 so that the total becomes 250 + 449.5 = 699.5.
        service.select("SELECT COUNT(*) FROM FINAL TABLE (UPDATE payment SET paying_amount = ? WHERE user_id = ?)", "449.50", "C105");
        ReportsFB report = start(ReportsFB.class, new Intent());
        choose(report, R.id.spinnerday, "Today");
        assertEquals(2, search(report).getAdapter().getCount());
        assertEquals("699.5", text(report, R.id.amnt));
        click(report, R.id.txtprint);
        String slip = printed();
        assertTrue(slip, slip.contains("Day Report\n         Name:Biju Thomas  \n"));
        assertTrue(slip, slip.contains("\n" + receiptOf("C101") + "      C101     250      0\n"));
        assertTrue(slip, slip.contains("NOP:2       Total:699.5"));
    }

    @Test
    public void thirdReportScreenReprintsADuplicateReceipt() throws Exception {
        pairPrinter();
        loginAndOpen("admin", "admin123");
        ReportsFB report = start(ReportsFB.class, new Intent());
        choose(report, R.id.spinnerday, "Yesterday");
        choose(report, R.id.snpemps, "Dileep Nair");
        ListView list = search(report);
        assertEquals(1, list.getAdapter().getCount());
        printIcon(list, 0);
        // ReportsFB shows its duplicate receipt as a window view rather than a Dialog, so the last
        // view added to the window manager is taken.
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> overlays = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        View receipt = overlays.get(overlays.size() - 1);
        assertEquals("C109", text(receipt, R.id.TxtAcNo));
        receipt.findViewById(R.id.btnPrint).performClick();
        String slip = printed();
        assertTrue(slip, slip.contains("Duplicate Receipt"));
        assertTrue(slip, slip.contains("\n Inv No   : " + receiptOf("C109") + "\n Cid      : C109\n"));
    }

    @Test
    public void reportsHubOpensTheEmployeeScreensAndListsLastTransactions() throws Exception {
        pairPrinter();
        loginAndOpen("field", "field123");
        ColDum hub = start(ColDum.class, new Intent());
        click(hub, R.id.btnStartService);
        // The hub's buttons start Daily and PaidUnpaid; nextStarted reads the intent that each
        // click started.
        assertEquals(Daily.class.getName(), nextStarted(hub).getComponent().getClassName());
        click(hub, R.id.btnPauseService);
        assertEquals(PaidUnpaid.class.getName(), nextStarted(hub).getComponent().getClassName());

        Dialog dialog = lastFive(hub, "C105");
        ListView list = dialog.findViewById(R.id.abcd);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("Mohan Lal", text(dialog, R.id.CName));
        // The dialog shows back the account that was asked for, next to the customer's name.
        assertEquals("C105", text(dialog, R.id.USerID12));

        dialog.findViewById(R.id.printPA).performClick();
        String slip = printed();
        assertTrue(slip, slip.contains("Last 5 Transc.\n Name:Mohan Lal      CID:C105\n"));
        assertTrue(slip, slip.contains("  Inv No      PA        Date\n" + receiptOf("C105") + "     450      "));
    }
}
