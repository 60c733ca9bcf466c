/*
 * Runs a LocalScanner over an APK built on disk by TestApk and collects the assessment ids that
 * reach the engine's reporter. The engine sends ResourceBytes through a CompositeScanner whose
 * single listener is a PackageDigestHeuristic over a rule bundle for com.example.bad. The second
 * test seeds the ThreatStore with a record stamped with the current policy time and sees its
 * stored finding replayed. After the policy time answer changes, it sees a fresh scan and a new
 * stamp on the record.
 */
package com.peltara.appssecurity.scan;

import static org.junit.Assert.assertEquals;


import app.engine.rules.core.RuleBundle;

import com.peltara.appssecurity.TestSecurity;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.appssecurity.support.ThreatHelper;
import com.peltara.scan.AbstractScanEngine;
import com.peltara.scan.Assessment;
import com.peltara.scan.CompositeScanner;
import com.peltara.scan.ScannerRegistry;
import com.peltara.scan.signature.PackageDigestHeuristic;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signature.ResourceBytes;
import signature.TestApk;
import threat.model.Category;
import threat.model.Response;

/** An APK packed by aapt is scanned by the policy's package-name rule; a record stored under the current policy is replayed instead. */
@RunWith(RobolectricTestRunner.class)
public class LocalScannerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private TestSecurity setup;
    private RuleBundle rules;

    @Before
    public void setUp() throws Exception {
        // install comes first because it sets the policy time to 1000 and installs the new
        // ThreatStore that the replay test writes to.
        setup = TestSecurity.install();
        // the policy's package-name rule: com.example.bad is problem 9
        ByteArrayOutputStream names = new ByteArrayOutputStream();
        // This is the same byte layout that TestSecurity.usePolicy writes, with the id fixed at 9
        // rather than taken from an assessment.
        names.write(1);
        byte[] digest = MessageDigest.getInstance("SHA-1").digest("com.example.bad".getBytes(StandardCharsets.UTF_8));
        names.write(digest.length);
        names.write(digest);
        names.write(new byte[] {1, 0x09, 0});
        rules = new RuleBundle(1);
        rules.load(new ByteArrayInputStream(names.toByteArray()));
    }

    /**
     * Each call builds a new engine and a new list, so the result holds only this scan's reports,
     * and only Assessment reports contribute ids.
     */
    private List<Long> scan(ResourceBytes apk) throws Exception {
        List<Long> found = new ArrayList<>();
        AbstractScanEngine context = new AbstractScanEngine() {
        };
        context.setUserData(new Object());
        // Only ResourceBytes has a scanner registered, so the APK's bytes go to the composite
        // scanner and from there to the heuristic holding the rules.
        context.setScannerLookup(new ScannerRegistry().register(ResourceBytes.class,
                new CompositeScanner().addListener(new PackageDigestHeuristic(rules))));
        context.addReporter((resource, filter) -> {
            if (filter instanceof Assessment) found.add(((Assessment) filter).getId());
        });
        LocalScanner scanner = new LocalScanner();
        // The resource is set as a field before scan is called, not passed to scan.
        scanner.resource = apk;
        scanner.scan(context);
        return found;
    }

    @Test
    public void apkIsScannedByThePolicyRule() throws Exception {
        ResourceBytes apk = new ResourceBytes(TestApk.build(tmp.getRoot(), "com.example.bad", 3, "Bad").file.getPath());
        // Only the package name is hashed into the rule, so the APK must be built as
        // com.example.bad for 9 to be reported.
        assertEquals(Collections.singletonList(9L), scan(apk));
    }

    @Test
    public void recordUnderTheCurrentPolicyIsReplayedUntilThePolicyChanges() throws Exception {
        ResourceBytes apk = new ResourceBytes(TestApk.build(tmp.getRoot(), "com.example.bad", 3, "Bad").file.getPath());
        // an earlier scan under this policy stored the APK's record with its assessment (problem 42)
        threat.model.Assessment stored = new threat.model.Assessment();
        stored.setId(42);
        stored.setName("Trojan.Old");
        stored.setCategory(Category.SECURITY);
        stored.setSeverity(threat.model.Assessment.Severity.HIGH);
        stored.setResponse(Response.ALERT);
        // The record is keyed by the hash and URI taken from the same ResourceBytes, and its stamp
        // of 1000 matches the default policy time.
        AppIntel record = new AppIntel(ThreatHelper.getHash(apk), apk.getUri());
        record.setOtaTimestamp(1000L);
        record.setAssessments(Collections.singletonList(stored));
        ThreatStore.getInstance().insertThreat(record);

        // Only 42 comes back, so the stored finding was reported and the rule's 9 was not.
        assertEquals(Collections.singletonList(42L), scan(apk));

        // a newer policy: the APK is scanned again, and its record now carries the new policy's time
        setup.answers.put("getLastUpdated", 2000L);
        // The stamp of 1000 no longer matches the policy time of 2000, so the rule runs again and
        // 9 replaces the stored 42 in the report.
        assertEquals(Collections.singletonList(9L), scan(apk));
        assertEquals(2000L, ThreatStore.getInstance().getThreat(apk.getUri()).getOtaTimestamp());
    }
}
