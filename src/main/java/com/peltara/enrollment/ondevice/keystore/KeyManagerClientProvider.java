/*
 * Lazily creates one shared SecurityProviders client loaded from the on_device_auth_client raw
 * resource and returns that same instance on every later call.
 */
package com.peltara.enrollment.ondevice.keystore;

import android.content.Context;

import com.peltara.enrollment.R;

import app.shared.logging.api.LoggerFactory;
import app.shared.logging.api.Logger2;

import app.io.StreamUtils;
import app.scan.crypto.SecurityProviders;

import java.io.InputStream;

/**
 * Provider responsible for creating a {@link SecurityProviders}
 * based on the data in the on_device_auth_client raw resource.
 */
public final class KeyManagerClientProvider {

    private static Logger2 logger = LoggerFactory.getLogger(KeyManagerClientProvider.class);

    /**
     * Stays null until a load succeeds; it is guarded by the class lock held in getClient.
     */
    private static SecurityProviders client = null;

    private KeyManagerClientProvider() {
    }

    /**
     * Synchronized so that concurrent first calls load the resource only once, and the context is
     * used only while the client is still null. Any Throwable while opening or loading is wrapped
     * and rethrown as a RuntimeException, leaving client null so the next call tries again.
     */
    public static synchronized SecurityProviders getClient(Context context) {
        if (client == null) {

            InputStream keystoreInputStream = null;
            try {
                SecurityProviders newClient = new SecurityProviders();
                try {
                    keystoreInputStream = context.getResources().openRawResource(R.raw.on_device_auth_client);
                    newClient.load(keystoreInputStream);

                } catch (Throwable throwable) {
                    throw new Exception("Cannot initialize KMS", throwable);
                } finally {
                    // Closes the stream whether or not the load threw.
                    StreamUtils.closeQuietly(keystoreInputStream);
                }
                // Only cache the client once the keystore has been loaded
                client = newClient;
            } catch (Exception e) {
                logger.error("Couldn't instantiate " + SecurityProviders.class.getSimpleName(), e);
                throw new RuntimeException(e);
            }
        }

        return client;
    }
}
