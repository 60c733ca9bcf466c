/*
 * Keeps one lazily created wrapper around the threatstore.db ThreatStore2, opened with the
 * AppSecurity context, and closes that store when the wrapper is finalized.
 */
package com.peltara.appssecurity.security;

import com.peltara.appssecurity.AppSecurity;

import shared.core.logging.api.Logger2;
import shared.core.logging.api.LoggerFactory;

public class ThreatStore {
    private static final Logger2 logger = LoggerFactory.getLogger(ThreatStore.class);
    private static ThreatStore instance;

    public final ThreatStore2 store;

    @Deprecated
    private ThreatStore(final String dbName) {
        store = new ThreatStore2(AppSecurity.getInstance().getContext(), dbName);
    }

    @Deprecated
    public static ThreatStore getInstance() {
        // The lock on ThreatKey.class guards the lazy creation, so concurrent first calls build
        // one instance.
        synchronized (ThreatKey.class) {
            if (instance == null) {
                instance = new ThreatStore("threatstore.db");
            }
            return instance;
        }
    }

    @Override
    protected void finalize() {
        store.close2();
    }
}
