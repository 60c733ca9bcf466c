/*
 * Tests the threat repository's split of stored network threats into open and closed ones, and how
 * it maps table columns to NetworkThreat2 fields. Two rows go straight into the
 * AdvancedNetworkThreat table with raw SQL, through the writable database of a DatabaseProvider.
 * The threats are then read back through ThreatRepository. All repository and database calls run
 * on one background executor, and each waits at most ten seconds.
 */
package com.peltara.netsecmonitorscore.internal.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.peltara.bluffdale.enums.Response;
import com.peltara.netsecmonitorscore.NetworkThreat2;
import com.peltara.netsecmonitorscore.types.MonitorType;
import com.peltara.netsecmonitorscore.types.NetworkType2;

import java.util.ArrayList;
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

/** The network-security monitors' threat store: open threats (closed_at 0) apart from closed ones. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NetworkThreatStoreTest {

    /**
     * Single thread, so the inserts and the later reads run one after another on the same worker.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        // Interrupts anything still running so the worker thread does not outlive the test.
        io.shutdownNow();
    }

    private <T> T onIo(Callable<T> call) throws Exception {
        // Blocks for the result. get throws TimeoutException after ten seconds, and
        // ExecutionException if the call threw.
        return io.submit(call).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void splitsOpenAndClosedThreatsAndMapsTheirColumns() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ThreatRepository repository = new ThreatRepository(context);
        // The store is empty before the inserts.
        assertEquals(0, onIo(repository::getActiveThreats).size());

        // columns as the DAO's insert binds them: threat_guid holds the network id, classification the
        // threat's guid and network_id its severity
        String insert = "INSERT INTO AdvancedNetworkThreat (threat_guid, monitor_type, network_type, classification,"
                + " network_id, detected_at, closed_at, assessment_id, client_response, network_name)"
                + " VALUES (?,?,?,?,?,?,?,?,?,?)";
        onIo(() -> {
            androidx.sqlite.db.SupportSQLiteDatabase db =
                    new DatabaseProvider(context).getDatabase().getOpenHelper().getWritableDatabase();
            // Open row: closed_at 0, severity 4, assessment id 77, response ALERT, network name
            // cafe.
            db.execSQL(insert, new Object[] {"net-1", "ARP_SPOOF", "NETWORK_TYPE_WIFI", "g-open", 4, 100L, 0L, 77L, "ALERT", "cafe"});
            // Closed row: closed_at 200, a NULL assessment id, a response string that names no
            // enum constant, and no network name.
            db.execSQL(insert, new Object[] {"net-2", "ARP_SPOOF", "NETWORK_TYPE_MOBILE", "g-closed", 5, 100L, 200L, null, "bogus", null});
            return null;
        });

        // Copied into a list so it can be indexed whatever collection type the repository returns.
        List<NetworkThreat2> open = new ArrayList<>(onIo(repository::getActiveThreats));
        assertEquals(1, open.size());
        NetworkThreat2 threat = open.get(0);
        assertEquals("g-open", threat.getThreatGuid());
        assertEquals("net-1", threat.networkId);
        assertEquals(4, threat.severity);
        assertEquals(MonitorType.ARP_SPOOF, threat.getMonitorType());
        assertEquals(NetworkType2.NETWORK_TYPE_WIFI, threat.networkType);
        assertEquals(Long.valueOf(77L), threat.assessmentId);
        assertEquals(Response.ALERT, threat.clientResponse);
        assertEquals("cafe", threat.getNetworkName());

        List<NetworkThreat2> closed = new ArrayList<>(onIo(repository::getClosedThreats));
        assertEquals(1, closed.size());
        // The closed row keeps its stored closed_at of 200.
        assertEquals(200L, closed.get(0).getClosedAt());
        // an unknown stored response reads back as none, a NULL assessment id as null
        assertNull(closed.get(0).clientResponse);
        assertNull(closed.get(0).assessmentId);
    }
}
