package com.peltara.filesecurity.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.mime.MimeTypes2;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.api.ScanEventListener;
import com.peltara.appssecurity.database.ThreatStore;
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

import app.engine.rules.core.RuleBundle;
import app.scan.index.BlobIndex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.tika.mime.MimeTypes;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import threat.model.Assessment;
import threat.model.Category;
import threat.model.Classification;
import threat.model.Response;

/** A file the monitor reports as created is scanned; one whose digest the policy knows is reported as a threat. */
@RunWith(RobolectricTestRunner.class)
public class FileSystemEventListenerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<Incident> warnings = new ArrayList<>();
    private final ScanPolicyHandler policy = new ScanPolicyHandler();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // the loaded policy: zip files are scanned
        policy.setLimit(1700000000000L);
        policy.setMimeTypes(MimeTypes.getDefaultMimeTypes());
        policy.getAllowedTypes().add(MimeTypes2.ZIP);
        policy.setContext(new BlobIndex());
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        PolicyDataSource policyData = (PolicyDataSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PolicyDataSource.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isEnabled":
                        case "isReady": return true;
                        case "getScanHandler": return policy;
                        case "getMediaTypes": return policy.getAllowedTypes();
                        case "getLock": return lock.readLock();
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        ScanEventListener events = (ScanEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ScanEventListener.class}, (proxy, method, args) -> {
                    if (method.getName().endsWith("ThreatDetected")) {
                        warnings.add((Incident) args[0]);
                    }
                    return null;
                });
        AppSecurity appSecurity = new AppSecurity.Builder()
                .setContext(app)
                .setBuildInfo(new BuildFlags(false, false))
                .setAppServicesProvider(new AppSecurityProvider(app))
                .setEventProvider(events)
                .setNotificationProvider(new NoOpAppNotifier())
                .setSettingsProvider(new DefaultSecurityPolicy())
                .setSplitTestingProvider(new ScanModePolicy())
                .setThreatNetProvider(new NoOpSyncHandler())
                .build();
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
        Components.setComponentProvider(() -> (Component) component);
    }

    @Test
    public void createdFileIsScannedAndItsThreatReported() throws Exception {
        // the knowledge base's entry for signature 1460
        Assessment known = new Assessment();
        known.setId(1460);
        known.setCategory(Category.SECURITY);
        known.setName("Android.Dropper");
        known.setClassification(Classification.getOrCreate("Exploit", 1000));
        known.setSeverity(Assessment.Severity.HIGH);
        known.setResponse(Response.ALERT);
        ThreatStore.getInstance().removeAnalysis(known);

        File file = tmp.newFile("download.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write("dex\n035 known bad payload".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        // the policy's digest rules: this file's SHA-1 is signature 1460
        byte[] sha1 = MessageDigest.getInstance("SHA1").digest(Files.readAllBytes(file.toPath()));
        ByteArrayOutputStream rules = new ByteArrayOutputStream();
        rules.write(1);
        rules.write(sha1.length);
        rules.write(sha1);
        rules.write(1);
        rules.write(new byte[]{(byte) 0xb4, 0x0b}); // index 1460
        rules.write(new byte[]{(byte) 0xb4, 0x0b}); // checksum 1460
        RuleBundle digests = new RuleBundle(1);
        digests.load(new ByteArrayInputStream(rules.toByteArray()));
        policy.onBinary(digests);

        FileSecurityScanner scanner = new FileSecurityScanner(RuntimeEnvironment.getApplication(),
                event -> { }, new PathIdRegistry(), new FileEventBatcher());
        new FileSystemEventListener(scanner, new PathIdRegistry(), null).onFileCreated(file.getPath());

        assertEquals(1, warnings.size());
        assertEquals(1460L, warnings.get(0).getAssessments().get(0).getId());
        assertNotNull(ThreatStore.getInstance().getThreat(UriUtils.fileUri(file.getPath())));
        assertTrue(warnings.get(0).getResource().getUri().endsWith("download.zip"));
    }
}
