/*
 * Drives the quick local root scan end to end under Robolectric and checks the rule lookups that
 * scan relies on. setUp installs one proxy as the global component, which answers only the
 * services the engine asks for, chosen by method name, and points the policy's file list at a
 * temporary folder. It also registers a listener that queues every published status. scan() starts
 * the engine, then alternates draining the main looper with a short wait on that queue and returns
 * the first status. tearDown takes the listener back off the publisher.
 */
package com.peltara.rootdetectioncore.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.newsroom.NewsroomComponent;
import com.peltara.newsroom.telemetry.publish.configuration.Gate;
import com.peltara.os.FeatureFlag;
import com.peltara.os.OsComponent;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;
import com.peltara.rootdetectioncore.RootDetectionListener;
import com.peltara.rootdetectioncore.RootDetectionStatus;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The quick root scan (RootDetectionEngine.runLocalScan → LocalRootScanner) over a tree the test makes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LocalRootScanTest {

    /**
     * A new folder is made for each test; cleanTreeIsSecure builds its tree inside it, and the
     * policy proxy reports its root.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A blocking queue lets scan() wait a bounded time for each status instead of checking once.
     */
    private final LinkedBlockingQueue<RootDetectionStatus> published = new LinkedBlockingQueue<>();
    /**
     * Only onPublish records anything; these tests ignore the command-based detection callback.
     */
    private final RootDetectionListener listener = new RootDetectionListener() {
        @Override public void onPublish(RootDetectionStatus status) { published.add(status); }
        @Override public void onCommandBasedRootDetection(boolean enabled) { }
    };
    private final RootDetectionPublisher publisher = new RootDetectionPublisher();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Every Stats method answers null.
        Stats stats = (Stats) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Stats.class},
                (p, m, a) -> null);
        // Boolean methods answer false because a proxy cannot return null for a primitive; every
        // other method gets null.
        Gate gate = (Gate) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Gate.class},
                (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
        // The same false-or-null answers, so every boolean query on this flag reads as off.
        FeatureFlag plainFiles = (FeatureFlag) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FeatureFlag.class}, (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
        // Only getFiles is answered, with a one-element list holding the temporary folder's root,
        // so that folder is the tree the scan is given; other policy methods get null.
        PolicyDataSource policy = (PolicyDataSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PolicyDataSource.class},
                (p, m, a) -> m.getName().equals("getFiles") ? Collections.singletonList(tmp.getRoot()) : null);
        // One proxy implements all five component interfaces, so whichever of them the engine
        // casts the component to, its calls land in the switch below.
        Component component = (Component) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AnalyticsService.class, NewsroomComponent.class, PlatformServices.class, PolicyComponent.class,
                        OsComponent.class},
                (p, m, a) -> {
                    // Dispatch is by method name alone, so overloads and same-named methods on
                    // different interfaces get the same answer; any unlisted name returns null.
                    switch (m.getName()) {
                        case "application": return app;
                        case "stats": return stats;
                        case "getTelemetry": return gate;
                        case "getPolicyConfig": return policy;
                        case "getFeatureFlag": return plainFiles;
                        // The power manager is the real Robolectric service from the application,
                        // not a proxy.
                        case "getPowerManager": return app.getSystemService(Context.POWER_SERVICE);
                        default: return null;
                    }
                });
        // This is global state: the provider stays set after the test, and each setUp replaces it.
        Components.setComponentProvider(() -> component);
        publisher.addListener(listener);
    }

    @After
    public void tearDown() {
        publisher.removeListener(listener);
    }

    /**
     * Waits at most 100 rounds of one main-looper drain plus a 100 ms poll, about ten seconds, and
     * then fails; draining the looper lets work posted to the main thread run, which polling alone
     * on the test thread would not do.
     */
    private RootDetectionStatus scan() throws InterruptedException {
        new RootDetectionEngine(RuntimeEnvironment.getApplication()).runLocalScan();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            RootDetectionStatus status = published.poll(100, TimeUnit.MILLISECONDS);
            if (status != null) {
                return status;
            }
        }
        throw new AssertionError("no local scan status published");
    }

    @Test
    public void rulesMatchHashedRootIndicatorsOnly() {
        // the scanner hands over SHA-256 hex of the absolute path and "hash(key):hash(value)"
        assertNotNull(RootDetector.matchFile(h.m.g.c.b.e("/system/xbin/su")));
        assertNull(RootDetector.matchFile(h.m.g.c.b.e("/system/bin/sh")));
        // A property key joins its key part and value part with ':', so ro.debuggable with value 1
        // matches and the same key with value 0 does not; the value is part of what is matched.
        assertNotNull(RootDetector.matchProperty(h.m.g.c.b.e("ro.debuggable") + ':' + h.m.g.c.b.e("1")));
        assertNull(RootDetector.matchProperty(h.m.g.c.b.e("ro.debuggable") + ':' + h.m.g.c.b.e("0")));
    }

    @Test
    public void cleanTreeIsSecure() throws Exception {
        // tmp/bin/su holds one byte, so the scan sees a real, non-empty file named su, just not at
        // a system path.
        Files.write(new File(tmp.newFolder("bin"), "su").toPath(), new byte[] {1});

        RootDetectionStatus status = scan();

        // a "su" outside the system locations is no root indicator
        assertEquals(RootDetectionStatus.Category2.LOCAL_SCAN, status.getCategory());
        assertTrue(status.isSecure());
        assertTrue(status.isAggregateSecure());
        // An empty result list, not only the secure flags, shows that the su file matched nothing.
        assertTrue(status.getResults().isEmpty());
    }
}
