package com.peltara.networksecurity.deviceconfig;

import java.util.Collections;
import java.util.List;

/**
 * MITM endpoint data common to both HTTP and HTTPS endpoints.
 */
public class MitmEndpoint {
    static final List<String> EMPTY_LIST = Collections.emptyList();
    private final String url;
    private final String protocol;

    /**
     * Common constructor meant to be used by the different endpoint types.
     *
     * @param url      URL of the endpoint.
     * @param protocol The protocol of the endpoints URL.
     */
    MitmEndpoint(String url /* @Nullable */, String protocol /* @Nullable */) {
        // A null URL or protocol becomes "", so these getters never return null. An empty protocol
        // matches neither "http" nor "https" in the checks.
        this.url = nullToEmpty(url);
        this.protocol = nullToEmpty(protocol);
    }

    /**
     * Base getters return neutral values (empty list, "", -1). Each subclass overrides only the
     * data it carries.
     */
    public List<String> getAndroidTlsCipherSuites() {
        return EMPTY_LIST;
    }

    public String getContentHash() {
        return "";
    }

    public List<String> getExpectedUrls() {
        return EMPTY_LIST;
    }

    public List<String> getHashes() {
        return EMPTY_LIST;
    }

    protected String nullToEmpty(String in /* @Nullable */) {
        return (in == null) ? "" : in;
    }

    protected List<String> unmodifiableOrEmpty(List<String> in /* @Nullable */) {
        return (in == null) ? EMPTY_LIST : Collections.unmodifiableList(in);
    }

    public int getNumHttpsLinks() {
        return -1;
    }

    public String getProtocol() {
        return protocol;
    }

    public List<String> getTlsVersions() {
        return EMPTY_LIST;
    }

    public String getUrl() {
        return url;
    }
}
