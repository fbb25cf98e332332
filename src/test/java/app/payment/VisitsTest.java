/*
 * Drives the app's visit screens through Robolectric against the service that AppTestBase starts,
 * logging in as different users and checking both what the screens show and what the service
 * stored. Each test reaches its screen the way a user would: login picks the home screen, a drawer
 * item opens the visits page, and a button opens a dialog or starts VisitDeatils, MainActivity3 or
 * SubscriberList. Lookups answer in the background, so results are read only after waitFor or
 * waitForToast has seen the toast or adapter they produce. The tools field keeps the MainActivity3
 * that customerTool started, so a later step in the same test can open a second dialog on that
 * screen.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import midator.AppTestBase;
import midator.Crmapp.R;
import midator.activity.MainActivity;
import midator.activity.MainActivity3;
import midator.activity.SubscriberList;
import midator.activity.VisitDeatils;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Next visit, visit list, customer tools and the subscriber list. */
public class VisitsTest extends AppTestBase {
    /**
     * Set by customerTool and read by the refusal test, which opens the update dialog on the same
     * tools screen after the search dialog.
     */
    private MainActivity3 tools;

    /**
     * The search must come before the save, because the save is checked to store a visit for the
     * looked-up customer, and the toast wait holds the test until the search answer has filled the
     * name field.
     */
    @Test
    public void nextVisitLooksTheCustomerUpAndSavesThePickedDate() throws Exception {
        Dialog dialog = openNextVisit((AppCompatActivity) loginAndOpen("admin", "admin123"));
        type(dialog, R.id.uid, "C105");
        dialog.findViewById(R.id.Srch).performClick();
        waitForToast("User Found");
        assertEquals("Mohan Lal", text(dialog, R.id.name1));
        // Calendar months start at 0, so MARCH is 2, and the date button then shows the picked day
        // as month/day/year.
        pickDate(dialog.findViewById(R.id.btn_date), new GregorianCalendar(2030, Calendar.MARCH, 7));
        assertEquals("03/07/2030", text(dialog, R.id.btn_date));
        dialog.findViewById(R.id.save).performClick();
        waitForToast("Date Inserted ");
        // The service answers rows as lists of column strings, so one stored visit on that day
        // reads as a single one-column row.
        assertEquals(Arrays.asList(Arrays.asList("C105")),
                service.select("SELECT user_id FROM visit WHERE visit_date = DATE '2030-03-07'"));
    }

    @Test
    public void nextVisitRefusesAnEmptyIdOrDateAndCustomersOutsideTheEmployeesAreas() throws Exception {
        Dialog dialog = openNextVisit((AppCompatActivity) loginAndOpen("field", "field123"));
        // The id field is still empty here, so the search is refused before any lookup is made.
        dialog.findViewById(R.id.Srch).performClick();
        waitForToast("Enter the UserId");
        type(dialog, R.id.uid, "C109");
        dialog.findViewById(R.id.Srch).performClick();
        waitForToast("Access Denied");
        type(dialog, R.id.uid, "C105");
        dialog.findViewById(R.id.save).performClick();
        // The visit table still holds the three rows it started with, so none of the refused steps
        // stored anything.
        waitForToast("Enter the Date");
        assertEquals(3, service.select("SELECT id FROM visit").size());
    }

    @Test
    public void visitListShowsTodaysYesterdaysAndTomorrowsVisitsOfTheChosenArea() {
        VisitDeatils visits = openVisitList((AppCompatActivity) loginAndOpen("admin", "admin123"));
        Spinner areas = (Spinner) visits.findViewById(R.id.spinner2);
        // With the first of the admin's three areas selected, the today list is empty and the
        // screen toasts its not-found message.
        assertEquals(3, areas.getAdapter().getCount());
        assertEquals(Collections.emptyList(), visitsOn(visits, R.id.tdy));
        assertEquals("No Details Found", latestToast());
        // Selecting another area fires the spinner's listener, and idle lets that callback run
        // before the day buttons are pressed.
        areas.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Each row's toString holds the name and the balance on two lines, and each day button
        // shows one visit for this area.
        assertEquals(Arrays.asList("Name:Nisha Rani\nBalance:250"), visitsOn(visits, R.id.tdy));
        assertEquals(Arrays.asList("Name:Mohan Lal\nBalance:0"), visitsOn(visits, R.id.ystr));
        assertEquals(Arrays.asList("Name:Omana Raj\nBalance:200"), visitsOn(visits, R.id.tmrw));
        ListView list = (ListView) visits.findViewById(R.id.lv);
        // Tapping the first row starts MainActivity3 with Check "0", the same extra that
        // customerTool uses to choose a page.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent home = nextStarted(visits);
        assertEquals(MainActivity3.class.getName(), home.getComponent().getClassName());
        assertEquals("0", home.getStringExtra("Check"));
    }

    @Test
    public void visitListOffersEmployeesTheirAreasAndSendsOthersHome() {
        VisitDeatils visits = openVisitList((AppCompatActivity) loginAndOpen("field", "field123"));
        Spinner areas = (Spinner) visits.findViewById(R.id.spinner2);
        // The field employee's spinner holds only that employee's two areas, where the admin's
        // holds three.
        assertEquals(Arrays.asList("North Ward", "Market Road"), Arrays.asList(areas.getAdapter().getItem(0), areas.getAdapter().getItem(1)));
        assertEquals(2, areas.getAdapter().getCount());

        // For the staff user the visit list does not stay open: VisitDeatils starts MainActivity
        // with Check "4" and finishes itself.
        AppCompatActivity staffHome = (AppCompatActivity) loginAndOpen("staff", "staff123");
        drawer(staffHome, R.id.nav_customernextvisit);
        click(staffHome, R.id.visitsrch);
        VisitDeatils staff = start(VisitDeatils.class, nextStarted(staffHome));
        Intent back = nextStarted(staff);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("4", back.getStringExtra("Check"));
        assertTrue(staff.isFinishing());
        // Starting that intent shows DatePickerFragment in the frame, and the drawer's home item
        // still switches the frame to PaymentTabsFragment.
        MainActivity nextVisit = start(MainActivity.class, back);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(nextVisit.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof DatePickerFragment);
        assertTrue(drawer(nextVisit, R.id.nav_home) instanceof PaymentTabsFragment);
    }

    @Test
    public void customerToolsShowTheLastTransactionsAndPrintThem() throws Exception {
        // The list rows are read through toString, so the check below only needs the key=value
        // pair to appear in the row's text.
        Dialog dialog = customerTool(R.id.btn_customer_stuff_search);
        type(dialog, R.id.Userid, "C102");
        dialog.findViewById(R.id.button2).performClick();
        waitForToast("Details Found");
        assertEquals("Sita Pillai", text(dialog, R.id.CName));
        ListAdapter rows = ((ListView) dialog.findViewById(R.id.abcd)).getAdapter();
        assertEquals(1, rows.getCount());
        assertTrue(rows.getItem(0).toString(), rows.getItem(0).toString().contains("TAG_SONGS_COUNT=350"));
        // pairPrinter must come before the print tap, so that the app finds a bonded device and
        // its socket writes into the buffer that printed() reads.
        pairPrinter();
        dialog.findViewById(R.id.PA).performClick();
        String printed = printed();
        assertTrue(printed, printed.contains("Last 5 Transc.\n Name:Sita Pillai      CID:C102"));
    }

    @Test
    public void customerToolsUpdateTheMobileOfTheLookedUpCustomer() throws Exception {
        Dialog dialog = customerTool(R.id.btn_customer_stuff_update);
        type(dialog, R.id.username1, "C106");
        dialog.findViewById(R.id.searchbtn).performClick();
        waitForToast("User Found");
        assertEquals("Nisha Rani", text(dialog, R.id.name));
        assertEquals("9895000106", text(dialog, R.id.mobile));
        // The edited mobile number in the dialog is what the update sends, and the select confirms
        // that the customer row holds it.
        type(dialog, R.id.mobile, "9895999106");
        dialog.findViewById(R.id.dia__update).performClick();
        waitForToast("Details Updated ");
        assertEquals(Arrays.asList(Arrays.asList("9895999106")), service.select("SELECT mobile FROM customer WHERE user_id = 'C106'"));
    }

    @Test
    public void customerToolsRefuseMissingOrUnknownAccountsAndPrintingWithoutAPrinter() throws Exception {
        Dialog search = customerTool(R.id.btn_customer_stuff_search);
        search.findViewById(R.id.button2).performClick();
        waitForToast("Please Enter Ac No");
        type(search, R.id.Userid, "C999");
        search.findViewById(R.id.button2).performClick();
        waitForToast("Data not found");
        // No printer has been paired in this test, so printing only toasts a pairing request, and
        // the toast is read at once without waiting.
        search.findViewById(R.id.PA).performClick();
        assertEquals("Please Pair Device", latestToast());
        // The update dialog is opened on the same tools screen and refuses an update that has no
        // id.
        click(tools, R.id.btn_customer_stuff_update);
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.dia__update).performClick();
        waitForToast("Enter the UserId");
    }

    @Test
    public void subscriberListShowsTheBoxesAndPackagesOfTheOpenedCustomer() throws Exception {
        // a second box of C101 with another package than the customer's plan
        service.select("SELECT COUNT(*) FROM FINAL TABLE (INSERT INTO customer_box (company_id, user_id, box_id, package_ids,"
                + " channel_ids, box_amount, total_amount, postpaid) VALUES (1, 'C101', 2, '2', '3', '2500', '2950', TRUE))");
        // Wrapping the INSERT in FINAL TABLE lets it run through select, which answers with the
        // inserted count, so C101 now has a second box for the list's second row.
        MainActivity home = (MainActivity) loginAndOpen("field", "field123");
        // One-element arrays let the waitFor lambdas hand back the views they find, since captured
        // locals must be effectively final.
        ViewPager[] tabs = new ViewPager[1];
        waitFor(() -> (tabs[0] = (ViewPager) home.findViewById(R.id.viewpager)) != null && tabs[0].getAdapter() != null);
        Fragment[] all = new Fragment[1];
        // instantiateItem with index 0 returns the first tab's fragment, and the wait holds until
        // its customer list has loaded an adapter.
        waitFor(() -> (all[0] = (Fragment) tabs[0].getAdapter().instantiateItem(tabs[0], 0)).getView() != null
                && list(all[0]).getAdapter() != null);
        ListView customers = list(all[0]);
        // The dialog shown before the tap is kept, so the wait below ends only once the row tap
        // has opened a new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        customers.performItemClick(customers.getAdapter().getView(0, null, customers), 0, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        ShadowDialog.getLatestDialog().findViewById(R.id.subscribers).performClick();
        // The subscribers button starts SubscriberList with the customer id under "Id", and the
        // first row of the list is C101.
        Intent next = nextStarted(all[0].getActivity());
        assertEquals("C101", next.getStringExtra("Id"));
        SubscriberList list = start(SubscriberList.class, next);
        ListView boxes = (ListView) list.findViewById(R.id.recycle);
        waitFor(() -> boxes.getAdapter() != null);
        // getView with a null convertView builds fresh row views: row 0 must show the seeded box's
        // id, package, name and rate, and row 1 the package of the box inserted above.
        View row = boxes.getAdapter().getView(0, null, boxes);
        assertEquals(Arrays.asList("BOX101", "Basic Pack", "Ravi Menon", "1770"), Arrays.asList(text(row, R.id.box_id),
                text(row, R.id.pack_name), text(row, R.id.name_pack), text(row, R.id.pack_rate)));
        assertEquals("Family Pack", text(boxes.getAdapter().getView(1, null, boxes), R.id.pack_name));
    }

    /** Customer tools are MainActivity3's page "4" (no drawer item shows it): the admin's home started on that page. */
    private Dialog customerTool(int button) {
        // Login runs first to set up the app's login state, and the tools screen is then started
        // directly with Check "4", since no drawer item leads to it.
        loginAndOpen("admin", "admin123");
        tools = start(MainActivity3.class, new Intent().putExtra("Check", "4"));
        // Idling lets the page attach, so that the button exists before the click.
        shadowOf(Looper.getMainLooper()).idle();
        click(tools, button);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Taps a day button and returns each row's toString, after waiting until the list holds an
     * adapter other than the one before the tap, so rows from an earlier day are never read.
     */
    private static List<String> visitsOn(VisitDeatils visits, int day) {
        ListView list = (ListView) visits.findViewById(R.id.lv);
        ListAdapter before = list.getAdapter();
        click(visits, day);
        waitFor(() -> list.getAdapter() != before);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i).toString());
        }
        return rows;
    }

    /**
     * The visit list is started from the intent that the page's search button produces, and the
     * wait holds until the area lookup has filled the spinner.
     */
    private static VisitDeatils openVisitList(AppCompatActivity home) {
        drawer(home, R.id.nav_customernextvisit);
        click(home, R.id.visitsrch);
        VisitDeatils visits = start(VisitDeatils.class, nextStarted(home));
        waitFor(() -> ((Spinner) visits.findViewById(R.id.spinner2)).getAdapter() != null);
        return visits;
    }

    /**
     * The next-visit button on the same page opens a dialog rather than a screen, so the latest
     * dialog is returned.
     */
    private static Dialog openNextVisit(AppCompatActivity home) {
        drawer(home, R.id.nav_customernextvisit);
        click(home, R.id.nextvisit);
        return ShadowDialog.getLatestDialog();
    }
}
