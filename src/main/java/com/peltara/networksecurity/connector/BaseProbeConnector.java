package com.peltara.networksecurity.connector;

import com.peltara.networksecurity.deviceconfig.MitmConfig;
import com.peltara.networksecurity.internal.ProbeFilter;
import com.peltara.networksecurity.internal.ProbeVisitor;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Base class for probing connectors, which fetch a URL and report the
 * outcome as a {@link ProbeResult}.
 */
public abstract class BaseProbeConnector implements ProbeFilter {

  private static final h.m.l.a.b LOG = h.m.l.a.c.g(BaseProbeConnector.class);

  /**
   * A null connection is a no-op. The body stream is closed only when a response was received,
   * then disconnect always runs. A failure to close the stream is logged and does not prevent the
   * disconnect.
   */
  static void closeConnection(HttpURLConnection urlConnection,
                              boolean isConnected)
      throws Exception {
    if (urlConnection == null) {
      return;
    }
    LOG.debug("Close connection " + urlConnection + " isConnected ? " + isConnected);
    if (isConnected) {
      try {
        InputStream inputStream = h.f.a.a.a.a(urlConnection);
        if (inputStream != null) {
          inputStream.close();
        }
      } catch (IOException e) {
        LOG.warn("Failed to close connection", e);
      }
    }
    urlConnection.disconnect();
  }

  @Override
  public boolean accept(ProbeVisitor visitor, MitmConfig config) {
    return visitor.visitNetworkContext(this);
  }

  /** Fetches the probe URL.
   * @param cnx connection and read timeout in ms
   * @return the result of the connection */
  public abstract ProbeResult fetch(int cnx);
}
