package com.peltara.networksecurity.network.probe;

import com.peltara.networksecurity.NetworkSecurityException;
import com.peltara.networksecurity.connector.BaseProbeConnector;
import com.peltara.networksecurity.connector.ProbeConnectorFactory;
import com.peltara.networksecurity.connector.ProbeResult;
import com.peltara.networksecurity.network.ProxyHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

/** Simple base class for a configurable network probe.
 *  Derived classes decide whether a probe response is the expected one.
 */
abstract class BaseProbe implements NetworkProbe {

  static final h.m.l.a.b log = h.m.l.a.c.h(BaseProbe.class.getName());

  /**
   * 10 seconds, that is 10000 ms. The connectors use it for both the connect and the read timeout.
   */
  private static final int timeoutMillis =
      (int) TimeUnit.SECONDS.toMillis(10);

  final String url;

  BaseProbe(final String url) {
    this(url, new ProbeConnectorFactory());
  }
  
  private BaseProbe(final String url, final ProbeConnectorFactory factory) {
    this.url = url;
  }

  /** Fetches the probe URL and checks whether the response is the expected one.
   *
   * @return true if the network to which we are attached is probably a captive portal
   */
  public boolean isBehindPortal() {
    BaseProbeConnector connector = null;
    try {
      connector = ProbeConnectorFactory.createConnector(new URL(url), 
          ProbeConnectorFactory.createContext(), new ProxyHelper());
    } catch (MalformedURLException e) {
      log.warn("Malformed URL: " + url, e);
    } catch (NetworkSecurityException e) {
      log.warn("Could not create probing connector for " + url, e);
    }
    // if we cannot create a connector then we cannot check for a portal obviously!
    return connector != null && !isValidResponse(connector.fetch(timeoutMillis));
  }

  /** @param result the results from the probe response
   *  @return true if the response is valid, false otherwise */
  public abstract boolean isValidResponse(ProbeResult result);
}
