package midator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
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

    /** Logs in through the launcher as the app does; the company must be active for this to pass the expiry check. */
    protected Intent login(String user, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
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
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
