/*
 * Loads the root certificates accepted by the platform's default X509TrustManager, which it gets
 * from CertificateUtils.getSystemTrustManager, and wraps each one as a CertificateChainEntry when
 * the loader is constructed. If the manager cannot be obtained, or the issuer array is null, the
 * problem is logged and the result is an empty list instead of an exception. As a result,
 * trustedRoots is never null and is always unmodifiable.
 */
package com.peltara.networksecurity.connector;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.X509TrustManager;

/**
 * Loads trusted roots from the system trust store.
 */
class TrustedRootsLoader {

    private static final h.m.l.a.b LOG = h.m.l.a.c.g(TrustedRootsLoader.class);

    /**
     * Filled exactly once by the constructor, so later changes to the system roots are not seen by
     * this instance.
     */
    final List<CertificateChainEntry> trustedRoots;

    /**
     * Does the initial call to load the trusted root certificates.
     * <p>
     * Consumers can access the list of trusted roots via {@link #trustedRoots}.
     * </p>
     */
    public TrustedRootsLoader() {
        this(new CertificateUtils(), new CertificateEntryFactory());
    }

    private TrustedRootsLoader(CertificateUtils certUtils, CertificateEntryFactory certEntryFactory) {
        X509Certificate[] roots = null;
        X509TrustManager manager;
        try {
            manager = CertificateUtils.getSystemTrustManager();
        } catch (CertificateUtils.X509TrustManagerNotFoundException e) {
            LOG.error("Unable to get X509TrustManager", e);
            trustedRoots = Collections.unmodifiableList(Collections.<CertificateChainEntry>emptyList());
            return;
        } catch (NoSuchAlgorithmException e) {
            LOG.error("Unable to get X509TrustManager", e);
            trustedRoots = Collections.unmodifiableList(Collections.<CertificateChainEntry>emptyList());
            return;
        } catch (KeyStoreException e) {
            LOG.error("Unable to get X509TrustManager", e);
            trustedRoots = Collections.unmodifiableList(Collections.<CertificateChainEntry>emptyList());
            return;
        }
        // An empty array is passed on as it is and gives an empty list.
        roots = manager.getAcceptedIssuers();
        if (roots != null) {
            trustedRoots = toCertificateEntries(roots);
        } else {
            LOG.error("getAcceptedIssuers returned null");
            trustedRoots = Collections.unmodifiableList(Collections.<CertificateChainEntry>emptyList());
        }
    }

    private static List<CertificateChainEntry> toCertificateEntries(X509Certificate[] certificates) {
        // Presized to the array length, since one entry is added per certificate.
        List<CertificateChainEntry> result = new ArrayList<CertificateChainEntry>(certificates.length);
        for (X509Certificate certificate : certificates) {
            // Entries are kept even when conversion failed, so some may have a null holder and a
            // null SPKI hash.
            result.add(CertificateEntryFactory.create(certificate));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Builds each entry with the CertificateChainEntry constructor, which marks it trusted.
     */
    static final class CertificateEntryFactory {
        public static CertificateChainEntry create(Certificate certificate) {
            return new CertificateChainEntry(certificate);
        }
    }
}
