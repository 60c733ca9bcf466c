/*
 * Before each test, a policy that allows only PDF is built and placed behind a proxy component
 * that answers policy, platform, security and REST members by name. The single test writes a
 * 70000-byte file that is not PDF and calls a FileSystemEventListener directly, with a real
 * FileSecurityScanner behind it. Through the scanner's exclusions and scanCount fields, the test
 * checks that the create is scanned once and remembered, that a later write is skipped and that a
 * delete forgets the file. The two static helpers build the policy source and the scan SDK, and
 * FileSecurityComponentTest reuses them.
 */
package com.peltara.filesecurity.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.api.ScanEventListener;
import com.peltara.appssecurity.security.warning.Incident;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;
import com.peltara.policymanager.ScanPolicyHandler;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;
import com.peltara.sdkappsecurity.internal.providers.AppSecurityProvider;
import com.peltara.sdkappsecurity.internal.providers.DefaultSecurityPolicy;
import com.peltara.sdkappsecurity.internal.providers.NoOpAppNotifier;
import com.peltara.sdkappsecurity.internal.providers.NoOpSyncHandler;
import com.peltara.sdkappsecurity.internal.providers.ScanModePolicy;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.tika.mime.MediaType;
import org.apache.tika.mime.MimeTypes;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Files the monitor reports are typed by the policy's MIME types and scanned; an unknown type is remembered until the file goes. */
@RunWith(RobolectricTestRunner.class)
public class FileSystemEventListenerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The list is read only after the listener calls have returned, so a plain list is used here,
     * unlike the copy-on-write list in FileSecurityComponentTest.
     */
    private final List<Incident> warnings = new ArrayList<>();
    /**
     * The handler is a field so that setUp can configure it and the policy source built from it
     * keeps referring to this same object during the test.
     */
    private final ScanPolicyHandler policy = new ScanPolicyHandler();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // the loaded policy: PDF files are scanned
        policy.setLimit(1700000000000L);
        policy.setMimeTypes(MimeTypes.getDefaultMimeTypes());
        // The only allowed type is application/pdf, and the test's bytes are not a PDF, which is
        // the case under test.
        policy.getAllowedTypes().add(MediaType.application("pdf"));
        PolicyDataSource policyData = policyData(policy);
        AppSecurity appSecurity = appSecurity(app, warnings);
        // The proxy follows the same name-keyed pattern as FileSecurityComponentTest but has four
        // interfaces and no stats or enablement answers, so a call to either of those would throw
        // and fail the test.
        Object component = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PolicyComponent.class, PlatformServices.class,
                        com.peltara.appssecurity.security.SecurityComponent.class, RestClientComponent.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "application": return app;
                        case "getBuildFlags": return new BuildFlags(false, false);
                        case "getPolicyConfig": return policyData;
                        case "getAppInstance": return appSecurity;
                        // a single file is looked up on the device only: no cloud client
                        case "getRestClientProvider": return (RestClientFactory) () -> null;
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        // The provider is set again before each test because it is global and other tests replace
        // it.
        Components.setComponentProvider(() -> (Component) component);
    }

    @Test
    public void createdFileOfNoScannableTypeIsRememberedUntilDeleted() throws Exception {
        // 64 KiB and more of bytes no type's magic matches: an octet stream worth remembering
        File file = tmp.newFile("cache.bin");
        // 70000 bytes is more than 64 KiB (65536), as the comment above requires.
        byte[] bytes = new byte[70000];
        for (int i = 0; i < bytes.length; i++) {
            // The value is truncated to a byte, so i=0 gives 7, i=1 gives 38 and i=8 gives 255,
            // stored as -1. Because 31 is odd, each run of 256 bytes holds every byte value once.
            bytes[i] = (byte) (i * 31 + 7);
        }
        Files.write(file.toPath(), bytes);

        // The scanner and the listener each get their own new PathIdRegistry, so they do not share
        // path ids in this test.
        FileSecurityScanner scanner = new FileSecurityScanner(RuntimeEnvironment.getApplication(),
                event -> { }, new PathIdRegistry(), new FileEventBatcher());
        FileSystemEventListener listener = new FileSystemEventListener(scanner, new PathIdRegistry(), null);

        // The hook is called directly rather than through a watch, and the assertions right after
        // rely on the create having been handled by the time the call returns.
        listener.onFileCreated(file.getPath());
        assertTrue(scanner.exclusions.isRecent(file.getPath()));
        assertEquals(1, scanner.scanCount);

        // written again: skipped, not counted against the day's limit
        listener.onFileWritten(file.getPath());
        // The count stays at 1, so the second event reached the scanner's exclusion check rather
        // than a second scan.
        assertEquals(1, scanner.scanCount);

        listener.onFileDeleted(file.getPath());
        // After the delete, the path is no longer in the exclusions, so a new file with that name
        // would be scanned again.
        assertFalse(scanner.exclusions.isRecent(file.getPath()));
        // A file of no allowed type produces no incident.
        assertTrue(warnings.isEmpty());
    }

    /** A ready, enabled policy source that scans with the given policy. */
    static PolicyDataSource policyData(ScanPolicyHandler policy) {
        // One lock is made per source, and getLock returns its read lock on every call, so all
        // callers share that lock.
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        return (PolicyDataSource) Proxy.newProxyInstance(FileSystemEventListenerTest.class.getClassLoader(),
                new Class<?>[]{PolicyDataSource.class}, (proxy, method, args) -> {
                    // isEnabled and isReady fall through to the same true answer; any member not
                    // listed throws.
                    switch (method.getName()) {
                        case "isEnabled":
                        case "isReady": return true;
                        case "getScanHandler": return policy;
                        case "getMediaTypes": return policy.getAllowedTypes();
                        case "getLock": return lock.readLock();
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    /** The scan SDK, whose detected threats go to {@code warnings}. */
    static AppSecurity appSecurity(Application app, List<Incident> warnings) {
        // Any listener method whose name ends in ThreatDetected has its first argument cast to
        // Incident and appended; every other call is ignored, and every call returns null.
        ScanEventListener events = (ScanEventListener) Proxy.newProxyInstance(FileSystemEventListenerTest.class.getClassLoader(),
                new Class<?>[]{ScanEventListener.class}, (proxy, method, args) -> {
                    if (method.getName().endsWith("ThreatDetected")) {
                        warnings.add((Incident) args[0]);
                    }
                    return null;
                });
        // The notifier and sync handler are the no-op kinds, so the test observes detections
        // through the event proxy above.
        return new AppSecurity.Builder()
                .setContext(app)
                .setBuildInfo(new BuildFlags(false, false))
                .setAppServicesProvider(new AppSecurityProvider(app))
                .setEventProvider(events)
                .setNotificationProvider(new NoOpAppNotifier())
                .setSettingsProvider(new DefaultSecurityPolicy())
                .setSplitTestingProvider(new ScanModePolicy())
                .setThreatNetProvider(new NoOpSyncHandler())
                .build();
    }
}
