/*
 * Checks that refreshing the "configuration" scheme on a NewsroomService built by NewsroomFactory
 * delivers collected properties through ConfigurationSource2's callbacks. One dynamic-proxy
 * Component answers the platform lookups with fixed objects, inert nested proxies or null. A queue
 * is registered as the callback before the service is built. The test then polls that queue,
 * registering again after each delivery, until the battery-optimization property appears.
 */
package com.peltara.newsroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;

import com.peltara.analytics.AnalyticsService;
import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.LogRedactor;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.newsroom.examination.ApkProfile;
import com.peltara.newsroom.resource.ResourceSource;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationProperty2;
import com.peltara.newsroom.telemetry.publish.configuration.ConfigurationSource2;
import com.peltara.os.OsComponent;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The newsroom service that NewsroomFactory builds: a refresh of the "configuration" scheme collects
 *  the device's properties, stores them and hands them to the scheme's subscribers. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NewsroomConfigurationTest {

    /**
     * Builds an inert implementation of one interface: every method returning boolean gives
     * answer, every other method gives null, and nothing is recorded.
     */
    private static <T> T proxy(Class<T> type, Object answer) {
        return type.cast(Proxy.newProxyInstance(NewsroomConfigurationTest.class.getClassLoader(),
                new Class<?>[] {type}, (p, m, a) -> m.getReturnType() == boolean.class ? answer : null));
    }

    @Test
    public void configurationRefreshReachesTheSchemeSubscribers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Handed out for getTelemetry; it answers false to every boolean question.
        Object gate = proxy(com.peltara.newsroom.telemetry.publish.configuration.Gate.class, false);
        Object flag = proxy(com.peltara.os.FeatureFlag.class, false);
        // A real LogRedactor built from BuildFlags(false, false), returned for getNotifier.
        LogRedactor redactor = new LogRedactor(new BuildFlags(false, false));
        // One proxy implements all five interfaces, so whichever interface the component is cast
        // to, the same handler answers. It dispatches on the method name alone, so same-named
        // methods in different interfaces get the same answer.
        Component component = (Component) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {NewsroomComponent.class, AnalyticsService.class, PlatformServices.class, OsComponent.class,
                        com.peltara.policymanager.PolicyComponent.class},
                (p, m, a) -> {
                    switch (m.getName()) {
                        case "application": return app;
                        case "getTelemetry": return gate;
                        case "getFeatureFlag": return flag;
                        case "getNotifier": return redactor;
                        // The application's real power-manager system service is returned, not a
                        // proxy.
                        case "getPowerManager": return app.getSystemService(Context.POWER_SERVICE);
                        // Any other method returning an interface gets an inert proxy whose
                        // booleans are false; a method returning a class gets null.
                        default: return m.getReturnType().isInterface() ? proxy(m.getReturnType(), false) : null;
                    }
                });
        // Installed before the factory runs, so lookups through Components made while the service
        // is built or refreshed reach this proxy.
        Components.setComponentProvider(() -> component);

        // Unbounded, so the callback can add without blocking while the test thread polls with a
        // timeout.
        LinkedBlockingQueue<Map<URI, ConfigurationProperty2>> delivered = new LinkedBlockingQueue<>();
        // Registered before the refresh so that the first delivery is not missed.
        ConfigurationSource2.INSTANCE.addCallback(delivered::add);
        // A source under the single name "package" whose load adds nothing, so the service gets no
        // package profiles.
        ResourceSource<ApkProfile> packages = new ResourceSource<ApkProfile>() {
            @Override public String[] getNames() { return new String[] {"package"}; }
            @Override public void load(Map<URI, ApkProfile> items) { }
        };

        NewsroomService newsroom = new NewsroomFactory(app).create(packages);
        newsroom.refreshScheme("configuration");

        // each delivery is one-shot: the subscriber registers again for the next one
        ConfigurationProperty2 battery = null;
        // At most 20 polls of one second each, about 20 seconds in all, ending as soon as the
        // battery property has been seen.
        for (int i = 0; i < 20 && battery == null; i++) {
            // poll returns null when nothing arrives within the second; that round is skipped.
            Map<URI, ConfigurationProperty2> properties = delivered.poll(1, TimeUnit.SECONDS);
            if (properties == null) {
                continue;
            }
            // Every property in the delivery is scanned, so if the name appears twice the later
            // one wins.
            for (ConfigurationProperty2 property : properties.values()) {
                if ("client.battery_optimization_whitelisted".equals(property.name())) {
                    battery = property;
                }
            }
            // Registering after every delivery, even one without the battery property, lets a
            // later delivery still be caught.
            ConfigurationSource2.INSTANCE.addCallback(delivered::add);
        }
        assertNotNull(battery);
        // The value is compared as the string "false", not as a boolean.
        assertEquals("false", battery.value());
        // Closed only on success; a failed assertion above leaves the service open.
        newsroom.close();
    }
}
