/*
 * Reads and writes enrollment state in the private enrollment_shared_prefs SharedPreferences file.
 * The master token is also held in a static cache that all instances share and that lock guards.
 * EnrollmentServiceImpl writes through savePreference and updates the cache under the same lock.
 */
package com.peltara.enrollment.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltara.enrollment.EnrollmentConfig.EnrollmentType;
import com.peltara.enrollment.EnrollmentStatus;

/**
 * A store of system enrollment state.
 */
public final class EnrollmentPreferences implements EnrollmentStatus {

    private final h.m.l.a.b logger = h.m.l.a.c.g(EnrollmentStatus.class);

    final SharedPreferences preferences;

    // Master token cache shared by all instances, guarded by lock
    static final Object lock = new Object();
    /**
     * Once this is non-null it is returned without reading preferences; while it is null, each
     * read goes back to the stored value.
     */
    static String masterTokenCache;

    public EnrollmentPreferences(Context context) {
        this(context.getSharedPreferences("enrollment_shared_prefs", Context.MODE_PRIVATE));
    }

    private EnrollmentPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getDeviceGuid() {
        return getPreference("device_guid_key");
    }

    @Override
    public boolean isEnrolled() {
        return getMasterToken() != null;
    }

    @Override
    public String getMasterToken() {
        synchronized (lock) {
            // Check if cache is populated
            if (masterTokenCache != null) {
                return masterTokenCache;
            } else {
                masterTokenCache = getPreference("secured_master_token");
                return masterTokenCache;
            }
        }
    }

    String getPreference(String key) {
        return preferences.getString(key, null);
    }

    public EnrollmentType getEnrollmentType() {
        String enrollment_type = getPreference("enrollment_type_key");
        if (enrollment_type != null) {
            // valueOf throws IllegalArgumentException if the stored string is not an
            // EnrollmentType name.
            return EnrollmentType.valueOf(enrollment_type);
        } else {
            return null;
        }
    }

    void savePreference(String key, String value) {
        // Null values are skipped, so an existing entry keeps its old value. apply updates memory
        // at once and writes to disk in the background.
        if (value != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    void saveEnrollmentType(EnrollmentType enrollmentType) {
        savePreference("enrollment_type_key", enrollmentType.toString());
    }
}
