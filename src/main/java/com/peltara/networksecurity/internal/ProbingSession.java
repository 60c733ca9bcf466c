package com.peltara.networksecurity.internal;

import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.ProbingTrigger;
import com.peltara.bluffdale.messages.security.NetworkContext;
import com.peltara.bluffdale.messages.security.ProbingResult;
import com.peltara.networksecurity.NetworkState;
import com.peltara.networksecurity.deviceconfig.MitmConfig;
import com.peltara.networksecurity.network.ProxyHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A probe session is the probing context of a pipeline: it collects the probing results and the
 * detected anomalous properties and builds the resulting network state.
 */
final class ProbingSession implements ProbeFilter {
  /** for synchronization. */
  final Object lock = new Object();
  /** A probing session trigger. */
  final ProbingTrigger trigger;
  /** All the results from this probe filter. */
  final List<ProbingResult> results = new ArrayList<>();
  /** All the MITM detection results that this session accumulates. */
  final Set<AnomalousProperties> anomalies = new HashSet<>();

  /** The access point hostname. */
  String accessPointHostname = "";

  /**
   * Creates a probing session
   *
   * @param trigger The probing trigger
   * @param proxyHelper The proxy helper
   */
  ProbingSession(ProbingTrigger trigger, ProxyHelper proxyHelper) {
    this.trigger = trigger;
  }

  /** Passes this session to the visitor to record the probing results. */
  @Override
  public final boolean accept(ProbeVisitor visitor, MitmConfig config) {
    // Last stage of a pipeline. It is reached only when every earlier stage accepted.
    return visitor.visitProbeContext(this);
  }

  /**
   * Freezes the probing session result.
   *
   * @param networkContext The network context
   * @return The network state
   */
  final NetworkState buildResult(
      NetworkContext networkContext, int networkTypeCode, int networkTypeCodeOsDefined) {
    NetworkState result;

    // coordinated access to this probe session atomically freezes the the results.
    synchronized (lock) {
      // Add proxy property if one is set
      if (ProxyHelper.hasProxyConfig(networkContext)) {
        // Added to the session's own set, so PROXY_PRESENT remains in every later build of this
        // session.
        AnomalousProperties proxyProperty = AnomalousProperties.PROXY_PRESENT;

        // Add this property to the set of anomalies upon presence of proxy
        anomalies.add(proxyProperty);
      }
      // Copied, so the returned state does not see later anomalies. The results list is only
      // wrapped, so results added later remain visible through the state.
      List<AnomalousProperties> anomalousProperties = new ArrayList<>();
      anomalousProperties.addAll(anomalies);

      // Always marks the context connected and overwrites the hostname with accessPointHostname,
      // which is "" unless it was set.
      NetworkContext resultContext =
          new NetworkContext.Builder(networkContext)
              .access_point_hostname(accessPointHostname)
              .connected(true)
              .build();

      result =
          new NetworkState(
              trigger,
              Collections.unmodifiableList(results),
              Collections.unmodifiableList(anomalousProperties),
              resultContext,
              networkTypeCode,
              networkTypeCodeOsDefined);
    }
    return result;
  }

  /**
   * Adds detected network security properties to the running session.
   *
   * @param anomalies The detected anomalies
   */
  final void addProperties(Set<AnomalousProperties> anomalies) {
    // Uses the same lock as buildResult, so an addition never interleaves with freezing the
    // result.
    synchronized (lock) {
      this.anomalies.addAll(anomalies);
    }
  }
}
