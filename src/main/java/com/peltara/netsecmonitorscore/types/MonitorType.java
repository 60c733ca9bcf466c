package com.peltara.netsecmonitorscore.types;

/**
 * The type of Advanced Device Security monitor
 */
public enum MonitorType {
    /**
     * Only two kinds exist; every NetworkThreat2 carries one as monitorType.
     */
    ARP_SPOOF,
    PORT_SCAN
}
