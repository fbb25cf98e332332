/*
 * Robolectric tests that log in as the admin and drive the report tabs, their customer dialog,
 * payment, disconnect and the billing list as a user would. They check the screens, printed
 * receipts, sent texts and the service's database rows. The helpers chain: openTabs sets home and
 * tabs, tab selects a page and waits for its rows, openCustomer taps a row and returns the dialog
 * it opens, and pay fills the payment dialog and returns the confirmation. openTabs must come
 * before tab, and openBilling logs in again and puts home on the billing list.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import midator.AppTestBase;
import midator.Crmapp.R;
import midator.activity.BoxDetails;
import midator.activity.InvoiceActivity;
import midator.activity.LoginActivity;
import midator.activity.MainActivity3;
import midator.activity.PostPaidActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The admin customer tabs (All, Paid, Partial, UnPaid, Discon), their customer dialog, payment, receipt and disconnect, and the billing list. */
public class AdminTabsTest extends AppTestBase {

    /**
     * TABS, STATUS and RECEIPT are indexed by tab position 0 to 4. STATUS feeds COALESCE(?,
     * status), so the All tab's null compares status with itself and keeps every customer whose
     * status is set.
     */
    private static final Class<?>[] TABS = {AllReportFragment.class, PaidCustomersFragment.class,
            PartialPaidCustomersFragment.class, ClipboardFragment.class, DisconnectedFragment.class};
    private static final String[] STATUS = {null, "Paid", "PartialPaid", "UnPaid", "Disconnected"};
    /**
     * RECEIPT[i] is the Name extra that a payment made from tab i puts on the receipt intent.
     */
    private static final String[] RECEIPT = {"All_Customer_Tab", "Paid_Customer_Tab", "Partial_Paid_Customer_Tab",
            "UnPaid_Customers_Tab", "Disconnected_Customer_Tab"};
    /**
     * home is set by openTabs and replaced by openBilling and the disconnect test; tabs is set by
     * openTabs and again after the disconnect restart.
     */
    private AppCompatActivity home;
    private ReportTabsFragment tabs;

    /** Logs in as the admin and opens the customer tabs from the drawer. */
    private void openTabs() {
        home = (AppCompatActivity) loginAndOpen("admin", "admin123");
        drawer(home, R.id.nav_home);
        // The frame gets the report tabs only after the drawer click is handled, so this waits
        // before reading the fragment.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ReportTabsFragment);
        tabs = (ReportTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Selects a tab as a user does and returns its page once its list is shown. */
    private Fragment tab(int index) {
        // Selecting through the static tabLayout takes the same path as a user's tap on the tab.
        ReportTabsFragment.tabLayout.getTabAt(index).select();
        // A one-element array lets the lambda hand the page out, since a lambda can only capture
        // effectively final locals.
        Fragment[] page = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                // Pages without a view are skipped, and the class check picks this index's page
                // among those the child fragment manager holds.
                if (f != null && f.getView() != null && f.getClass() == TABS[index]) {
                    page[0] = f;
                    // A list with no adapter or no rows yet returns false, so the wait keeps
                    // polling until the rows load.
                    return list(f).getAdapter() != null && list(f).getAdapter().getCount() > 0;
                }
            }
            return false;
        });
        return page[0];
    }

    /**
     * Checks the radio first so the text typed afterwards is searched by that choice; setChecked
     * is used here, unlike the employee helper's click.
     */
    private static void search(Fragment page, int radio, String text) {
        ((RadioButton) page.getView().findViewById(radio)).setChecked(true);
        ((EditText) page.getView().findViewById(R.id.editText5)).setText(text);
    }

    /** Taps the customer's row and returns the customer dialog it opens. */
    private static Dialog openCustomer(Fragment page, String userId) {
        ListView list = list(page);
        // Kept from before the click so the wait below needs a new dialog, not one left from an
        // earlier tap.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built from the adapter rather than read from the screen, so customers
            // scrolled out of view are found too.
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, R.id.a).equals(userId)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                // Requiring the EtdMobile field keeps some other new dialog from ending the wait.
                waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.EtdMobile) != null);
                return ShadowDialog.getLatestDialog();
            }
        }
        // Fails with the missing id instead of returning null to the caller.
        throw new AssertionError("no row " + userId);
    }

    /** From the customer dialog: the payment dialog, the amount, the pay button; returns the confirmation asked. */
    private static AlertDialog pay(Dialog customer, String amount) {
        customer.findViewById(R.id.paymentbtn).performClick();
        // Read straight after the click, so the payment dialog must be created by the click
        // itself.
        Dialog payment = ShadowDialog.getLatestDialog();
        ((EditText) payment.findViewById(R.id.Amount)).setText(amount);
        payment.findViewById(R.id.paybtn).performClick();
        // With an empty amount no confirmation appears, and this returns whichever alert was
        // latest; the amount test ignores the result in that case.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private int payments() throws Exception {
        // one returns the count as text, hence the parse.
        return Integer.parseInt(one("SELECT COUNT(*) FROM payment"));
    }

    // ------------------------------------------------------------------ the five tabs

    @Test
    public void eachTabListsItsStatusAndSearchesByTheRadioChoice() throws Exception {
        openTabs();
        // Position i pairs a radio choice, the text typed and the single user id that search must
        // leave on tab i.
        int[] radio = {R.id.rbname, R.id.rbmobileno, R.id.rbccno, R.id.rbaccount, R.id.all};
        String[] typed = {"ravi", "0105", "card111", "c110", "river"};
        String[] found = {"C101", "C105", "C111", "C110", "C112"};
        for (int i = 0; i < 5; i++) {
            Fragment page = tab(i);
            List<String> ids = new ArrayList<>();
            // The expected list is every company 1 customer with the tab's status in cust_reg_id
            // order, so the tab must show the same ids in the same order.
            for (List<String> row : service.select("SELECT user_id FROM customer WHERE company_id = 1"
                    + " AND status = COALESCE(?, status) ORDER BY cust_reg_id", STATUS[i])) {
                ids.add(row.get(0));
            }
            // column joins the page's R.id.a texts with spaces, the same form String.join gives
            // the expected ids.
            assertEquals(String.join(" ", ids), column(page, R.id.a));
            search(page, radio[i], typed[i]);
            assertEquals(found[i], column(page, R.id.a));
        }
    }

    @Test
    public void allTabSearchesByTheExpiryDatePicked() {
        openTabs();
        Fragment all = tab(0);
        Calendar day = Calendar.getInstance();
        // The assertion below expects C103 to be the only customer whose account expires ten days
        // from today in the starting data.
        day.add(Calendar.DAY_OF_MONTH, 10);
        pickDate(all.getView().findViewById(R.id.calendar), day);
        // The pick reloads the list, so this waits for the single row.
        waitFor(() -> list(all).getAdapter().getCount() == 1);
        assertEquals("C103", column(all, R.id.a));
    }

    // ------------------------------------------------------------------ the customer dialog

    @Test
    public void customerDialogShowsCopiesAndPrintsTheCustomer() throws Exception {
        openTabs();
        Dialog customer = openCustomer(tab(0), "C102");
        assertEquals("9895000102", text(customer, R.id.EtdMobile));
        assertEquals("300", text(customer, R.id.ed_bal));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        customer.findViewById(R.id.Mobilecopy).performClick();
        // Each copy button replaces the clipboard's primary clip with its own value.
        assertEquals("9895000102", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        customer.findViewById(R.id.boxcopy).performClick();
        assertEquals("BOX102", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Pairing must come before the print click; with no bonded device the click only shows a
        // toast, as the employee tests check.
        pairPrinter();
        customer.findViewById(R.id.print).performClick();
        String receipt = printed();
        assertTrue(receipt, receipt.contains("Sita Pillai\n Card No  : CARD102") && receipt.contains("Balance  : 300"));
        // the Paid and UnPaid tabs print the opened customer's card too, not their list's last row's
        openCustomer(tab(1), "C105").findViewById(R.id.print).performClick();
        assertTrue(printed().contains(" Name     : Mohan Lal\n Card No  : CARD105"));
        openCustomer(tab(3), "C106").findViewById(R.id.print).performClick();
        assertTrue(printed().contains(" Name     : Nisha Rani\n Card No  : CARD106"));
    }

    @Test
    public void customerDialogOfEachTabUpdatesTheMobileAndReturnsToItsTab() throws Exception {
        openTabs();
        String[] customer = {"C101", "C105", "C107", "C106", "C108"};
        for (int i = 0; i < 5; i++) {
            openCustomer(tab(i), customer[i]).findViewById(R.id.updatebtn).performClick();
            Dialog update = ShadowDialog.getLatestDialog();
            ((EditText) update.findViewById(R.id.edit_mobile)).setText("984701234" + i);
            update.findViewById(R.id.dia__update).performClick();
            Intent next = nextScreen(home);
            assertEquals("Details Updated ", latestToast());
            assertEquals("984701234" + i, one("SELECT mobile FROM customer WHERE user_id = ?", customer[i]));
            // Check 7 with the Tab index is the same pair the admin receipt's Next button sends,
            // here pointing back at tab i.
            assertEquals("7", next.getStringExtra("Check"));
            assertEquals(i, next.getIntExtra("Tab", -1));
        }
    }

    @Test
    public void allTabOpensBoxEditingAndPostpaidEditingOnlyOnceInvoiced() {
        openTabs();
        Fragment all = tab(0);
        // C102 has an invoice and C104 has none, so BilGens opens PostPaidActivity only for C102.
        Dialog invoiced = openCustomer(all, "C102");
        invoiced.findViewById(R.id.BilUps).performClick();
        assertEquals(BoxDetails.class.getName(), nextStarted(home).getComponent().getClassName());
        invoiced.findViewById(R.id.BilGens).performClick();
        assertEquals(PostPaidActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        openCustomer(all, "C104").findViewById(R.id.BilGens).performClick();
        assertEquals("Invoice Is Not Generated", latestToast());
        // After the refusal toast no screen starts at all.
        assertNull(nextStarted(home));
    }

    @Test
    public void customerWhoNeverPaidOpensFromTheTabsAndTheBillingList() throws Exception {
        // Adds C905 with no payment; each list must still open its dialog, showing - as the last
        // payment date.
        addCustomerWhoNeverPaid();
        openTabs();
        assertEquals("-", text(openCustomer(tab(0), "C905"), R.id.EdtLPDate));
        assertEquals("-", text(openCustomer(tab(3), "C905"), R.id.EdtLPDate));
        // openBilling logs in again and replaces home, so it is used last.
        assertEquals("-", text(openCustomer(openBilling(), "C905"), R.id.EdtLPDate));
    }

    // ------------------------------------------------------------------ payment and receipt

    @Test
    public void paymentFromTheAllTabEndsOnItsReceiptWhichPrints() throws Exception {
        openTabs();
        Dialog customer = openCustomer(tab(0), "C102");
        customer.findViewById(R.id.paymentbtn).performClick();
        Dialog payment = ShadowDialog.getLatestDialog();
        assertEquals("300", text(payment, R.id.ATP));
        ((Spinner) payment.findViewById(R.id.spr_pay_mode)).setSelection(2);
        // A wait satisfied at once, giving the spinner selection a chance to be handled before
        // typing.
        waitFor(() -> true);
        ((EditText) payment.findViewById(R.id.Amount)).setText("100");
        ((EditText) payment.findViewById(R.id.edt_remark)).setText("part payment");
        payment.findViewById(R.id.paybtn).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent next = nextScreen(home);

        assertEquals("All_Customer_Tab", next.getStringExtra("Name"));
        // 300 less the 100 paid leaves 200, and a balance above zero makes C102 PartialPaid.
        assertEquals(List.of("200", "PartialPaid"), service.select("SELECT balance, status FROM customer WHERE user_id = 'C102'").get(0));
        assertEquals(List.of("100", "UPI", "part payment"),
                service.select("SELECT paying_amount, pay_by, description FROM payment ORDER BY receipt_no DESC").get(0));
        // The newest text goes to C102's mobile: index 1 is the number and index 2 the message.
        String[] sms = service.sms().get(service.sms().size() - 1);
        assertEquals("9895000102", sms[1]);
        assertTrue(sms[2], sms[2].contains("Sita Pillai") && sms[2].contains("100") && sms[2].contains("200"));
        assertEquals("Sita Pillai", one("SELECT name FROM payment_history ORDER BY id DESC"));

        // The receipt is started from the app's own intent, so it shows exactly what the payment
        // passed along.
        InvoiceActivity invoice = start(InvoiceActivity.class, next);
        assertEquals("Sita Pillai", text(invoice, R.id.Name));
        // tot, pay and Bal show the 300 owed, the 100 paid and the 200 left.
        assertEquals("300 100 200", text(invoice, R.id.tot) + " " + text(invoice, R.id.pay) + " " + text(invoice, R.id.Bal));
        assertEquals("part payment", text(invoice, R.id.edt_description));
        pairPrinter();
        click(invoice, R.id.btnPrint);
        String receipt = printed();
        assertTrue(receipt, receipt.contains("Name     : Sita Pillai") && receipt.contains("Paid Amnt: 100")
                && receipt.contains("Balance  : 200"));
        // Next sends Check 7 and Tab 0, the All tab the payment came from.
        click(invoice, R.id.next);
        Intent back = nextStarted(invoice);
        assertEquals("7", back.getStringExtra("Check"));
        assertEquals(0, back.getIntExtra("Tab", -1));
    }

    @Test
    public void paymentFromEveryOtherTabEndsOnThatTabsReceipt() throws Exception {
        openTabs();
        String[] customer = {null, "C105", "C107", "C106", "C108"};
        String[] name = {null, "Mohan Lal", "Omana Raj", "Nisha Rani", "Prakash Iyer"};
        for (int i = 1; i < 5; i++) {
            // The balance is read first so the expected rest is derived, not fixed: a balance of
            // 250 would leave 200.
            String balance = one("SELECT balance FROM customer WHERE user_id = ?", customer[i]);
            pay(openCustomer(tab(i), customer[i]), "50").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent next = nextScreen(home);
            assertEquals(RECEIPT[i], next.getStringExtra("Name"));
            String left = String.valueOf(Integer.parseInt(balance) - 50);
            assertEquals(left, one("SELECT balance FROM customer WHERE user_id = ?", customer[i]));
            assertEquals(name[i], one("SELECT name FROM payment_history ORDER BY id DESC"));
            InvoiceActivity invoice = start(InvoiceActivity.class, next);
            assertEquals(name[i] + " 50 " + left, text(invoice, R.id.Name) + " " + text(invoice, R.id.pay) + " " + text(invoice, R.id.Bal));
        }
    }

    @Test
    public void paymentNeedsAnAmountAndTheConfirmation() throws Exception {
        openTabs();
        Fragment all = tab(0);
        int before = payments();
        // An empty amount is refused with a toast before any confirmation.
        pay(openCustomer(all, "C102"), "");
        assertEquals("Please Enter Amount", latestToast());
        // Answering no must leave the payment count and the current screen unchanged.
        pay(openCustomer(all, "C102"), "100").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForToast("Payment Cancelled");
        assertEquals(before, payments());
        assertNull(nextStarted(home));
    }

    // ------------------------------------------------------------------ disconnect

    @Test
    public void unpaidCustomerIsDisconnectedOnlyOnceConfirmed() throws Exception {
        openTabs();
        Dialog customer = openCustomer(tab(3), "C110");
        customer.findViewById(R.id.Disconnected).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to disconnect ?", shadowOf(confirm).getMessage().toString().trim());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForToast("Action Cancelled");
        // Cancelling keeps C110 UnPaid, so the same dialog can disconnect it below.
        assertEquals("UnPaid", one("SELECT status FROM customer WHERE user_id = 'C110'"));

        customer.findViewById(R.id.Disconnected).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent next = nextScreen(home);
        assertEquals("User Disconnected", latestToast());
        assertEquals("Disconnected", one("SELECT status FROM customer WHERE user_id = 'C110'"));
        // The app's next intent is started by hand, to check that it lands on the report tabs at
        // the UnPaid page, index 3.
        home = start(MainActivity3.class, next);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ReportTabsFragment);
        // tabs is reset because tab() reads the child fragments of this new tabs fragment.
        tabs = (ReportTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertEquals(3, ReportTabsFragment.viewPager.getCurrentItem());
        // C110 now shows on the Disconnected tab along with the customers disconnected before.
        assertEquals("C104 C108 C110 C112", column(tab(4), R.id.a));
    }

    @Test
    public void tabsSendAnAccountActiveOnAnotherDeviceBackToLogin() {
        home = (AppCompatActivity) loginAndOpen("admin", "admin123");
        // Changing ANDROID_ID after login makes the session look active on another device, so
        // opening the tabs must send the user to login.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-other");
        drawer(home, R.id.nav_home);
        Intent next = nextScreen(home);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Account is active in another device", latestToast());
    }

    // ------------------------------------------------------------------ the billing list (MainActivity3 Check "1")

    private Fragment openBilling() {
        // Logs in first, then starts MainActivity3 with Check "1", which shows BillingFragment,
        // and waits until its list has rows.
        loginAndOpen("admin", "admin123");
        Intent billing = new Intent(RuntimeEnvironment.getApplication(), MainActivity3.class);
        billing.putExtra("Check", "1");
        home = start(MainActivity3.class, billing);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof BillingFragment);
        Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.frame);
        waitFor(() -> list(page).getAdapter() != null && list(page).getAdapter().getCount() > 0);
        return page;
    }

    @Test
    public void billingListSearchesAndUpdatesTheCustomer() throws Exception {
        Fragment billing = openBilling();
        // Before any search the billing list has 12 rows.
        assertEquals(12, list(billing).getAdapter().getCount());
        search(billing, R.id.rbmobileno, "0106");
        assertEquals("C106", column(billing, R.id.a));
        Dialog customer = openCustomer(billing, "C106");
        assertEquals("250", text(customer, R.id.ed_bal));
        pairPrinter();
        customer.findViewById(R.id.print).performClick();
        assertTrue(printed().contains(" Name     : Nisha Rani\n Card No  : CARD106"));
        customer.findViewById(R.id.updatebtn).performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        ((EditText) update.findViewById(R.id.edit_mobile)).setText("9847054321");
        update.findViewById(R.id.dia__update).performClick();
        Intent next = nextScreen(home);
        assertEquals("9847054321", one("SELECT mobile FROM customer WHERE user_id = 'C106'"));
        // Check 1 sends the update back to the billing list rather than to the tabs.
        assertEquals("1", next.getStringExtra("Check"));
    }

    @Test
    public void billingPaymentIsSavedAndItsReceiptLeadsHome() throws Exception {
        Fragment billing = openBilling();
        pay(openCustomer(billing, "C106"), "250").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = nextScreen(home);
        assertEquals(InvoiceActivity.class.getName(), next.getComponent().getClassName());
        // Paying the whole 250 leaves 0 and makes C106 Paid.
        assertEquals(List.of("0", "Paid"), service.select("SELECT balance, status FROM customer WHERE user_id = 'C106'").get(0));
        waitFor(() -> { // the payment history is saved by a task of its own, after the receipt has opened
            try {
                // Two rows means this payment's history row has been added.
                return service.select("SELECT id FROM payment_history").size() == 2;
            } catch (Exception e) {
                // A failing query fails the test at once instead of being polled again.
                throw new AssertionError(e);
            }
        });
        assertEquals("Nisha Rani", one("SELECT name FROM payment_history ORDER BY id DESC"));
        InvoiceActivity invoice = start(InvoiceActivity.class, next);
        waitFor(() -> !((BillingFragment) billing).progressDialog.isShowing()); // the payment history saved: one receipt only
        // No second screen follows the receipt.
        assertNull(nextStarted(home));
        assertEquals("C106 Nisha Rani 250", text(invoice, R.id.ac) + " " + text(invoice, R.id.Name) + " " + text(invoice, R.id.pay));
        pairPrinter();
        click(invoice, R.id.btnPrint);
        String receipt = printed();
        assertTrue(receipt, receipt.contains(" Cid      : C106\n Name     : Nisha Rani\n Card No  : CARD106")
                && receipt.contains(" Paid Amnt: 250\n"));
        click(invoice, R.id.next);
        // Next from this receipt starts MainActivity3.
        assertEquals(MainActivity3.class.getName(), nextStarted(invoice).getComponent().getClassName());
    }
}
