/*
 * Network threat as held in the threat model, built from values that are already typed, such as
 * enums for network type, subtype and client response. It is always created as not ignored, with
 * LOCAL scope and no severity, and the caller supplies the action. The network id is kept only in
 * the shared extraData map, not in a field of its own. The getters return values exactly as
 * passed, null included, unlike NetworkThreat, which maps sentinel values back to null.
 */
package com.peltara.threatcore.model;

import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.bluffdale.enums.NetworkType;
import com.peltara.bluffdale.enums.Response;
import com.peltara.change.events.threat.Classification;
import com.peltara.threatcore.IThreatData;

import java.util.Date;
import java.util.List;

/**
 * Class representing a threat on a network
 * Threat type is "Network"
 *
 */
public class NetworkThreatData extends AbstractThreat {
    /**
     * Key under which the Integer network id is stored in extraData; NetworkMonitorThreat uses the
     * same key.
     */
    public static final String EXTRA_INT_NETWORK_ID = "network_id";

    final String networkName;
    final NetworkThreat.NetworkType networkType;
    final List<Classification> classifications;
    final Long assessmentId;
    final Response clientResponse;
    final Long policyVersion;
    /**
     * Subtype from the bluffdale enums. It is distinct from networkType, which is NetworkThreat's
     * wifi, mobile or vpn enum.
     */
    final NetworkType networkSubType;
    final Boolean vpnPresent;
    final Boolean isConnected;
    final Boolean isProxyConfigured;
    final String proxyAddress;
    final Integer proxyPort;
    final String proxyProtocol;
    final String vpnLocalAddress;
    final String accessPointHostName;
    final List<String> dnsIpAddresses;
    final List<AnomalousProperties> anomalousProperties;

    /**
     * The list and object references passed in are kept as they are, so later changes the caller
     * makes to the classification, DNS or anomalous-property lists show through the getters.
     */
    public NetworkThreatData(String uri, NetworkThreat.NetworkType networkType, String networkName,
                             int networkId, Date detectedAt, Date closedAt, String threatGuid,
                             List<Classification> classifications, int actionType,
                             Long assessmentId, Response clientResponse, Long policyVersion,
                             NetworkType networkSubType, Boolean vpnPresent, Boolean isConnected,
                             Boolean isProxyConfigured, String proxyAddress, Integer proxyPort,
                             String proxyProtocol, List<String> dnsIpAddresses,
                             String vpnIpAddresses, String accessPointHostName,
                             List<AnomalousProperties> anomalousProperties) {
        super(uri, detectedAt, false, closedAt, threatGuid,
                actionType, IThreatData.DetectionScope.LOCAL.getValue(), null);
        this.networkName = networkName;
        this.networkType = networkType;
        // Stored boxed as an Integer, which getNetworkId relies on when it casts the entry back.
        this.extraData.put(EXTRA_INT_NETWORK_ID, networkId);
        this.classifications = classifications;
        this.assessmentId = assessmentId;
        this.clientResponse = clientResponse;
        this.policyVersion = policyVersion;
        this.networkSubType = networkSubType;
        this.vpnPresent = vpnPresent;
        this.isConnected = isConnected;
        this.isProxyConfigured = isProxyConfigured;
        this.proxyAddress = proxyAddress;
        this.proxyPort = proxyPort;
        this.proxyProtocol = proxyProtocol;
        this.dnsIpAddresses = dnsIpAddresses;
        // The vpnIpAddresses argument becomes vpnLocalAddress, the value getVpnLocalAddress
        // returns.
        this.vpnLocalAddress = vpnIpAddresses;
        this.accessPointHostName = accessPointHostName;
        this.anomalousProperties = anomalousProperties;
    }

    public String getAccessPointHostName() {
        return accessPointHostName;
    }

    public List<AnomalousProperties> getAnomalousProperties() {
        return anomalousProperties;
    }

    public Long getAssessmentId() {
        return assessmentId;
    }

    public List<Classification> getClassifications() {
        return classifications;
    }

    public Response getClientResponse() {
        return clientResponse;
    }

    public List<String> getDnsIpAddresses() {
        return dnsIpAddresses;
    }

    public Boolean getIsConnected() {
        return isConnected;
    }

    public Boolean getIsProxyConfigured() {
        return isProxyConfigured;
    }

    /**
     * Returns networkName; the inherited name field stays null for this type.
     */
    @Override
    public String getName() {
        return networkName;
    }

    /**
     * Reads the id back from extraData on each call. Because getExtraData hands out the live map,
     * removing the entry makes this return null, and a non-Integer value put under the key makes
     * the cast throw ClassCastException.
     */
    public Integer getNetworkId() {
        return (Integer) extraData.get(EXTRA_INT_NETWORK_ID);
    }

    public NetworkType getNetworkSubType() {
        return networkSubType;
    }

    public NetworkThreat.NetworkType getNetworkType() {
        return networkType;
    }

    public Long getPolicyVersion() {
        return policyVersion;
    }

    public String getProxyAddress() {
        return proxyAddress;
    }

    public Integer getProxyPort() {
        return proxyPort;
    }

    public String getProxyProtocol() {
        return proxyProtocol;
    }

    public DBThreatCategory getThreatCategory() {
        return DBThreatCategory.NETWORK;
    }

    public String getVpnLocalAddress() {
        return vpnLocalAddress;
    }

    public Boolean getVpnPresent() {
        return vpnPresent;
    }
}
