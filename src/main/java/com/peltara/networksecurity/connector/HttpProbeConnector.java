package com.peltara.networksecurity.connector;

import android.net.TrafficStats;
import android.util.Base64;

import com.peltara.androidcommons.util.Charsets2;
import com.peltara.bluffdale.messages.security.NetworkContext;
import com.peltara.networksecurity.network.ProxyHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;

import lombok.SneakyThrows;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.input.BoundedInputStream;
import org.apache.commons.lang3.StringUtils;

/** An HTTP probing connector. */
class HttpProbeConnector extends BaseProbeConnector {

  private static final h.m.l.a.b LOG2 = h.m.l.a.c.g(HttpProbeConnector.class);

  private final URL url;
  private final ResponseReader reader;
  private final NetworkContext context;

  /**
   * Always builds a fresh ResponseReader, so the body limit is that reader's fixed 4096 bytes.
   */
  public HttpProbeConnector(URL url, NetworkContext context, ProxyHelper proxyHelper) {
    this(url, new ResponseReader(), context, proxyHelper);
  }

  private HttpProbeConnector(URL url, ResponseReader reader, NetworkContext context, ProxyHelper proxyHelper) {
    this.url = url;
    this.reader = reader;
    this.context = context;
  }

  @Override
  @SneakyThrows
  public final ProbeResult fetch(int connectionTimeoutMs) {
    // The builder starts with defaults (response code -1, link count -1, empty strings), so a
    // failure before a field is assigned leaves that default in the result.
    final ProbeResult.Builder builder = new ProbeResult.Builder(this.url.toString());
    HttpURLConnection urlConnection = null;
    boolean isConnected = false;
    try {
      // Resolution happens before any connection is opened; an unresolvable host throws here,
      // leaving probedIp empty.
      builder.probedIp = InetAddress.getByName(this.url.getHost()).getHostAddress();
      // A null proxy means a direct connection is opened instead.
      Proxy proxy = ProxyHelper.toProxy(this.context);
      URLConnection connection;
      if (proxy != null) {
        connection = this.url.openConnection(proxy);
      } else {
        connection = this.url.openConnection();
        h.f.a.a.a.v(connection);
      }
      // ProbeConnectorFactory only creates this connector for http URLs, so the connection is an
      // HttpURLConnection.
      urlConnection = (HttpURLConnection) connection;
      // The same value bounds both connecting and each read.
      urlConnection.setConnectTimeout(connectionTimeoutMs);
      urlConnection.setReadTimeout(connectionTimeoutMs);
      urlConnection.setUseCaches(false);
      // tags the probe traffic for TrafficStats accounting
      TrafficStats.setThreadStatsTag(1553412301);
      int responseCode = h.f.a.a.a.f(urlConnection);
      // Any value other than -1 counts as connected, which makes closeConnection also close the
      // input stream.
      isConnected = responseCode != -1;
      builder.responseCode = responseCode;
      InputStream inputStream = h.f.a.a.a.a(urlConnection);
      ResponseReader.ParsedResponse parsedResponse;
      if (inputStream == null) {
        // With no stream the link count is 0 rather than the builder's -1, so a reached server
        // without a body reports zero links.
        parsedResponse = new ResponseReader.ParsedResponse("", "", 0, "");
      } else {
        // reads at most bufferSize bytes of the body
        byte[] body = IOUtils.toByteArray(new BoundedInputStream(inputStream, this.reader.bufferSize));
        // Every derived value covers the same truncated bytes: a 10000-byte body yields a hash,
        // count and Base64 copy of its first 4096 bytes only.
        String encodedBody = Base64.encodeToString(body, Base64.NO_WRAP);
        String hash = CertificateUtils.computeContentHash(body);
        Charset charset = Charsets2.UTF8;
        int httpsLinkCount = StringUtils.countMatches(new String(body, charset), "https://");
        String responseBody = new String(body, charset);
        LOG2.debug("Received response from server with size " + body.length);
        parsedResponse = new ResponseReader.ParsedResponse(hash, responseBody, httpsLinkCount, encodedBody);
      }
      builder.encodedBody = parsedResponse.encodedBody;
      builder.httpsLinkCount = parsedResponse.httpsLinkCount;
      builder.contentHash = parsedResponse.hash;
      builder.responseBody = parsedResponse.body;
    } catch (UnknownHostException e) {
      LOG2.warn(
          "Can not resolve probing endpoint hostname for url: " + this.url,
          e);
      builder.exceptionName = e.getClass().getSimpleName();
    } catch (IOException e) {
      LOG2.warn(
          "Failed to connect to the http endpoint IOException for url: " + this.url,
          e);
      builder.exceptionName = e.getClass().getSimpleName();
    } catch (NoSuchAlgorithmException e) {
      LOG2.error("Unable to compute content hash for url: " + this.url,
          e);
      builder.exceptionName = e.getClass().getSimpleName();
      // SecurityException	extends RuntimeException
    } catch (SecurityException e) {
      LOG2.warn("Permission denied for url: " + this.url, e);
      builder.exceptionName = e.getClass().getSimpleName();
    }
    finally {
      try {
        // urlConnection is still null when the failure came before opening, and closeConnection
        // then returns at once. A failure while closing is rethrown unchecked because fetch
        // declares no checked exceptions.
        closeConnection(urlConnection, isConnected);
      } catch (Exception e) {
        throw lombok.Lombok.sneakyThrow(e);
      }
    }
    return builder.build();
  }
}
