package app.scan.crypto;

import java.security.Provider;

/**
 * The SDK's cryptography: the security provider its certificate and signature checks use
 * (BouncyCastle).
 */
public class SecurityProviders {

    private static Provider provider;

    public static synchronized Provider getProvider() {
        if (provider == null) {
            provider = new p.a.f.a.a();
        }
        return provider;
    }
}
