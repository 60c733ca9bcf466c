package com.sylatix.mpsdk.cardmodel;

import android.content.Context;

import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.database2.DatabaseHelper;

/**
 * Data object holding the context, crypto, storage helper and incident service used by the database.
 */
public final class DatabaseEnvironment {
    private Context context;
    private DatabaseCrypto crypto;
    private DatabaseHelper storageConfig;
    private SecurityIncidentService incidentService;

    /**
     * Main constructor.
     *
     * @param ctx         Android context
     * @param dbCrypto    DB crypto definition
     * @param dbConfig    configuration object
     * @param incidentSvc event tracker service
     */
    public DatabaseEnvironment(Context ctx,
                               DatabaseCrypto dbCrypto,
                               DatabaseHelper dbConfig,
                               SecurityIncidentService incidentSvc) {
        context = ctx;
        crypto = dbCrypto;
        storageConfig = dbConfig;
        incidentService = incidentSvc;
    }

    public final SecurityIncidentService getIncidentService() {
        return incidentService;
    }

    public final DatabaseCrypto getCrypto() {
        return crypto;
    }

    public final DatabaseHelper getStorageConfig() {
        return storageConfig;
    }
}
