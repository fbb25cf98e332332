package midator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import midator.AppTestBase;
import midator.Crmapp.R;
import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void adminLoginOpensTheDashboardAndStoresTheDevice() throws Exception {
        service.activateCompany(1);
        Intent next = login("admin", "admin123");
        assertEquals(MainActivity3.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("Check"));
        waitFor(() -> {
            try {
                return !service.select("SELECT device_id FROM employee WHERE login = ? AND device_id = ?", "admin", DEVICE).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
