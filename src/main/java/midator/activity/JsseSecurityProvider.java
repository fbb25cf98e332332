/*
 * Security provider named HarmonyJSSE whose setup is done by ProviderSetupAction inside
 * AccessController.doPrivileged.
 */
package midator.activity;

import java.security.AccessController;
import java.security.Provider;

public final class JsseSecurityProvider extends Provider {
    public JsseSecurityProvider() {
        super("HarmonyJSSE", 1.0, "Harmony JSSE Provider");
        AccessController.doPrivileged(new ProviderSetupAction(this));
    }

}
