package com.peltara.networksecurity.internal;

import android.content.Intent;

import com.peltara.networksecurity.network.NetworkEvent;
import com.peltara.networksecurity.network.NetworkIdentity;
import com.peltara.networksecurity.network.probe.ProbeTrigger;

/**
 * Responder for the EVALUATING state. It counts the probe under a trigger, then sends the captive
 * portal detection action to the network-security service.
 */
final class EvaluatingStateResponder implements NetworkStateResponder {

  final ProbingStatsStore stats;
  final ProbingRequester requester;

  /**
   * @param requester Probing requester for network evaluation
   * @param stats The probing stats store
   */
  EvaluatingStateResponder(ProbingRequester requester, ProbingStatsStore stats) {
    this.requester = requester;
    this.stats = stats;
  }

  /**
   * Records the probe trigger and requests captive portal detection from the service.
   *
   * @param networkIdentity Network identity
   * @param reason Network change reason
   */
  @Override
  public final void respond(NetworkIdentity networkIdentity, NetworkEvent.ChangeReason reason) {
    // Every reason except NETWORK_PROPERTY_CHANGED is counted as NETWORK_CHANGED, and that
    // includes null. equals is called on the constant, so a null reason does not throw.
    ProbeTrigger probingTrigger = ProbeTrigger.NETWORK_CHANGED;

    if (NetworkEvent.ChangeReason.NETWORK_PROPERTY_CHANGED.equals(reason)) {
      probingTrigger = ProbeTrigger.NETWORK_PROPERTY_CHANGED;
    }
    stats.recordNetworkProbe(probingTrigger);
    ProbingRequester requester = this.requester;
    Intent serviceIntent = requester.androidCommons.newActionIntent(
        ProbingRequester.NETWORK_SECURITY_SERVICE,
        "com.peltara.networksecurity.captive_portal_detection");
    requester.androidService.a(ProbingRequester.NETWORK_SECURITY_SERVICE, serviceIntent);
  }
}
