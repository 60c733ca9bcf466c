/*
 * Builds a ThreatPollTask that feeds polled threats into a ThreatSynchronizer. The synchronizer
 * gets a new ThreatRepository, the reporter and six synchronizer handlers. The public constructor
 * takes the reporter from the registered ThreatPollComponent, so that component must be registered
 * before this factory is built. Each build call creates new handlers, a new repository and a new
 * task, so two managers share only the context and the reporter.
 */
package com.peltara.threatsynccore;

import android.content.Context;

import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.commonplatform.Components;
import com.peltara.threatcore.ThreatRepository;
import com.peltara.threatsynccore.poll.ThreatPollTask;
import com.peltara.threatsynccore.handlers.AppFileThreatSynchronizer;
import com.peltara.threatsynccore.handlers.BlacklistedAppThreatSynchronizer;
import com.peltara.threatsynccore.handlers.ConfigThreatSynchronizer;
import com.peltara.threatsynccore.handlers.NetworkThreatSynchronizer;
import com.peltara.threatsynccore.handlers.OsThreatSynchronizer;
import com.peltara.threatsynccore.handlers.SideloadedAppThreatSynchronizer;
import com.peltara.threatsynccore.handlers.ThreatSyncHandler;
import com.peltara.threatsynccore.handlers.ThreatSynchronizer;

import java.util.ArrayList;
import java.util.List;

/**
 * A factory for creating platform objects capable of scheduling fetches from the monolith for
 * currently active threats.
 */
public class ThreatPollManagerFactory implements TaskExecutorFactory {

  private final Context context;
  private final ThreatReporter reporter;

  /**
   * Constructs a new object.
   * @param context The app context. (Must not be null).
   */
  public ThreatPollManagerFactory(Context context) {
    // Components.get is called once, when the factory is built; later builds reuse this reporter.
    this(context, Components.get(ThreatPollComponent.class).reporter());
  }

  private ThreatPollManagerFactory(Context context, ThreatReporter reporter) {
    this.context = context;
    this.reporter = reporter;
  }

  /**
   * Create the poll manager.
   * @return A new poll manager.
   */
  public ThreatPollManager buildPollManager() {
    // The handlers are passed to the synchronizer as a list in the order they are added here.
    List<ThreatSyncHandler> handlers = new ArrayList<>();
    handlers.add(new AppFileThreatSynchronizer(context));
    handlers.add(new OsThreatSynchronizer(context));
    handlers.add(new NetworkThreatSynchronizer(context));
    handlers.add(new ConfigThreatSynchronizer(context));
    handlers.add(new BlacklistedAppThreatSynchronizer(context));
    handlers.add(new SideloadedAppThreatSynchronizer(context));

    ThreatRepository repository = new ThreatRepository(context);
    ThreatSynchronizer threatSynchronizer = new ThreatSynchronizer(repository, handlers, reporter);
    return new ThreatPollTask(threatSynchronizer, context);
  }

  @Override
  public TaskExecutor createTaskExecutor(Context context) {
    // The context argument is ignored; the manager is built with the context given to the
    // constructor.
    return buildPollManager();
  }
}
