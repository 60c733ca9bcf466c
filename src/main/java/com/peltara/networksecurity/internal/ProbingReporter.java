package com.peltara.networksecurity.internal;

import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.bluffdale.messages.security.NetworkContext;
import com.peltara.networksecurity.NetworkSecurityListener;
import com.peltara.networksecurity.NetworkState;
import com.peltara.networksecurity.network.ProxyHelper;

import common.core.logging.api.Logger;
import common.core.logging.api.LoggerFactory;

/**
 * A reporter callback that records the completed probing in the stats store and passes the
 * resulting {@link NetworkState} back to the {@link NetworkSecurityListener}.
 */
class ProbingReporter {

  private static final Logger logger = LoggerFactory.getLogger(ProbingReporter.class);

  /** The network-security report handler. */
  final NetworkSecurityListener deviceReporter;
  /** The probing flag. */
  final ProbingFlag probingState;
  /** The probing stats store. */
  final ProbingStatsStore statsStore;

  /**
   * Creates a reporter.
   *
   * @param flag The probing state flag
   * @param storage The probing stats store
   * @param recorder The network state listener
   */
  private ProbingReporter(
      ProbingFlag flag, ProbingStatsStore storage, NetworkSecurityListener recorder) {
    this.probingState = flag;
    this.statsStore = storage;
    this.deviceReporter = recorder;
  }

  /**
   * Creates a reporter for the network-security report handler.
   *
   * @param module The network-security module instance
   */
  ProbingReporter(NetworkSecurityModule module) {
    // getContext and getReporter throw IllegalStateException before the module has started.
    this(ProbingFlag.getInstance(), new ProbingStatsStore(module.getContext()), module.getReporter());
  }

  /**
   * Called upon probing attempt completion, recording the probe stats for the given state.
   *
   * @param status Whether the new state is to be reported
   * @param networkSecurityStatus The probing state
   */
  public final void reportCompletion(boolean status, NetworkState networkSecurityStatus) {
    new StringBuilder("Network Security onProbingCompleted report ? ").append(status)
        .append(" networkSecurityStatus ").append(networkSecurityStatus);

    // new status computed, probing attempt complete.
    probingState.active = false;

    // A null state only clears the flag. Nothing is recorded or reported.
    if (networkSecurityStatus == null) {
      return;
    }

    // records the end of a probing attempt.
    ProbingTrigger trigger = networkSecurityStatus.getProbingTrigger();
    NetworkContext networkContext = networkSecurityStatus.getNetworkContext();

    AnomalousProperties vpnProperty = AnomalousProperties.VPN_PRESENT;
    int type;
    // A VPN anomaly overrides the network type. The stored type becomes the fixed code 17 instead
    // of the code derived from network_type.
    if(networkSecurityStatus.getAnomalousProperties().contains(vpnProperty)){
      type = 17;
    } else {
      type = ProxyHelper.connectionTypeCode(networkContext.network_type);
    }

    String networkName = networkContext.network_name;
    // Recorded whether or not status is true. Only the listener callback depends on status.
    statsStore.recordProbe(trigger, type, networkName);

    // Enables probing task to be schedulable
    probingState.active = false;

    if (status) {
      deviceReporter.onNewNetworkState(networkSecurityStatus);
    }
  }
}
