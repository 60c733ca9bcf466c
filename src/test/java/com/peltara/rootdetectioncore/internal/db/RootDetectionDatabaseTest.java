/*
 * Exercises the root detection threat store through its DAO and runs every call on one background
 * thread, as the detectors do. One test inserts threats for two assessment/category pairs, then
 * checks lookup by both keys, counting by response kind, listing by category and deletion. The
 * other seeds a legacy shared-preferences status and checks that migration moves it into the store
 * and removes the preference.
 */
package com.peltara.rootdetectioncore.internal.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.peltara.rootdetectioncore.RootDetectionStatus.Category2;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import threat.model.Response;

/** The root detection threat store, used as the detectors use it (off the main thread). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RootDetectionDatabaseTest {

    /**
     * With a single thread, calls run in submission order, and because onIo waits, each one
     * finishes before the next is submitted.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        // shutdownNow also interrupts a call that is still running after a timed-out wait.
        io.shutdownNow();
    }

    /**
     * Blocks for up to ten seconds; an exception inside the call comes out as an
     * ExecutionException and a hang as a TimeoutException, and either one fails the test.
     */
    private <T> T onIo(Callable<T> call) throws Exception {
        return io.submit(call).get(10, TimeUnit.SECONDS);
    }

    /**
     * Threats differ only in assessment id, category and response kind; the guid comes from the id
     * (11 gives guid-11), so a lookup can be checked by it.
     */
    private static RootDetectionThreat threat(long assessmentId, Category2 category, Response kind) {
        RootDetectionThreat t = new RootDetectionThreat();
        t.assessmentId = assessmentId;
        t.eventGuid = "guid-" + assessmentId;
        t.category = category;
        t.createdAt = 1000L;
        t.responseKind = kind;
        return t;
    }

    @Test
    public void storesAndFindsThreatsByAssessmentCategoryAndKind() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RootDetectionDao dao = RootDetectionDatabase.getInstance(context).rootDetectionDao();

        onIo(() -> dao.insert(threat(11L, Category2.TCP_SOCKET, Response.ALERT)));
        onIo(() -> dao.insert(threat(12L, Category2.SELINUX_DETECTION, Response.MONITOR)));

        // Both keys must match: assessment 11 was stored only under TCP_SOCKET, so the
        // SELINUX_DETECTION lookup below finds nothing.
        RootDetectionThreat found = onIo(() -> dao.findByAssessmentAndCategory(11L, Category2.TCP_SOCKET));
        assertEquals("guid-11", found.eventGuid);
        assertEquals(Response.ALERT, found.responseKind);
        assertNull(onIo(() -> dao.findByAssessmentAndCategory(11L, Category2.SELINUX_DETECTION)));
        // Of the two threats, only the MONITOR one is not ALERT, so the count is 1.
        assertEquals(1, (int) onIo(() -> dao.countNotOfResponseKind(Response.ALERT)));

        List<RootDetectionThreat> selinux = onIo(() -> dao.listByCategory(Category2.SELINUX_DETECTION));
        assertEquals(1, selinux.size());
        // The block returns null because onIo takes a Callable and the delete has no value to pass
        // back.
        onIo(() -> { dao.delete(selinux.get(0)); return null; });
        assertNull(onIo(() -> dao.findByAssessmentAndCategory(12L, Category2.SELINUX_DETECTION)));
    }

    @Test
    public void legacyStatusesMoveFromPreferencesIntoTheStore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the value is in place before migration reads it.
        context.getSharedPreferences("RootDetection_shared_prefs", 0).edit()
                .putString("RootDetection_unixDomainSocketStatus", "legacy-uds").commit();

        onIo(() -> { new RootDetectionStatusCallback(context).migrateLegacyStatuses(); return null; });

        RootDetectionDao dao = RootDetectionDatabase.getInstance(context).rootDetectionDao();
        // The migrated status is filed under assessment 11431 and UNIX_DOMAIN_SOCKET, and the
        // stored string becomes its event guid.
        RootDetectionThreat moved = onIo(() -> dao.findByAssessmentAndCategory(11431L, Category2.UNIX_DOMAIN_SOCKET));
        assertEquals("legacy-uds", moved.eventGuid);
        // The preference key must be removed, not just copied.
        assertNull(context.getSharedPreferences("RootDetection_shared_prefs", 0)
                .getString("RootDetection_unixDomainSocketStatus", null));
    }
}
