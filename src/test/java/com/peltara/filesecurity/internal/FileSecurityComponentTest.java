/*
 * Builds a scan policy from a blob index that holds one byte phrase and that allows plain text,
 * then starts the file-security monitor on a temporary Download folder with full recursion. One
 * proxy component answers the platform, policy, scheduler, analytics, security and REST members by
 * name, and it is set as the global component before the monitor is made. The test keeps writing
 * text files that carry the phrase and keeps pumping the main looper until an incident reaches
 * warnings or ten seconds pass. It then checks that the first incident points at one of the
 * written files and carries assessment 123.
 */
package com.peltara.filesecurity.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.engine.rules.core.RuleBundle;
import app.scan.index.BlobIndex;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.security.AppSecurityScanner;
import com.peltara.appssecurity.security.warning.Incident;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.filesecurity.Enablement;
import com.peltara.fsm.core.Path;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;
import com.peltara.policymanager.RecursionPolicy;
import com.peltara.policymanager.ScanPolicyHandler;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import threat.model.Assessment;
import threat.model.Category;
import threat.model.Classification;
import threat.model.Response;

import org.apache.tika.mime.MediaType;
import org.apache.tika.mime.MimeTypes;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A file written into a folder the file-security monitor watches is scanned and reported as a threat. */
@RunWith(RobolectricTestRunner.class)
public class FileSecurityComponentTest {
    /**
     * The same bytes go into the signature index and into every file written below, so a match
     * depends on them staying identical; US-ASCII fixes the encoding on both sides.
     */
    private static final byte[] PHRASE = "X-DROPPER-PAYLOAD-7731".getBytes(StandardCharsets.US_ASCII);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Incidents are added by the scan SDK's event listener while the test loop polls isEmpty and
     * get, and the copy-on-write list lets both sides use it without a lock.
     */
    private final List<Incident> warnings = new CopyOnWriteArrayList<>();

    @Test
    public void fileWrittenIntoWatchedFolderIsReportedAsThreat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the loaded policy: text files are scanned, and one byte signature (problem 123) is known
        ByteArrayOutputStream sig = new ByteArrayOutputStream();
        // The phrase length is written as a single byte, so the phrase must stay short enough to
        // fit in one.
        sig.write(new byte[] {1, 0, 0, 0, (byte) PHRASE.length});
        sig.write(PHRASE);
        sig.write(new byte[] {1, 0x7B, 0});
        BlobIndex index = new BlobIndex();
        // The index reads all of the assembled bytes here, and the policy receives the loaded
        // index through setContext below.
        index.load(new ByteArrayInputStream(sig.toByteArray()));
        ScanPolicyHandler policy = new ScanPolicyHandler();
        policy.setLimit(1700000000000L);
        policy.setMimeTypes(MimeTypes.getDefaultMimeTypes());
        // Only text/plain is added to the allowed types, which matches the .txt files written in
        // the loop.
        policy.getAllowedTypes().add(MediaType.TEXT_PLAIN);
        policy.setContext(index);
        policy.onBinary(new RuleBundle(0)); // no file digests listed
        // These helpers from FileSystemEventListenerTest give a ready, enabled policy source and
        // an SDK whose ThreatDetected events are appended to warnings.
        PolicyDataSource policyData = FileSystemEventListenerTest.policyData(policy);
        AppSecurity appSecurity = FileSystemEventListenerTest.appSecurity(app, warnings);
        // Every Stats call returns null, so counts are dropped; a Stats method with a primitive
        // return type would throw on unboxing that null.
        Stats stats = (Stats) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Stats.class},
                (proxy, method, args) -> null);
        // The handler matches on the method name alone, so a listed name gets its answer from
        // whichever of the seven interfaces declares it. Any other member throws
        // UnsupportedOperationException with its name, so an unexpected call fails the test.
        Object component = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PolicyComponent.class, PlatformServices.class, AcronComponent.class, AnalyticsService.class,
                        com.peltara.filesecurity.FileSecurityComponent.class,
                        com.peltara.appssecurity.security.SecurityComponent.class, RestClientComponent.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "application": return app;
                        case "getBuildFlags": return new BuildFlags(false, false);
                        case "getPolicyConfig": return policyData;
                        case "getAppInstance": return appSecurity;
                        // The REST factory hands out a null client whenever it is asked.
                        case "getRestClientProvider": return (RestClientFactory) () -> null;
                        // the hourly/daily fallback scans are off: nothing to schedule
                        case "getEnablement": return (Enablement) () -> false;
                        case "taskSchedulerAccessor": return null;
                        case "stats": return stats;
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        // The component provider is process-wide, so it must be set before the scanner singleton
        // is reset and before the monitor is built.
        Components.setComponentProvider(() -> (Component) component);
        // the scanner reads this policy when it is made
        AppSecurityScanner.setInstance(null);

        // what the policy's problem 123 is: a high-severity trojan to alert on
        Assessment trojan = new Assessment();
        // This id is the value the final assertion expects on the incident's first assessment.
        trojan.setId(123);
        trojan.setName("Trojan.Dropper");
        trojan.setCategory(Category.SECURITY);
        trojan.setClassification(Classification.getOrCreate("Trojan", 1001));
        trojan.setSeverity(Assessment.Severity.HIGH);
        trojan.setResponse(Response.ALERT);
        // The assessment is passed to the process-wide ThreatStore before the monitor starts, so
        // the call's effect is in place before any file is scanned.
        ThreatStore.getInstance().removeAnalysis(trojan);

        // TemporaryFolder deletes this folder after the test, including every invoice file written
        // into it.
        File folder = tmp.newFolder("Download");
        EventListener analytics = event -> { };
        // The analytics listener ignores every event it receives.
        FileSecurityComponent monitor = new FileSecurityComponent(analytics, app);
        monitor.setRootPaths(Collections.singletonList(
                new Path(folder.getPath(), 0, null, RecursionPolicy.FULL_RECURSION)));
        // start returns before the watch is in place, which is why the loop below keeps writing
        // rather than writing once.
        monitor.start();
        try {
            // the watch is set up in the background: drop files until one is reported (10 s at most)
            long end = System.currentTimeMillis() + 10_000;
            // Each pass writes a new file (invoice-0.txt, invoice-1.txt, …), so every write is a
            // fresh creation. The loop ends once warnings is non-empty or the 10 s deadline has
            // passed.
            for (int i = 0; warnings.isEmpty() && System.currentTimeMillis() < end; i++) {
                Files.write(new File(folder, "invoice-" + i + ".txt").toPath(),
                        ("Open the attachment " + new String(PHRASE, StandardCharsets.US_ASCII) + " now\n")
                                .getBytes(StandardCharsets.US_ASCII));
                // Between writes, up to ten rounds of idling the Robolectric main looper and
                // sleeping 50 ms (about half a second) let work posted to the main thread run
                // before the next file is dropped.
                for (int k = 0; k < 10 && warnings.isEmpty(); k++) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(50);
                }
            }
        } finally {
            // Stopping in finally ends the watch even when a write or a sleep throws.
            monitor.stop();
        }

        // An empty list here means the deadline passed with no report.
        assertTrue("no threat reported", !warnings.isEmpty());
        Incident incident = warnings.get(0);
        String uri = incident.getResource().getUri();
        // A prefix is matched because which numbered file is reported first depends on timing; the
        // separator is written as a slash.
        assertTrue(uri, uri.contains(folder.getPath() + "/invoice-"));
        assertEquals(123L, incident.getFirstAssessment().getId());
    }
}
