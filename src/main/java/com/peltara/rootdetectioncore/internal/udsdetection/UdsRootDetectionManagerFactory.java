/*
 * Builds the scheduler task executor for the periodic Unix domain socket scan. Each call gives a
 * new UdsScanTaskExecutor wrapping a new UdsDetector, which has its own rule store and executor
 * thread. The scheduler accessor and stats come from the Components registry.
 */
package com.peltara.rootdetectioncore.internal.udsdetection;

import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.analytics.AnalyticsService;
import com.peltara.commonplatform.Components;
import com.peltara.rootdetectioncore.engine.FirmwareRuleStore;

public class UdsRootDetectionManagerFactory implements TaskExecutorFactory {
    private final Context context;

    public UdsRootDetectionManagerFactory(Context context) {
        this.context = context;
    }

    public final UdsScanTaskExecutor createExecutor() {
        return new UdsScanTaskExecutor(
                new UdsDetector(this.context, new FirmwareRuleStore()),
                Components.get(AcronComponent.class).taskSchedulerAccessor(),
                Components.get(AnalyticsService.class).stats());
    }

    @Override
    public TaskExecutor createTaskExecutor(Context context) {
        return createExecutor();
    }
}
