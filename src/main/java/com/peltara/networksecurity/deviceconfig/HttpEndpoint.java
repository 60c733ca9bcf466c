package com.peltara.networksecurity.deviceconfig;

import java.util.List;

/**
 * HTTP endpoint specific data needed for MITM Protocol testing.
 */
public class HttpEndpoint extends MitmEndpoint {

    private final int mNumHttpsLinks;
    private final List<String> mExpectedUrls;
    private final String mContentSha;

    /**
     * Default HTTP constructor.
     *
     * @param url             URL of the endpoint.
     * @param numHttpsLinks   Number of expected HTTPS links in body of response.
     * @param urls            List of URLs expected in the body of the response.
     * @param base64ShaString Expected hash of the message body.
     */
    public HttpEndpoint(String url, String base64ShaString /* @Nullable */, Integer numHttpsLinks /* @Nullable */, List<String> urls) {
        // Protocol is fixed to "http". The checks compare this exact string to decide whether they
        // run.
        super(url, "http");
        // A null hash becomes "", which never equals the "***" wildcard that LinkProfileCheck
        // looks for.
        this.mContentSha = nullToEmpty(base64ShaString);
        // A null count becomes -1, the same value MitmEndpoint returns when no count is known.
        this.mNumHttpsLinks = (numHttpsLinks == null) ? -1 : numHttpsLinks;
        this.mExpectedUrls = unmodifiableOrEmpty(urls);
    }

    @Override
    public String getContentHash() {
        return mContentSha;
    }

    @Override
    public List<String> getExpectedUrls() {
        return mExpectedUrls;
    }

    @Override
    public int getNumHttpsLinks() {
        return mNumHttpsLinks;
    }

    @Override
    public String toString() {
        // The content hash is left out of this text.
        return new StringBuilder(64)
            .append("HttpEndpoint{mUrl='").append(getUrl())
            .append("', mNumHttpsLinks=").append(mNumHttpsLinks)
            .append(", mExpectedUrls=").append(mExpectedUrls)
            .append('}').toString();
    }
}
