package com.peltara.networksecurity.internal;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.messages.security.ProbingResult;
import com.peltara.commonplatform.Components;
import com.peltara.networksecurity.connector.ProbeResult;
import com.peltara.networksecurity.connector.ProbingResults;
import com.peltara.networksecurity.deviceconfig.InvalidEndpointReporter;
import com.peltara.networksecurity.deviceconfig.MitmEndpoint;
import com.peltara.networksecurity.detection.MitmDetector;
import com.peltara.networksecurity.connector.BaseProbeConnector;
import com.peltara.networksecurity.deviceconfig.MitmConfig;

import common.core.logging.api.Logger;
import common.core.logging.api.LoggerFactory;

import java.net.HttpURLConnection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Visitor with per-endpoint state. visitPipeline must run first: it sets the endpoint and clears
 * the previous probe result and anomalies, so one instance can run several pipelines in turn.
 */
class ConnectionProber implements ProbeVisitor {

  private static final Logger logger = LoggerFactory.getLogger(ConnectionProber.class);
  /** Probe timeout in milliseconds. */
  static final int TIMEOUT_MILLIS = (int) TimeUnit.SECONDS.toMillis(5);
  /** The analytics sink. */
  private final Stats stats;
  /* Last probing result */
  private ProbeResult probeResult;
  /** Given endpoint to probe. */
  private MitmEndpoint endpoint;
  /* Last detected anomalies */
  final Set<AnomalousProperties> anomalies = new HashSet<>();

  /**
   * Creates an endpoint visitor.
   *
   * @param reporter The invalid endpoint reporter
   */
  ConnectionProber(InvalidEndpointReporter reporter) {
    this(reporter, new ProbingResults(), Components.get(AnalyticsService.class).stats());
  }

  /**
   * Creates a endpoint visitor
   *
   * @param recorder The reporter
   * @param converter The results converter
   * @param stats The analytics sink
   */
  private ConnectionProber(
      InvalidEndpointReporter recorder, ProbingResults converter, Stats stats) {
    this.stats = stats;
  }

  /**
   * Performs the MITM probing against an endpoint: (1) probes the endpoint url (2) records the
   * outcome and reports permanent failures
   *
   * @param connector HTTPS connector associated with the endpoint being probed
   */
  @Override
  public final boolean visitNetworkContext(BaseProbeConnector connector) {

    // visitPipeline must have run before this method, or it throws.
    if (endpoint == null) {
      throw new IllegalStateException("Endpoint config must be provided before probing");
    }

    probeResult = connector.fetch(TIMEOUT_MILLIS);
    new StringBuilder("Network Security connection result ").append(probeResult);

    int responseCode = probeResult.responseCode;
    boolean success = responseCode == HttpURLConnection.HTTP_OK;
    // A response code of -1 means no HTTP response was obtained. It is counted under the exception
    // metric.
    boolean connected = responseCode != -1;

    if (!connected) {
      // The metric key is, for example, "mitm.endpoint.https.exception" when the result has a TLS
      // protocol, otherwise the http variant.
      stats.increment(
          "mitm.endpoint."
              + (!probeResult.hasTlsProtocol() ? "http" : "https")
              + ".exception");
    } else if (!success) {
      // responses below 200 and 3xx/4xx responses are treated as permanent errors
      boolean classError =
          !(responseCode >= HttpURLConnection.HTTP_OK
              && (responseCode < HttpURLConnection.HTTP_MULT_CHOICE
                  || responseCode >= HttpURLConnection.HTTP_INTERNAL_ERROR));

      // For example, 199, 302 and 404 are recorded as failed and logged. 201, 500 and 503 record
      // no metric and no log, although they still return false.
      if (classError) {
        stats.increment(
            "mitm.endpoint."
                + (!probeResult.hasTlsProtocol() ? "http" : "https")
                + ".failed");
        logger.error(
            "{} Encountered non-200 permanent probing response code: {} to {}",
            "Network Security",
            responseCode,
            probeResult.probedUrl);
      }
    } else {
      stats.increment(
          "mitm.endpoint."
              + (!probeResult.hasTlsProtocol() ? "http" : "https")
              + ".success");
    }

    // Only 200 lets the pipeline go on to anomaly detection.
    return success;
  }

  // Record the probing results
  @Override
  public final boolean visitProbeContext(ProbingSession probingContext) {
    ProbingResult result = ProbingResults.buildProbingResult(probeResult);
    // Concurrent access to the session results
    synchronized (probingContext.lock) {
      // Taken under the session lock because buildResult reads the same list under that lock.
      probingContext.results.add(result);
    }
    // Aggregate all properties
    probingContext.addProperties(anomalies);
    return true;
  }

  // Detect all anomalies in the given probe result
  @Override
  public final boolean visitAnomaly(
      MitmDetector detection, MitmConfig config) {
    ProbeResult probeResult = this.probeResult;
    if (probeResult == null) {
      throw new IllegalStateException("Must probe first before detection");
    }

    // Anomalies add up across calls until visitPipeline clears them.
    anomalies.addAll(detection.detectAnomalies(probeResult, endpoint, config));
    new StringBuilder("Network Security mConvictions ").append(anomalies);
    return true;
  }

  // Resets the prober for the endpoint of the given stage
  @Override
  public final boolean visitPipeline(EndpointStage endpointCntxt) {
    probeResult = null;
    anomalies.clear();
    endpoint = endpointCntxt.endpoint;
    return true;
  }
}
