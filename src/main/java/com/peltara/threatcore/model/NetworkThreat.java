/*
 * Parcelable record of one network threat, built either through one of three chained constructors
 * or from a Parcel written by writeToParcel. The full constructor derives the state from closedAt
 * and stores the network type as its text name; the shorter constructors fill the missing values
 * with null. writeToParcel replaces nulls with sentinel values (-1 for numbers, empty text, empty
 * lists), and the Parcel constructor reads the values back in the same order. The getters for
 * assessment id, client response and policy version turn the sentinels back into null. Writer and
 * reader must change together, since any difference in order or type misreads every field after
 * it.
 */
package com.peltara.threatcore.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltara.androidcommons.util.Iso8601Date;
import com.peltara.bluffdale.enums.AnomalousProperties;
import com.peltara.change.events.threat.Classification;
import com.peltara.threatcore.database.ThreatState;
import com.peltara.threatcore.uri.NetworkTypeParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Data class representing a threat of Network type
 */
public class NetworkThreat implements Parcelable {
    /**
     * -1 marks a missing assessment id in a Parcel, and getAssessmentId reports it as null.
     */
    public static final Long DEFAULT_ASSESSMENT_ID = -1L;
    public static final String DEFAULT_CLIENT_RESPONSE = "";
    /**
     * Shares the -1 sentinel with the assessment id.
     */
    public static final Long DEFAULT_POLICY_VERSION = DEFAULT_ASSESSMENT_ID;
    /**
     * Empty text is written in place of a null subtype and read back as null.
     */
    public static final String DEFAULT_NETWORK_SUB_TYPE = "";
    /**
     * Written in place of a null proxy port; the Parcel constructor turns it back into null.
     */
    public static final Integer DEFAULT_PROXY_PORT = -1;

    /**
     * Same text that getType returns.
     */
    public static final String NETWORK_THREAT_TYPE = "network";
    private final String threatGuid;
    private final String name;
    private final Iso8601Date detectedAt;
    private final String networkType;
    private final List<Classification> classification;
    private final Long assessmentId;
    private final String clientResponse;
    private final Long policyVersion;
    private final com.peltara.bluffdale.enums.NetworkType networkSubType;
    /**
     * Text value of ThreatState.OPEN or RESOLVED, chosen from closedAt by the full constructor or
     * read verbatim from a Parcel.
     */
    private final String state;
    private final Iso8601Date closedAt;
    private final Boolean vpnPresent;
    private final Boolean isConnected;
    private final Boolean isProxyConfigured;
    private final String proxyAddress;
    private final Integer proxyPort;
    private final String proxyProtocol;
    private final String vpnLocalAddress;
    private final String accessPointHostName;
    private final List<String> dnsIpAddresses;
    private final int networkId;
    private final List<AnomalousProperties> anomalousProperties;


    /**
     * Builds a threat without network details: all eleven detail values, from subtype to anomalous
     * properties, are null, and the state follows closedAt.
     */
    public NetworkThreat(String threatGuid, NetworkType networkType, String networkName,
        int networkId, Iso8601Date detectedAt, Iso8601Date closedAt,
        List<Classification> classifications, Long assessmentId, String clientResponse,
        Long policyVersion) {
        this(threatGuid, networkType, networkName, networkId, detectedAt, closedAt,
            classifications, assessmentId, clientResponse, policyVersion, null, null, null,
            null, null, null, null, null, null, null,
            null);
    }

    /**
     * Builds a threat that is not yet closed: closedAt is passed as null, so the state is always
     * OPEN.
     */
    public NetworkThreat(String threatGuid, NetworkType networkType, String networkName,
        int networkId, Iso8601Date detectedAt, List<Classification> classifications,
        Long assessmentId, String clientResponse, Long policyVersion,
        com.peltara.bluffdale.enums.NetworkType networkSubType, Boolean vpnPresent, Boolean isConnected,
        Boolean isProxyConfigured, String proxyAddress, Integer proxyPort,
        String proxyProtocol, List<String> dnsIpAddresses, String vpnLocalAddress,
        String accessPointHostName, List<AnomalousProperties> anomalousProperties) {
        this(threatGuid, networkType, networkName, networkId, detectedAt, null,
            classifications, assessmentId, clientResponse, policyVersion, networkSubType,
            vpnPresent, isConnected, isProxyConfigured, proxyAddress, proxyPort,
            proxyProtocol, dnsIpAddresses, vpnLocalAddress, accessPointHostName,
            anomalousProperties);
    }

    /**
     * networkType must not be null, because its name is taken at once and a null throws
     * NullPointerException. All other arguments, including the lists, are stored as the same
     * references without copying.
     */
    public NetworkThreat(String threatGuid, NetworkType networkType, String networkName,
        int networkId, Iso8601Date detectedAt, Iso8601Date closedAt,
        List<Classification> classifications, Long assessmentId, String clientResponse,
        Long policyVersion, com.peltara.bluffdale.enums.NetworkType networkSubType, Boolean vpnPresent,
        Boolean isConnected, Boolean isProxyConfigured, String proxyAddress, Integer proxyPort,
        String proxyProtocol, List<String> dnsIpAddresses, String vpnLocalAddress,
        String accessPointHostName, List<AnomalousProperties> anomalousProperties) {
        this.threatGuid = threatGuid;
        this.state = (closedAt == null ? ThreatState.OPEN : ThreatState.RESOLVED).value;
        // Stored as its text name, so NETWORK_TYPE_WIFI becomes "wifi"; NetworkType.fromName turns
        // the text back into the enum.
        this.networkType = networkType.getName();
        this.name = networkName;
        this.networkId = networkId;
        this.detectedAt = detectedAt;
        this.closedAt = closedAt;
        this.classification = classifications;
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
        this.vpnLocalAddress = vpnLocalAddress;
        this.accessPointHostName = accessPointHostName;
        this.anomalousProperties = anomalousProperties;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and some sentinels come back in
     * a different form. The -1 proxy port and the empty subtype become null. The three flags
     * become plain true or false, so a flag written from null reads back as false. Empty proxy,
     * VPN and host texts stay empty strings rather than null.
     */
    public NetworkThreat(Parcel in) {
        threatGuid = in.readString();
        state = in.readString();
        name = in.readString();
        networkId = in.readInt();
        networkType = in.readString();
        detectedAt = in.readParcelable(Iso8601Date.class.getClassLoader());
        closedAt = in.readParcelable(Iso8601Date.class.getClassLoader());
        // The classification list is written with no null substitute, so a null list reads back as
        // null here, unlike the DNS and anomalous-property lists below.
        classification = in.readArrayList(Classification.class.getClassLoader());
        // -1 stays in the field; getAssessmentId and getPolicyVersion map it to null.
        assessmentId = in.readLong();
        clientResponse = in.readString();
        policyVersion = in.readLong();
        String savedSubType = in.readString();
        // Only non-empty text is parsed into a subtype; the empty sentinel becomes null without
        // calling the parser.
        if (!DEFAULT_NETWORK_SUB_TYPE.equals(savedSubType)) {
            networkSubType = NetworkTypeParser.parseNetworkType(savedSubType);
        } else {
            networkSubType = null;
        }
        vpnPresent = in.readInt() == 1;
        isConnected = in.readInt() == 1;
        isProxyConfigured = in.readInt() == 1;
        proxyAddress = in.readString();
        int savedProxyPort = in.readInt();
        // savedProxyPort is an int, so the sentinel is unboxed and the comparison is numeric: 8080
        // stays 8080, and -1 becomes null.
        proxyPort = savedProxyPort != DEFAULT_PROXY_PORT ? savedProxyPort : null;
        proxyProtocol = in.readString();

        ArrayList<String> tempAddresses = in.readArrayList(String.class.getClassLoader());
        // Falls back to an empty list when the parcel holds no list.
        dnsIpAddresses = tempAddresses != null ? tempAddresses : new ArrayList<String>();
        vpnLocalAddress = in.readString();
        accessPointHostName = in.readString();
        ArrayList<AnomalousProperties> tempAnomalousProperties =
                in.readArrayList(AnomalousProperties.class.getClassLoader());
        anomalousProperties = tempAnomalousProperties != null ? tempAnomalousProperties :
                new ArrayList<AnomalousProperties>();
    }

    /**
     * Wifi, mobile or VPN type whose text name is what NetworkThreat stores in networkType. As a
     * Parcelable it is written as its ordinal, so reordering or inserting constants changes how
     * values written earlier read back.
     */
    public enum NetworkType implements Parcelable {
        NETWORK_TYPE_WIFI("wifi"), NETWORK_TYPE_MOBILE("mobile"), NETWORK_TYPE_VPN("vpn");

        private final String name;

        NetworkType(String name) {
            this.name = name;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeInt(ordinal());
        }

        public static final Creator<NetworkType> CREATOR = new Creator<NetworkType>() {
            public NetworkType createFromParcel(Parcel in) {
                // Indexes values() with the ordinal that was read; a number outside 0 to 2 throws
                // ArrayIndexOutOfBoundsException.
                return NetworkType.values()[in.readInt()];
            }

            public NetworkType[] newArray(int size) {
                return new NetworkType[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Linear search by exact, case-sensitive name: "wifi" gives NETWORK_TYPE_WIFI, while
         * "WiFi", unknown text or null throws IllegalArgumentException.
         */
        public static NetworkType fromName(String name) {
            for (NetworkType networkType : values()) {
                if (networkType.getName().equals(name))
                    return networkType;
            }
            throw new IllegalArgumentException("Invalid network type " + name);
        }

        public final String getName() {
            return name;
        }
    }

    @Override

    public int describeContents() {
        return hashCode();
    }

    public String getAccessPointHostName() {
        return accessPointHostName;
    }

    public List<AnomalousProperties> getAnomalousProperties() {
        return anomalousProperties;
    }

    /**
     * Returns null both for a missing id and for the -1 sentinel, so a value that went through a
     * Parcel looks the same as one never set.
     */
    public Long getAssessmentId() {
        return assessmentId != null && !DEFAULT_ASSESSMENT_ID.equals(assessmentId)
            ? assessmentId : null;
    }

    public List<Classification> getClassification() {
        return classification;
    }

    /**
     * Empty text counts as absent and comes back as null.
     */
    public String getClientResponse() {
        return clientResponse != null && !DEFAULT_CLIENT_RESPONSE.equals(clientResponse)
            ? clientResponse : null;
    }

    public Iso8601Date getClosedAt() {
        return closedAt;
    }

    public Iso8601Date getDetectedAt() {
        return detectedAt;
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

    public int getNetworkId() {
        return networkId;
    }

    public String getNetworkName() {
        return name;
    }

    public com.peltara.bluffdale.enums.NetworkType getNetworkSubType() {
        return networkSubType;
    }

    public String getNetworkType() {
        return networkType;
    }

    /**
     * Follows the same -1 sentinel rule as getAssessmentId.
     */
    public Long getPolicyVersion() {
        return policyVersion != null && !DEFAULT_POLICY_VERSION.equals(policyVersion)
            ? policyVersion : null;
    }

    public String getProxyAddress() {
        return proxyAddress;
    }

    public Integer getProxyPort() {
        return proxyPort != null && proxyPort != DEFAULT_PROXY_PORT ? proxyPort : null;
    }

    public String getProxyProtocol() {
        return proxyProtocol;
    }


    /**
     * Returns the stored state text; it is not recomputed from closedAt.
     */
    public String getState() {
        return state;
    }

    public String getThreatGuid() {
        return threatGuid;
    }

    public String getType() {
        return "network";
    }

    public String getVpnLocalAddress() {
        return vpnLocalAddress;
    }

    public Boolean getVpnPresent() {
        return vpnPresent;
    }

    /**
     * Order and types here must mirror the Parcel constructor exactly. Nulls are replaced so that
     * every slot holds a value: -1 for the ids, policy version and proxy port; empty text for
     * client response, subtype, proxy address, proxy protocol, VPN address and host; 0 for a null
     * flag; and empty lists for DNS addresses and anomalous properties.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(threatGuid);
        out.writeString(state);
        out.writeString(name);
        out.writeInt(networkId);
        out.writeString(networkType);
        out.writeParcelable(detectedAt, flags);
        out.writeParcelable(closedAt, flags);
        out.writeList(classification);
        out.writeLong(assessmentId == null ? DEFAULT_ASSESSMENT_ID : assessmentId);
        out.writeString(clientResponse == null ? DEFAULT_CLIENT_RESPONSE : clientResponse);
        out.writeLong(policyVersion == null ? DEFAULT_POLICY_VERSION : policyVersion);
        // The subtype is written through toString and read back with NetworkTypeParser, so the two
        // must agree on its text form.
        out.writeString(networkSubType != null ? networkSubType.toString()
            : DEFAULT_NETWORK_SUB_TYPE);
        out.writeInt(vpnPresent != null && vpnPresent ? 1 : 0);
        out.writeInt(isConnected != null && isConnected ? 1 : 0);
        out.writeInt(isProxyConfigured != null && isProxyConfigured ? 1 : 0);
        out.writeString(proxyAddress == null ? "" : proxyAddress);
        out.writeInt(proxyPort == null ? DEFAULT_PROXY_PORT : proxyPort);
        out.writeString(proxyProtocol == null ? "" : proxyProtocol);
        // Written with writeList so that readArrayList can read it back
        out.writeList(dnsIpAddresses == null ? new ArrayList<String>() : dnsIpAddresses);
        out.writeString(vpnLocalAddress == null ? "" : vpnLocalAddress);
        out.writeString(accessPointHostName == null ? "" : accessPointHostName);
        out.writeList(anomalousProperties == null ? new ArrayList<AnomalousProperties>() :
                anomalousProperties);
    }

    /**
     * Lets Android rebuild a NetworkThreat, or an array of them, through the Parcel constructor.
     */
    public static final Parcelable.Creator<NetworkThreat> CREATOR
        = new Parcelable.Creator<NetworkThreat>() {
        public NetworkThreat createFromParcel(Parcel in) {
            return new NetworkThreat(in);
        }

        public NetworkThreat[] newArray(int size) {
            return new NetworkThreat[size];
        }
    };
}
