package midator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import midator.Crmapp.R;
import midator.activity.LoginActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import service.standin.ServiceStandIn;

/** Starts the service stand-in on a free local port, points the app at it, and drives screens the way the app joins them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String DEVICE = "device-test-1";
    protected ServiceStandIn service;

    @Before
    public void startService() throws Exception {
        // spinners report a selection on layout, as on a device (several listeners select again in their callback)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        service = ServiceStandIn.start(0);
        service.pointAppHere();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    @After
    public void stopService() {
        settle(); // background calls still running finish here, not in the next test's looper
        service.stop();
    }

    /** Runs the main looper until the condition holds (background tasks do real HTTP calls). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the tasks started so far (the app's AsyncTasks run one after another) have run and shown their results. */
    protected static void settle() {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        waitFor(() -> done.getCount() == 0);
        waitFor(() -> true);
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(latestToast()));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first value of the stand-in's answer to a query. */
    protected String one(String sql, Object... args) throws Exception {
        return service.select(sql, args).get(0).get(0);
    }

    /** Adds C905, an unpaid customer of Market Road (the employee "field"'s area) who has never paid: his last-paid date comes back empty. */
    protected void addCustomerWhoNeverPaid() throws Exception {
        service.select("SELECT COUNT(*) FROM FINAL TABLE (INSERT INTO customer (cust_reg_id, user_id, company_id, name, area_id, status,"
                + " balance, package_id, activation_date, expiry_date, card_no, box_no) VALUES (905, 'C905', 1, 'Vinod Kumar', 2, 'UnPaid',"
                + " 700, 1, LOCALTIMESTAMP, DATEADD('DAY', -2, LOCALTIMESTAMP), 'CARD905', 'BOX905'))");
    }

    /** Taps a drawer item of a home screen and returns the page then shown. */
    protected static Fragment drawer(AppCompatActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    protected static ListView list(Fragment page) {
        return (ListView) page.getView().findViewById(R.id.lv);
    }

    /** The text a page's list shows in a view of each row, space-separated. */
    protected static String column(Fragment page, int id) {
        ListView list = list(page);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(text(list.getAdapter().getView(i, null, list), id));
        }
        return String.join(" ", texts);
    }

    /** Taps a date field and sets the day in the date picker it opens. */
    protected static void pickDate(View field, Calendar day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the latest alert dialog (the click reaches its listener through the main looper). */
    protected static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final String PRINTER = "00:11:22:33:44:55";
    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    /** Bonds one printer, whose received bytes printed() returns. */
    protected static BluetoothDevice pairPrinter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice(PRINTER);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        PRINTED.reset();
        freshPrinterSocket();
        return printer;
    }

    /** Robolectric gives every RFCOMM socket as one, which cannot connect again once closed: the next is a fresh one
     *  whose output (setOutputStream takes a PipedOutputStream) goes to PRINTED. */
    private static void freshPrinterSocket() {
        ShadowBluetoothDevice.reset();
        try {
            shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PRINTER).createRfcommSocketToServiceRecord(UUID.randomUUID()))
                    .setOutputStream(new PipedOutputStream() {
                        @Override
                        public void write(int b) {
                            PRINTED.write(b);
                        }

                        @Override
                        public void write(byte[] b, int off, int len) {
                            PRINTED.write(b, off, len);
                        }
                    });
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text printed since pairPrinter() or the last call, once its receipt has ended ("THANK Q"). */
    protected static String printed() {
        waitFor(() -> PRINTED.toString().contains("THANK Q"));
        String text = PRINTED.toString();
        PRINTED.reset();
        freshPrinterSocket();
        return text;
    }

    /** Logs in through the launcher as the app does; the company must be active for this to pass the expiry check. */
    protected Intent login(String user, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        nextStarted(login); // the permission prompt: started screens are read newest first, so none is left behind
        type(login, R.id.edtuserid, user);
        type(login, R.id.edtpass, password);
        click(login, R.id.btnlogin);
        return nextScreen(login);
    }

    /** The next screen an activity starts, once its tasks have run (the permission prompt is not a screen). */
    protected static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(activity)) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Logs in on the seed data with the company made active by this test, then starts the screen login chose. */
    protected Activity loginAndOpen(String user, String password) {
        service.activateCompany(1);
        LoginActivity.areaList = null;
        LoginActivity.unicodeDetails = null;
        Intent next = login(user, password);
        // as a user would, open the next screen once login's area and message lookups have answered
        waitFor(() -> LoginActivity.unicodeDetails != null && (LoginActivity.areaList != null || "7".equals(LoginActivity.userType)));
        return open(next);
    }

    /** Starts the screen an intent names. */
    @SuppressWarnings("unchecked")
    protected static Activity open(Intent next) {
        try {
            return start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen the app asked for, after checking it is the expected one. */
    protected static <T extends Activity> T open(Class<T> type, Intent next) {
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }
}
