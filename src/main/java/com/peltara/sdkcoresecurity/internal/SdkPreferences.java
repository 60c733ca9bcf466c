/*
 * Persists the enrollment type and SDK mode as strings in a private SharedPreferences file. It
 * also keeps one process-wide instance, which Factory.getOrCreate builds on first use with
 * double-checked locking and which setInstance can replace.
 */
package com.peltara.sdkcoresecurity.internal;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.peltara.enrollment.EnrollmentConfig.EnrollmentType;

public final class SdkPreferences {

    /**
     * Volatile so that the unlocked first read in getOrCreate sees a fully built instance that
     * another thread published.
     */
    private static volatile SdkPreferences instance;
    public static final Factory factory = new Factory((byte) 0);

    final SharedPreferences preferences;

    public SdkPreferences(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    public static final SdkPreferences getInstance() {
        return instance;
    }

    public static final void setInstance(SdkPreferences value) {
        instance = value;
    }

    public final void setEnrollmentType(EnrollmentType enrollmentType) {
        // Stores the enum's toString form and commits it with apply, so the disk write is
        // asynchronous. A null argument throws before anything is stored.
        preferences.edit().putString("enrollment_type", enrollmentType.toString()).apply();
    }

    public final void setSdkMode(ProductType2 sdkMode) {
        preferences.edit().putString("sdk_mode", sdkMode.toString()).apply();
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(byte marker) {
            this();
        }

        /**
         * The second check inside the lock means two threads racing past the first null check
         * still create only one instance.
         */
        public final SdkPreferences getOrCreate(Application application) {
            SdkPreferences existing = SdkPreferences.getInstance();
            if (existing == null) {
                synchronized (this) {
                    existing = SdkPreferences.getInstance();
                    if (existing == null) {
                        SharedPreferences sharedPreferences = application.getSharedPreferences("sdk_core_security_prefs", Context.MODE_PRIVATE);
                        existing = new SdkPreferences(sharedPreferences);
                        SdkPreferences.setInstance(existing);
                    }
                }
            }
            return existing;
        }
    }
}
