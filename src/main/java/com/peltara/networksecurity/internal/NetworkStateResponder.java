package com.peltara.networksecurity.internal;

import com.peltara.networksecurity.network.NetworkEvent;
import com.peltara.networksecurity.network.NetworkIdentity;

/**
 * Responds to a change of the network state reported by the network connectivity.
 */
public interface NetworkStateResponder {

  /**
   * Responds to network changes
   *
   * @param networkIdentity Network identity details for the new network.
   * @param reason Network change reason
   */
  void respond(NetworkIdentity networkIdentity, NetworkEvent.ChangeReason reason);
}
