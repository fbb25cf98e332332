/*
 * As a PrivilegedAction, it can be run through AccessController.doPrivileged. run() adds four
 * entries to the provider, mapping the TLS SSLContext and the X509 key and trust manager factories
 * to Harmony classes, and returns null.
 */
package midator.activity;

import java.security.PrivilegedAction;
import java.security.Provider;

/**
 * Registers the Harmony JSSE entries on the given provider (JsseSecurityProvider).
 */
class ProviderSetupAction implements PrivilegedAction<Void> {
    final Provider provider;

    ProviderSetupAction(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Void run() {
        provider.put("SSLContext.TLS", "org.apache.harmony.xnet.provider.jsse.SSLContextImpl");
        // Under JCA alias rules, a request for TLSv1 resolves to the TLS entry above.
        provider.put("Alg.Alias.SSLContext.TLSv1", "TLS");
        provider.put("KeyManagerFactory.X509", "org.apache.harmony.xnet.provider.jsse.KeyManagerFactoryImpl");
        provider.put("TrustManagerFactory.X509", "org.apache.harmony.xnet.provider.jsse.TrustManagerFactoryImpl");
        return null;
    }
}
