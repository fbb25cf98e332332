/*
 * Drives the complaint screens against the local service. Each test logs in through the base class
 * and reaches either the registration dialog or the ComplaintsClose list by drawer and button
 * taps. It then works the widgets and checks the toasts, the stored complaint rows and the logged
 * text messages by querying the service directly. The registration dialog's two spinners get their
 * adapters from background calls, so registrationDialog waits for both before any selection is
 * made. ComplaintsClose keeps its adapter in a static field, which the test that logs in twice
 * clears between its two screens.
 */
package midator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import java.util.Arrays;
import java.util.List;
import midator.AppTestBase;
import midator.Crmapp.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Register complaints (complaints page and its activity twin) and close or update them (ComplaintsClose). */
public class ComplaintsTest extends AppTestBase {

    /**
     * Looks a complaint up by its comment text; each test registers a different comment, so the
     * query returns only that test's row, or no row at all.
     */
    private static final String REGISTERED = "SELECT cust_reg_id, user_id, ticket, area_id, issue_id, emp_id FROM complaint"
            + " WHERE comment = ?";

    @Test
    public void registerFromTheComplaintsPageStoresTheComplaintAndTextsCustomerAndEmployee() throws Exception {
        // The complaints page is the drawer's nav_movies item, and its register button opens the
        // dialog returned here.
        Dialog dialog = openRegistration((AppCompatActivity) loginAndOpen("admin", "admin123"));
        ((Spinner) dialog.findViewById(R.id.empselect)).setSelection(1);
        ((Spinner) dialog.findViewById(R.id.spinnerdata)).setSelection(2);
        type(dialog, R.id.UserId, "C106");
        dialog.findViewById(R.id.Search123).performClick();
        waitFor(() -> "C106".equals(text(dialog, R.id.EdtId)));
        assertEquals("Nisha Rani", text(dialog, R.id.EdtName));
        type(dialog, R.id.EdtComment, "Box keeps rebooting");
        dialog.findViewById(R.id.Reg).performClick();
        waitForToast("Complaint Registered Successfully");
        // Expected stored row: the searched customer's cust_reg_id and user_id, ticket "Open",
        // then area_id, issue_id and emp_id.
        assertEquals(Arrays.asList(Arrays.asList("106", "C106", "Open", "2", "3", "2")),
                service.select(REGISTERED, "Box keeps rebooting"));
        // The two messages are written in the background after the toast, so wait for both. sms()
        // orders by mobile, so the list follows phone number, not sending order.
        waitFor(() -> sms().size() == 2);
        assertEquals(Arrays.asList(
                Arrays.asList("sms.example", "9847000012", "New complaint Box Fault from Nisha Rani (6 Market Road) phone 9895000106"),
                Arrays.asList("sms.example", "9895000106",
                        "Dear Nisha Rani, your complaint Box Fault is registered. Call 9895000106 for help - Star Cable")), sms());
    }

    @Test
    public void registrationNeedsAnIdOrNameAndAFoundCustomer() throws Exception {
        Dialog dialog = openRegistration((AppCompatActivity) loginAndOpen("admin", "admin123"));
        dialog.findViewById(R.id.Search123).performClick();
        // With both UserId and UserName blank, the search is refused with this toast.
        waitForToast("Please Enter UserId  or UserName");
        type(dialog, R.id.UserId, "C999");
        dialog.findViewById(R.id.Search123).performClick();
        // An unknown id comes back with the UserId field cleared, which marks the lookup as
        // answered.
        waitFor(() -> text(dialog, R.id.UserId).isEmpty());
        type(dialog, R.id.EdtComment, "Nobody");
        dialog.findViewById(R.id.Reg).performClick();
        // Register after a failed search is refused at once, so the toast is read without waiting
        // and no complaint row exists.
        assertEquals("Invalid Operation", latestToast());
        assertEquals(0, service.select(REGISTERED, "Nobody").size());
    }

    @Test
    public void activityTwinRegistersByNameFromItsOwnCodeAndOpensClosing() throws Exception {
        loginAndOpen("admin", "admin123");
        // The activity twin has its own register button, which opens the same dialog layout; here
        // the customer is found by name instead of id.
        COmplaintsCloseDummy twin = start(COmplaintsCloseDummy.class, new Intent());
        click(twin, R.id.mCompltR);
        Dialog dialog = registrationDialog();
        ((Spinner) dialog.findViewById(R.id.empselect)).setSelection(1);
        type(dialog, R.id.UserName, "Sita Pillai");
        dialog.findViewById(R.id.Search123).performClick();
        waitFor(() -> "C102".equals(text(dialog, R.id.EdtId)));
        assertEquals("North Ward", text(dialog, R.id.EdtArea));
        assertEquals("UnPaid", text(dialog, R.id.EdtStatus));
        type(dialog, R.id.EdtComment, "Remote not pairing");
        dialog.findViewById(R.id.Reg).performClick();
        waitForToast("Complaint Registered Successfully");
        assertEquals(Arrays.asList(Arrays.asList("102", "C102", "Open", "1", "1", "2")),
                service.select(REGISTERED, "Remote not pairing"));
        waitFor(() -> sms().size() == 2);
        // The first column differs from the complaints-page test, so this checks the sending done
        // by the twin's own code.
        assertEquals(Arrays.asList(
                Arrays.asList("messaging.example", "9847000012", "New complaint No Signal from Sita Pillai (2 North Ward) phone 9895000102"),
                Arrays.asList("messaging.example", "9895000102",
                        "Dear Sita Pillai, your complaint No Signal is registered. Call 9895000102 for help - Star Cable")), sms());

        click(twin, R.id.mupdateb);
        // Only the intent the update button starts is checked; the closing screen itself is not
        // opened.
        assertEquals(ComplaintsClose.class.getName(), nextStarted(twin).getComponent().getClassName());
    }

    @Test
    public void adminSearchesTheListAndClosesTheChosenComplaint() throws Exception {
        ComplaintsClose closing = openClosing((AppCompatActivity) loginAndOpen("admin", "admin123"));
        ListView list = (ListView) closing.findViewById(R.id.Complaints);
        // The list's adapter is set only once the background fetch answers.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        ((EditText) closing.findViewById(R.id.filter_serach)).setText("Sita");
        assertEquals(1, list.getAdapter().getCount());
        // After the filter, row 0 is complaint 1, the open one.
        Dialog popup = tapTitle(list, 0);
        assertEquals("C102 Sita Pillai", text(popup, R.id.TxtAcNo));
        ((Spinner) popup.findViewById(R.id.spinnerComp)).setSelection(2);
        popup.findViewById(R.id.update).performClick();
        assertFalse(popup.isShowing());
        waitForToast("Complaint Updated");
        assertEquals(ComplaintsClose.class.getName(), nextStarted(closing).getComponent().getClassName());
        // Complaint 1 was open before and is now closed; 1801 was closed already, as the refusal
        // test shows through its disabled spinner.
        assertEquals(Arrays.asList(Arrays.asList("1", "Closed"), Arrays.asList("1801", "Closed")),
                service.select("SELECT complaint_id, ticket FROM complaint ORDER BY complaint_id"));
    }

    @Test
    public void statusChangeIsRefusedForAClosedComplaintOrNoStatus() throws Exception {
        ComplaintsClose closing = openClosing((AppCompatActivity) loginAndOpen("admin", "admin123"));
        ListView list = (ListView) closing.findViewById(R.id.Complaints);
        waitFor(() -> list.getAdapter() != null);
        Dialog closed = tapTitle(list, 0);
        // For a complaint already closed, the status spinner is disabled and the update button
        // only shows a toast.
        assertFalse(closed.findViewById(R.id.spinnerComp).isEnabled());
        closed.findViewById(R.id.update).performClick();
        assertEquals("Complaint Already Closed", latestToast());
        // Row 1 is the open complaint; pressing update without choosing a status is refused.
        tapTitle(list, 1).findViewById(R.id.update).performClick();
        assertEquals("Please Select Status", latestToast());
        // Neither refused attempt changed complaint 1.
        assertEquals(Arrays.asList(Arrays.asList("Open")), service.select("SELECT ticket FROM complaint WHERE complaint_id = 1"));
    }

    @Test
    public void employeesSeeOnlyTheComplaintsAssignedToThem() {
        ComplaintsClose field = openClosing((AppCompatActivity) loginAndOpen("field", "field123"));
        ListView list = (ListView) field.findViewById(R.id.Complaints);
        waitFor(() -> list.getAdapter() != null);
        // The field employee's list holds only the complaint assigned to that employee.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("C102 Sita Pillai", title(list.getAdapter(), 0));

        ComplaintsClose.adapter = null; // as on a fresh start
        ComplaintsClose staff = openClosing((AppCompatActivity) loginAndOpen("staff", "staff123"));
        // The staff employee has no assigned complaints, so the fetch answers with this toast
        // instead of a list.
        waitForToast("Data not found");
        ((EditText) staff.findViewById(R.id.filter_serach)).setText("S");
    }

    /**
     * Wraps the checked exception so the query can run inside waitFor conditions.
     */
    private List<List<String>> sms() {
        try {
            return service.select("SELECT via, mobile, text FROM sms_log ORDER BY mobile");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static Dialog openRegistration(AppCompatActivity home) {
        drawer(home, R.id.nav_movies);
        click(home, R.id.mCompltR);
        return registrationDialog();
    }

    private static Dialog registrationDialog() {
        // The latest dialog is the one the register button just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> ((Spinner) dialog.findViewById(R.id.empselect)).getAdapter() != null
                && ((Spinner) dialog.findViewById(R.id.spinnerdata)).getAdapter() != null);
        return dialog;
    }

    private static ComplaintsClose openClosing(AppCompatActivity home) {
        drawer(home, R.id.nav_movies);
        click(home, R.id.mupdateb);
        // A tap only records the intent, so the test starts ComplaintsClose itself from that
        // intent.
        return start(ComplaintsClose.class, nextStarted(home));
    }

    private static Dialog tapTitle(ListView list, int position) {
        // Builds a fresh row view from the adapter and taps its title; the row's click listener
        // opens the update popup, which is then the latest dialog.
        list.getAdapter().getView(position, null, list).findViewById(R.id.a).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String title(ListAdapter adapter, int position) {
        // A null parent is enough here, because only the title text of the built row is read.
        return text(adapter.getView(position, null, null), R.id.a);
    }
}
