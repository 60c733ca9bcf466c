/*
 * A Room callback that, when the database file is first created, copies root-detection statuses
 * once kept in shared preferences into the new table. onCreate hands the copy to a new
 * single-thread executor, so the inserts run off the thread creating the database. Each legacy
 * value found becomes a threat row with the default response kind. The whole preferences file is
 * wiped once any value has been found.
 */
package com.peltara.rootdetectioncore.internal.db;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.peltara.rootdetectioncore.RootDetectionStatus.Category2;

import threat.model.Response;

import shared.commons.logging.api.Logger2;
import shared.commons.logging.api.LoggerFactory;

import java.util.concurrent.Executors;

class RootDetectionStatusCallback extends RoomDatabase.Callback {

    private final Logger2 logger = LoggerFactory.getLogger(RootDetectionStatusCallback.class);
    private final Context context;
    private final SharedPreferences sharedPrefs;

    RootDetectionStatusCallback(Context context) {
        // Mode 0 opens the preferences file as private to the app.
        this(context, context.getSharedPreferences("RootDetection_shared_prefs", 0));
    }

    private RootDetectionStatusCallback(Context context, SharedPreferences sharedPrefs) {
        this.context = context;
        this.sharedPrefs = sharedPrefs;
    }

    /**
     * The threat keeps threatId 0, so insert assigns a new id; INSERT OR REPLACE replaces any row
     * already stored for the same assessment and category.
     */
    private void recordStatus(long assessmentId, String eventGuid, Category2 category) {
        RootDetectionThreat threat = new RootDetectionThreat();
        threat.category = category;
        threat.assessmentId = assessmentId;
        threat.eventGuid = eventGuid;
        threat.createdAt = System.currentTimeMillis();
        threat.responseKind = Response.DEFAULT;
        RootDetectionDatabase.getInstance(context).rootDetectionDao().insert(threat);
    }

    // Moves statuses kept in shared preferences into the database.
    synchronized void migrateLegacyStatuses() {
        // Set when any legacy key is found, so the preferences file is cleared only after at least
        // one status was copied.
        boolean clear = false;

        String manifestEventGuid = sharedPrefs.getString("RootDetection_manifestStatus", null);
        if (manifestEventGuid != null) {
            clear = true;
            // Each key is nulled before its row is written, and the method is synchronized, so a
            // value is not copied twice if the method runs again.
            sharedPrefs.edit().putString("RootDetection_manifestStatus", null).apply();
            recordStatus(0L, manifestEventGuid, Category2.NEWSROOM_CONFIGURATION);
        }

        String ephemeralEventGuid = sharedPrefs.getString("RootDetection_ephemeralStatus", null);
        if (ephemeralEventGuid != null) {
            clear = true;
            sharedPrefs.edit().putString("RootDetection_ephemeralStatus", null).apply();
            recordStatus(0L, ephemeralEventGuid, Category2.TCP_SOCKET);
        }

        String unixDomainSocketEventGuid = sharedPrefs.getString("RootDetection_unixDomainSocketStatus", null);
        if (unixDomainSocketEventGuid != null) {
            clear = true;
            sharedPrefs.edit().putString("RootDetection_unixDomainSocketStatus", null).apply();
            recordStatus(11431L, unixDomainSocketEventGuid, Category2.UNIX_DOMAIN_SOCKET);
        }

        if (clear) {
            // Clearing removes every key in the file, not only the three status keys read above.
            sharedPrefs.edit().clear().apply();
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        super.onCreate(db);

        // Running the copy on another thread keeps database inserts out of the creation callback
        // itself.
        Executors.newSingleThreadScheduledExecutor().execute(this::migrateLegacyStatuses);
    }
}
