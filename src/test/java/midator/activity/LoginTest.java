/*
 * Drives the login screen against the test service and checks three things: where each kind of
 * account lands, that refused or failed logins stay put, and that remember-me refills the form.
 * deviceStored looks in the employee table for a row pairing a login with the DEVICE constant.
 * loginStartsAScreen types the credentials, waits for a given toast, then drains every intent the
 * screen started. The same admin and field credentials pass only in the test that first calls
 * service.activateCompany(1). Elsewhere they end in "Account Expired".
 */
package midator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import midator.AppTestBase;
import midator.Crmapp.R;
import midator.offlinemode.OfflineApp;
import org.junit.Test;

public class LoginTest extends AppTestBase {

    /**
     * Turns checked exceptions from select into AssertionError, so it can sit inside waitFor
     * lambdas and fail the test directly.
     */
    private boolean deviceStored(String login) {
        try {
            return !service.select("SELECT emp_id FROM employee WHERE login = ? AND device_id = ?", login, DEVICE).isEmpty();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Tries to log in and returns whether any screen (not the permission prompt) was started once the toast shows. */
    private boolean loginStartsAScreen(String user, String password, String toast) {
        LoginActivity login = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        type(login, R.id.edtuserid, user);
        type(login, R.id.edtpass, password);
        click(login, R.id.btnlogin);
        waitForToast(toast);
        // Pulls intents until nextStarted returns null. One with a null component is passed over,
        // so only an intent naming a class makes this return true.
        for (Intent i = nextStarted(login); i != null; i = nextStarted(login)) {
            if (i.getComponent() != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachUserTypeStartsItsScreenAndTheDeviceIsStored() {
        service.activateCompany(1);
        Intent admin = login("admin", "admin123");
        assertEquals(MainActivity3.class.getName(), admin.getComponent().getClassName());
        // The admin intent also carries the extra "Check" set to "0".
        assertEquals("0", admin.getStringExtra("Check"));
        assertEquals(MainActivity.class.getName(), login("field", "field123").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), login("staff", "staff123").getComponent().getClassName());
        assertEquals(OfflineApp.class.getName(), login("offline", "offline123").getComponent().getClassName());
        // Polled rather than asserted once, so the device rows may be written after the intents
        // have been seen.
        waitFor(() -> deviceStored("admin") && deviceStored("offline"));
    }

    @Test
    public void wrongPasswordAndExpiredAccountStayOnLogin() {
        assertFalse(loginStartsAScreen("admin", "wrong", "Invalid Credentials"));
        assertFalse(loginStartsAScreen("admin", "admin123", "Account Expired"));
        // Neither refused login writes the device row for admin.
        assertFalse(deviceStored("admin"));
    }

    @Test
    public void unreachableServiceFailsWithAMessage() {
        // With the service stopped the user gets the same "Invalid Credentials" toast as for a
        // wrong password, and no screen starts.
        service.stop();
        assertFalse(loginStartsAScreen("admin", "admin123", "Invalid Credentials"));
    }

    @Test
    public void rememberMeFillsTheFormOnTheNextStart() {
        LoginActivity first = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        type(first, R.id.edtuserid, "field");
        type(first, R.id.edtpass, "field123");
        ((CheckBox) first.findViewById(R.id.chkbox)).setChecked(true);
        click(first, R.id.btnlogin);
        // The login itself is refused, yet the next start still shows the saved user, password and
        // ticked box, because the box was checked before the tap.
        waitForToast("Account Expired");
        LoginActivity next = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals("field", text(next, R.id.edtuserid));
        assertEquals("field123", text(next, R.id.edtpass));
        assertTrue(((CheckBox) next.findViewById(R.id.chkbox)).isChecked());
    }
}
