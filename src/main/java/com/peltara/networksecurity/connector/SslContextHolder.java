package com.peltara.networksecurity.connector;

import com.peltara.networksecurity.NetworkSecurityException;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * Gets and holds a singleton SSLContext and TrustManager.
 */
final class SslContextHolder {
    private static SSLContext sslContext;
    private static PinningTrustManager trustManager;

    private static final Object lock = new Object();


    /**
     * Ensures that there is only one singleton instance of SSLContext.
     *
     * @return the singleton instance
     *
     * @throws NetworkSecurityException if the context cannot be created
     */
    static SSLContext getSslContext() throws NetworkSecurityException {
        // Creation and reads share one lock, so all callers get the same context. Failures reach
        // the caller as NetworkSecurityException.
        synchronized (lock){
            if (sslContext == null) {
                try {
                    trustManager = new PinningTrustManager();
                    sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, new TrustManager[]{trustManager}, null);
                } catch (KeyManagementException e) {
                    throw new NetworkSecurityException("Failed to create SSLContext", e);
                } catch (NoSuchAlgorithmException e) {
                    throw new NetworkSecurityException("Failed to create SSLContext", e);
                }
            }
            return sslContext;
        }
    }


    /**
     * Returns the existing PinningTrustManager.
     *
     * @return the manager, or null if the SSL context was not yet created
     */
    public static PinningTrustManager getTrustManager() {
        // Reading under the same lock returns whatever getSslContext stored. This is null before
        // its first call.
        synchronized (lock) {
            return trustManager;
        }
    }
}
