/*
 * Resets the two installed-package stores named Presence and Binac, then deletes their databases,
 * and returns true when a deletion reports success.
 */
package com.peltara.acquisition;

import android.content.Context;

import com.peltara.acquisition.presence.db.InstalledPackageDatabase;
import com.peltara.acquisition.presence.db.InstalledPackageStore;
import com.peltara.androidcommons.util.DatabaseUtils2;

/**
 * Class responsible for checking the status of presence
 */
public final class PresenceChecker {
    private final Context context;

    public PresenceChecker(Context context) {
        this.context = context;
    }

    public final boolean hasPendingPresence() {
        // Each database name is the InstalledPackageDatabase class name plus the store's suffix.
        String presenceDBName = InstalledPackageDatabase.class.getName() + "Presence";
        String binacDBName = InstalledPackageDatabase.class.getName() + "Binac";
        InstalledPackageStore presenceStore = new InstalledPackageStore(context, "Presence");
        InstalledPackageStore binacStore = new InstalledPackageStore(context, "Binac");

        presenceStore.reset();
        binacStore.reset();

        // The || short-circuits: when the Presence database deletion returns true, the Binac
        // deletion is not attempted.
        return DatabaseUtils2.deleteDatabase(context, presenceDBName) ||
                DatabaseUtils2.deleteDatabase(context, binacDBName);
    }
}
