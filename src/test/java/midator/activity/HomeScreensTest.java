/*
 * Checks the two home activities that login chooses, MainActivity for the staff and field logins
 * and MainActivity3 for admin, together with the pages and screens reached from them. Each test
 * logs in through the base class and reads the fragment placed in R.id.frame after a drawer tap or
 * start extras. It follows screen changes by reading started intents and starting the next
 * activity itself. Expected dashboard figures are queried from the same service tables the app
 * reads. Two tests reach inside: one reads SettingsFragment's static printer address by
 * reflection, and one swaps the AsyncTask executor to count unfinished tasks and so tell when the
 * device check has finished.
 */
package midator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import app.payment.AdminDashboard;
import app.payment.DatePickerFragment;
import app.payment.DetailFragment;
import app.payment.PaymentTabsFragment;
import app.payment.ReportFragment;
import app.payment.ReportTabsFragment;
import app.payment.ReportsFragment;
import app.payment.SettingsFragment;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;
import midator.AppTestBase;
import midator.Crmapp.R;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The two home screens, their drawer pages, logout, about, privacy, device lock, dashboard, settings, permissions. */
public class HomeScreensTest extends AppTestBase {

    // ------------------------------------------------------------------ homes and drawer

    @Test
    public void employeeHomeShowsHeaderAndDrawerOpensEachPage() {
        // The staff login lands on the employee home, MainActivity.
        MainActivity home = (MainActivity) loginAndOpen("staff", "staff123");
        // The drawer header is child 0 of the navigation view; it shows the version and the
        // network name.
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Version:1.5", text(header, R.id.version_name));
        assertEquals("Star Cable Network", text(header, R.id.net_work_name));
        // page() idles the looper first, so the fragment the home commits on start is in place
        // before it is read.
        assertTrue(page(home) instanceof PaymentTabsFragment);
        assertTrue(drawer(home, R.id.nav_photos) instanceof ReportFragment);
        assertTrue(drawer(home, R.id.nav_movies) instanceof DetailFragment);
        assertTrue(drawer(home, R.id.nav_customernextvisit) instanceof DatePickerFragment);
        assertTrue(drawer(home, R.id.nav_settings) instanceof SettingsFragment);
        // nav_home brings the payment tabs back, so each drawer item replaces the fragment in
        // R.id.frame.
        assertTrue(drawer(home, R.id.nav_home) instanceof PaymentTabsFragment);
    }

    @Test
    public void adminHomeDrawerOpensEachPage() {
        MainActivity3 home = (MainActivity3) loginAndOpen("admin", "admin123");
        // The admin home opens on the dashboard, where the employee home opens on payment tabs.
        assertTrue(page(home) instanceof AdminDashboard);
        assertTrue(drawer(home, R.id.nav_photos) instanceof ReportsFragment);
        assertTrue(drawer(home, R.id.nav_movies) instanceof DetailFragment);
        assertTrue(drawer(home, R.id.nav_customernextvisit) instanceof DatePickerFragment);
        assertTrue(drawer(home, R.id.nav_settings) instanceof SettingsFragment);
        // On the admin home nav_home gives report tabs, and nav_admin brings the dashboard back.
        assertTrue(drawer(home, R.id.nav_home) instanceof ReportTabsFragment);
        assertTrue(drawer(home, R.id.nav_admin) instanceof AdminDashboard);
    }

    @Test
    public void adminHomeReturnsToThePageOrReportTabOtherScreensAsk() {
        loginAndOpen("admin", "admin123");
        // Login has already run, so this started copy finds the session set up; "Check" "2" opens
        // the reports page.
        MainActivity3 reports = start(MainActivity3.class, admin().putExtra("Check", "2"));
        assertTrue(page(reports) instanceof ReportsFragment);
        assertTrue(drawer(reports, R.id.nav_admin) instanceof AdminDashboard);

        // "Check" "7" picks the report tabs, and "Tab" picks the ViewPager item, here the fourth.
        MainActivity3 tabs = start(MainActivity3.class, admin().putExtra("Check", "7").putExtra("Tab", 3));
        assertTrue(page(tabs) instanceof ReportTabsFragment);
        assertEquals(3, ((ViewPager) tabs.findViewById(R.id.viewpager)).getCurrentItem());

        // the admin dashboard activity, PaymentHome_UnPaidA and HomeButtonListener2 send no "Check"
        assertTrue(page(start(MainActivity3.class, admin())) instanceof AdminDashboard);
    }

    @Test
    public void logoutFromEitherHomeAsksAndReturnsToLogin() {
        MainActivity home = (MainActivity) loginAndOpen("staff", "staff123");
        home.onBackPressed();
        // Back asks for confirmation through an alert; the negative answer leaves the home open.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        // nextScreen keeps idling the looper until an intent with a component is recorded.
        assertEquals(LoginActivity.class.getName(), nextScreen(home).getComponent().getClassName());
        assertEquals("Logged out Successfully", latestToast());
        assertTrue(home.isFinishing());

        MainActivity3 admin = (MainActivity3) loginAndOpen("admin", "admin123");
        // The admin home logs out through its drawer item instead of the back key, with the same
        // confirmation.
        drawer(admin, R.id.nav_logout);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), nextScreen(admin).getComponent().getClassName());
        assertTrue(admin.isFinishing());
    }

    // ------------------------------------------------------------------ about, privacy, device lock

    @Test
    public void aboutUsShowsTheVersionAndGoesBackToTheAdminHome() {
        MainActivity3 home = (MainActivity3) loginAndOpen("admin", "admin123");
        drawer(home, R.id.nav_about_us);
        // The drawer item only records the intent; the test starts AboutUsActivity from it.
        AboutUsActivity about = start(AboutUsActivity.class, nextScreen(home));
        assertEquals("1.5", text(about, R.id.version));
        click(about, R.id.back);
        Intent back = nextStarted(about);
        assertEquals(MainActivity3.class.getName(), back.getComponent().getClassName());
        // Back to the admin home sends "Check" "0".
        assertEquals("0", back.getStringExtra("Check"));
    }

    @Test
    public void privacyPolicyHomeAndBackKeyGoToTheEmployeeHome() {
        MainActivity home = (MainActivity) loginAndOpen("staff", "staff123");
        drawer(home, R.id.nav_privacy_policy);
        Intent open = nextScreen(home);
        // The intent is kept so that a second copy can test the back key.
        PrivacyPolicyActivity privacy = start(PrivacyPolicyActivity.class, open);
        click(privacy, R.id.home);
        assertEquals(MainActivity.class.getName(), nextStarted(privacy).getComponent().getClassName());
        assertTrue(privacy.isFinishing());

        privacy = start(PrivacyPolicyActivity.class, open);
        // onKeyDown is called directly with a back key-down event.
        privacy.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), nextStarted(privacy).getComponent().getClassName());
    }

    @Test
    public void accountActiveOnAnotherDeviceIsSentToLogin() throws Exception {
        // The counting executor goes in before login, so every task from here on is counted.
        AtomicInteger running = countTasks();
        MainActivity home = (MainActivity) loginAndOpen("staff", "staff123");
        drawer(home, R.id.nav_about_us);
        AboutUsActivity about = start(AboutUsActivity.class, nextScreen(home));
        // With every task finished, the about screen has started nothing and stays open, so the
        // device check accepted this device.
        waitForTasks(running);
        assertNull(nextStarted(about));
        assertFalse(about.isFinishing());

        // the same account logs in on another phone
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "other-phone");
        // Logging in with a different ANDROID_ID records that id as the account's device in the
        // service.
        login("staff", "staff123");
        waitFor(() -> deviceOf("staff").equals("other-phone"));
        // Restored, so the app on this phone reports DEVICE again, which no longer matches the
        // stored id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);

        // A new screen runs the device check again; this time it sends the user to login and
        // finishes.
        PrivacyPolicyActivity privacy = start(PrivacyPolicyActivity.class, new Intent(home, PrivacyPolicyActivity.class));
        assertEquals(LoginActivity.class.getName(), nextScreen(privacy).getComponent().getClassName());
        assertEquals("Account is active in another device", latestToast());
        assertTrue(privacy.isFinishing());
    }

    // ------------------------------------------------------------------ admin dashboard page

    @Test
    public void dashboardShowsTotalsReloadsForDateRangeAndOpensReports() throws Exception {
        MainActivity3 home = (MainActivity3) loginAndOpen("admin", "admin123");
        // UnpaidUsers being filled marks the dashboard figures as loaded.
        waitFor(() -> text(home, R.id.UnpaidUsers).length() > 0);
        assertEquals(one("SELECT SUM(balance) FROM customer WHERE company_id = 1"), text(home, R.id.PendingAmount));
        assertEquals(one("SELECT SUM(paying_amount) FROM payment WHERE company_id = 1"), text(home, R.id.CollectionAmount));
        assertEquals(one("SELECT COUNT(*) FROM complaint WHERE company_id = 1 AND ticket = 'Open'"), text(home, R.id.OpenComplaints));
        assertEquals(one("SELECT COUNT(*) FROM complaint WHERE company_id = 1 AND ticket = 'Closed'"), text(home, R.id.ClosedComplaints));
        assertEquals(one("SELECT COUNT(*) FROM customer WHERE company_id = 1 AND status = 'Paid'"), text(home, R.id.PaidUsers));
        assertEquals(one("SELECT COUNT(*) FROM customer WHERE company_id = 1 AND status = 'UnPaid'"), text(home, R.id.UnpaidUsers));

        // date range: yesterday to yesterday
        click(home, R.id.button26);
        // button26 opens the date-range dialog; saves keeps the chosen dates and button30 runs the
        // search with them.
        Dialog range = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // From and To are both yesterday, so only yesterday's payments and complaints count.
        pickDate(range.findViewById(R.id.FromDate), day);
        pickDate(range.findViewById(R.id.ToDate), day);
        range.findViewById(R.id.saves).performClick();
        click(home, R.id.button30);
        String yesterday = one("SELECT SUM(paying_amount) FROM payment WHERE company_id = 1"
                + " AND CAST(paid_on AS DATE) = DATEADD('DAY', -1, CURRENT_DATE)");
        waitFor(() -> text(home, R.id.CollectionAmount).equals(yesterday));
        assertEquals(one("SELECT COUNT(*) FROM complaint WHERE company_id = 1 AND ticket = 'Open'"
                + " AND CAST(created AS DATE) = DATEADD('DAY', -1, CURRENT_DATE)"), text(home, R.id.OpenComplaints));

        // a longer range reaches the service as FromDate before ToDate
        click(home, R.id.button26);
        range = ShadowDialog.getLatestDialog();
        pickDate(range.findViewById(R.id.ToDate), day);
        // day goes from today minus 1 to today minus 40, which gives the BETWEEN bounds of -40 and
        // -1 used below.
        day.add(Calendar.DAY_OF_MONTH, -39);
        pickDate(range.findViewById(R.id.FromDate), day);
        range.findViewById(R.id.saves).performClick();
        click(home, R.id.button30);
        String longer = one("SELECT SUM(paying_amount) FROM payment WHERE company_id = 1"
                + " AND CAST(paid_on AS DATE) BETWEEN DATEADD('DAY', -40, CURRENT_DATE) AND DATEADD('DAY', -1, CURRENT_DATE)");
        // The two sums differ, so the wait below passes only once the dashboard has really
        // reloaded.
        assertTrue(!longer.equals(yesterday));
        waitFor(() -> text(home, R.id.CollectionAmount).equals(longer));

        // Dashboard tiles open the daily, paid/unpaid and complaint-closing screens.
        click(home, R.id.TotalAmount);
        assertEquals(DailyA.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home, R.id.PendingAmnt);
        assertEquals(PaidUnpaidA.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home, R.id.opencomp);
        assertEquals(ComplaintsClose.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void dashboardSearchWithoutDatesIsRefused() {
        MainActivity3 home = (MainActivity3) loginAndOpen("admin", "admin123");
        click(home, R.id.button26);
        // Saving with no date picked leaves the range empty, and the search is refused straight
        // away.
        ShadowDialog.getLatestDialog().findViewById(R.id.saves).performClick();
        click(home, R.id.button30);
        assertEquals("Please Select Date", latestToast());
    }

    // ------------------------------------------------------------------ settings page

    @Test
    public void settingsPairsThePrinterOnlyWhenOneIsBonded() throws Exception {
        MainActivity home = (MainActivity) loginAndOpen("staff", "staff123");
        drawer(home, R.id.nav_settings);
        click(home, R.id.btnBM);
        Dialog printer = ShadowDialog.getLatestDialog();
        // With no bonded device, connect is refused with a toast.
        printer.findViewById(R.id.ctp).performClick();
        assertEquals("Please Pair Device", latestToast());

        // pairPrinter bonds exactly one device, so the next connect finds it.
        BluetoothDevice device = pairPrinter();
        printer.findViewById(R.id.ctp).performClick();
        // lastDeviceAddress is static, so it is read with a null target; it must hold the bonded
        // device's address.
        Field remembered = SettingsFragment.class.getDeclaredField("lastDeviceAddress");
        remembered.setAccessible(true);
        assertEquals(device.toString(), remembered.get(null));
        // Disconnect is only pressed; nothing is checked afterwards.
        printer.findViewById(R.id.dtp).performClick();
    }

    @Test
    public void settingsChangesThePassword() throws Exception {
        Dialog dialog = openChangePassword();
        // Old, new and confirm are typed in that order, and then the change button is pressed.
        fill(dialog, "staff123", "staff456", "staff456");
        waitForToast("Successfully Updated");
        assertEquals("staff456", service.select("SELECT password FROM employee WHERE login = ?", "staff").get(0).get(0));
    }

    @Test
    public void settingsRefusesUnconfirmedOrWrongOldPasswordOrARefusedUpdate() throws Exception {
        Dialog dialog = openChangePassword();
        // A mismatched confirmation is refused on the spot, so the toast is read without waiting.
        fill(dialog, "staff123", "staff456", "staff789");
        assertEquals("Password does not match", latestToast());
        // The wrong old password is only refused after a round trip, so wait for that toast.
        fill(dialog, "wrong", "staff456", "staff456");
        waitForToast("Password doesnot match");
        fill(dialog, "staff123", "", "");
        waitForToast("Please Enter New Password");
        // After the employee's name changes in the service data, a valid change gets "Password not
        // updated".
        service.select("SELECT COUNT(*) FROM FINAL TABLE (UPDATE employee SET emp_name = 'Cini J' WHERE login = 'staff')");
        fill(dialog, "staff123", "staff456", "staff456");
        waitForToast("Password not updated");
        // None of the refused attempts changed the stored password.
        assertEquals("staff123", service.select("SELECT password FROM employee WHERE login = ?", "staff").get(0).get(0));
    }

    // ------------------------------------------------------------------ permission prompt

    @Test
    public void loginAsksForPermissionsThroughGrantSnackbar() {
        // With the rationale flag set, login shows a snackbar whose GRANT button asks for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        LoginActivity login = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        // The snackbar button is found by its text anywhere under the window's decor view.
        Button grant = find(login.getWindow().getDecorView(), "GRANT");
        grant.performClick();
        // The request goes out with code 20 and includes READ_PHONE_STATE.
        assertEquals(20, shadowOf(login).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(login).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_PHONE_STATE));
    }

    // ------------------------------------------------------------------ helpers

    private static Fragment page(AppCompatActivity home) {
        // Idling runs pending fragment transactions, so the page read is the one just committed.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private static Intent admin() {
        // Explicit intent for the admin home, with extras added by the caller.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity3.class);
    }

    private String deviceOf(String login) {
        try {
            // String.valueOf turns a null device_id into "null", so the equals in waitFor never
            // throws.
            return String.valueOf(service.select("SELECT device_id FROM employee WHERE login = ?", login).get(0).get(0));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private Dialog openChangePassword() {
        // Opens the staff home's settings page and the change-password dialog, a new login per
        // call.
        MainActivity home = (MainActivity) loginAndOpen("staff", "staff123");
        drawer(home, R.id.nav_settings);
        click(home, R.id.btncp);
        return ShadowDialog.getLatestDialog();
    }

    private static void fill(Dialog dialog, String old, String fresh, String confirm) {
        ((EditText) dialog.findViewById(R.id.editText)).setText(old);
        ((EditText) dialog.findViewById(R.id.editText2)).setText(fresh);
        ((EditText) dialog.findViewById(R.id.CNPwd)).setText(confirm);
        dialog.findViewById(R.id.chgpwd).performClick();
    }

    /**
     * Depth-first search that returns the first Button whose text equals the given string, or null
     * when there is none.
     */
    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                Button found = find(((ViewGroup) view).getChildAt(k), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs AsyncTasks as the app does (one after another) while counting those not yet finished. */
    private static AtomicInteger countTasks() {
        AtomicInteger running = new AtomicInteger();
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            // Counted when submitted, before queueing, so a task waiting behind others already
            // keeps the count above zero.
            running.incrementAndGet();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    // The decrement sits in finally, so a task that throws still brings the count
                    // back down.
                    running.decrementAndGet();
                }
            });
        });
        return running;
    }

    private static void waitForTasks(AtomicInteger running) {
        waitFor(() -> running.get() == 0);
        // A task posts its result to the main looper just before its decrement, so one more idle
        // delivers that result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
