/*
 * Robolectric tests that drive several small screens of the app through the AppTestBase helpers
 * (loginAndOpen, start, click, type, latestToast, waitFor, nextScreen) and check what each screen
 * shows or starts. Expected values come from the test service's database through service.select,
 * which returns rows of string cells. The sign-up test runs a GreenMail SMTPS server in a separate
 * class loader and reaches it only by reflection through call. It points the app at that server
 * with system properties and a process-wide default SSLContext. The contacts test registers
 * PhoneContacts, whose static empty flag switches the fake phone book between one contact and
 * none.
 */
package midator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.time.Duration;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import midator.AppTestBase;
import midator.Crmapp.R;
import midator.admin.AdminDashBoard;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

public class SmallScreensTest extends AppTestBase {

    /** The phone's contacts, as the contacts provider answers ContactsLoad's three queries. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Each row is id, display name, phone, mail; query reads p[0] as the contact id, p[2] for
         * phone rows and p[3] for mail rows.
         */
        static final String[][] PEOPLE = {{"1", "Asha", "98450 11111", "asha@mail.example"}};
        /**
         * Static, so it keeps its value between activities; the contacts test sets it before each
         * screen is started, because query reads it at load time.
         */
        static boolean empty;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String path = uri.getPath();
            MatrixCursor c = new MatrixCursor(path.endsWith("contacts")
                    ? new String[] {"_id", "display_name", "has_phone_number"} : new String[] {"contact_id", "data1"});
            // With empty set, all three queries return a cursor with columns but no rows.
            for (String[] p : empty ? new String[0][] : PEOPLE) {
                if (path.endsWith("contacts")) {
                    // Every contact reports has_phone_number as "1".
                    c.addRow(new Object[] {p[0], p[1], "1"});
                } else if (p[0].equals(args[0])) {
                    c.addRow(new Object[] {p[0], path.endsWith("phones") ? p[2] : p[3]});
                }
            }
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The jar a class of the test class path comes from. */
    private static URL jarOf(String resource) throws Exception {
        // getResource gives a URL of the form jar:file:/…/x.jar!/path. Cutting off the first four
        // characters ("jar:") and everything from "!/" leaves the file URL of the jar itself. A
        // resource that is not on the class path gives a NullPointerException. A resource found in
        // a directory rather than a jar has no "!/", so substring fails.
        String url = SmallScreensTest.class.getClassLoader().getResource(resource).toString();
        return new URL(url.substring(4, url.indexOf("!/")));
    }

    private static Object call(Object target, String method, Object... args) throws Exception {
        // GreenMail's classes come from another loader and cannot be named as types here, so
        // methods are found by name and argument count among public methods only. The first match
        // wins, so overloads with the same count are not told apart.
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void signUpSendsTheSevenFieldsAsAMail() throws Exception {
        loginAndOpen("admin", "admin123");
        // GreenMail runs in a class loader of its own: its JavaMail default session is not the app's
        ClassLoader mailHost = new URLClassLoader(new URL[] {jarOf("com/icegreen/greenmail/util/GreenMail.class"),
            jarOf("javax/mail/Session.class"), jarOf("javax/activation/DataSource.class"), jarOf("org/slf4j/Logger.class")}, ClassLoader.getPlatformClassLoader());
        // Port 0 lets the server pick a free port, which is read back below for the app's
        // settings.
        Class<?> setupType = mailHost.loadClass("com.icegreen.greenmail.util.ServerSetup");
        Object smtp = mailHost.loadClass("com.icegreen.greenmail.util.GreenMail").getConstructor(setupType)
                .newInstance(setupType.getConstructor(int.class, String.class, String.class).newInstance(0, "127.0.0.1", "smtps"));
        // Authentication is turned off, so the server does not check any login the app sends.
        Object config = call(mailHost.loadClass("com.icegreen.greenmail.configuration.GreenMailConfiguration")
                .getMethod("aConfig").invoke(null), "withDisabledAuthentication");
        call(smtp, "withConfiguration", config);
        ClassLoader own = Thread.currentThread().getContextClassLoader();
        // JavaMail finds its providers through the context class loader, so start runs under
        // mailHost. The test's own loader is put back right after, so app code keeps its usual
        // loader.
        Thread.currentThread().setContextClassLoader(mailHost);
        call(smtp, "start");
        Thread.currentThread().setContextClassLoader(own);
        // DummyTrustManager accepts the server's self-signed certificate. Setting this context as
        // the process default makes the app's TLS connection to the mail server succeed.
        SSLContext trustAll = SSLContext.getInstance("TLS");
        trustAll.init(null, new TrustManager[] {(TrustManager) mailHost.loadClass("com.icegreen.greenmail.util.DummyTrustManager")
                .getConstructor().newInstance()}, null);
        SSLContext.setDefault(trustAll);
        // These properties tell the app where to send mail; the port is the one the running SMTPS
        // server bound.
        System.setProperty("crmapp.mail.host", "127.0.0.1");
        System.setProperty("crmapp.mail.port", String.valueOf(call(call(smtp, "getSmtps"), "getPort")));
        try {
            SignUp signUp = start(SignUp.class, new Intent());
            click(signUp, R.id.BtnSubmit);
            // Submitting with every field blank must be refused before any mail is sent.
            assertEquals("Please fill all fields", latestToast());
            int[] fields = {R.id.EdtName, R.id.EdtNetName, R.id.EdtLoc, R.id.EdtMobile, R.id.EdtSubscribers, R.id.EdtDesc};
            String[] values = {"Ravi", "Ravi Cable", "Hubli", "9845022222", "350", "Needs a demo"};
            // fields and values are parallel arrays: fields[k] receives values[k].
            for (int k = 0; k < fields.length; k++) {
                type(signUp, fields[k], values[k]);
            }
            type(signUp, R.id.EdtMail, "ravi at mail");
            click(signUp, R.id.BtnSubmit);
            assertEquals("Invalid Email Format", latestToast());
            type(signUp, R.id.EdtMail, "ravi@mail.example");
            click(signUp, R.id.BtnSubmit);
            waitForToast("Thank you for registering! we will contact you on given details shortly");
            // waitForIncomingEmail returns true once one message has arrived within 5000 ms.
            assertEquals(true, call(smtp, "waitForIncomingEmail", 5000L, 1));
            Object mail = ((Object[]) call(smtp, "getReceivedMessages"))[0];
            assertEquals("support@company.example", ((Object[]) call(mail, "getAllRecipients"))[0].toString());
            // Decoding the content goes through JavaMail and activation handlers loaded by
            // mailHost, so the context loader is switched around the call too.
            Thread.currentThread().setContextClassLoader(mailHost);
            String body = call(mail, "getContent").toString();
            Thread.currentThread().setContextClassLoader(own);
            for (String v : values) {
                assertTrue(v, body.contains(v));
            }
            assertTrue(body.contains("ravi@mail.example"));
            // A successful send is expected to clear the form.
            assertEquals("", text(signUp, R.id.EdtName));
            // with the mail server down, the failure is shown instead of the thanks
            call(smtp, "stop");
            for (int k = 0; k < fields.length; k++) {
                type(signUp, fields[k], values[k]);
            }
            type(signUp, R.id.EdtMail, "ravi@mail.cable.example");
            click(signUp, R.id.BtnSubmit);
            // With the server stopped, the same submit must show the connection failure and keep
            // the typed values.
            waitFor(() -> latestToast().startsWith("Couldn't connect to host"));
            assertEquals("Ravi", text(signUp, R.id.EdtName));
        } finally {
            // Stops the server even when an assertion fails above.
            call(smtp, "stop");
        }
    }

    @Test
    public void registrationLinkOpensLoginAndMainFrameShowsItsFrame() {
        loginAndOpen("admin", "admin123");
        RegistrationActivity registration = start(RegistrationActivity.class, new Intent());
        click(registration, R.id.lnkLogin);
        // The login link must start LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextScreen(registration).getComponent().getClassName());
        MainFrame frame = start(MainFrame.class, new Intent());
        assertTrue(frame.findViewById(android.R.id.content).isShown());
    }

    @Test
    public void pricesShowTheCompanysChannelAndPackageTotals() throws Exception {
        loginAndOpen("admin", "admin123");
        // The expected totals are summed from the same tables the screen reads, taking the first
        // cell of the first row.
        String channels = service.select("SELECT SUM(price) FROM channel WHERE company_id = 1").get(0).get(0);
        String packages = service.select("SELECT SUM(price) FROM package WHERE company_id = 1").get(0).get(0);
        PriceActivity prices = start(PriceActivity.class, new Intent());
        // waitFor keeps polling, so values that load after the screen starts still pass.
        waitFor(() -> text(prices, R.id.ala).equals(channels) && text(prices, R.id.boq).equals(packages));
    }

    @Test
    public void contactsListShowsNamesNumbersAndMailsAndClosesItsDialogWithNone() {
        loginAndOpen("admin", "admin123");
        // Registered under the contacts authority, so ContactsLoad's queries reach PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        // Two rounds: first with one contact, then with none.
        for (boolean none : new boolean[] {false, true}) {
            PhoneContacts.empty = none;
            ContactsLoad contacts = start(ContactsLoad.class, new Intent());
            waitFor(() -> {
                // Each poll runs 100 ms of main-looper work, so the loading work can finish and
                // dismiss the progress dialog.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return !contacts.progressDialog.isShowing();
            });
            ListView list = (ListView) contacts.findViewById(R.id.ContactsList);
            if (none) {
                // With no contacts the list is expected to get no adapter at all.
                assertEquals(null, list.getAdapter());
            } else {
                String row = list.getAdapter().getItem(0).toString();
                assertTrue(row, row.contains("Name:Asha") && row.contains("98450 11111") && row.contains("asha@mail.example"));
            }
        }
    }

    @Test
    public void adminDashboardActivityShowsTotalsFiltersByDateAndRoutesWithCheck() throws Exception {
        loginAndOpen("admin", "admin123");
        // Expected count of open complaints for company 1, read from the service database.
        String open = service.select("SELECT COUNT(*) FROM complaint WHERE company_id = 1 AND ticket = 'Open'").get(0).get(0);
        AdminDashBoard dashboard = start(AdminDashBoard.class, new Intent());
        waitFor(() -> text(dashboard, R.id.OpenComplaints).equals(open));
        click(dashboard, R.id.button26);
        // Saving the date dialog without dates must leave no filter, so the next apply is refused.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.saves).performClick();
        click(dashboard, R.id.button30);
        assertEquals("Please Select Date", latestToast());
        click(dashboard, R.id.button26);
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.FromDate)).setText("01/01/2000");
        ((TextView) dialog.findViewById(R.id.ToDate)).setText("01/31/2000");
        // After a save with both dates, button26 is expected to show them joined by "-".
        dialog.findViewById(R.id.saves).performClick();
        assertEquals("01/01/2000-01/31/2000", text(dashboard, R.id.button26));
        click(dashboard, R.id.button30);
        // The range is expected to hold no complaints, so the count drops to 0.
        waitFor(() -> text(dashboard, R.id.OpenComplaints).equals("0"));
        dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.Reports));
        Intent next = nextScreen(dashboard);
        assertEquals(MainActivity3.class.getName(), next.getComponent().getClassName());
        // The Reports menu item is expected to route to MainActivity3 with Check "0".
        assertEquals("0", next.getStringExtra("Check"));
    }

    @Test
    public void paymentWebPageLoadsAndKeepsLinksInside() {
        loginAndOpen("admin", "admin123");
        // Check "8" with Tab "0" opens the payment web page.
        MainActivity3 admin = start(MainActivity3.class, new Intent().putExtra("Check", "8").putExtra("Tab", "0"));
        WebView web = (WebView) admin.findViewById(R.id.webviewop);
        assertEquals("http://pay.example", shadowOf(web).getLastLoadedUrl());
        // shouldOverrideUrlLoading must return true and load the link into the same WebView, so
        // the page stays in the app and the activity is not finished.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://pay.example/bill"));
        assertEquals("http://pay.example/bill", shadowOf(web).getLastLoadedUrl());
        assertFalse(admin.isFinishing());
    }
}
