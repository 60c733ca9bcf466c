package com.peltara.threatsynccore.poll;

import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.j_2;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.acron.scheduler.TaskScheduler;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.acron.scheduler.task.TaskInfo;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.intent.ServiceIntentFactory;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.micropushcommandcore.MicropushCommandFetcherService;
import com.peltara.restclient.RestClientComponent;
import com.peltara.threatcore.L4eThreat;
import com.peltara.threatsynccore.PollStateStore;
import com.peltara.threatsynccore.ThreatPollManager;
import com.peltara.threatsynccore.ThreatPollManagerFactory;
import com.peltara.threatsynccore.handlers.ThreatSynchronizer;

import common.util.logging.api.Logger;
import common.util.logging.api.LoggerFactory;

import java.util.Collections;

/**
 * A ThreatPollManager object implemented using the Acron framework.
 */
public class ThreatPollTask implements ThreatPollManager {
  private static final Logger LOGGER = LoggerFactory.getLogger(ThreatPollTask.class);

  static final Class<? extends Service> SERVICE_CLASS = MicropushCommandFetcherService.class;
  /**
   * Backoff is 120000 ms, max latency is 10000 ms and the period is 86400000 ms.
   */
  static final long BACKOFF_MILLIS = MILLISECONDS.convert(2, MINUTES);
  static final long MAX_LATENCY_MILLIS = MILLISECONDS.convert(10, SECONDS);
  static final long PERIOD_MILLIS = MILLISECONDS.convert(24, HOURS);

  /**
   * buildTaskInfo makes only this name periodic; any other name gets a one-off task. cancelPoll
   * cancels by this same name.
   */
  private static final String TASK_ID_RUN = "ThreatPollManager.TASK_ID_RUN";

  private final TaskSchedulerAccessor taskSchedulerAccessor;
  private final ThreatSynchronizer threatSyncer;
  private final MetronEventSender authStore;
  private final VersionChecks connectivity;
  private final ServiceIntentFactory intentFactory;
  private final j_2 jobDispatcher;
  private final PollStateStore firstPollState;
  private final ThreatPoller poller;

  /**
   * Constructs a new object.
   * @param taskSchedulerAccessor An object providing access to the local TaskScheduler object. (Must
   *                              not be null.)
   * @param threatSyncer The threat synchronizer used to commit threats retrieved from the server.
   *                     (Must not be null).
   * @param authStore An object whose availability is required before polling. (Must not be null.)
   * @param connectivity An object for checking the device's API level. (Must not be null.)
   * @param intentFactory An intent factory. (Must not be null.)
   * @param jobDispatcher A Service intent dispatcher. (Must not be null.)
   * @param firstPollState An object that manages state around the initial poll. (Must not be null.)
   * @param poller An object that fetches threats from the server. (Must not be null.)
   */
  private ThreatPollTask(TaskSchedulerAccessor taskSchedulerAccessor,
                 ThreatSynchronizer threatSyncer,
                 MetronEventSender authStore,
                 VersionChecks connectivity,
                 ServiceIntentFactory intentFactory,
                 j_2 jobDispatcher,
                 PollStateStore firstPollState,
                 ThreatPoller poller) {
    this.taskSchedulerAccessor = taskSchedulerAccessor;
    this.threatSyncer = threatSyncer;
    this.authStore = authStore;
    this.connectivity = connectivity;
    this.intentFactory = intentFactory;
    this.jobDispatcher = jobDispatcher;
    this.firstPollState = firstPollState;
    this.poller = poller;
  }

  /**
   * Constructs a new object using default component lookups.
   * @param threatSyncer The threat synchronizer used to commit threats retrieved from the server.
   *                     (Must not be null).
   * @param context The app context. (Must not be null.)
   */
  public ThreatPollTask(ThreatSynchronizer threatSyncer, Context context) {
    // Every component lookup runs here, so the Acron, Metron, platform and REST client components
    // must be registered before construction.
    this(Components.get(AcronComponent.class).taskSchedulerAccessor(),
         threatSyncer, Components.get(MetronComponent.class).metronSender(),
         Components.get(PlatformServices.class).getVersionInfo(),
         new ServiceIntentFactory(context), new j_2(context),
         new FirstPollPreferences(context), new ThreatPoller(Components.get(RestClientComponent.class).getRestClientProvider()));
  }

  /**
   * Above API 30, the periodic task has no network requirement, and a one-off task needs network
   * type 1 and a 10 s max latency. Otherwise every task needs network type 1 and none sets a max
   * latency. Both paths use a 2-minute backoff with policy 1.
   */
  private TaskInfo buildTaskInfo(String taskName) {
    TaskInfo.Builder infoBuilder;


    if(connectivity.isApiAbove30()) {
      boolean isPeriodic = TASK_ID_RUN.equals(taskName);

      // ThreatPollManagerFactory is named as the executor factory; its createTaskExecutor builds a
      // new ThreatPollTask.
      infoBuilder = new TaskInfo.Builder(taskName, ThreatPollManagerFactory.class);

      if (isPeriodic) {
        infoBuilder.setPeriodic(PERIOD_MILLIS);
      } else {
        infoBuilder.setRequiredNetworkType(1);
        infoBuilder.setMaxLatency(MAX_LATENCY_MILLIS);
      }

      infoBuilder.setBackoffCriteria(BACKOFF_MILLIS, 1);
    }
    else {
      infoBuilder = new TaskInfo.Builder(taskName, ThreatPollManagerFactory.class);
      if (TASK_ID_RUN.equals(taskName)) {
        infoBuilder.setPeriodic(PERIOD_MILLIS);
      }
      infoBuilder.setRequiredNetworkType(1);
      infoBuilder.setBackoffCriteria(BACKOFF_MILLIS, 1);
    }
    return infoBuilder.build();
  }

  @Override
  public void reportThreat(L4eThreat threat) {
    // The synchronizer always receives a one-element list here.
    threatSyncer.synchronize(Collections.singletonList(threat));
  }

  @Override
  public void schedulePoll() {
    TaskScheduler sched = taskSchedulerAccessor.get();
    TaskInfo taskInfo = buildTaskInfo(TASK_ID_RUN);

    // A poll is scheduled only when no matching task is pending, so repeated calls leave a single
    // pending poll.
    if (!sched.isPendingTask(taskInfo)) {
      sched.schedule(taskInfo);
    }
  }

  @Override
  public void cancelPoll() {
    TaskScheduler sched = taskSchedulerAccessor.get();
    sched.safelyCancelPending(TASK_ID_RUN);
  }

  @Override
  public ExecutionResult onRunTask(ExecutionParams params) {
    // If the sender is unavailable, nothing is fetched and the run reports failure.
    if (!authStore.isAvailable()) {
      params.getTag();
      return ExecutionResult.RESULT_FAILURE;
    }

    // The flag is cleared before fetching, so a run that starts during the fetch takes the
    // push-fetch branch instead of fetching again.
    if (firstPollState.isFirstPoll()) {
      firstPollState.markPolled();

      ThreatPoller.PollResult result = poller.fetchThreats();

      // RETRY is handled like FAILURE. Either one restores the first-poll flag, so the next run
      // tries the full fetch again.
      if (result.status == ThreatPoller.PollStatus.SUCCESS) {
        threatSyncer.synchronize(result.threats);
        return ExecutionResult.RESULT_SUCCESS;
      } else {
        firstPollState.resetFirstPoll();
        return ExecutionResult.RESULT_FAILURE;
      }
    } else {
      // After the first successful poll, each run only starts the command fetcher service. It
      // reports success without waiting for the service.
      Intent pushCommandFetcher = intentFactory.newIntent(SERVICE_CLASS);
      jobDispatcher.a(SERVICE_CLASS, pushCommandFetcher);
      System.currentTimeMillis();

      return ExecutionResult.RESULT_SUCCESS;
    }
  }

  @Override
  public ExecutionResult onTaskConditionChanged(ExecutionParams params) {
    return null;
  }
}
