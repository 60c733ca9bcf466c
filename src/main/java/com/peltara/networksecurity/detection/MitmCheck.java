package com.peltara.networksecurity.detection;

import com.peltara.bluffdale.enums.AnomalousProperties;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * MITM check declares all properties and values used by detectors to assess the state of the network.
 */
public interface MitmCheck {
    h.m.l.a.b LOG = h.m.l.a.c.g(MitmCheck.class);
    /**
     * Shared empty read-only set returned when a check finds nothing. Adding to it throws
     * UnsupportedOperationException, so callers copy from it instead.
     */
    Set<AnomalousProperties> NO_ANOMALIES
        = Collections.unmodifiableSet(new HashSet<AnomalousProperties>());

    /**
     * Test to see if this check should be skipped for this probe result; the detector runs
     * {@link #check(DetectionContext)} only when this returns false.
     *
     * @param context Probing contextual data for the current MITM detection.
     *
     * @return Whether or not the check is skipped for the current network state
     * expressed by the context's endpoint data.
     */
    boolean appliesTo(DetectionContext context);

    /**
     * Perform the analysis of the probe result against the endpoint data embedded in the context.
     *
     * @param context Probing contextual data for the current MITM detection.
     *
     * @return A set of Anomalous Properties observed according to this check's analysis algorithm.
     */
    Set<AnomalousProperties> check(DetectionContext context);
}
