package com.peltara.networksecurity.deviceconfig;

import java.util.List;

/**
 * HTTPS endpoint specific data needed for MITM TCP testing.
 */
public class HttpsEndpoint extends MitmEndpoint {

    private final List<String> mHashes;
    private final List<String> mTlsVersions;
    private final List<String> mAndroidTlsCipherSuites;

    /**
     * Default HTTPs constructor.
     *
     * @param url                    URL of the endpoint.
     * @param hashes                 List of expected SPKI (Subject Public Key Info) hashes of the certificate chain.
     */
    public HttpsEndpoint(String url /* @Nullable */, List<String> hashes, List<String> tlsVersions, List<String> androidTlsCipherSuites) {
        // Protocol is fixed to "https", so LinkProfileCheck always skips this endpoint while the
        // other checks may run.
        super(url, "https");

        // Each list becomes a read-only view of the caller's list, or the shared empty list on
        // null. The order of hashes matters to CertificateChainCheck.
        mHashes = unmodifiableOrEmpty(hashes);
        mTlsVersions = unmodifiableOrEmpty(tlsVersions);
        mAndroidTlsCipherSuites = unmodifiableOrEmpty(androidTlsCipherSuites);
    }

    @Override
    public List<String> getAndroidTlsCipherSuites() {
        return mAndroidTlsCipherSuites;
    }

    @Override
    public List<String> getHashes() {
        return mHashes;
    }

    @Override
    public List<String> getTlsVersions() {
        return mTlsVersions;
    }

    @Override
    public String toString() {
        return new StringBuilder(64)
            .append("HttpsEndpoint{mUrl='").append(getUrl())
            .append("', mHashes=").append(mHashes)
            .append(", mTlsVersions=").append(mTlsVersions)
            .append(", mAndroidTlsCipherSuites=").append(mAndroidTlsCipherSuites)
            .append('}').toString();
    }
}
