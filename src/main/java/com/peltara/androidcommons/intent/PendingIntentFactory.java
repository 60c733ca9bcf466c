package com.peltara.androidcommons.intent;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.peltara.androidcommons.util.VersionChecks;

/**
 * Used as a factory for creating {@link PendingIntent}s.
 */
public class PendingIntentFactory {

    final Context context;
    final VersionChecks versionInfo;

    public PendingIntentFactory(Context context) {
        // Uses a default VersionChecks. The two-argument form lets a different checker decide the
        // version gate.
        this(context, new VersionChecks());
    }

    public PendingIntentFactory(Context context, VersionChecks versionInfo) {
        this.context = context;
        this.versionInfo = versionInfo;
    }

    /**
     * Adds the {@link PendingIntent#FLAG_IMMUTABLE} flag to the given flags when the
     * platform version supports it.
     *
     * @param flags The flags used for the new PendingIntent object.
     * @return The flags, with {@link PendingIntent#FLAG_IMMUTABLE} added where supported.
     */
    public int withImmutableFlag(int flags) {
        // FLAG_IMMUTABLE exists from API 23. Below that, flags are returned unchanged, e.g.
        // FLAG_UPDATE_CURRENT on API 23+ becomes FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE.
        if (versionInfo.isMarshmallowOrLater()) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }

    /**
     * Factory method to provide placeholder for {@link PendingIntent#getBroadcast} because
     * it needs an Android context
     *
     * @param requestCode {@link PendingIntent#getBroadcast(Context, int, Intent, int)}
     * @param intent      {@link PendingIntent#getBroadcast(Context, int, Intent, int)}
     * @param flags       {@link PendingIntent#getBroadcast(Context, int, Intent, int)}
     * @return {@link PendingIntent#getBroadcast(Context, int, Intent, int)}
     */
    public PendingIntent createBroadcast(int requestCode, Intent intent, int flags) {
        // Flags are passed through unchanged. Callers wanting immutability must run them through
        // withImmutableFlag first.
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }
}
