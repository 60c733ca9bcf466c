package com.peltara.appssecurity.db;

import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.scanstate.ScanController;
import com.peltara.appssecurity.security.AppIntel;

/**
 * The scanner's stored app-intel records as the threat sync changes them: an update stores the
 * record again, and notifyChanged tells the scan state that the device's threats changed.
 */
public final class AppIntelDatabase {
    private static final AppIntelDatabase instance = new AppIntelDatabase();

    public static AppIntelDatabase getInstance() {
        return instance;
    }

    public void update(AppIntel intel) {
        ThreatStore.getInstance().insertThreat(intel);
    }

    public void notifyChanged(AppIntel intel) {
        ScanController.getInstance().notifyStateChanged();
    }
}
