/*
 * Hands out one process-wide RootDetectionEngine: each provider keeps the Context it was built
 * with and passes it to Holder, which creates the engine on the first request and returns that
 * same instance on every later one.
 */
package com.peltara.rootdetectioncore;

import android.content.Context;

import com.peltara.rootdetectioncore.engine.RootDetectionEngine;

public class RootDetectionProvider {

    private final Context context;

    public RootDetectionProvider(Context context) {
        this.context = context;
    }
    
    public RootDetectionEngine getDetector() {
        return Holder.getInstance(context);
    }

    /**
     * Lazily creates the shared {@link RootDetectionEngine} instance.
     */
    static class Holder {
        private volatile static RootDetectionEngine instance ;

        private Holder() {
        }

        /**
         * Double-checked locking: only the first call's Context is used to build the engine, and
         * later calls ignore theirs; the volatile field makes a non-null value read outside the
         * lock refer to a fully built engine.
         */
        static RootDetectionEngine getInstance(Context context) {
            if (instance == null) {
                synchronized (Holder.class) {
                    if (instance == null) {
                        instance = new RootDetectionEngine(context);
                    }
                }
            }
            return instance;
        }
    }
}
