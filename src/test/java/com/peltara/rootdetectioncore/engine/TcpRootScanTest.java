/*
 * Runs the TCP socket root scan against the host's real socket tables with a policy that holds a
 * single rule, and expects a secure TCP_SOCKET status with no results. answer() builds interface
 * proxies from name/value pairs with zero defaults, and the test wires them into one component
 * proxy installed as the global provider. A FirmwareRuleStore is then built and checked to hold
 * the one loaded rule before TcpRootScanner starts. The status comes back through a listener and
 * is awaited by draining the main looper between short polls. The result depends on this machine
 * having no TCP socket of the rule's uid.
 */
package com.peltara.rootdetectioncore.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.peltara.analytics.AnalyticsService;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.ComponentSettings;
import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronComponent;
import com.peltara.os.OsComponent;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;
import com.peltara.rootdetectioncore.RootDetectionComponent;
import com.peltara.rootdetectioncore.RootDetectionListener;
import com.peltara.rootdetectioncore.RootDetectionStatus;
import com.peltara.rootdetectioncore.tcpscan.TcpRootScanner;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.policy.data.FirmwareRules;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The TCP root scan: the policy's media-server-uid rule read against this machine's /proc/net/tcp[6]. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TcpRootScanTest {

    /**
     * Pairs alternate method name and return value, so their count must be even, and the first
     * matching name wins. Unmatched methods get false, 0L or 0 for boolean, long and int returns,
     * since a proxy cannot return null for a primitive, and null otherwise, so a method returning
     * any other primitive needs its own pair.
     */
    private static Object answer(Class<?> type, Object... pairs) {
        return Proxy.newProxyInstance(TcpRootScanTest.class.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            for (int i = 0; i < pairs.length; i += 2) {
                if (m.getName().equals(pairs[i])) return pairs[i + 1];
            }
            if (m.getReturnType() == boolean.class) return false;
            if (m.getReturnType() == long.class) return 0L;
            if (m.getReturnType() == int.class) return 0;
            return null;
        });
    }

    @Test
    public void noSocketOfTheRuleUidPublishesASecureTcpStatus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirmwareRules rules = new FirmwareRules();
        // one rule: id 2 (TCP socket of the media server uid), enabled, levels 0..5
        rules.load(new ByteArrayInputStream(new byte[] {1, 2, 1, 0, 5}));
        // The policy answers getProfiles with the parsed rule list; the store built below is
        // expected to see exactly this one rule.
        Object policy = answer(PolicyDataSource.class, "getProfiles", rules.getRules());
        // These proxies have no pairs, so every method gets the defaults from answer().
        Object timestamps = answer(com.peltara.policymanager.PolicyTimestampStore.class);
        Object stats = answer(com.peltara.analytics.Stats.class);
        Object files = answer(com.peltara.os.FeatureFlag.class);
        // In this package a plain RootDetector names the engine's own class, whose static
        // matchFile LocalRootScanTest calls, so the core package's type is loaded by its full
        // name; because it is proxied, it must be an interface.
        Object detector = answer(Class.forName("com.peltara.rootdetectioncore.RootDetector"));
        Component component = (Component) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AnalyticsService.class, MetronComponent.class, PolicyComponent.class, PlatformServices.class,
                        RootDetectionComponent.class, OsComponent.class},
                (p, m, a) -> {
                    // Dispatch is by name only, and any unlisted name gets null.
                    switch (m.getName()) {
                        case "application": return app;
                        case "stats": return stats;
                        case "getPolicyConfig": return policy;
                        case "getTimestampStore": return timestamps;
                        case "getPlatformContext": return new ComponentSettings(true, null, 0, "root", false, 1);
                        case "getRootDetector": return detector;
                        case "getFeatureFlag": return files;
                        default: return null;
                    }
                });
        Components.setComponentProvider(() -> component);

        LinkedBlockingQueue<RootDetectionStatus> published = new LinkedBlockingQueue<>();
        RootDetectionListener listener = new RootDetectionListener() {
            @Override public void onPublish(RootDetectionStatus status) { published.add(status); }
            @Override public void onCommandBasedRootDetection(boolean enabled) { }
        };
        // The listener is added through a new publisher instance and never removed; the test
        // expects the scanner's status to reach it all the same.
        new RootDetectionPublisher().addListener(listener);

        FirmwareRuleStore store = new FirmwareRuleStore();
        // This guards the setup: if the policy wiring failed, the store would be empty and a
        // secure status could pass for the wrong reason.
        assertEquals(1, store.getRules().size());
        new TcpRootScanner(app, store).start();

        RootDetectionStatus status = null;
        // Up to 100 rounds of looper drain and 100 ms poll; the loop stops at the first status,
        // and if none comes, status stays null and the next line fails.
        for (int i = 0; i < 100 && status == null; i++) {
            ShadowLooper.idleMainLooper();
            status = published.poll(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(RootDetectionStatus.Category2.TCP_SOCKET, status.getCategory());
        assertTrue(status.isSecure());
        // No results means no socket matched the rule, beyond the secure flag alone.
        assertTrue(status.getResults().isEmpty());
    }
}
