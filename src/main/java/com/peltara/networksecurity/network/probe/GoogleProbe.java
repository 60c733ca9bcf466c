package com.peltara.networksecurity.network.probe;

import com.peltara.networksecurity.connector.ProbeResult;

import org.apache.commons.lang3.StringUtils;

/**
 * Captive portal probe against Google's endpoint: the expected answer is
 * HTTP 204 with no content.
 */
public final class GoogleProbe extends BaseProbe {

  private static final String PROBE_URL = "http://connectivitycheck.android.com/generate_204";

  public GoogleProbe() {
    super(PROBE_URL);
  }

  @Override
  public boolean isValidResponse(ProbeResult result) {
    boolean empty = StringUtils.isEmpty(result.responseBody);
    // Valid only with code 204 and an empty or null body. A portal's redirect or login page fails
    // one of the checks.
    return result.responseCode == 204 && empty;
  }
}
