/*
 * Robolectric tests that walk the paid/unpaid customer list through to payment, receipt, SMS and
 * customer update, once as the "field" employee and once as "admin". The helpers chain together:
 * openList logs in and reaches the list through the drawer's reports page, search picks a status
 * and waits for the total, tapRow opens a row's payment home, and enterAmount moves on to the
 * payment screen and submits an amount. After each action, the tests check the screens, the
 * toasts, the printed text and the customer and payment rows read back through service.select. The
 * expected ids, names and balances come from the data the tests run against, such as C102 with a
 * balance of 300.
 */
package midator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import midator.AppTestBase;
import midator.Crmapp.R;
import midator.activity.collection.RecordItem;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Paid/unpaid list, payment home, payment, receipt and customer update (PaidUnpaid / PaidUnpaidA and their screens). */
public class PaidUnpaidTest extends AppTestBase {
    /**
     * Positions in the status spinner: 1 lists paid customers and 2 lists unpaid ones, as the
     * expected rows show.
     */
    private static final int PAID = 1;
    private static final int UNPAID = 2;

    /** Logs in, opens the reports page from the drawer and taps its paid/unpaid button. */
    private Activity openList(String user, String password) {
        AppCompatActivity home = (AppCompatActivity) loginAndOpen(user, password);
        drawer(home, R.id.nav_photos);
        // The reports page is loaded into the home screen by the drawer item, so its button must
        // exist before it can be clicked.
        waitFor(() -> home.findViewById(R.id.btnPauseService) != null);
        click(home, R.id.btnPauseService);
        // nextScreen gives the intent that the click started, and open brings up that activity so
        // the test can drive it.
        return open(nextScreen(home));
    }

    /** Picks the status and searches; returns the count shown. */
    private static String search(Activity list, int status) {
        ((Spinner) list.findViewById(R.id.spinnerpaid)).setSelection(status);
        // The total is filled in after the search returns, so non-empty text marks the end of the
        // search; the count comes back as shown text, for example "2".
        click(list, R.id.search);
        TextView total = (TextView) list.findViewById(R.id.total);
        waitFor(() -> total.getText().length() > 0);
        return total.getText().toString();
    }

    private static String row(Activity list, int position) {
        // Returns the row's RecordItem name, which holds the customer id (such as C102) in these
        // lists.
        return ((RecordItem) ((ListView) list.findViewById(R.id.paid)).getItemAtPosition(position)).getName();
    }

    private static Activity tapRow(Activity list, int position) {
        ((ListView) list.findViewById(R.id.paid)).performItemClick(null, position, position);
        return open(nextScreen(list));
    }

    /** Pay on the payment home, type the amount and tap pay; returns the payment screen. */
    private static Activity enterAmount(Activity home, String amount) {
        click(home, R.id.paymentbtn);
        Activity pay = open(nextScreen(home));
        // An empty amount is passed by the refusal test to reach the "Please Enter Amount" check.
        type(pay, R.id.Amount, amount);
        click(pay, R.id.paybtn);
        return pay;
    }

    /**
     * Rows come back as string lists in the order balance, status, mobile; for example, after 100
     * is paid on a balance of 300, the row is [200, PartialPaid, 9895000102].
     */
    private List<List<String>> customer(String userId) throws Exception {
        return service.select("SELECT balance, status, mobile FROM customer WHERE user_id = ?", userId);
    }

    @Test
    public void employeeListsUnpaidCustomersOfHisAreasAndSearchFilters() {
        Activity list = openList("field", "field123");
        // The filter field stays disabled until a search has filled the list.
        assertFalse(list.findViewById(R.id.button24).isEnabled());
        assertEquals("2", search(list, UNPAID));
        assertEquals("C102", row(list, 0));
        assertEquals("C106", row(list, 1));

        // Typing "nisha" narrows the two unpaid rows to C106 alone, the customer shown later as
        // Nisha Rani.
        type(list, R.id.button24, "nisha");
        assertEquals(1, ((ListView) list.findViewById(R.id.paid)).getCount());
        assertEquals("C106", row(list, 0));
    }

    @Test
    public void adminListsTheCustomersOfTheChosenEmployeesAreas() {
        // Admin logins get the PaidUnpaidA screen, whose employee spinner holds maps keyed "Name",
        // with "Select" as entry 0.
        PaidUnpaidA list = (PaidUnpaidA) openList("admin", "admin123");
        Spinner employees = (Spinner) list.findViewById(R.id.spinner3);
        waitFor(() -> employees.getAdapter() != null);
        assertEquals("Select", ((Map<?, ?>) employees.getItemAtPosition(0)).get("Name"));
        assertEquals("Biju Thomas", ((Map<?, ?>) employees.getItemAtPosition(2)).get("Name"));
        employees.setSelection(2);
        // areaIds is set only once the chosen employee's areas have loaded, so the search below
        // uses them.
        waitFor(() -> list.areaIds != null);
        assertFalse(list.findViewById(R.id.button24).isEnabled());

        assertEquals("2", search(list, PAID));
        assertEquals("C101", row(list, 0));
        assertEquals("C105", row(list, 1));
    }

    @Test
    public void adminListsOutliveAFailedEmployeeOrAreaLookup() {
        loginAndOpen("admin", "admin123");
        PaidUnpaidA listA = start(PaidUnpaidA.class, new Intent());
        PaidUnpaid list = start(PaidUnpaid.class, new Intent());
        Spinner employeesA = (Spinner) listA.findViewById(R.id.spinner3);
        Spinner employees = (Spinner) list.findViewById(R.id.spinner3);
        waitFor(() -> employeesA.getAdapter() != null && employees.getAdapter() != null);

        // Stops the backend, so the area lookups that the selections trigger fail; both screens
        // must still set their area field, to an empty string.
        service.stop();
        employeesA.setSelection(2);
        employees.setSelection(2);
        waitFor(() -> listA.areaIds != null && list.areaIdsFilter != null);
        assertEquals("", listA.areaIds);
        assertEquals("", list.areaIdsFilter);

        // Screens started after the stop cannot load employees, so their spinners end with zero
        // entries between them.
        Spinner noneA = (Spinner) start(PaidUnpaidA.class, new Intent()).findViewById(R.id.spinner3);
        Spinner none = (Spinner) start(PaidUnpaid.class, new Intent()).findViewById(R.id.spinner3);
        waitFor(() -> noneA.getAdapter() != null && none.getAdapter() != null);
        assertEquals(0, noneA.getCount() + none.getCount());
    }

    @Test
    public void searchWithoutAStatusIsRefused() {
        Activity list = openList("field", "field123");
        // No status has been picked, so the search is refused and the list stays empty.
        click(list, R.id.search);
        assertEquals("Please Select Status", latestToast());
        assertEquals(0, ((ListView) list.findViewById(R.id.paid)).getCount());
    }

    @Test
    public void rowOpensTheCustomersCardAndPrintsADemandSlip() throws Exception {
        Activity list = openList("field", "field123");
        search(list, UNPAID);
        Activity home = tapRow(list, 0);
        assertTrue(home instanceof PaymentHome_UnPaid);
        assertEquals("C102", text(home, R.id.ed_id));
        assertEquals("Sita Pillai", text(home, R.id.ed_name));
        assertEquals("9895000102", text(home, R.id.EtdMobile));
        assertEquals("300", text(home, R.id.ed_bal));
        assertEquals("BOX102", text(home, R.id.EdtBoxNo));
        assertEquals("UnPaid", text(home, R.id.EdtSatus));
        assertEquals("North Ward", text(home, R.id.EdtArea));

        // Without a paired printer, printing is refused with a toast; after pairPrinter, printed()
        // returns the text that was sent.
        click(home, R.id.printdDD);
        assertEquals("Please Pair Device", latestToast());

        pairPrinter();
        click(home, R.id.printdDD);
        String slip = printed();
        assertTrue(slip, slip.contains("Demand Draft"));
        assertTrue(slip, slip.contains(" Cid      : C102\n Name     : Sita Pillai\n Card No  : CARD102\n Pckg name: Family Pack\n Box No   : BOX102"));
        assertTrue(slip, slip.contains(" Balance  : 300"));
    }

    @Test
    public void customerWhoNeverPaidOpensAndPrintsWithHisLastPaymentAsItCame() throws Exception {
        // Adds C905, who has no payment; it is the last unpaid row for both users, and its last
        // payment date shows as "-".
        addCustomerWhoNeverPaid();
        pairPrinter();
        for (String user : new String[] {"field", "admin"}) {
            Activity list = openList(user, user + "123");
            // The field screen has no employee spinner to wait for, so the condition is true at
            // once for "field".
            waitFor(() -> "field".equals(user) || ((Spinner) list.findViewById(R.id.spinner3)).getAdapter() != null);
            search(list, UNPAID);
            // Taps the last row, at index count - 1.
            Activity home = tapRow(list, ((ListView) list.findViewById(R.id.paid)).getCount() - 1);
            assertEquals("C905 -", text(home, R.id.ed_id) + " " + text(home, R.id.EdtLPDate));
            click(home, R.id.printdDD);
            assertTrue(printed().contains(" LP Date  : -\n"));
        }
    }

    @Test
    public void employeePaymentSavesTextsTheCustomerAndPrintsTheReceipt() throws Exception {
        Activity list = openList("field", "field123");
        search(list, UNPAID);
        // Paying 100 on C102's balance of 300 should leave 200 and the status PartialPaid.
        Activity pay = enterAmount(tapRow(list, 0), "100");
        answer(DialogInterface.BUTTON_POSITIVE);
        Activity result = open(nextScreen(pay));

        assertTrue(result instanceof ResultUnpaid);
        assertEquals("Sita Pillai", text(result, R.id.Name));
        assertEquals("100", text(result, R.id.pay));
        assertEquals("200", text(result, R.id.Bal));
        assertEquals(Collections.singletonList(List.of("200", "PartialPaid", "9895000102")), customer("C102"));
        // The SMS is sent after the result screen opens, so the test waits for it; any failure
        // while reading the messages is rethrown unchecked as an AssertionError.
        waitFor(() -> {
            try {
                return !service.sms().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Each SMS record is an array, with the recipient number at index 1 and the message text
        // at index 2.
        String[] sms = service.sms().get(0);
        assertEquals("9895000102", sms[1]);
        assertEquals("Dear Sita Pillai, we received Rs 100 . Balance Rs 200 . Thank you - Star Cable", sms[2]);

        pairPrinter();
        click(result, R.id.Print);
        String receipt = printed();
        assertTrue(receipt, receipt.contains(" Cid      : C102\n Name     : Sita Pillai\n Card No  : CARD102\n Card No  : BOX102"));
        assertTrue(receipt, receipt.contains(" Paid Amnt: 100\n Balance  : 200"));

        // Next leads back to the employee's list screen, PaidUnpaid.
        click(result, R.id.next);
        assertEquals(PaidUnpaid.class.getName(), nextScreen(result).getComponent().getClassName());
    }

    @Test
    public void adminPaymentFromTheCompanyListPrintsTheReceiptAndLeadsBack() throws Exception {
        Activity list = openList("admin", "admin123");
        waitFor(() -> ((Spinner) list.findViewById(R.id.spinner3)).getAdapter() != null);
        // With no employee chosen, the admin sees three unpaid rows, where the field employee saw
        // two.
        assertEquals("3", search(list, UNPAID));
        assertEquals("C110", row(list, 2));
        Activity home = tapRow(list, 2);
        assertTrue(home instanceof PaymentHome_UnPaidA);
        assertEquals("350", text(home, R.id.ed_bal));

        // Paying the full 350 clears the balance to 0 and sets the status to Paid.
        Activity pay = enterAmount(home, "350");
        answer(DialogInterface.BUTTON_POSITIVE);
        Activity result = open(nextScreen(pay));
        assertTrue(result instanceof ResultPaidUnPaidAdmin);
        assertEquals("Suresh Babu", text(result, R.id.Name));
        assertEquals("0", text(result, R.id.Bal));
        assertEquals("Paid", customer("C110").get(0).get(1));
        // The newest payment for C110 is stored under employee id 1, and the receipt prints Anil
        // Kumar as the employee name.
        assertEquals("1", service.select("SELECT emp_id FROM payment WHERE user_id = 'C110' ORDER BY receipt_no DESC").get(0).get(0));

        pairPrinter();
        click(result, R.id.Print);
        String receipt = printed();
        assertTrue(receipt, receipt.contains(" Emp Name : Anil Kumar"));
        assertTrue(receipt, receipt.contains(" Cid      : C110\n Name     : Suresh Babu"));
        assertTrue(receipt, receipt.contains(" Paid Amnt: 350\n Balance  : 0"));

        click(result, R.id.next);
        assertEquals(PaidUnpaidA.class.getName(), nextScreen(result).getComponent().getClassName());
    }

    @Test
    public void paymentRefusesAnEmptyAmountHonoursNoAndSurvivesAFailedCall() throws Exception {
        Activity list = openList("field", "field123");
        search(list, UNPAID);
        Activity home = tapRow(list, 0);
        // An empty amount must not open the confirm dialog, so the latest dialog must still be
        // this same object afterwards.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Activity pay = enterAmount(home, "");
        assertEquals("Please Enter Amount", latestToast());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

        type(pay, R.id.Amount, "100");
        click(pay, R.id.paybtn);
        // Answering No leaves C102 unchanged at 300 and UnPaid.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Payment Cancelled", latestToast());

        assertEquals(Collections.singletonList(List.of("300", "UnPaid", "9895000102")), customer("C102"));

        // With the backend stopped, a confirmed payment must show a toast containing "Exception",
        // enable the pay button again and start no screen.
        service.stop();
        click(pay, R.id.paybtn);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Waits until the cancel toast has been replaced by the failure message.
        waitFor(() -> !"Payment Cancelled".equals(latestToast()));
        assertTrue(latestToast(), latestToast().contains("Exception"));
        assertTrue(pay.findViewById(R.id.paybtn).isEnabled());
        assertNull(nextStarted(pay));
    }

    @Test
    public void employeeUpdatesTheMobileNumberAndReturnsToTheList() throws Exception {
        Activity list = openList("field", "field123");
        search(list, UNPAID);
        Activity home = tapRow(list, 1);
        // The update screen opens filled with the customer's id, mobile number and name.
        click(home, R.id.update);
        Activity update = open(nextScreen(home));
        assertEquals("C106", text(update, R.id.username1));
        assertEquals("9895000106", text(update, R.id.mobile));
        assertEquals("Nisha Rani", text(update, R.id.name));

        type(update, R.id.mobile, "9000000106");
        // The employee's update screen saves with dia__update, while the admin's screen uses
        // R.id.update.
        click(update, R.id.dia__update);
        assertEquals(PaidUnpaid.class.getName(), nextScreen(update).getComponent().getClassName());
        // The toast text ends in a space.
        assertEquals("Details Updated ", latestToast());
        assertEquals("9000000106", customer("C106").get(0).get(2));
    }

    @Test
    public void adminUpdateRefusesEmptyFieldsThenSavesAndReturnsToTheList() throws Exception {
        Activity list = openList("admin", "admin123");
        waitFor(() -> ((Spinner) list.findViewById(R.id.spinner3)).getAdapter() != null);
        search(list, PAID);
        Activity home = tapRow(list, 2);
        click(home, R.id.update);
        Activity update = open(nextScreen(home));
        assertEquals("C109", text(update, R.id.username1));
        assertEquals("9895000109", text(update, R.id.mobile));
        assertEquals("Rema Krishnan", text(update, R.id.name));

        // With both fields blank, the update is refused with a toast and no screen is started.
        type(update, R.id.mobile, "");
        type(update, R.id.name, "");
        click(update, R.id.update);
        assertEquals("fields should not be empty", latestToast());
        assertNull(nextStarted(update));

        type(update, R.id.mobile, "9000000109");
        click(update, R.id.update);
        assertEquals(PaidUnpaidA.class.getName(), nextScreen(update).getComponent().getClassName());
        assertEquals("9000000109", customer("C109").get(0).get(2));
    }
}
