/*
 * Fetches one URL over HTTPS through a wrapping socket factory and, only on HTTP 200, records the
 * negotiated protocol and cipher suite, the local address, the server's certificate chain extended
 * by a matching trusted root, the trust check outcome and the supported protocols and cipher
 * suites. The delegating constructor hands the same HandshakeRecorder to the
 * SessionInvalidatingSocketFactory and keeps it here, and fetch reads the protocol and local
 * address from its fields. The trust status holder is reset before each connection and read after
 * it. fetch is synchronized, so concurrent calls on one connector cannot interleave their use of
 * the shared recorder and holder.
 */
package com.peltara.networksecurity.connector;

import android.net.TrafficStats;

import com.peltara.bluffdale.messages.security.NetworkContext;
import com.peltara.networksecurity.connector.ProbeResult.TrustResult;
import com.peltara.networksecurity.deviceconfig.MitmConfig;
import com.peltara.networksecurity.internal.ProbeVisitor;
import com.peltara.networksecurity.network.ProxyHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import lombok.SneakyThrows;

/**
 * Connector that fetches a URL over HTTPS and records:
 * <p/>
 * <pre>
 *   1) The negotiated TLS protocol and cipher suite.
 *   2) The result of the trust manager check.
 *   3) The certificate chain provided by the server.
 *   4) The returned HTTP response code.
 * </pre>
 */
class HttpsProbeConnector extends BaseProbeConnector {

  private static h.m.l.a.b LOG3 = h.m.l.a.c.g(HttpsProbeConnector.class);

  final URL url;
  private final NetworkContext context;

  final SessionInvalidatingSocketFactory sslFactory;
  final HandshakeRecorder handshakeListener;
  final TrustedRootsLoader certConverter;
  /**
   * Taken from SslContextHolder; fetch resets its trustResult before connecting and copies it into
   * the result afterwards.
   */
  final TrustStatusHolder statusHolder;

  private HttpsProbeConnector(URL url,
                              SessionInvalidatingSocketFactory sslFactory,
                              HandshakeRecorder handshakeListener,
                              TrustedRootsLoader certConverter,
                              TrustStatusHolder trustStatusHolder, NetworkContext context, ProxyHelper proxyHelper) {
    this.url = url;
    this.sslFactory = sslFactory;
    this.handshakeListener = handshakeListener;
    this.certConverter = certConverter;
    this.statusHolder = trustStatusHolder;
    this.context = context;
  }

  /**
   * Wraps the raw factory together with the recorder and the protocol and cipher lists, and adds a
   * new TrustedRootsLoader and the holder from SslContextHolder.
   */
  private HttpsProbeConnector(final URL url,
                              final SSLSocketFactory sslFactory,
                              final HandshakeRecorder handshakeRecorder,
                              final List<String> enabledProtocols,
                              final List<String> enabledCipherSuites, NetworkContext context, ProxyHelper proxyHelper) {
    this(url, new SessionInvalidatingSocketFactory(sslFactory,
        handshakeRecorder, enabledProtocols, enabledCipherSuites),
        handshakeRecorder, new TrustedRootsLoader(), SslContextHolder.getTrustManager(), context, proxyHelper);
  }

  /**
   * ProbeConnectorFactory calls this with empty protocol and cipher lists; each connector gets its
   * own HandshakeRecorder.
   */
  HttpsProbeConnector(final URL url,
                      final SSLSocketFactory sslFactory,
                      final List<String> enabledProtocols,
                      final List<String> enabledCipherSuites, NetworkContext context, ProxyHelper proxyHelper) {
    this(url, sslFactory, new HandshakeRecorder(), enabledProtocols,
        enabledCipherSuites, context, proxyHelper);
  }

  @Override
  public final boolean accept(ProbeVisitor visitor, MitmConfig config) {
    return visitor.visitNetworkContext(this);
  }

  @Override
  @SneakyThrows
  public final synchronized ProbeResult fetch(int connectionTimeoutMs) {
    ProbeResult.Builder results = new ProbeResult.Builder(this.url.toString());
    HttpsURLConnection urlConnection = null;

    boolean isConnected = false;

    try {
      results.probedIp = InetAddress.getByName(this.url.getHost()).getHostAddress();

      // Resetting first keeps a value from an earlier call out of this result; if no trust check
      // runs, DID_NOT_RUN remains.
      this.statusHolder.trustResult = TrustResult.DID_NOT_RUN;
      Proxy proxy = ProxyHelper.toProxy(this.context);
      URLConnection connection;
      if (proxy != null) {
        connection = this.url.openConnection(proxy);
      } else {
        connection = this.url.openConnection();
        h.f.a.a.a.v(connection);
      }
      urlConnection = (HttpsURLConnection) connection;

      urlConnection.setConnectTimeout(connectionTimeoutMs);
      urlConnection.setReadTimeout(connectionTimeoutMs);
      urlConnection.setUseCaches(false);
      // TLS sockets for this connection come from the wrapping factory rather than the
      // connection's default one.
      urlConnection.setSSLSocketFactory(this.sslFactory);

      // tags the probe traffic for TrafficStats accounting
      TrafficStats.setThreadStatsTag(1234123036);
      int responseCode = h.f.a.a.a.f(urlConnection);
      // Any value other than -1 counts as connected, so closeConnection also closes the input
      // stream.
      isConnected = responseCode != -1;

      results.responseCode = responseCode;
      // Any other code, such as 301 or 404, leaves the TLS, certificate and supported-list fields
      // at the builder defaults, including a DID_NOT_RUN trust result.
      if (responseCode == HttpURLConnection.HTTP_OK) {
        results.tlsProtocol = handshakeListener.protocol;
        results.cipherSuite = urlConnection.getCipherSuite();
        results.localAddress = this.handshakeListener.localAddress;

        Certificate[] serverChain = urlConnection.getServerCertificates();
        TrustedRootsLoader rootsLoader = this.certConverter;
        // Entries are converted in server order, so the first certificate the server sent comes
        // first.
        List<CertificateChainEntry> chain = new ArrayList<>(serverChain.length);
        for (Certificate certificate : serverChain) {
          chain.add(TrustedRootsLoader.CertificateEntryFactory.create(certificate));
        }
        // append the trusted root matching the last certificate of the server chain, if any
        CertificateChainEntry trustAnchor = null;
        // Example: a two-certificate server chain becomes three entries when findIssuer returns a
        // root for the second certificate, and stays at two when it returns null.
        if (!chain.isEmpty()) {
          CertificateChainEntry last = chain.get(chain.size() - 1);
          trustAnchor = CertificateUtils.findIssuer(rootsLoader.trustedRoots, last);
        }
        if (trustAnchor != null) {
          chain.add(trustAnchor);
        }
        // Wraps the list in a read-only view before storing it.
        results.certChain = Collections.unmodifiableList(chain);

        results.trustResult = this.statusHolder.trustResult;

        // Supported protocols come from an unconnected socket made by the underlying delegate,
        // while supported cipher suites come from the wrapping factory.
        SSLSocket socket = (SSLSocket) this.sslFactory.delegate.createSocket();
        String[] supportedProtocols = socket.getSupportedProtocols();
        String[] supportedCiphers = this.sslFactory.getSupportedCipherSuites();

        List<String> supportedProto = Arrays.asList(supportedProtocols);
        List<String> supportedCip = Arrays.asList(supportedCiphers);

        results.supportedProtocols = supportedProto;
        results.supportedCipherSuites = supportedCip;
      }
    } catch (SocketTimeoutException e) {
      LOG3.warn("Connection timed out", e);
      results.exceptionName = e.getClass().getSimpleName();
    } catch (UnknownHostException e) {
      LOG3.warn("Can not resolve probing endpoint hostname");
      results.exceptionName = e.getClass().getSimpleName();
    } catch (IOException e) {
      LOG3.error("Failed to connect", e);
      results.exceptionName = e.getClass().getSimpleName();
    } catch (SecurityException e) {
      LOG3.warn("Permission denied", e);
      results.exceptionName = e.getClass().getSimpleName();
    } finally {
      try {
        // Runs on every path; a null urlConnection, from a failure before opening, makes
        // closeConnection return at once, and a closing failure is rethrown unchecked.
        closeConnection(urlConnection, isConnected);
      } catch (Exception e) {
        throw lombok.Lombok.sneakyThrow(e);
      }
    }

    return results.build();
  }

  /**
   * Keeps the protocol of the latest completed handshake and its socket's local address; a later
   * handshake overwrites both. The protocol starts empty and localAddress null, and those values
   * are reported when no handshake completes.
   */
  static final class HandshakeRecorder implements
      HandshakeCompletedListener {
    String protocol;
    InetAddress localAddress;

    public HandshakeRecorder() {
      this.protocol = "";
    }

    @Override
    public final void handshakeCompleted(
        HandshakeCompletedEvent event) {
      this.protocol = event.getSession().getProtocol();

      SSLSocket socket = event.getSocket();
      // Without a socket, the local address from any earlier handshake is kept.
      if (socket != null) {
        this.localAddress = socket.getLocalAddress();
      }
    }
  }
}
