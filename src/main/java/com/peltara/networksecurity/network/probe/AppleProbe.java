package com.peltara.networksecurity.network.probe;

import com.peltara.networksecurity.connector.ProbeResult;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Captive portal probe against Apple's endpoint: the expected answer is
 * HTTP 200 with the word "Success" twice in the body.
 */
public final class AppleProbe extends BaseProbe {

  private static final String PROBE_URL = "http://captive.apple.com/";

  public AppleProbe() {
    super(PROBE_URL);
  }

  @Override
  public boolean isValidResponse(ProbeResult result) {
    // Lowercasing both the body and the search word makes the match case-insensitive, so "SUCCESS"
    // counts too.
    String lowerCase = result.responseBody.toLowerCase(Locale.US);
    boolean contentWellFormated =
        StringUtils.countMatches(
                lowerCase, new String("Success".toLowerCase(Locale.US))) == 2;
    // Exactly two matches are required: one or three fail, as does any code other than 200.
    return result.responseCode == 200 && contentWellFormated;
  }
}
