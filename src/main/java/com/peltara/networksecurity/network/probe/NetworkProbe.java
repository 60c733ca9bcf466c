package com.peltara.networksecurity.network.probe;

/** <p>An interface representing a network probe. Each probe is given a URL on
 * construction. Calling {@link #isBehindPortal()} will then attempt to
 * reach the configured endpoint and check its response; a probe endpoint
 * that cannot be reached as expected is treated as a captive portal.</p>
 */
public interface NetworkProbe {

  /**
   * True means a captive portal is likely; each implementation decides what counts as the expected
   * answer.
   */
  boolean isBehindPortal() throws java.io.IOException;
}
