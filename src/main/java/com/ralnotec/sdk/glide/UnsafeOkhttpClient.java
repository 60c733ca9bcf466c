package com.ralnotec.sdk.glide;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * This class will provide an instance of OkhttpClient for Glide that validates server certificates with the
 * platform's default trust manager.
 */
public class UnsafeOkhttpClient {


    /**
     * Create an instance of {@link OkHttpClient}
     *
     * @return instance.
     */
    public static OkHttpClient getUnsafeOkHttpClient() {
        // Any failure below, including a failed cast, is rethrown wrapped in an unchecked
        // RuntimeException.
        try {

            final TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store loads the platform's default trusted certificates; the cast picks
            // the KeyStore overload.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");

            // Null key managers mean no client certificate is presented.
            sslContext.init(null, trustManagers, new SecureRandom());
            // Create an ssl socket factory with the platform's default trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Only the first trust manager is used; if it is not an X509TrustManager the cast
            // fails.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
