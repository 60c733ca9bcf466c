/*
 * Scheduled task that fetches the config from the "mitm_config" REST service and hands the
 * response body to MitmConfigStore. When the stored config changes, it activates a one-shot
 * listener, starts network security probing and reschedules the periodic update task using the new
 * TTL. scheduleUpdateFromStore builds the periodic task from the stored TTL and forces scheduling
 * when no config exists yet. The scheduler gets instances through ExecutorFactory.
 */
package com.peltara.veltavia.internal.config;

import android.content.Context;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.internal.TaskInfoBuildWrapper;
import com.peltara.acron.scheduler.provider.TaskExecutorProviderComponent;
import com.peltara.acron.scheduler.task.TaskExtra;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.commonplatform.Components;
import com.peltara.networksecurity.NetworkSecurityModule;
import com.peltara.networksecurity.NetworkSecurityModuleFactory;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.RetryPolicy;
import com.peltara.restclient.loadshed.LoadShedException;

import app.veltavia.mitm.Startable;
import shared.platform.logging.api.Logger2;
import shared.platform.logging.api.LoggerFactory;

public class VeltaViaMitmConfigRequestTaskExecutor implements TaskExecutor {
    public static final RetryPolicy RETRY_POLICY = new RetryPolicy(RetryPolicy.DEFAULT_TIMEOUT_MS, 4, 1.0f);
    /**
     * Static, so a listener set through one instance is activated by a task run in any other
     * instance. It is cleared after it fires.
     */
    private static Startable listener;
    private final Logger2 logger;
    private final MitmConfigStore mitmConfigStore;
    private final NetworkSecurityModule networkSecurityManager;
    private final RestClientFactory restClient;
    private final TaskInfoBuildWrapper taskInfoBuildWrapper;
    private final TaskSchedulerAccessor taskSchedulerAccessor;

    public static class ExecutorFactory implements TaskExecutorFactory {
        @Override // com.peltara.acron.scheduler.TaskExecutorFactory
        public TaskExecutor createTaskExecutor(Context context) {
            // The scheduler passes a context, but the instance comes from the task executor
            // provider, and the context is not used.
            return Components.get(TaskExecutorProviderComponent.class).taskExecutorProvider().get(VeltaViaMitmConfigRequestTaskExecutor.class);
        }
    }

    public VeltaViaMitmConfigRequestTaskExecutor(Context context) {
        this(Components.get(AcronComponent.class).taskSchedulerAccessor(), new TaskInfoBuildWrapper(), MitmConfigStore.getInstance(context), Components.get(RestClientComponent.class).getRestClientProvider(), new NetworkSecurityModuleFactory(context).createModule());
    }

    /**
     * The TTL travels with the task under "ttl_extra".
     */
    private static TaskExtra createTtlExtra(int ttlSeconds) {
        TaskExtra taskExtra = new TaskExtra();
        taskExtra.putInt("ttl_extra", ttlSeconds);
        return taskExtra;
    }

    private void scheduleUpdate(int ttlSeconds, boolean force) {
        TaskScheduler taskScheduler = this.taskSchedulerAccessor.get();
        // The period is computed in long arithmetic, so a large TTL does not overflow int. For
        // example, 86400 seconds gives 86,400,000 ms. The task is persisted and built under the
        // update task id.
        TaskInfo build = this.taskInfoBuildWrapper.build(new TaskInfo.Builder("MitmConfigRequestScheduler.TASK_ID_UPDATE", ExecutorFactory.class).setRequiredNetworkType(1).setBackoffCriteria(60000L, 1).setPersisted(true).setExtras(createTtlExtra(ttlSeconds)).setPeriodic(ttlSeconds * 1000L));
        // Without force, a task is scheduled only when the scheduler reports no pending task
        // matching this TaskInfo. With force, it is scheduled unconditionally.
        if (force || !taskScheduler.isPendingTask(build)) {
            taskScheduler.schedule(build);
        }
    }

    public void cancelPendingTasks() {
        TaskScheduler taskScheduler = this.taskSchedulerAccessor.get();
        // Both the immediate and the update task ids are cancelled.
        taskScheduler.safelyCancelPending("MitmConfigRequestScheduler.TASK_ID_IMMEDIATE");
        taskScheduler.safelyCancelPending("MitmConfigRequestScheduler.TASK_ID_UPDATE");
    }

    public void scheduleUpdateFromStore() {
        // A missing config forces rescheduling, so a fresh task replaces any pending one.
        boolean noConfig = this.mitmConfigStore.getMitmConfig() == null;
        scheduleUpdate(this.mitmConfigStore.getTtlSeconds(), noConfig);
    }

    public void setListener(Startable startable) {
        listener = startable;
    }

    @Override // com.peltara.acron.scheduler.TaskExecutor
    public ExecutionResult onRunTask(ExecutionParams executionParams) {
        try {
            executionParams.getTag();
            executionParams.getExtras();
            LookoutRestRequest.Builder builder = new LookoutRestRequest.ServiceBuilder("mitm_config");
            builder.setShouldCache(false);
            builder.setRetryPolicy(RETRY_POLICY);
            LookoutRestRequest build = builder.build();
            LookoutRestResponse response = this.restClient.createClient().executeDefault(build);
            response.getStatusCode();
            int statusCode = response.getStatusCode();
            // Only 200, 204 and 304 are accepted. Every other status throws and is reported as a
            // failure below, and the 500, 400 and 401 cases differ only in their message.
            if (statusCode != 200 && statusCode != 204 && statusCode != 304) {
                if (statusCode == 500 || statusCode == 400 || statusCode == 401) {
                    throw new LookoutRestException("Server error retrieving MITM config");
                }
                throw new LookoutRestException("Other error retrieving MITM config");
            }
            // Decodes the body bytes with the platform default charset.
            String body = new String(response.getBody());
            // storeConfig returns false for unchanged or unparsable text. In that case the run
            // still reports success, but there is no listener call, no probing and no
            // rescheduling.
            if (this.mitmConfigStore.storeConfig(body)) {
                Startable startable = listener;
                if (startable != null) {
                    startable.activate();
                    listener = null;
                }
                this.networkSecurityManager.startProbing(ProbingTrigger.DEVICE_CONFIG_UPDATE);
                // Not forced, so an existing matching pending task is kept. Whether a changed TTL
                // leads to a new schedule depends on the scheduler's pending check.
                scheduleUpdate(this.mitmConfigStore.getTtlSeconds(), false);
            }
            return ExecutionResult.RESULT_SUCCESS;
        } catch (LookoutRestException | LoadShedException e) {
            this.logger.error("[safe-wifi] Error requesting mitm config", e);
            return ExecutionResult.RESULT_FAILURE;
        }
    }

    @Override // com.peltara.acron.scheduler.TaskExecutor
    public ExecutionResult onTaskConditionChanged(ExecutionParams executionParams) {
        return null;
    }

    private VeltaViaMitmConfigRequestTaskExecutor(TaskSchedulerAccessor taskSchedulerAccessor, TaskInfoBuildWrapper taskInfoBuildWrapper, MitmConfigStore mitmConfigStore, RestClientFactory restClientFactory, NetworkSecurityModule networkSecurityModule) {
        this.logger = LoggerFactory.getLogger(VeltaViaMitmConfigRequestTaskExecutor.class);
        this.taskSchedulerAccessor = taskSchedulerAccessor;
        this.taskInfoBuildWrapper = taskInfoBuildWrapper;
        this.mitmConfigStore = mitmConfigStore;
        this.restClient = restClientFactory;
        this.networkSecurityManager = networkSecurityModule;
    }
}
