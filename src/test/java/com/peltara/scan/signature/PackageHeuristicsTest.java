/*
 * Builds small binary rule streams in memory, loads them into the engine's rule types, and runs
 * two package heuristics against one APK built in a temporary folder. Package-name rules are keyed
 * by the SHA-1 digest of the package name. Version rules add a list of version bounds under that
 * same digest. The scan helper reads back only the assessment ids a single heuristic left in a
 * fresh engine, so each check sees only its own heuristic's findings.
 */
package com.peltara.scan.signature;

import static org.junit.Assert.assertEquals;

import app.engine.rules.core.RuleBundle;
import app.engine.rules.core.RuleDescriptor;

import com.peltara.scan.AbstractScanEngine;
import com.peltara.scan.Assessment;
import com.peltara.scan.AssessmentFilter;
import com.peltara.scan.ResourceScanner2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import signature.ResourceBytes;
import signature.TestApk;

/** An APK packed here is flagged by a policy's package-name rule, and by a version rule only inside its range. */
public class PackageHeuristicsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes one length-prefixed field: a single length byte, then the bytes.
     * ByteArrayOutputStream.write(int) keeps only the low eight bits of the length, so a field
     * must stay under 256 bytes; the 20-byte digests and one-digit version strings used here fit.
     */
    private static void bytes(ByteArrayOutputStream out, byte[] data) {
        out.write(data.length);
        out.write(data, 0, data.length);
    }

    /**
     * A SHA-1 digest is always 20 bytes, so the length prefix written before it is 20.
     */
    private static byte[] nameDigest(String packageName) throws Exception {
        return MessageDigest.getInstance("SHA-1").digest(packageName.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Uses a new, empty engine for each call, so the filters read back for the APK come from this
     * heuristic alone. Non-assessment filters are skipped, and ids keep the order in which the
     * engine returns them.
     */
    private static List<Long> scan(ResourceScanner2 heuristic, ResourceBytes apk) throws Exception {
        AbstractScanEngine context = new AbstractScanEngine() {
        };
        heuristic.scan(apk, context);
        List<Long> ids = new ArrayList<>();
        for (AssessmentFilter f : context.lookupState(apk)) {
            if (f instanceof Assessment) {
                ids.add(((Assessment) f).getId());
            }
        }
        return ids;
    }

    @Test
    public void knownPackageAndVersionRangeAreFlagged() throws Exception {
        // The final assertions expect only the second version rule to fire, which holds only while
        // the 7 passed here lies in the range starting at 6 and not in 1 to 5.
        ResourceBytes apk = new ResourceBytes(TestApk.build(tmp.getRoot(), "com.example.bad", 7, "Bad").file.getPath());

        ByteArrayOutputStream names = new ByteArrayOutputStream();
        names.write(1);                                   // one rule
        // The digest must be of the same name the APK was built with; otherwise nothing is
        // recorded and get(0) throws IndexOutOfBoundsException.
        bytes(names, nameDigest("com.example.bad"));
        names.write(new byte[] {1, 0x09, 0});             // one signature: problem 9, checksum 0
        RuleBundle bundle = new RuleBundle(1);
        bundle.load(new ByteArrayInputStream(names.toByteArray()));
        assertEquals(9L, (long) scan(new PackageDigestHeuristic(bundle), apk).get(0));

        ByteArrayOutputStream versions = new ByteArrayOutputStream();
        versions.write(1);                                // one package
        bytes(versions, nameDigest("com.example.bad"));
        versions.write(2);                                // two rules
        bytes(versions, "1".getBytes(StandardCharsets.UTF_8));
        bytes(versions, "5".getBytes(StandardCharsets.UTF_8));
        versions.write(new byte[] {1, 0x0A, 0});          // versions 1-5: problem 10
        bytes(versions, "6".getBytes(StandardCharsets.UTF_8));
        bytes(versions, new byte[0]);
        versions.write(new byte[] {1, 0x0B, 0});          // versions 6 and later: problem 11
        RuleDescriptor rules = RuleDescriptor.read(new ByteArrayInputStream(versions.toByteArray()), 12);
        List<Long> ids = scan(new PackageVersionHeuristic(rules), apk);
        // Checking the size, and not only the first id, proves the 1 to 5 rule did not fire
        // alongside the later range.
        assertEquals(1, ids.size());
        assertEquals(11L, (long) ids.get(0));
        apk.close();
    }
}
