package com.peltara.riskyconfig;

import com.peltara.threatcore.IThreatData;

/**
 * Listener that receives detected threat data and posture status
 */
public interface RiskyConfigListener {

    /**
     * Receives the detected threat data
     *
     * @param iThreatData threat data item
     */
    void onThreatData(IThreatData iThreatData);

    /**
     * Receives the posture status
     *
     * @param riskyConfigStatus posture status item
     */
    void onStatus(RiskyConfigStatus riskyConfigStatus);
}
