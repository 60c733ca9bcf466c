/*
 * Deserializes the active MITM detection settings stored under "active_mitm" into a MitmConfig,
 * then joins them with the rogue wifi settings when read. Jackson builds the nested wrappers from
 * the bottom up: TlsCipherSuite and WhitelistCertificate feed the endpoint wrappers, and
 * MitmConfigWrapper collects their endpoints. It prefers the http and tls endpoint lists over the
 * older "endpoints" list. The stored wrapper holds no rogue wifi part, so each getMitmConfig call
 * combines the current MITM config with the current rogue wifi config.
 */
package com.peltara.deviceconfig.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.deviceconfig.storage.EncryptedConfigStore;
import com.peltara.networksecurity.deviceconfig.HttpEndpoint;
import com.peltara.networksecurity.deviceconfig.HttpsEndpoint;
import com.peltara.networksecurity.deviceconfig.MitmConfig;
import com.peltara.networksecurity.deviceconfig.MitmEndpoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Device config model for Mitm. */
public class MitmDeviceConfig extends BaseDeviceConfig<MitmDeviceConfig.MitmConfigWrapper> {
    /**
     * This key names both the encrypted store entry and this config's slot in BaseDeviceConfig's
     * shared cache.
     */
    public static final String KEY = "active_mitm";
    /**
     * Used when nothing is stored or decryption fails: detection is disabled, the http and https
     * endpoint lists and the hash list are empty, and detection actions are null.
     */
    static final MitmConfigWrapper defaultConfig =
            new MitmConfigWrapper(
                    false, null, null, null, null, null);

    /**
     * Default constructor
     */
    public MitmDeviceConfig() {
        // Creates its own RogueWifiLesConfig, which still shares the static cache's "rogue_wifi"
        // entry with every other instance.
        this(Components.get(Component.class).application(), new RogueWifiLesConfig());
    }

    /**
     * @param context context
     * @param rogueWifiConfig rogue wifi config
     */
    public MitmDeviceConfig(Context context, RogueWifiLesConfig rogueWifiConfig) {
        this(
                new EncryptedConfigStore<>(KEY, MitmConfigWrapper.class, context),
                rogueWifiConfig);
    }

    private MitmDeviceConfig(
            EncryptedConfigStore<MitmConfigWrapper> dataStore, RogueWifiLesConfig rogueWifiConfig) {
        super(dataStore, KEY, defaultConfig);
        // getMitmConfig reads this on every call, not once at construction.
        this.rogueWifiConfig = rogueWifiConfig;
    }

    private final RogueWifiLesConfig rogueWifiConfig;

    /**
     * @return mitm config
     */
    public MitmConfig getMitmConfig() {
        // getConfig yields the cached, stored or default wrapper; the rogue wifi configuration is
        // read separately afterwards and added to the result.
        return getConfig().getMitmConfig(rogueWifiConfig);
    }

    /** Mitm config wrapper model. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MitmConfigWrapper {
        private final MitmConfig mitmConfig;

        /**
         * @param enabled true if active mitm detection is enabled in this device
         * @param endpointsV1 web ping endpoints
         * @param httpEndpoints http web ping endpoints
         * @param httpsEndpoints https web ping endpoints
         * @param detectionActions report mitm actions to ping
         * @param whitelistCertificates whitelist tls certificate info
         */
        @JsonCreator
        public MitmConfigWrapper(
                @JsonProperty("enabled") boolean enabled,
                @JsonProperty("endpoints") List<MitmEndpointWrapperV1> endpointsV1,
                @JsonProperty("http_endpoints") List<HttpEndpointWrapper> httpEndpoints,
                @JsonProperty("tls_endpoints") List<HttpsEndpointWrapper> httpsEndpoints,
                @JsonProperty("detection_actions") List<Integer> detectionActions,
                @JsonProperty("whitelist_certificates") List<WhitelistCertificate> whitelistCertificates) {
            // These lists start empty and stay non-null even when every JSON endpoint list is
            // absent.
            List<HttpEndpoint> webPingHttpEndpoints = new ArrayList<>();
            List<HttpsEndpoint> webPingHttpsEndpoints = new ArrayList<>();

            if (httpEndpoints != null) {
                for (HttpEndpointWrapper endpoint : httpEndpoints) {
                    webPingHttpEndpoints.add(endpoint.getHttpEndpoint());
                }
            }

            if (httpsEndpoints != null) {
                for (HttpsEndpointWrapper endpoint : httpsEndpoints) {
                    webPingHttpsEndpoints.add(endpoint.getHttpsEndpoint());
                }
            }

            // Fall back to the V1 endpoints when no http/https endpoints are given
            if (webPingHttpEndpoints.isEmpty() && webPingHttpsEndpoints.isEmpty() && endpointsV1 != null) {
                for (MitmEndpointWrapperV1 endpoint : endpointsV1) {
                    MitmEndpoint mitmEndpoint = endpoint.getMitmEndpoint();
                    if (mitmEndpoint instanceof HttpEndpoint) {
                        webPingHttpEndpoints.add((HttpEndpoint) mitmEndpoint);
                    } else if (mitmEndpoint instanceof HttpsEndpoint) {
                        // MitmEndpointWrapperV1 only produces these two types, so this chain drops
                        // no V1 entry.
                        webPingHttpsEndpoints.add((HttpsEndpoint) mitmEndpoint);
                    }
                }
            }

            final List<String> whitelistCertificatesHashes = new ArrayList<>();
            if (whitelistCertificates != null) {
                for (WhitelistCertificate certificate : whitelistCertificates) {
                    // Only each certificate's spki hash is kept, copied as given even if it is
                    // null.
                    whitelistCertificatesHashes.add(certificate.getSpkiHash());
                }
            }
            // The fourth argument stays null, and getMitmConfig fills that position with the rogue
            // wifi configuration. detectionActions is passed through unchanged and may be null.
            this.mitmConfig =
                    new MitmConfig(
                            enabled,
                            webPingHttpEndpoints,
                            webPingHttpsEndpoints,
                            null,
                            detectionActions,
                            whitelistCertificatesHashes);
        }

        /**
         * Builds a new MitmConfig on each call from the stored values plus the given rogue wifi
         * configuration. This leaves the wrapper's own mitmConfig untouched, including when it is
         * the shared static default.
         */
        public MitmConfig getMitmConfig(RogueWifiLesConfig rogueWifiLesConfig) {
            return new MitmConfig(
                    mitmConfig.isEnabled(),
                    mitmConfig.getHttpEndpoints(),
                    mitmConfig.getHttpsEndpoints(),
                    rogueWifiLesConfig.getRogueWifiConfiguration(),
                    mitmConfig.getPorts(),
                    mitmConfig.getTrustedSubjects());
        }

        @Override
        public String toString() {
            return "MitmConfigWrapper{" + "mMitmConfig=" + mitmConfig + '}';
        }
    }

    /** Mitm endpoint wrapper model V1. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MitmEndpointWrapperV1 {
        private final MitmEndpoint mitmEndpoint;

        /**
         * @param url endpoint network address
         * @param hashes tls certificate hash
         * @param scheme url's scheme http/https
         * @param tlsVersion tls version list
         * @param numLinks number of https links
         * @param tlsCipherSuite cipher suite for TLS
         * @param contentHash content hash
         */
        @JsonCreator
        public MitmEndpointWrapperV1(
                @JsonProperty("url") String url,
                @JsonProperty("hashes") List<String> hashes,
                @JsonProperty("scheme") String scheme,
                @JsonProperty("tls_version") List<String> tlsVersion,
                @JsonProperty("https_links") Integer numLinks,
                @JsonProperty("tls_cipher_suite") TlsCipherSuite tlsCipherSuite,
                @JsonProperty("content_hash") String contentHash) {

            // An absent tls_cipher_suite becomes an empty list, but a present object without
            // android_cipher_suite yields null.
            List<String> cipherSuites = tlsCipherSuite == null ? Collections.emptyList() : tlsCipherSuite.getAndroidCipherSuites();
            // Only a scheme exactly equal to "http" gives an HttpEndpoint; null, "HTTP" or any
            // other value gives an HttpsEndpoint. The scheme is prepended to the url. Content hash
            // and link count go only to the http branch; hashes, TLS versions and cipher suites go
            // only to the https branch.
            mitmEndpoint = "http".equals(scheme) ?
                    new HttpEndpoint("http://" + url, contentHash, numLinks, null) :
                    new HttpsEndpoint("https://" + url, hashes, tlsVersion, cipherSuites);
        }

        public MitmEndpoint getMitmEndpoint() {
            return mitmEndpoint;
        }
    }

    /** HTTPS endpoint wrapper model. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HttpsEndpointWrapper {
        private final HttpsEndpoint httpsEndpoint;

        /**
         * @param url endpoint url
         * @param certificateHash tls certificate hashes
         * @param tlsVersion tls version list
         * @param tlsCipherSuite cipher suite for TLS
         */
        @JsonCreator
        public HttpsEndpointWrapper(@JsonProperty("url") String url,
                @JsonProperty("certificate_hashes") List<String> certificateHash,
                @JsonProperty("tls_version") List<String> tlsVersion,
                @JsonProperty("tls_cipher_suite") TlsCipherSuite tlsCipherSuite) {
            // Defaults the cipher suites as the V1 wrapper does: empty when the object is absent,
            // null when its list is missing.
            List<String> cipherSuites = (tlsCipherSuite == null) ?
                Collections.emptyList() :
                tlsCipherSuite.getAndroidCipherSuites();
            // Unlike the V1 wrapper, the url is used exactly as given, with no scheme prepended.
            httpsEndpoint = new HttpsEndpoint(url, certificateHash, tlsVersion, cipherSuites);
        }

        public HttpsEndpoint getHttpsEndpoint() {
            return httpsEndpoint;
        }
    }

    /** HTTP endpoint wrapper model. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HttpEndpointWrapper {
        private final HttpEndpoint httpEndpoint;

        /**
         * @param url endpoint url
         * @param contentHash http content hash
         * @param httpsLinkUrls https link urls
         */
        @JsonCreator
        public HttpEndpointWrapper(@JsonProperty("url") String url,
                @JsonProperty("content_hash") String contentHash,
                @JsonProperty("https_link_urls") List<String> httpsLinkUrls) {
            // The third argument is null and the link list goes fourth. The V1 wrapper does the
            // reverse, passing the link count third and null fourth.
            httpEndpoint = new HttpEndpoint(url, contentHash, null, httpsLinkUrls);
        }

        public HttpEndpoint getHttpEndpoint() {
            return httpEndpoint;
        }
    }

    /** TLS cipher suite wrapper model. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TlsCipherSuite {
        private final List<String> androidCipherSuites;

        /**
         * @param androidCipherSuites android cipher suites
         */
        @JsonCreator
        public TlsCipherSuite(@JsonProperty("android_cipher_suite") List<String> androidCipherSuites) {
            // Stored as given, so this is null when the JSON field is missing.
            this.androidCipherSuites = androidCipherSuites;
        }

        public List<String> getAndroidCipherSuites() {
            return this.androidCipherSuites;
        }
    }

    /** Whitelist Certificate info wrapper model. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class WhitelistCertificate {
        private final String spkiHash;

        /**
         * @param spkiHash subject public key info hash
         */
        @JsonCreator
        public WhitelistCertificate(@JsonProperty("spki_hash") String spkiHash) {
            this.spkiHash = spkiHash;
        }

        public String getSpkiHash() {
            return spkiHash;
        }
    }
}
