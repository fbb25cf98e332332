/*
 * Drives the box-editing screens from login to the saved database row. Each test logs in as admin
 * or employee and clicks a customer row to get the customer dialog. One of the dialog's buttons
 * opens the prepaid or postpaid editor. The test then changes the box's bouquets and a-la-carte
 * channels by picking dropdown entries and clicking the X on table rows. It checks the amounts on
 * screen, the validation toasts, the screen started after saving, and the newest customer_box row
 * read back from the test service's database. A box must always be picked first, so that its
 * current tables exist before entries are added or removed.
 */
package midator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import app.payment.AllReportFragment;
import app.payment.CustomerListFragment;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import midator.AppTestBase;
import midator.Crmapp.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Box subscription editing: BoxDetails / PostPaidActivity from the admin customer dialog (Bill upd / Bill gen),
 * Box_Details_Employee / PostActivityEmployee from the employee "All" dialog. Seed: box 1 (SD Box 1500) holds bouquets
 * 1 (250), 2 (350) and a-la-carte 1 (20), 2 (25); bouquet 3 (450) and channel 3 (News 24, broadcaster 3, 5) are extra.
 */
public class BoxesTest extends AppTestBase {

    /**
     * Switches the drawer to the home page so the customer list tabs sit inside R.id.frame, where
     * customerDialog looks for them.
     */
    private AppCompatActivity admin() {
        AppCompatActivity home = (AppCompatActivity) loginAndOpen("admin", "admin123");
        drawer(home, R.id.nav_home);
        return home;
    }

    /**
     * The employee tests use the home screen as it stands after login, with no drawer step before
     * looking for the customer list.
     */
    private AppCompatActivity employee() {
        return (AppCompatActivity) loginAndOpen("field", "field123");
    }

    /** Clicks a customer's row on the list page the home screen shows and returns the customer dialog it opens. */
    private static Dialog customerDialog(AppCompatActivity home, Class<?> listPage, int row) {
        // One-element holder so the lambda passed to waitFor can hand the found list back; a plain
        // local would have to be effectively final.
        ListView[] list = new ListView[1];
        waitFor(() -> {
            Fragment tabs = home.getSupportFragmentManager().findFragmentById(R.id.frame);
            // The list pages are children of the fragment in R.id.frame. While that fragment is
            // not attached yet, the loop runs over an empty list and the wait tries again.
            for (Fragment f : tabs == null ? Arrays.<Fragment>asList() : tabs.getChildFragmentManager().getFragments()) {
                if (listPage.isInstance(f) && f.getView() != null) {
                    list[0] = list(f);
                }
            }
            // Waits until the adapter has more than row entries, so clicking row 3 needs at least
            // four customers loaded.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() > row;
        });
        // Keeps the dialog shown before the click so the next wait can tell when the click has
        // produced a new one. Without it, a dialog left over from earlier would be returned at
        // once.
        Dialog before = ShadowDialog.getLatestDialog();
        // The row view comes from the adapter and is passed with its position and id, so the item
        // click listener gets the same arguments a real tap gives.
        list[0].performItemClick(list[0].getAdapter().getView(row, null, list[0]), row, row);
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a button of the customer dialog and starts the screen it opens. */
    private static <T extends android.app.Activity> T open(AppCompatActivity home, Dialog dialog, int button, Class<T> screen) {
        dialog.findViewById(button).performClick();
        // nextStarted(home) is the intent the dialog button launched, and the screen is started
        // from that intent.
        return open(screen, nextStarted(home));
    }

    /** Picks a dropdown entry as a user does (one selection event, after its list has loaded). */
    private static void pick(Spinner spinner, int position) {
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        // A single setSelection call without animation gives one selection event, as a user's pick
        // does.
        spinner.setSelection(position, false);
        // A wait whose condition already holds; it lets the work the selection triggered be
        // handled before the caller picks again.
        waitFor(() -> true);
    }

    /** Picks box 2, then changes to box 1, and waits until box 1's current bouquets and a-la-carte are listed. */
    private static void pickBox(Spinner boxes, TableLayout bouquets, TableLayout channels) {
        // Box 2 is picked first so that picking box 1 is a real change of selection and its
        // selection handling runs; the tables are then filled from box 1.
        pick(boxes, 2);
        settle();
        pick(boxes, 1);
        settle();
        // Each table has three children: box 1's two seeded entries plus the child at index 0.
        // That is why the tests remove the first entry at row 1.
        assertEquals("3 3", bouquets.getChildCount() + " " + channels.getChildCount());
    }


    /** Adds bouquet 3 and a-la-carte 3 (broadcaster 3, first entry). */
    private static void addBouquetAndChannel(Spinner bouquets, Spinner broadcasters, Spinner channels) {
        // Box, bouquet and broadcaster positions match their ids here, so position 3 is bouquet 3
        // and broadcaster 3. Channel position 1 is the first channel of broadcaster 3.
        pick(bouquets, 3);
        pick(broadcasters, 3);
        pick(channels, 1);
    }

    /** Clicks the X of a table row. */
    private static void remove(TableLayout table, int row) {
        TableRow r = (TableRow) table.getChildAt(row);
        // The X is taken as the row's last child, whatever the number of columns.
        r.getChildAt(r.getChildCount() - 1).performClick();
    }

    private List<String> savedBox(String userId) throws Exception {
        // Rows are ordered by id descending, so get(0) is the box saved last for that customer;
        // get(0) throws if the customer has none.
        List<List<String>> rows = service.select("SELECT box_id, package_ids, channel_ids, box_amount, total_amount, activation,"
                + " expiry, postpaid FROM customer_box WHERE user_id = ? ORDER BY id DESC", userId);
        return rows.get(0);
    }

    @Test
    public void adminEditsAPrepaidBoxAndSavesIt() throws Exception {
        AppCompatActivity home = admin();
        BoxDetails box = open(home, customerDialog(home, AllReportFragment.class, 0), R.id.BilUps, BoxDetails.class);
        pickBox(box.boxSpinner, box.packageTable, box.channelTable);
        // The amounts are filled in only after the box details load; the wait keeps the check from
        // reading the initial 0.
        waitFor(() -> !box.bAmountText.getText().toString().equals("0"));
        // The bouquet amount is 250 + 350 = 600 and the a-la-carte amount is 20 + 25 = 45.
        assertEquals(Arrays.asList("1500", "600", "45", "236.44", "1550.00"), Arrays.asList(box.packageAmountText.getText().toString(),
                box.bAmountText.getText().toString(), box.aAmountText.getText().toString(), box.gstText.getText().toString(),
                box.boxPricesText.getText().toString()));
        addBouquetAndChannel(box.packageSpinner, box.channelCateSpinner, box.channelSpinner);
        // Row 1 of the new-channel table is the channel just added, and row 1 of the package table
        // is bouquet 1. The bouquet amount becomes 600 - 250 + 450 = 800, while the a-la-carte
        // amount stays 45 for channels 1 and 2.
        remove(box.channelTableNew, 1);
        remove(box.packageTable, 1);
        assertEquals("2,3 1,2 800.00 45.0", box.packageIds + " " + box.channelIds + " " + box.bAmountText.getText() + " "
                + box.aAmountText.getText());
        pickDate(box.activationDateText, new GregorianCalendar(2025, 0, 10));
        // Without this check the save is refused, as the refusal test below shows.
        box.monthlyCheck.setChecked(true);
        assertEquals("1750.00", box.totalAmountText.getText().toString());
        box.saveButton.performClick();
        Intent next = nextScreen(box);
        // The admin editor goes back to the admin home with Check set to 7.
        assertEquals(MainActivity3.class.getName() + " 7", next.getComponent().getClassName() + " " + next.getStringExtra("Check"));
        // The stored expiry is 29 days after the picked activation day, and postpaid is stored as
        // false.
        assertEquals(Arrays.asList("1", "2,3", "1,2", "1700.00", "1750.00", "2025-01-10", "2025-02-08", "false"), savedBox("C101"));
    }

    @Test
    public void boxAmountsAddUpOnADeviceWithADecimalComma() {
        // Locale.GERMANY formats decimals with a comma. The default locale is global to the JVM,
        // so it is put back in finally to keep later tests on the original locale.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            AppCompatActivity home = admin();
            BoxDetails box = open(home, customerDialog(home, AllReportFragment.class, 0), R.id.BilUps, BoxDetails.class);
            pickBox(box.boxSpinner, box.packageTable, box.channelTable);
            addBouquetAndChannel(box.packageSpinner, box.channelCateSpinner, box.channelSpinner);
            remove(box.channelTableNew, 1);
            remove(box.packageTable, 1);
            // Same edits and amounts as under the default locale, still with a dot as the
            // separator.
            assertEquals("800.00 45.0", box.bAmountText.getText() + " " + box.aAmountText.getText());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void prepaidSaveIsRefusedWithoutBoxOrMonthlyBillAndReportsAFailedCall() throws Exception {
        AppCompatActivity home = admin();
        BoxDetails box = open(home, customerDialog(home, AllReportFragment.class, 0), R.id.BilUps, BoxDetails.class);
        // Save is clicked once the box list exists but before any box is picked, to reach the box
        // check.
        waitFor(() -> box.boxSpinner.getAdapter() != null);
        box.saveButton.performClick();
        assertEquals("Please Select Box", latestToast());
        pickBox(box.boxSpinner, box.packageTable, box.channelTable);
        box.saveButton.performClick();
        assertEquals("Please Check Montly bill", latestToast());
        box.monthlyCheck.setChecked(true);
        // With the service stopped, the save request fails: the screen shows a toast starting with
        // "error" and starts no other screen.
        service.stop();
        box.saveButton.performClick();
        waitFor(() -> latestToast().startsWith("error"));
        assertNull(nextStarted(box));
    }

    @Test
    public void employeeEditsAPrepaidBoxThroughTheConfirmation() throws Exception {
        AppCompatActivity home = employee();
        Box_Details_Employee box = open(home, customerDialog(home, CustomerListFragment.class, 0), R.id.BilUps,
                Box_Details_Employee.class);
        waitFor(() -> box.boxSpinner.getAdapter() != null);
        box.saveButton.performClick();
        // The employee editor asks for confirmation on every save; the checks run only after the
        // positive answer.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please Select Box", latestToast());
        pickBox(box.boxSpinner, box.packageTable, box.channelTable);
        // Waits for the box details to load, as in the admin test.
        waitFor(() -> !box.extraAmountView.getText().toString().equals("0"));
        addBouquetAndChannel(box.packageSpinner, box.channelCateSpinner, box.channelSpinner);
        // Here the new bouquet is dropped and channel 1 is removed. Bouquets 1 and 2 and channels
        // 2 and 3 are saved, the reverse of the admin test.
        remove(box.newPackageTable, 1);
        remove(box.channelTable, 1);
        pickDate(box.activationDateView, new GregorianCalendar(2025, 1, 1));
        box.saveButton.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please Check Montly bill", latestToast());
        // On this screen selectAllCheck is the box whose absence gives the monthly bill toast.
        box.selectAllCheck.setChecked(true);
        box.saveButton.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent next = nextScreen(box);
        // The employee editor goes back to the employee home with Check set to 0.
        assertEquals(MainActivity.class.getName() + " 0", next.getComponent().getClassName() + " " + next.getStringExtra("Check"));
        assertEquals(Arrays.asList("1", "1,2", "2,3", "1485.00", "1535.00", "2025-02-01", "2025-03-02", "false"), savedBox("C101"));
    }

    @Test
    public void adminEditsAPostpaidBoxWithoutDates() throws Exception {
        AppCompatActivity home = admin();
        PostPaidActivity box = open(home, customerDialog(home, AllReportFragment.class, 0), R.id.BilGens, PostPaidActivity.class);
        waitFor(() -> box.spinBox.getAdapter() != null);
        box.saveData.performClick();
        assertEquals("Please Select a Box", latestToast());
        pickBox(box.spinBox, box.packageTable, box.channelTable);
        addBouquetAndChannel(box.spinPackages, box.spinChannels_Cate, box.spinChannels);
        remove(box.channelTable_new, 1);
        remove(box.packageTable, 1);
        // The postpaid editor also asks for confirmation before it saves.
        box.saveData.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent next = nextScreen(box);
        assertEquals(MainActivity3.class.getName() + " 7", next.getComponent().getClassName() + " " + next.getStringExtra("Check"));
        // The postpaid save stores activation and expiry empty and postpaid as true.
        assertEquals(Arrays.asList("1", "2,3", "1,2", "1700.00", "200.00", "", "", "true"), savedBox("C101"));
    }

    @Test
    public void employeeEditsAPostpaidBoxWithoutDates() throws Exception {
        AppCompatActivity home = employee();
        PostActivityEmployee box = open(home, customerDialog(home, CustomerListFragment.class, 0), R.id.BilGens,
                PostActivityEmployee.class);
        waitFor(() -> box.spnBox.getAdapter() != null);
        box.btnSave.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please Select Box", latestToast());
        pickBox(box.spnBox, box.packageDetailsBar, box.channelDetailsBar);
        addBouquetAndChannel(box.spnpackage, box.spnchannelCate, box.spnChannel);
        remove(box.newPackageTableBar, 1);
        remove(box.channelDetailsBar, 1);
        // The current network is kept so it can be restored after the offline attempt; setting it
        // to null makes the screen see no connection.
        ConnectivityManager network = (ConnectivityManager) box.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        box.btnSave.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("No Internet Connection", latestToast());
        shadowOf(network).setActiveNetworkInfo(online);
        box.btnSave.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent next = nextScreen(box);
        assertEquals(MainActivity.class.getName() + " 0", next.getComponent().getClassName() + " " + next.getStringExtra("Check"));
        // This editor stores the box amount with one decimal, where the admin editors store two.
        assertEquals(Arrays.asList("1", "1,2", "2,3", "1485.0", "-15.00", "", "", "true"), savedBox("C101"));
    }

    @Test
    public void employeePostpaidEditingIsRefusedWhenNoInvoiceExists() {
        // C104 (row 3) has no receipt; the admin side is AdminTabsTest's
        AppCompatActivity home = employee();
        // Clicking the postpaid button only shows a toast here and starts no editor.
        customerDialog(home, CustomerListFragment.class, 3).findViewById(R.id.BilGens).performClick();
        assertEquals("Invoice Is Not Generated", latestToast());
        assertNull(nextStarted(home));
    }
}
