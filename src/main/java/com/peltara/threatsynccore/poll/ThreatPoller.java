/*
 * Fetches the device's threat list with one REST request and sorts the outcome into success, retry
 * or failure. Transport exceptions, a null response, HTTP status codes and JSON parsing each lead
 * to a PollResult. Only a success carries threats. Every other path returns an empty list, so
 * callers check the status before they use the threats.
 */
package com.peltara.threatsynccore.poll;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.RestClient;
import com.peltara.restclient.RestClientFactory;
import com.peltara.restclient.loadshed.LoadShedException;
import com.peltara.threatcore.L4eThreat;

import common.util.logging.api.Logger;
import common.util.logging.api.LoggerFactory;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class ThreatPoller {
  private static final Logger LOGGER = LoggerFactory.getLogger(ThreatPoller.class);

  /**
   * The int status code is compared with this boxed value by unboxing it, so equality holds for
   * 429.
   */
  private static final Integer TOO_MANY_REQUESTS = 429;

  public ThreatPoller(RestClientFactory restClient) {
    this.restClient = restClient;
  }

  private final ObjectMapper mapper = new ObjectMapper();
  private final RestClientFactory restClient;

  /**
   * Fetches and deserializes threats from the server.
   *
   * @return A PollResult containing the status and threat list, if available
   */
  public final PollResult fetchThreats() {
    LookoutRestRequest request = new LookoutRestRequest.Builder("device_threats_v2").build();
    // A new client is created for each fetch, not kept between calls.
    RestClient restClient = this.restClient.createClient();
    LookoutRestResponse response;
    try {
      response = restClient.executeDefault(request);
    } catch (LookoutRestException lre) {
      LOGGER.error("Unable to dispatch ThreatPoller request", lre);
      return new PollResult(PollStatus.FAILURE);
    } catch (LoadShedException ls) {
      LOGGER.warn("Received rate limit exception when dispatching ThreatPoller", ls);
      return new PollResult(PollStatus.RETRY);
    }
    if (response == null) {
      LOGGER.error("Response is null");
      return new PollResult(PollStatus.FAILURE);
    }
    int statusCode = response.getStatusCode();
    int status;
    // Both 429 and any status of 500 or more, such as 503, map to RETRY.
    if (statusCode == TOO_MANY_REQUESTS || statusCode >= 500) {
      status = PollStatus.RETRY;
    } else if (statusCode == 304 || statusCode >= 200 && statusCode < 300) {
      status = PollStatus.SUCCESS;
    } else {
      LOGGER.error("Received a failure response: " + statusCode);
      status = PollStatus.FAILURE;
    }
    if (status != PollStatus.SUCCESS) {
      return new PollResult(status);
    }
    L4eThreat[] threats;
    try {
      // Parsing runs only on SUCCESS. The body must be a JSON array of threats, and malformed JSON
      // becomes FAILURE.
      threats = mapper.readValue(response.getBody(), L4eThreat[].class);
    } catch (IOException e) {
      LOGGER.error("Unable to parse json from server", e);
      return new PollResult(PollStatus.FAILURE);
    }
    // Treats a null threat list from the parser as FAILURE, so callers never get a null list.
    if (threats == null) {
      LOGGER.error("Received null threat list");
      return new PollResult(PollStatus.FAILURE);
    }
    return new PollResult(status, Arrays.asList(threats));
  }

  /**
   * Plain int codes are used in place of an enum, and PollResult.status holds one of these.
   */
  static final class PollStatus {
    static final int SUCCESS = 1;
    static final int RETRY = 2;
    static final int FAILURE = 3;
  }

  static final class PollResult {
    final int status;
    final List<L4eThreat> threats;

    public PollResult(int status) {
      this(status, Collections.<L4eThreat>emptyList());
    }

    public PollResult(int status, List<L4eThreat> threats) {
      this.status = status;
      // The list is wrapped so that callers cannot change it. Arrays.asList is a view of the
      // parsed array, and the shared empty list is used on non-success paths.
      this.threats = Collections.unmodifiableList(threats);
    }
  }
}
