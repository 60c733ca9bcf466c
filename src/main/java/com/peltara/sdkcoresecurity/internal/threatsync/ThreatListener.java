package com.peltara.sdkcoresecurity.internal.threatsync;

import com.peltara.threatcore.model.AbstractThreat;

import java.util.List;

/**
 * Threat report listener interface definition
 */
public interface ThreatListener {

    /**
     * Notifies the threat listener that threats have been detected
     *
     * @param threats threats detected
     */
    void onThreatsReady(List<? extends AbstractThreat> threats);
}
