/*
 * Fixes the maximum response body size at 4096 bytes and defines ParsedResponse, the value
 * HttpProbeConnector builds from the body's bytes and copies into the result builder.
 */
package com.peltara.networksecurity.connector;

/**
 * Holds the size limit for reading an HTTP response body, and the parsed response.
 */
class ResponseReader {
  private final static h.m.l.a.b LOG = h.m.l.a.c.g(ResponseReader.class);

  final int bufferSize;

  public ResponseReader() {
    this(new CertificateUtils());
  }

  private ResponseReader(CertificateUtils certificateUtils) {
    this.bufferSize = 4096;
  }

  static final class ParsedResponse {

    final String hash;
    final int httpsLinkCount;
    final String body;
    final String encodedBody;

    /**
     * Argument order is hash, body, link count, Base64 body, which differs from the field order.
     */
    public ParsedResponse(String hash, String responseBody, int httpsLinkCount, String encodedBody) {
      this.hash = hash;
      this.httpsLinkCount = httpsLinkCount;
      this.body = responseBody;
      this.encodedBody = encodedBody;
    }
  }
}
