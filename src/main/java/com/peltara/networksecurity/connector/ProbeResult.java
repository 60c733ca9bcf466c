/*
 * Holds the outcome of one probe in final fields, filled through the nested Builder, which seeds
 * every field with a default so a connector assigns only what it learned. Builder fields are
 * package-visible, so connectors in this package set them directly and then call build. toString
 * renders a debug line that includes each certificate chain entry but leaves out the body and the
 * supported lists.
 */
package com.peltara.networksecurity.connector;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

public final class ProbeResult {
  /**
   * Raw server-provided response code
   */
  public final int responseCode;

  /**
   * TLS protocol version
   */
  public final String tlsProtocol;

  /**
   * Cipher suite
   */
  public final String cipherSuite;

  /**
   * Empty for HTTP probes and for HTTPS responses other than 200.
   */
  public final List<String> supportedProtocols;

  public final List<String> supportedCipherSuites;

  /**
   * see TrustResult
   */
  public final TrustResult trustResult;

  /**
   * Chain of certificates returned by the server
   */
  public final List<CertificateChainEntry> certChain;

  /**
   * Full URL given to the connector
   */
  public final String probedUrl;

  /**
   * IP address connection was made to
   */
  final String probedIp;

  /**
   * Hash of the response content.
   */
  public final String contentHash;

  /**
   * Response body
   */
  public final String responseBody;

  /** How many "https://" occurrences were found in the response body */
  public final int httpsLinkCount;


  /** base-64 encoded body */
  public final String encodedBody;

  /** The local source IP used to connect to our endpoint. Can be ipv4 or ipv6! */
  public final InetAddress localAddress;

  /**
   * Arguments map one-to-one onto the fields, with tmResult stored as trustResult.
   */
  ProbeResult(int responseCode,
      String probedUrl,
      String probedIp,
      String tlsProtocol,
      String cipherSuite,
      List<String> supportedProtocols,
      List<String> supportedCipherSuites,
      List<CertificateChainEntry> certChain,
      TrustResult tmResult,
      String contentHash,
      String responseBody,
      int httpsLinkCount,
      String encodedBody, InetAddress localAddress, String exceptionName) {
    this.responseCode = responseCode;
    this.tlsProtocol = tlsProtocol;
    this.cipherSuite = cipherSuite;
    this.supportedProtocols = supportedProtocols;
    this.supportedCipherSuites = supportedCipherSuites;
    this.certChain = certChain;
    this.probedUrl = probedUrl;
    this.probedIp = probedIp;
    this.trustResult = tmResult;
    this.contentHash = contentHash;
    this.responseBody = responseBody;
    this.httpsLinkCount = httpsLinkCount;
    this.encodedBody = encodedBody;
    this.localAddress = localAddress;
    this.exceptionName = exceptionName;
  }

  public static final class Builder {

    private final String probedUrl;

    int responseCode;
    String tlsProtocol;
    String cipherSuite;
    String probedIp;
    TrustResult trustResult;
    List<String> supportedProtocols;
    List<String> supportedCipherSuites;
    List<CertificateChainEntry> certChain;
    String contentHash;
    String responseBody;
    int httpsLinkCount;
    String encodedBody;
    InetAddress localAddress;
    String exceptionName;

    /**
     * Defaults: -1 for the response code and link count marks "never set" apart from a real 0;
     * strings and lists start empty, the trust result is DID_NOT_RUN and localAddress stays null.
     */
    public Builder(String probedURL) {
      this.probedUrl = probedURL;
      this.tlsProtocol = "";
      this.cipherSuite = "";
      this.probedIp = "";
      this.trustResult = TrustResult.DID_NOT_RUN;
      this.supportedProtocols = Collections.emptyList();
      this.supportedCipherSuites = Collections.emptyList();
      this.certChain = Collections.emptyList();
      this.httpsLinkCount = -1;
      this.contentHash = "";
      this.responseBody = "";
      this.encodedBody = "";
      this.responseCode = -1;
      this.exceptionName = "";
    }

    /**
     * Each call creates a new ProbeResult from the current values; the lists are passed on as the
     * same objects, not copied.
     */
    public ProbeResult build() {
      return new ProbeResult(this.responseCode,
          this.probedUrl,
          this.probedIp,
          this.tlsProtocol,
          this.cipherSuite,
          this.supportedProtocols,
          this.supportedCipherSuites,
          this.certChain,
          this.trustResult,
          this.contentHash,
          this.responseBody,
          this.httpsLinkCount,
          this.encodedBody,
          this.localAddress, this.exceptionName);
    }
  }

  /**
   * DID_NOT_RUN is both the builder default and the value HttpsProbeConnector sets before each
   * connection.
   */
  public enum TrustResult {
    SUCCESS,
    FAILED,
    MISSING_SYSTEM_TRUST_MANAGER,
    DID_NOT_RUN
  }

  public boolean hasTlsProtocol() {
    return this.tlsProtocol != "";
  }

  /**
   * Example with two entries: " mCertChain # = 2 \n" followed by both entries' toString output
   * with no separator between them.
   */
  private String buildCertChainText() {
    StringBuilder sb = new StringBuilder(128);
    sb.append(" mCertChain # = ").append(this.certChain.size())
        .append(" \n");
    for (CertificateChainEntry entry : this.certChain) {
      sb.append(entry.toString());
    }
    return sb.toString();
  }


  @Override
  public String toString() {
    // The quoting is uneven: mResponseCode and mLocalAddress open a quote that is never closed.
    return "\nConnectionResult{" +
        "mResponseCode='" + this.responseCode + ", " +
        "mProbedURL='" + probedUrl + '\'' +
        ", mProbedIP='" + probedIp + '\'' +
        ", mLocalAddress='" + this.localAddress +
        ", mTlsProtocol='" + tlsProtocol + '\'' +
        ", mCipherSuite='" + cipherSuite + '\'' +
        ", mTrustManagerResult=" + trustResult +
        ", mContentHash=" + '\'' + contentHash + '\'' +
        ", mNumHttpsLinks=" + this.httpsLinkCount + ", " +
        buildCertChainText() +
        ", mExceptionName=" + exceptionName + '\n';
  }

  /**
   * Simple class name of the exception caught during fetch, or empty when none was caught.
   */
  private final String exceptionName;
}
