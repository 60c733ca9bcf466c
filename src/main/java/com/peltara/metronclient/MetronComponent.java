/*
 * Gives one component lookup for the shared Metron metadata, config registry, hasher registry and
 * event sender.
 */
package com.peltara.metronclient;

import com.peltara.commonplatform.Component;

public interface MetronComponent extends Component {

    MetronMetadata metronMetadata();

    MetronConfigRegistry configRegistry();

    HasherRegistry hasherRegistry();

    // Use MetronEventSender to send MetronMessages
    MetronEventSender metronSender();
}
