/*
 * Mutable value object for one detected network threat. It holds the monitor and network type,
 * severity, network id, timestamps and an optional assessment id, client response, policy version
 * and network name. Every field is public, and getters exist for some of them. equals and hashCode
 * both use the same eleven fields and leave out id, so two records that differ only in id compare
 * equal and hash alike.
 */
package com.peltara.netsecmonitorscore;

import com.peltara.bluffdale.enums.Response;
import com.peltara.netsecmonitorscore.types.MonitorType;
import com.peltara.netsecmonitorscore.types.NetworkType2;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Represents an Advanced Network Threat
 */
public class NetworkThreat2 {
    /**
     * The constructor does not set this, so it stays 0 until it is assigned directly.
     */
    public long id;
    public MonitorType monitorType;
    public NetworkType2 networkType;
    public String threatGuid;
    public int severity;
    public String networkId;
    public long detectedAt;
    public long closedAt;
    /**
     * assessmentId and policyVersion are boxed Longs and may be null, unlike the primitive
     * timestamps and severity.
     */
    public Long assessmentId;
    public Response clientResponse;
    public Long policyVersion;
    public String networkName;

    /**
     * Copies every argument except id; the first parameter is stored in monitorType.
     */
    public NetworkThreat2(MonitorType type,
                          NetworkType2 networkType,
                          String threatGuid,
                          int severity,
                          String networkId,
                          long detectedAt,
                          long closedAt,
                          Long assessmentId,
                          Response clientResponse,
                          Long policyVersion,
                          String networkName) {

        this.monitorType = type;
        this.networkType = networkType;
        this.threatGuid = threatGuid;
        this.severity = severity;
        this.networkId = networkId;
        this.detectedAt = detectedAt;
        this.closedAt = closedAt;
        this.assessmentId = assessmentId;
        this.clientResponse = clientResponse;
        this.policyVersion = policyVersion;
        this.networkName = networkName;
    }

    public String getThreatGuid() {
        return threatGuid;
    }

    public long getClosedAt() {
        return closedAt;
    }

    public long getDetectedAt() {
        return detectedAt;
    }

    public long getId() {
        return id;
    }

    public MonitorType getMonitorType() {
        return monitorType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact class, so an instance of a subclass never equals a NetworkThreat2;
        // this keeps equals symmetric.
        if ((obj == null) || (obj.getClass() != NetworkThreat2.class)) return false;

        NetworkThreat2 that = (NetworkThreat2) obj;

        // EqualsBuilder compares primitives by value and objects with null-safe equals, so two
        // null assessmentIds count as equal.
        return new EqualsBuilder()
                .append(this.severity, that.severity)
                .append(this.detectedAt, that.detectedAt)
                .append(this.closedAt, that.closedAt)
                .append(this.networkId, that.networkId)
                .append(this.monitorType, that.monitorType)
                .append(this.networkType, that.networkType)
                .append(this.threatGuid, that.threatGuid)
                .append(this.assessmentId, that.assessmentId)
                .append(this.clientResponse, that.clientResponse)
                .append(this.policyVersion, that.policyVersion)
                .append(this.networkName, that.networkName)
                .isEquals();
    }

    public int getSeverity() {
        return severity;
    }

    public String getNetworkName() {
        return networkName;
    }

    public NetworkType2 getNetworkType() {
        return networkType;
    }

    @Override
    public int hashCode() {

        // 17 and 37 are the builder's initial value and multiplier. The append order differs from
        // equals, which changes only the hash number and not its agreement with equals, because
        // the field set is the same.
        return new HashCodeBuilder(17, 37)
                .append(this.networkId)
                .append(this.networkType)
                .append(this.monitorType)
                .append(this.threatGuid)
                .append(this.severity)
                .append(this.detectedAt)
                .append(this.closedAt)
                .append(this.assessmentId)
                .append(this.clientResponse)
                .append(this.policyVersion)
                .append(this.networkName)
                .toHashCode();
    }

    public String getNetworkId() {
        return networkId;
    }
}
