package com.peltara.networksecurity.internal;

import android.content.Context;

import androidx.core.app.j_2;

import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.androidcommons.intent.ServiceIntentFactory;
import com.peltara.networksecurity.NetworkSecurityListener;
import com.peltara.networksecurity.deviceconfig.MitmConfig;
import com.peltara.networksecurity.deviceconfig.MitmConfigSource;
import com.peltara.networksecurity.init.ModuleInitializer;
import com.peltara.networksecurity.network.NetworkEvent;
import com.peltara.networksecurity.network.NetworkMonitor;
import com.peltara.networksecurity.network.NetworkMonitorInitializer;
import com.peltara.networksecurity.network.NetworkMonitorProvider;
import com.peltara.networksecurity.network.NetworkMonitorCallback;

import common.core.logging.api.Logger;
import common.core.logging.api.LoggerFactory;

/**
 * Singleton entry point of the network-security module. Holds the module dependencies and enables
 * or disables probing and network monitoring.
 */
public class NetworkSecurityModule implements MitmConfigSource.ConfigListener {

  /**
   * Created when the class loads. Every field stays null until start runs.
   */
  private static final NetworkSecurityModule INSTANCE = new NetworkSecurityModule();
  private static Logger logger = LoggerFactory.getLogger(NetworkSecurityModule.class);

  /** Device configuration source. */
  MitmConfigSource deviceConfig;

  /** The application context. */
  Context context;

  /** Receives new network states. */
  NetworkSecurityListener reporter;

  /** Module enabled state. */
  volatile boolean enabled;

  /** submits tasks to acron. */
  ProbingTaskScheduler probingScheduler;

  /** Captive portal scheduler. */
  CaptivePortalScheduler probingTimer;

  /** Internal state initializer. */
  ModuleInitializer initializer;

  /** Requests probing from the network-security service. */
  ProbingRequester requester;

  /** Network Connectivity listener. */
  NetworkEvent networkStateListener;

  /** Network Connectivity initializer. */
  NetworkMonitorInitializer networkMonitoring;

  /** Network Connectivity object. */
  NetworkMonitor connectivity;

  protected NetworkSecurityModule() {}

  public static synchronized NetworkSecurityModule getInstance() {
    return INSTANCE;
  }

  /** Initializes NetworkSecurityModule and its dependencies. */
  private synchronized void initialize(
      Context context,
      MitmConfigSource config,
      NetworkSecurityListener reporter,
      ProbingRequester networkSecurityRequester,
      ModuleInitializer initializer,
      ProbingTaskScheduler probingScheduler,
      CaptivePortalScheduler probingTimer,
      NetworkEvent networkStateListener,
      NetworkMonitorInitializer networkMonitoring,
      NetworkMonitor connectivity) {
    this.context = context;
    this.reporter = reporter;
    deviceConfig = config;
    this.initializer = initializer;
    this.probingScheduler = probingScheduler;
    this.probingTimer = probingTimer;
    requester = networkSecurityRequester;
    this.networkStateListener = networkStateListener;
    this.networkMonitoring = networkMonitoring;
    this.connectivity = connectivity;

    // Listeners are registered only after every field is assigned. A callback fired during
    // registration therefore already sees an initialized module.
    config.addListener(this);
    this.connectivity.init(this.networkStateListener);
  }

  /** Requests a device config update from the network-security service. */
  @Override
  public void onConfigChanged(MitmConfig newConfig) {
    // Throws IllegalStateException while the reporter or the device config is still null.
    checkInitialized();
    requester.sendDeviceConfigUpdate();
  }

  /**
   * Initializes the network-security module.
   *
   * @param context The context
   * @param config The device configuration source
   * @param reporter The probing result reporter
   * @param scheduler Acron scheduler accessor
   */
  public synchronized final void start(
      Context context,
      MitmConfigSource config,
      NetworkSecurityListener reporter,
      TaskSchedulerAccessor scheduler) {
    // Each call replaces every collaborator with a new instance and registers with the config
    // source and the monitor again.
    initialize(
        context,
        config,
        reporter,
        new ProbingRequester(
            context, new ServiceIntentFactory(context), new j_2(context), this),
        new ModuleInitializer(context),
        new ProbingTaskScheduler(context, config, this, scheduler),
        new CaptivePortalScheduler(context, scheduler),
        new NetworkStateDispatcher(new ModuleDependencies(context, this, scheduler)),
        new NetworkMonitorInitializer(context),
        new NetworkMonitorProvider(context).get());
  }

  public synchronized final boolean isEnabled() {
    return enabled;
  }

  /** Returns the listener that receives new network states. */
  final NetworkSecurityListener getReporter() {
    checkInitialized();
    return reporter;
  }

  /**
   * Returns device config used by the module.
   *
   * @return The device configuration
   */
  final MitmConfigSource getDeviceConfig() {
    checkInitialized();
    return deviceConfig;
  }

  /**
   * Returns context used by the module.
   *
   * @return The application context
   */
  public final Context getContext() {
    checkInitialized();
    return context;
  }

  /** Used for probing requests. */
  public final ProbingRequester getRequester() {
    checkInitialized();
    return requester;
  }

  /** Used for connectivity status. */
  public final NetworkMonitor getConnectivity() {
    // Before start, or when there is no monitor, a new TileInfoOrBuilder is returned instead of
    // throwing. This method never returns null.
    if (isInitialized() && connectivity != null) {
      return connectivity;
    } else {
      return new NoOpNetworkMonitor();
    }
  }

  /**
   * Enable starts the initializer and registers the network callback.
   *
   * @return The enabled state
   */
  final synchronized boolean enable() {
    checkInitialized();

    // A second enable does not restart the initializer and does not register the callback twice.
    if (enabled) {
      return enabled;
    }

    // initializes internal state.
    initializer.start();
    NetworkMonitorInitializer monitorInitializer = networkMonitoring;
    // The persisted flag is set before registration. It stays true even when registration is
    // skipped or fails with SecurityException.
    monitorInitializer.utils.setComponentEnabled(NetworkMonitorInitializer.receiverClass, true);
    NetworkMonitorCallback callback = monitorInitializer.callback;
    // The network callback is registered only from Lollipop on. On older versions only the flag
    // changes.
    if (callback != null && !callback.utils.isPreLollipop()) {
      new StringBuilder("NetworkMonitoring registerNetworkCallback ").append(callback);
      try {
        callback.connectivityManager.registerNetworkCallback(callback.networkRequest, callback);
      } catch (SecurityException e) {
        // A missing permission is only logged, and the module still ends up enabled.
        NetworkMonitorCallback.LOG.warn("Security Exception, {}", e);
      }
    }
    enabled = true;

    return enabled;
  }

  /** Disables and clears the probing schedule. */
  public synchronized final void disable() {
    // There is no enabled check, so the full teardown runs even when the module is already
    // disabled.
    checkInitialized();

    // Uses the same tag that schedule4 uses, so the pending periodic probe is cancelled.
    probingScheduler.taskScheduler.get().cancel("PERIODIC_PROBING");
    probingTimer.cancelPeriodic();
    NetworkMonitorInitializer monitorInitializer = networkMonitoring;
    monitorInitializer.utils.setComponentEnabled(NetworkMonitorInitializer.receiverClass, false);
    NetworkMonitorCallback callback = monitorInitializer.callback;
    if (callback != null && !callback.utils.isPreLollipop()) {
      try {
        // Unregistering a callback that was never registered throws IllegalArgumentException. This
        // happens, for example, after enable hit SecurityException. The exception is ignored so
        // that disable still completes.
        callback.connectivityManager.unregisterNetworkCallback(callback);
      } catch (IllegalArgumentException e) {
        // callback was not registered
      }
    }
    enabled = false;
  }

  /** Confirms if network-security is ready for use. */
  final boolean isInitialized() {
    // Ready means start has assigned a reporter and a device config. Passing a null reporter to
    // start leaves the module uninitialized.
    return reporter != null && deviceConfig != null;
  }

  /** Throws if network-security is not ready for use. */
  final void checkInitialized() {
    if (!isInitialized()) {
      throw new IllegalStateException(
          "network-security module must be initialized first");
    }
  }
}
