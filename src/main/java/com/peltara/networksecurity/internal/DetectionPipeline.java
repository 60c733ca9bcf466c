package com.peltara.networksecurity.internal;

import android.content.Context;

import com.peltara.networksecurity.NetworkSecurityException;
import com.peltara.networksecurity.connector.BaseProbeConnector;
import com.peltara.networksecurity.connector.ProbeConnectorFactory;
import com.peltara.networksecurity.deviceconfig.MitmConfig;
import com.peltara.networksecurity.deviceconfig.MitmEndpoint;
import com.peltara.networksecurity.detection.CertificateChainCheck;
import com.peltara.networksecurity.detection.DetectionUtils;
import com.peltara.networksecurity.detection.LinkProfileCheck;
import com.peltara.networksecurity.detection.MitmDetector;
import com.peltara.networksecurity.detection.ProtocolParametersCheck;
import com.peltara.networksecurity.detection.VpnCheck;
import com.peltara.networksecurity.network.ProxyHelper;

import common.core.logging.api.Logger;
import common.core.logging.api.LoggerFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * A detection pipeline contains the endpoint to be probed, a probing connector, a MITM detector and
 * the probing session. Each filter is passed a {@link ProbeVisitor} and runs in sequence from head
 * to tail of the pipeline. Evaluation stops at the first filter that is rejected.
 */
class DetectionPipeline implements ProbeFilter {

  private static final Logger logger = LoggerFactory.getLogger(DetectionPipeline.class);
  // List of probing hypotheses
  final List<ProbeFilter> checks;

  /**
   * Creates a detection pipeline.
   *
   * @param endpoint The probing endpoint stage
   * @param connector The probing connector
   * @param detector The mitm detection module
   * @param probingContext The probing session
   */
  DetectionPipeline(
      EndpointStage endpoint,
      BaseProbeConnector connector,
      MitmDetector detector,
      ProbingSession probingContext) {

    // The order matters. The endpoint stage sets up the visitor for its endpoint, the connector
    // probes, and the detector needs that probe result. The session records last.
    List<ProbeFilter> filters = new LinkedList<>();

    filters.add(endpoint);
    filters.add(connector);
    filters.add(detector);
    filters.add(probingContext);

    // The list is unmodifiable, so the stage order cannot change after construction.
    this.checks = Collections.unmodifiableList(filters);
  }

  /**
   * Passes the visitor through every filter of the pipeline.
   *
   * @param visitor The probe visitor
   * @param config The MITM configuration
   * @return true if all filters accepted the visitor
   */
  @Override
  public final boolean accept(ProbeVisitor visitor, MitmConfig config) {

    boolean accepted = true;

    // Evaluation stops at the first stage that rejects. When an earlier stage rejects, the session
    // stage never records a result.
    for (ProbeFilter check : checks) {
      if (!check.accept(visitor, config)) {
        accepted = false;
        break;
      }
    }
    return accepted;
  }

  /** Creates a probing pipeline. */
  static final class PipelineFactory {

    /** The context provider. */
    final Context context;

    /**
     * Creates a factory.
     *
     * @param context The application context
     */
    PipelineFactory(Context context) {
      this(context, new ProbeConnectorFactory(), new DetectionUtils());
    }

    private PipelineFactory(
        Context context, ProbeConnectorFactory probingConnectorFactory, DetectionUtils utils) {
      this.context = context;
    }

    /**
     * Creates a detection pipeline from a device configuration entry.
     *
     * @param endpointConfig The endpoint configuration
     * @param probingContext The probing session
     * @return A new detection pipeline, or null if it could not be created
     */
    final DetectionPipeline createPipeline(
        MitmEndpoint endpointConfig, ProbingSession probingContext) {
      try {
        // A malformed URL, or a NetworkSecurityException while building the connector, is logged
        // and gives a null return. Callers must check for null. Other runtime exceptions
        // propagate.
        URL endpointUrl = new URL(endpointConfig.getUrl());
        endpointConfig.getTlsVersions();
        endpointConfig.getAndroidTlsCipherSuites();

        BaseProbeConnector connector =
            ProbeConnectorFactory.createConnector(
                endpointUrl, ProbeConnectorFactory.createContext(), new ProxyHelper());
        MitmDetector detector =
            new MitmDetector(new ProtocolParametersCheck(),
                new CertificateChainCheck(),
                new LinkProfileCheck(), new VpnCheck(context));

        return new DetectionPipeline(
            new EndpointStage(endpointConfig), connector, detector, probingContext);

      } catch (MalformedURLException maue) {
        logger.error("Network Security Failed to create detection pipeline", maue);
      } catch (NetworkSecurityException nse) {
        logger.error("Network Security Failed to create detection pipeline", nse);
      }

      return null;
    }
  }
}
