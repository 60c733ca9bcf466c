/*
 * Wraps the shared database with a public ReentrantLock for coordinating access to stored threats.
 * The read methods call checkReadLock, which only logs a warning when the calling thread does not
 * hold the lock, and then read anyway. deleteThreat takes and releases the lock itself, so callers
 * that read are the ones expected to hold it around their calls.
 */
package com.peltara.rootdetectioncore.internal.db;

import android.content.Context;

import com.peltara.androidcommons.logging.SilentThrowable;
import com.peltara.rootdetectioncore.RootDetectionStatus.Category2;

import shared.commons.logging.api.Logger2;
import shared.commons.logging.api.LoggerFactory;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class RootDetectionRepository {

    private static final Logger2 logger = LoggerFactory.getLogger(RootDetectionRepository.class);
    private static RootDetectionRepository instance = null;

    public final RootDetectionDatabase database;
    public final ReentrantLock lock;

    private RootDetectionRepository(Context context) {
        this(RootDetectionDatabase.getInstance(context), new ReentrantLock());
    }

    private RootDetectionRepository(RootDetectionDatabase rootDetectionDatabase, ReentrantLock reentrantLock) {
        this.database = rootDetectionDatabase;
        this.lock = reentrantLock;
    }

    /**
     * Builds the repository on the first call and returns the same one afterwards; contexts passed
     * to later calls are ignored.
     */
    public static RootDetectionRepository getInstance(Context context) {
        if (instance == null) {
            instance = new RootDetectionRepository(context);
        }

        return instance;
    }

    public final RootDetectionThreat getThreat(long assessmentId, Category2 category) {
        checkReadLock();

        return database.rootDetectionDao().findByAssessmentAndCategory(assessmentId, category);
    }

    public final List<RootDetectionThreat> getThreatsForAssessment(long assessmentId) {
        checkReadLock();

        return database.rootDetectionDao().listByAssessment(assessmentId);
    }

    /**
     * Logs a warning with a SilentThrowable to capture the caller's stack; the calling read still
     * runs either way.
     */
    public final void checkReadLock() {
        if (!lock.isHeldByCurrentThread()) {
            logger.warn("[root-detection] missing read lock while accessing the root detection DB", new SilentThrowable());
        }
    }

    /**
     * The lock is reentrant, so a caller that already holds it can delete without blocking itself;
     * unlock in finally releases the lock even when the delete throws.
     */
    public final void deleteThreat(RootDetectionThreat threat) {
        try {
            lock.lock();
            database.rootDetectionDao().delete(threat);
        } finally {
            lock.unlock();
        }
    }
}
