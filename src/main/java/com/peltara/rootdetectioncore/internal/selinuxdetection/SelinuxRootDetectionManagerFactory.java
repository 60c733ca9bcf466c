/*
 * Builds SelinuxRootDetectionTask instances for the scheduler from the Context given at
 * construction. createTask makes a new SelinuxDetector with a new FirmwareRuleStore, and takes the
 * scheduler accessor and analytics Stats from Components. createTaskExecutor delegates to
 * createTask.
 */
package com.peltara.rootdetectioncore.internal.selinuxdetection;

import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.commonplatform.Components;
import com.peltara.rootdetectioncore.engine.FirmwareRuleStore;

/**
 *  Factory that creates a {@link SelinuxRootDetectionTask}
 */
public class SelinuxRootDetectionManagerFactory implements TaskExecutorFactory{

    private final Context context;

    public SelinuxRootDetectionManagerFactory(final Context context) {
        this.context = context;
    }

    /**
     * Every call creates a separate detector, with its own executor thread and monitor.
     */
    public final SelinuxRootDetectionTask createTask() {
        final SelinuxDetector selinuxDetector = new SelinuxDetector(context, new FirmwareRuleStore());
        final TaskSchedulerAccessor schedulerAccessor = Components.get(AcronComponent.class).taskSchedulerAccessor();
        final Stats analytics = Components.get(AnalyticsService.class).stats();
        return new SelinuxRootDetectionTask(selinuxDetector, schedulerAccessor, analytics);
    }

    @Override
    public TaskExecutor createTaskExecutor(final Context context) {
        // Delegates to createTask, which builds from the context held since construction.
        return createTask();
    }
}
