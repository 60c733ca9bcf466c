/*
 * Supplies MITM detection settings: the configuration read from a device config object, and a
 * fixed set of probing intervals, both created by the public constructor. Callers register
 * listeners with addListener. When onDeviceConfigUpdated is called, the current configuration is
 * read once and handed to every registered listener. isReady always reports true, so consumers
 * never wait on this source.
 */
package com.peltara.sdkcoresecurity.internal;

import android.content.Context;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.deviceconfig.model.MitmDeviceConfig;
import com.peltara.deviceconfig.model.RogueWifiLesConfig;
import com.peltara.networksecurity.DefaultProbingIntervals;
import com.peltara.networksecurity.ProbingIntervals;
import com.peltara.networksecurity.deviceconfig.MitmConfig;
import com.peltara.networksecurity.deviceconfig.MitmConfigSource;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the reference to the provider of MITM configuration.
 */
public class MitmConfigManager implements MitmConfigSource {

    private static final h.m.l.a.b LOG = h.m.l.a.c.g(MitmConfigManager.class);
    final MitmDeviceConfig deviceConfig;
    final ProbingIntervals mitmSettings;
    /**
     * A HashSet, so adding a listener that is already present (by equals) has no effect, and
     * listeners are notified in no fixed order.
     */
    final Set<MitmConfigSource.ConfigListener> listeners;

    /**
     * Constructs an instance with the default values for
     * device configuration and probing interval length.
     */
    public MitmConfigManager(Context context, BuildFlags appSettings) {
        this(
                appSettings,
                new MitmDeviceConfig(context, new RogueWifiLesConfig()),
                new DefaultProbingIntervals());
    }

    private MitmConfigManager(
            BuildFlags appSettings,
            MitmDeviceConfig deviceConfig,
            ProbingIntervals mitmSettings) {
        this.deviceConfig = deviceConfig;
        this.mitmSettings = mitmSettings;
        this.listeners = new HashSet<ConfigListener>();
    }

    @Override
    public MitmConfig getConfig() {
        // Delegates on each call, so the result is whatever the device config object returns at
        // that moment.
        return this.deviceConfig.getMitmConfig();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public ProbingIntervals getInspector() {
        return this.mitmSettings;
    }

    @Override
    public void addListener(ConfigListener listener) {
        new StringBuilder("addUpdateListener ").append(listener);
        this.listeners.add(listener);
    }

    /**
     * Passes the current configuration to every registered listener.
     */
    public final void onDeviceConfigUpdated() {
        new StringBuilder("Received DeviceConfig updated event, notifying ")
                .append(listeners.size()).append(" listener(s)");
        // Read once before the loop, so every listener in one round receives the same
        // configuration object.
        MitmConfig newConfig = this.getConfig();
        for (MitmConfigSource.ConfigListener listener : this.listeners) {
            listener.onConfigChanged(newConfig);
        }
    }
}
