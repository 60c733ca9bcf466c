/*
 * Reads threats from the Room database through DatabaseProvider and passes both queries to
 * ThreatDao. Each call asks the provider for the database again instead of keeping a DAO. Each
 * call returns the DAO's List as a Collection without copying it.
 */
package com.peltara.netsecmonitorscore.internal.db;

import android.content.Context;

import com.peltara.androidcommons.device.ClockSource;
import com.peltara.netsecmonitorscore.NetworkThreat2;

import thirdparty.shared.logging.api.Logger;
import thirdparty.shared.logging.api.LoggerFactory;

import java.util.Collection;

/**
 * Database abstraction layer over threat related stuff.
 */
public class ThreatRepository implements ThreatSource {
    private final DatabaseProvider database;
    private final Logger logger;

    public ThreatRepository(Context context) {
        this(new DatabaseProvider(context), new ClockSource());
    }

    private ThreatRepository(DatabaseProvider database, ClockSource clockSource) {
        logger = LoggerFactory.getLogger(ThreatRepository.class);
        this.database = database;
    }

    @Override
    public Collection<NetworkThreat2> getActiveThreats() {
        // The query runs on the calling thread; whether the main thread is allowed depends on how
        // DatabaseProvider builds the database.
        return database.getDatabase()
                .threatDao()
                .getActiveThreats();
    }

    @Override
    public Collection<NetworkThreat2> getClosedThreats() {
        return database.getDatabase()
                .threatDao()
                .getClosedThreats();
    }
}
