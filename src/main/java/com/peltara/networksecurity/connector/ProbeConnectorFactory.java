package com.peltara.networksecurity.connector;

import com.peltara.bluffdale.messages.security.NetworkContext;
import com.peltara.networksecurity.NetworkSecurityException;
import com.peltara.networksecurity.internal.NetworkSecurityModule;
import com.peltara.networksecurity.network.NetworkContextBuilder;
import com.peltara.networksecurity.network.ProxyHelper;

import java.net.URL;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;

public class ProbeConnectorFactory {
  private static h.m.l.a.b LOG = h.m.l.a.c.g(ProbeConnectorFactory.class);
  
  /** Creates the contextual information for creating connector.
   *  
   * @return the context
   */
  public static NetworkContext createContext() {
    // Rebuilt from NetworkSecurityModule.getInstance() on every call, so each connector gets a
    // freshly built context.
    NetworkContextBuilder contextBuilder = 
        new NetworkContextBuilder(NetworkSecurityModule.getInstance().getContext());
    return contextBuilder.build();
  }

  /** Creates a connector to the given probe.
   * @param url URL to probe
   * @param context the network context
   * @return an HTTP or HTTPS connector, depending on the URL's protocol
   * @throws NetworkSecurityException if the protocol is neither http nor https
   */
  public static BaseProbeConnector createConnector(final URL url, 
      final NetworkContext context, ProxyHelper proxyHelper)
      throws NetworkSecurityException {

    String protocol = url.getProtocol();
    LOG.debug("create probing connector for " + url);
    final BaseProbeConnector connector;
    // The protocol check ignores case. Any other protocol throws, and BaseProbe turns that into
    // "not behind a portal".
    if ("http".equalsIgnoreCase(protocol)) {
      connector = new HttpProbeConnector(url, context, new ProxyHelper());
    } else if ("https".equalsIgnoreCase(protocol)) {
      SSLContext sslContext = SslContextHolder.getSslContext();
      // Each HTTPS connector gets the socket factory of SslContextHolder's context and its own
      // new, empty lists of protocols and cipher suites.
      connector = new HttpsProbeConnector(url,
          sslContext.getSocketFactory(),
          new ArrayList<String>(),
          new ArrayList<String>(), context, proxyHelper);
    } else {
      throw new NetworkSecurityException("Protocol not supported");
    }
    return connector;
  }
}
