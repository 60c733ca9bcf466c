/*
 * Bundles the risky-config scheduler from the component registry with a new
 * SdkRiskyConfigListener, and exposes both as public final fields for other code to use together.
 */
package com.peltara.sdkcoresecurity.internal.riskyconfig;

import com.peltara.commonplatform.Components;
import com.peltara.riskyconfig.RiskyConfigComponent;
import com.peltara.riskyconfig.RiskyConfigListener;
import com.peltara.riskyconfig.RiskyConfigScheduler;

import java.util.concurrent.TimeUnit;

public final class RiskyConfigHolder {

    /**
     * Three hours, in milliseconds.
     */
    public static final long TTL_MILLIS = TimeUnit.HOURS.toMillis(3);

    public final RiskyConfigScheduler riskyConfig;

    public final RiskyConfigListener riskyConfigListener;

    public RiskyConfigHolder() {
        this(
                Components.get(RiskyConfigComponent.class).getRiskyConfigScheduler(),
                new SdkRiskyConfigListener((byte) 0));
    }

    private RiskyConfigHolder(RiskyConfigScheduler scheduler, RiskyConfigListener handle) {
        this.riskyConfig = scheduler;
        this.riskyConfigListener = handle;
    }
}
