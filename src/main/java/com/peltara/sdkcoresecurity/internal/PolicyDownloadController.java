/*
 * Runs scheduled tasks by passing each task's tag to a PolicyDataSource and returning whatever
 * result that source gives back. The nested factory lets the scheduler build a controller from a
 * Context. The no-argument constructor looks up every collaborator through the Components
 * registry, so they are resolved once per controller rather than once per task.
 */
package com.peltara.sdkcoresecurity.internal;

import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.internal.TaskInfoBuildWrapper;
import com.peltara.commonplatform.Components;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;
import com.peltara.sdkcoresecurity.SdkCoreComponents;

import java.util.concurrent.TimeUnit;

/**
 * A {@link TaskExecutor} that hands scheduled policy tasks to the policy manager.
 */
class PolicyDownloadController implements TaskExecutor {

    /**
     * Builds a new controller for each request. The Context is not passed on, because the
     * collaborators come from Components.
     */
    public static class PolicyManagerControllerFactory implements TaskExecutorFactory {

        @Override
        public TaskExecutor createTaskExecutor(Context context) {
            return new PolicyDownloadController();
        }
    }

    private final h.m.l.a.b log = h.m.l.a.c.g(PolicyDownloadController.class);
    private final PolicyDataSource policyManager;
    final TaskSchedulerAccessor taskSchedulerAccessor;
    final TaskInfoBuildWrapper  taskInfoBuilder;
    final ProductType2 policyState;

    /**
     * TimeUnit.MINUTES.toMillis(2) gives 120000 ms, and the maximum below gives 5 minutes, or
     * 300000 ms.
     */
    static final long INITIAL_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(2);
    static final long MAX_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(5);

    PolicyDownloadController() {
        // Pulls the policy config, the scheduler accessor and the scan scheduler from the
        // registry, and creates a new task info builder.
        this(Components.get(PolicyComponent.class).getPolicyConfig(),
                Components.get(AcronComponent.class).taskSchedulerAccessor(),
                new TaskInfoBuildWrapper(),
                Components.get(SdkCoreComponents.class).getScanScheduler());
    }

    private PolicyDownloadController(PolicyDataSource policyDataSource,
                                     TaskSchedulerAccessor schedulerAccessor,
                                     TaskInfoBuildWrapper builderWrapper,
                                     ProductType2 productType) {
        this.policyManager = policyDataSource;
        this.taskSchedulerAccessor = schedulerAccessor;
        this.taskInfoBuilder = builderWrapper;
        this.policyState = productType;

    }

    @Override
    public ExecutionResult onRunTask(ExecutionParams executionParams) {
        // The tag tells which scheduled task fired; the policy data source picks the work for it,
        // and its result is returned unchanged.
        String tag = executionParams.getTag();
        return policyManager.executeTask(tag);

    }

    @Override
    public ExecutionResult onTaskConditionChanged(ExecutionParams executionParams) {
        // Returns null instead of a result, so a change in task conditions triggers no work here.
        return null;
    }

}
