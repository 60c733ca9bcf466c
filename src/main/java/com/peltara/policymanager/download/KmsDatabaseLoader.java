package com.peltara.policymanager.download;

import android.content.Context;

import com.peltara.policymanager.R;

import app.scan.crypto.SecurityProviders;
import shared.common.logging.api.LoggerFactory;
import app.io.StreamUtils;

import java.io.InputStream;

/**
 * A utility class used to lazily create a {@link SecurityProviders} instance from PolicyManager's raw resources
 */
final class KmsDatabaseLoader {

    private static SecurityProviders database;

    private KmsDatabaseLoader() {
    }

    /**
     * Returns a {@link SecurityProviders} instance:
     * Each time this method is invoked, the previously created instance, if any, is returned; otherwise a new one
     * gets instantiated via the module's internal raw resources
     *
     * @param context the context class requesting this instance
     * @return a KMS instance
     */
    static synchronized SecurityProviders getDatabase(Context context) {
        // Only one thread can load at a time, since the method locks the class. A failed load
        // leaves database null, so the next call tries again.
        if (database == null) {
            InputStream is = null;
            try {
                SecurityProviders kms = new SecurityProviders();
                try {
                    is = context.getResources().openRawResource(R.raw.db);
                    kms.load(is);
                } catch (Throwable e) {
                    // Any Throwable, Errors included, is wrapped so the outer catch logs it and
                    // rethrows it unchecked.
                    throw new Exception("Cannot initialize KMS", e);
                } finally {
                    StreamUtils.closeQuietly(is);
                }
                // This is set only after load returns, so a partly loaded instance is never
                // cached.
                database = kms;
            } catch (Exception e) {
                LoggerFactory.getLogger(KmsDatabaseLoader.class)
                        .error("Couldn't instantiate " + SecurityProviders.class.getSimpleName(), e);
                throw new RuntimeException(e);
            }
        }
        return database;
    }
}
