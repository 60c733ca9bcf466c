/*
 * Maps a member name to the value that a component proxy returns for that member, so several
 * proxies can share one answer table; most names get a newly built object on each call, and any
 * unlisted name gets null. The sender and REST client come through suppliers that are read only
 * when they are needed, metronSender when that member is asked for and the REST factory when its
 * client is requested. This lets callers build the proxy first and fill those values afterwards.
 */
package com.peltara.metronclient;

import android.app.Application;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.device.DeviceBuildInfo;
import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.androidcommons.util.ValueProvider;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.restclient.RestClientImpl;
import com.peltara.restclient.UserAgentConfig;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The platform, Metron and REST members that the security tests' component proxies answer alike: the answer to the
 * member of that name, else null.
 */
public final class TestPlatformAnswers {
    /**
     * The private constructor keeps the class static-only.
     */
    private TestPlatformAnswers() {
    }

    /**
     * configs is passed through to every MetronConfigRegistry built here, and sender and client
     * are read only when their members are asked for.
     */
    public static Object answer(String member, Application app, Map<Class<?>, MetronConfig> configs,
            Supplier<MetronEventSender> sender, Supplier<RestClientImpl> client) {
        switch (member) {
            case "application": return app;
            case "metronMetadata": return MetronMetadata.builder().buildMetadata();
            case "configRegistry": return new MetronConfigRegistry(configs);
            case "hasherRegistry": return new HasherRegistry(Collections.emptyMap());
            case "metronSender": return sender.get();
            // The factory defers to the supplier on each call, so a client stored after the proxy
            // is created is still picked up.
            case "getRestClientProvider": return (com.peltara.restclient.RestClientFactory) client::get;
            case "getUserAgentConfig": return UserAgentConfig.builder().setName("imobile").setVersion("1.0").build();
            case "getDeviceGuidProvider": return (ValueProvider) () -> null;
            case "getBuildFlags": return new BuildFlags(false, false);
            case "getVersionInfo": return new VersionChecks();
            case "getSessionStore": return new ClockSource();
            case "getDeviceInfo": return new DeviceInfo2(app);
            case "getConfig": return new DeviceBuildInfo();
            case "getPackageManager": return app.getPackageManager();
            case "getListener": return (com.peltara.analytics.EventListener) event -> { };
            // The Stats proxy returns null for every call, so counts are dropped.
            case "stats": return Proxy.newProxyInstance(TestPlatformAnswers.class.getClassLoader(),
                    new Class<?>[]{com.peltara.analytics.Stats.class}, (q, n, b) -> null);
            // Unlisted names get null, so a caller's proxy returns null for them; for a member
            // with a primitive return type, that null would throw on unboxing.
            default: return null;
        }
    }
}
