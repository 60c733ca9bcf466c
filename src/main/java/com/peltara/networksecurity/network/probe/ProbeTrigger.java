package com.peltara.networksecurity.network.probe;

/**
 * Reason for running a network probe.
 */
public enum ProbeTrigger {
  NETWORK_CHANGED(1),
  NETWORK_PROPERTY_CHANGED(2),
  PERIODIC_CHECK(3);

  /**
   * Fixed numeric code per constant; reordering the constants does not change it.
   */
  public final int code;

  ProbeTrigger(int code) {
    this.code = code;
  }
}
