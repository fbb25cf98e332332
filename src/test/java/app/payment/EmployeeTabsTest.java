/*
 * Drives the five employee customer tabs through their visible controls after logging in as an
 * area employee. It checks the lists, searches, the dialog's copy, print and mobile-update buttons
 * and the payment flow against the service's tables, its sent messages and the local sender-id
 * store. TABS, STATUS, RECEIPT and CUSTOMER are indexed by tab position, so each test loops over
 * the tabs and reads the matching entry. The helpers select a tab and wait until its list has
 * rows, open a customer's dialog by tapping its row, and fill and confirm the payment dialog,
 * returning the receipt screen the app starts.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import midator.AppTestBase;
import midator.Crmapp.R;
import midator.activity.InvoiceActivityEmployee;
import midator.activity.LoginActivity;
import midator.activity.MainActivity;
import midator.offlinemode.OfflineDbHelper;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The employee customer tabs (All, Paid, Partial, UnPaid, Discon), their customer dialog, payment and receipt. */
public class EmployeeTabsTest extends AppTestBase {

    /**
     * Position i is tab i; the arrays below follow the same order and must change together.
     */
    private static final Class<?>[] TABS = {CustomerListFragment.class, PaidCustomersFragment2.class, ListFragment.class,
            BoxNumberFragment.class, PaymentFragment.class};
    /**
     * On the All tab null turns COALESCE(?, status) into status = status, so customers of every
     * status are expected.
     */
    private static final String[] STATUS = {null, "Paid", "PartialPaid", "UnPaid", "Disconnected"};
    private static final String[] RECEIPT = {"All_Customer_Tab_Employee", "Paid_Customer_Tab_Employee",
            "Partial_Paid_Customer_Tab_Employee", "UnPaid_Customers_Tab_Employee", "Disconnected_Customer_Tab_Employee"};
    /** A customer of each tab in the areas of the employee "field" (North Ward, Market Road). */
    private static final String[] CUSTOMER = {"C106", "C105", "C103", "C102", "C104"};
    private MainActivity home;

    /** Logs in as the area employee; the payment tabs are the start page. */
    private void openTabs() {
        // Cleared so the wait below sees the layout built by this login, not one left in the
        // static from an earlier test.
        PaymentTabsFragment.tabLayout = null;
        home = (MainActivity) loginAndOpen("field", "field123");
        waitFor(() -> PaymentTabsFragment.tabLayout != null && PaymentTabsFragment.tabLayout.getTabCount() == 5);
    }

    /** Selects a tab as a user does and returns its page once its list is shown. */
    private Fragment tab(int index) {
        PaymentTabsFragment.tabLayout.getTabAt(index).select();
        Fragment[] page = new Fragment[1];
        waitFor(() -> {
            // instantiateItem returns the page the pager holds at that position. The wait repeats
            // until that page has the tab's class and a list with at least one row.
            page[0] = (Fragment) PaymentTabsFragment.viewPager.getAdapter().instantiateItem(PaymentTabsFragment.viewPager, index);
            return page[0].getClass() == TABS[index] && page[0].getView() != null && list(page[0]).getAdapter() != null
                    && list(page[0]).getAdapter().getCount() > 0;
        });
        return page[0];
    }

    private static void search(Fragment page, int radio, String text) {
        // The radio button is clicked before typing, so the search type is already set when the
        // text arrives.
        page.getView().findViewById(radio).performClick();
        ((EditText) page.getView().findViewById(R.id.editText5)).setText(text);
    }

    /** Taps the customer's row and returns the customer dialog once it is shown. */
    private static Dialog open(Fragment page, String userId) {
        ListView list = list(page);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds a fresh row view for each position and compares its first column with the
            // wanted id.
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, R.id.a).equals(userId)) {
                // The dialog shown before the tap is kept, so the wait ends only when a new dialog
                // appears.
                Dialog before = ShadowDialog.getLatestDialog();
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
                return ShadowDialog.getLatestDialog();
            }
        }
        throw new AssertionError("no row " + userId);
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Opens the payment dialog of the customer and returns its pay button, the dialog filled in. */
    private static View paymentDialog(Fragment page, String userId, String amount, String remark) {
        open(page, userId).findViewById(R.id.paymentbtn).performClick();
        // After the button click the payment dialog is the latest dialog.
        Dialog payment = ShadowDialog.getLatestDialog();
        ((EditText) payment.findViewById(R.id.Amount)).setText(amount);
        ((EditText) payment.findViewById(R.id.edt_remark)).setText(remark);
        ((Spinner) payment.findViewById(R.id.spr_pay_mode)).setSelection(2);
        waitFor(() -> true);
        return payment.findViewById(R.id.paybtn);
    }

    /** Pays from the customer dialog, confirms, and returns the receipt screen the app starts. */
    private Intent pay(Fragment page, String userId, String amount, String remark) {
        paymentDialog(page, userId, amount, remark).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        // Returns the activity the app starts after the confirmed payment.
        return nextScreen(page.getActivity());
    }

    private List<String> row(String sql, Object... args) throws Exception {
        // Returns only the first row of the query.
        return service.select(sql, args).get(0);
    }

    private static List<String> senderIds() {
        List<String> ids = new ArrayList<>();
        // Reads every sender id the app saved in its local database.
        try (Cursor cursor = new OfflineDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT sendid FROM senderid", null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }

    @Test
    public void eachTabListsItsStatusInTheEmployeesAreasAndSearchesByTheRadioChoice() throws Exception {
        openTabs();
        // Each tab tries one search: by name, mobile, card, account and all, and found holds the
        // single customer each search must leave.
        int[] radio = {R.id.rbname, R.id.rbmobileno, R.id.rbccno, R.id.rbaccount, R.id.all};
        String[] typed = {"nisha", "0105", "card107", "c102", "market"};
        String[] found = {"C106", "C105", "C107", "C102", "C108"};
        for (int i = 0; i < 5; i++) {
            Fragment page = tab(i);
            List<String> ids = new ArrayList<>();
            // Expected ids are the customers of company 1 in areas 1 and 2 with the tab's status,
            // in cust_reg_id order.
            for (List<String> row : service.select("SELECT user_id FROM customer WHERE company_id = 1 AND area_id IN (1, 2)"
                    + " AND status = COALESCE(?, status) ORDER BY cust_reg_id", STATUS[i])) {
                ids.add(row.get(0));
            }
            // The list's first column, joined with spaces, must equal these ids in the same order.
            assertEquals(String.join(" ", ids), column(page, R.id.a));
            search(page, radio[i], typed[i]);
            assertEquals(found[i], column(page, R.id.a));
        }
        // back on the All tab, whose rebuilt search box gets the typed name again: once its loads are done the list is whole
        Fragment all = tab(0);
        settle();
        assertEquals(one("SELECT COUNT(*) FROM customer WHERE company_id = 1 AND area_id IN (1, 2)"),
                String.valueOf(list(all).getAdapter().getCount()));
        assertTrue(all.getView().findViewById(R.id.editText5).isEnabled());
    }

    @Test
    public void staffLoggingInAfterAFieldEmployeeListsNoneOfTheirCustomers() {
        openTabs();
        tab(0);
        PaymentTabsFragment.tabLayout = null;
        // Cleared so the wait below ends only once this second login has filled it again.
        LoginActivity.unicodeDetails = null;
        Intent next = login("staff", "staff123"); // the field employee's area list is not cleared by hand here
        waitFor(() -> LoginActivity.unicodeDetails != null);
        home = (MainActivity) open(next);
        waitFor(() -> PaymentTabsFragment.tabLayout != null);
        Fragment all = (Fragment) PaymentTabsFragment.viewPager.getAdapter().instantiateItem(PaymentTabsFragment.viewPager, 0);
        waitFor(() -> all.getView() != null && list(all).getAdapter() != null);
        // The All tab of the second login must show no rows.
        assertEquals(0, list(all).getAdapter().getCount());
    }

    @Test
    public void allTabListsTheCustomersWhoseAccountExpiresOnThePickedDate() {
        openTabs();
        Fragment all = tab(0);
        Calendar day = Calendar.getInstance();
        // Ten days ahead, a date on which only C103's account expires in the data.
        day.add(Calendar.DAY_OF_MONTH, 10);
        pickDate(all.getView().findViewById(R.id.calendar), day);
        waitFor(() -> list(all).getAdapter().getCount() == 1);
        assertEquals("C103", column(all, R.id.a));
    }

    @Test
    public void customerDialogCopiesTheNumbersPrintsTheReceiptAndUpdatesTheMobile() throws Exception {
        openTabs();
        for (int i = 0; i < 5; i++) {
            Fragment page = tab(i);
            // n is the numeric part of the id, which the data uses for card, box and mobile: C106
            // gives CARD106, BOX106 and 9895000106.
            String id = CUSTOMER[i], n = id.substring(1);
            Dialog dialog = open(page, id);
            dialog.findViewById(R.id.cardcopy).performClick();
            assertEquals("CARD" + n, clipboard());
            dialog.findViewById(R.id.boxcopy).performClick();
            assertEquals("BOX" + n, clipboard());
            dialog.findViewById(R.id.Mobilecopy).performClick();
            assertEquals("9895000" + n, clipboard());

            // With no bonded device the print button must only show a toast.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.emptySet());
            dialog.findViewById(R.id.print).performClick();
            assertEquals("Please Pair Device", latestToast());
            pairPrinter();
            dialog.findViewById(R.id.print).performClick();
            String receipt = printed();
            String name = row("SELECT name FROM customer WHERE user_id = ?", id).get(0);
            // Only the name, card and box lines are checked, in the receipt's order.
            assertTrue(receipt, receipt.contains(" Name     : " + name + "\n Card No  : CARD" + n + "\n Box No  : BOX" + n));

            dialog.findViewById(R.id.updatebtn).performClick();
            Dialog update = ShadowDialog.getLatestDialog();
            ((EditText) update.findViewById(R.id.edit_mobile)).setText("9000000" + n);
            update.findViewById(R.id.dia__update).performClick();
            // The expected message includes the trailing space that updateMobile returns.
            waitForToast("Details Updated ");
            assertEquals("9000000" + n, row("SELECT mobile FROM customer WHERE user_id = ?", id).get(0));
            // After the update an employee is routed back to MainActivity.
            assertEquals(MainActivity.class.getName(), nextScreen(home).getComponent().getClassName());
            update.dismiss();
        }
    }

    @Test
    public void customerWhoNeverPaidOpensFromTheUnPaidTab() throws Exception {
        addCustomerWhoNeverPaid();
        openTabs();
        // A never-paid customer's empty last-payment date shows as - in the dialog.
        assertEquals("-", text(open(tab(3), "C905"), R.id.EdtLPDate));
    }

    @Test
    public void paymentFromEachTabIsStoredTextedAndShownAndPrintedOnItsReceipt() throws Exception {
        openTabs();
        pairPrinter();
        for (int i = 0; i < 5; i++) {
            Fragment page = tab(i);
            String id = CUSTOMER[i];
            List<String> customer = row("SELECT name, mobile, balance FROM customer WHERE user_id = ?", id);
            // The expected balance is the stored balance less 100: 500 gives 400, stored as
            // PartialPaid, and 100 gives 0, stored as Paid.
            String left = String.valueOf(Integer.parseInt(customer.get(2)) - 100);
            Intent receipt = pay(page, id, "100", "Remark " + i);
            assertEquals(RECEIPT[i], receipt.getStringExtra("Name"));

            List<String> payment = row("SELECT receipt_no, user_id, paying_amount, balance, pay_by, description FROM payment"
                    + " ORDER BY receipt_no DESC LIMIT 1");
            // The fields after the receipt number are the user id, the amount, the balance, the
            // pay mode from the spinner's third entry and the remark.
            assertEquals(List.of(id, "100", left, "UPI", "Remark " + i), payment.subList(1, 6));
            assertEquals(List.of(left, Integer.parseInt(left) > 0 ? "PartialPaid" : "Paid"),
                    row("SELECT balance, status FROM customer WHERE user_id = ?", id));
            List<String[]> sms = service.sms();
            // Messages and sender ids build up across the loop at one per payment, so after tab i
            // there are i + 1 of each.
            assertEquals(i + 1, sms.size());
            assertEquals(customer.get(1), sms.get(i)[1]);
            assertEquals("Dear " + customer.get(0) + ", we received Rs 100 . Balance Rs " + left + " . Thank you - Star Cable",
                    sms.get(i)[2]);
            assertEquals(List.of(customer.get(0), "100"),
                    row("SELECT name, taken_amount FROM payment_history ORDER BY id DESC LIMIT 1"));
            assertEquals(i + 1, senderIds().size());
            assertEquals("STARCB", senderIds().get(i));

            InvoiceActivityEmployee invoice = start(InvoiceActivityEmployee.class, receipt);
            // The receipt screen must show the stored receipt number, the customer, the amount,
            // the new balance and the remark.
            assertEquals(List.of(payment.get(0), id, customer.get(0), "100", left, "Remark " + i),
                    List.of(text(invoice, R.id.inv), text(invoice, R.id.ac), text(invoice, R.id.Name), text(invoice, R.id.pay),
                            text(invoice, R.id.Bal), text(invoice, R.id.edt_description)));
            click(invoice, R.id.btnPrint);
            String printed = printed();
            assertTrue(printed, printed.contains(" Inv No   : " + payment.get(0) + "\n Cid      : " + id + "\n Name     : "
                    + customer.get(0)));
            assertTrue(printed, printed.contains(" Paid Amnt: 100\n Balance  : " + left));
            // Next goes back to the tab paid from
            click(invoice, R.id.next);
            home = open(MainActivity.class, nextStarted(invoice));
            waitFor(() -> PaymentTabsFragment.tabLayout.getTabCount() == 5);
            // Next must return to the tab the payment came from.
            assertEquals(i, PaymentTabsFragment.viewPager.getCurrentItem());
        }
    }

    @Test
    public void paymentTheServiceRefusesIsNeitherTextedNorWrittenToHistory() throws Exception {
        openTabs();
        for (int i = 1; i < 5; i++) {
            Fragment page = tab(i);
            String history = one("SELECT COUNT(*) FROM payment_history");
            View payButton = paymentDialog(page, CUSTOMER[i], "100", "");
            // The customer is moved to another company after the dialog is filled, so the opened
            // details stay in place and only the payment meets the changed data.
            service.select("SELECT COUNT(*) FROM FINAL TABLE (UPDATE customer SET company_id = 9 WHERE user_id = ?)", CUSTOMER[i]);
            payButton.performClick();
            answer(AlertDialog.BUTTON_POSITIVE);
            settle();
            settle();
            assertEquals(history, one("SELECT COUNT(*) FROM payment_history"));
            assertEquals(0, service.sms().size());
            // A refused payment must not start the receipt screen.
            assertNull(nextStarted(home));
        }
    }

    @Test
    public void paymentNeedsAnAmountAndTheConfirmation() throws Exception {
        openTabs();
        for (int i = 0; i < 5; i++) {
            Fragment page = tab(i);
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            // A blank amount must show a toast and open no confirmation, so the latest alert
            // dialog stays the same object.
            paymentDialog(page, CUSTOMER[i], " ", "").performClick();
            assertEquals("Please Enter Amount", latestToast());
            assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
            paymentDialog(page, CUSTOMER[i], "100", "").performClick();
            // Declining the confirmation must show Payment Cancelled.
            answer(AlertDialog.BUTTON_NEGATIVE);
            waitForToast("Payment Cancelled");
        }
        waitFor(() -> true);
        // The payment table must still hold nine rows, so neither the blank amount nor a declined
        // confirmation stored a payment.
        assertEquals("9", row("SELECT COUNT(*) FROM payment").get(0));
    }

    @Test
    public void noTextIsSentWhileTheCompanysPaymentMessageIsOff() throws Exception {
        // The payment message is switched off before login; payments must still reach their
        // receipt screen.
        service.select("SELECT COUNT(*) FROM FINAL TABLE (UPDATE message SET enabled = FALSE WHERE kind = 'PAYMENT')");
        openTabs();
        for (int i = 0; i < 5; i++) {
            Fragment page = tab(i);
            assertEquals(RECEIPT[i], pay(page, CUSTOMER[i], "100", "").getStringExtra("Name"));
            // Each tab adds one payment with an empty description, so the count is i + 1 after tab
            // i.
            assertEquals(String.valueOf(i + 1), row("SELECT COUNT(*) FROM payment WHERE description = ''").get(0));
        }
        // With the message off, no SMS is sent for any of the five payments.
        assertEquals(0, service.sms().size());
    }
}
