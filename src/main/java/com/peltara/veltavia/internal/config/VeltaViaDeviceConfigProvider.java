/*
 * Exposes the stored config through the MitmConfigSource interface. getConfig reads from the
 * shared MitmConfigStore singleton, so a config saved by the request task executor is visible here
 * without any notification. getInspector returns the DefaultProbingIntervals instance created at
 * construction.
 */
package com.peltara.veltavia.internal.config;

import android.content.Context;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.commonplatform.Components;
import com.peltara.networksecurity.DefaultProbingIntervals;
import com.peltara.networksecurity.ProbingIntervals;
import com.peltara.networksecurity.deviceconfig.MitmConfig;
import com.peltara.networksecurity.deviceconfig.MitmConfigSource;

public class VeltaViaDeviceConfigProvider implements MitmConfigSource {
    private final ProbingIntervals securityConfig;
    private final MitmConfigStore mitmConfigStore;

    public VeltaViaDeviceConfigProvider(Context context) {
        // Uses the same singleton store as the task executor, rather than creating a separate one.
        this(Components.get(PlatformServices.class).getBuildFlags(), new DefaultProbingIntervals(), MitmConfigStore.getInstance(context));
    }

    private VeltaViaDeviceConfigProvider(BuildFlags buildFlags, ProbingIntervals probingIntervals, MitmConfigStore mitmConfigStore) {
        this.securityConfig = probingIntervals;
        this.mitmConfigStore = mitmConfigStore;
    }

    @Override // com.peltara.networksecurity.deviceconfig.MitmConfigSource
    public void addListener(MitmConfigSource.ConfigListener configListener) {
    }

    @Override // com.peltara.networksecurity.deviceconfig.MitmConfigSource
    public MitmConfig getConfig() {
        // Returns null when nothing is stored, when decryption fails or when the stored text does
        // not parse.
        return mitmConfigStore.getMitmConfig();
    }

    @Override // com.peltara.networksecurity.deviceconfig.MitmConfigSource
    public boolean isReady() {
        return false;
    }

    @Override // com.peltara.networksecurity.deviceconfig.MitmConfigSource
    public ProbingIntervals getInspector() {
        return this.securityConfig;
    }
}
