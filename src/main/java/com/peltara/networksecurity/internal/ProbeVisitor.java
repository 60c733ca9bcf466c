/*
 * Visitor given to ProbeFilter.accept. Each method handles one kind of probing element: a
 * connector, the session, a detector with its config, or an endpoint stage. Each returns a
 * boolean.
 */
package com.peltara.networksecurity.internal;

import com.peltara.networksecurity.connector.BaseProbeConnector;
import com.peltara.networksecurity.detection.MitmDetector;
import com.peltara.networksecurity.deviceconfig.MitmConfig;

public interface ProbeVisitor {
    boolean visitNetworkContext(BaseProbeConnector connector);

    boolean visitProbeContext(ProbingSession context);

    boolean visitAnomaly(MitmDetector detector, MitmConfig config);

    boolean visitPipeline(EndpointStage processor);
}
