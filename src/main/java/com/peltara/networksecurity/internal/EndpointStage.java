package com.peltara.networksecurity.internal;

import com.peltara.networksecurity.deviceconfig.MitmConfig;
import com.peltara.networksecurity.deviceconfig.MitmEndpoint;

/** Defines an endpoint stage filter in a detection pipeline. */
final class EndpointStage implements ProbeFilter {

  /** The probing endpoint */
  final MitmEndpoint endpoint;

  /**
   * Creates an endpoint stage.
   *
   * @param endpoint The endpoint to be probed.
   */
  EndpointStage(MitmEndpoint endpoint) {
    this.endpoint = endpoint;
  }

  /** Passes this endpoint stage to the visitor to set it up for the endpoint. */
  @Override
  public final boolean accept(ProbeVisitor visitor, MitmConfig config) {
    // Head stage of each pipeline. The visitor's return value decides whether the remaining stages
    // run.
    return visitor.visitPipeline(this);
  }
}
