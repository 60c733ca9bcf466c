/*
 * Looks up the ThreatPollManager from ThreatPollComponent through the component registry on every
 * call. Nothing is cached here.
 */
package com.peltara.sdkcoresecurity.internal.threatsync;

import com.peltara.commonplatform.Components;
import com.peltara.threatsynccore.ThreatPollComponent;
import com.peltara.threatsynccore.ThreatPollManager;

/**
 * Provides an instance of ThreatPollManager
 */
public final class ThreatSyncProvider {

    public static ThreatPollManager getThreatSync(){
        return Components.get(ThreatPollComponent.class).pollManager();
    }
}
