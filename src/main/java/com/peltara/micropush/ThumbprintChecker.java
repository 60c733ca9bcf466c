package com.peltara.micropush;

import com.nimbusds.jose.util.Base64;
import app.common.codec.digest.Digests;
import app.common.logging.core.Logger2;
import app.common.logging.core.LoggerFactory;

import java.util.Arrays;

/**
 * Compares the thumbprints for certificate verification.
 *
 */
public class ThumbprintChecker {
    static final Logger2 log = LoggerFactory.getLogger(ThumbprintChecker.class);

    /**
     * RSA public exponent (65537) used together with a stored modulus to rebuild the signing key.
     */
    static final byte[] PUBLIC_EXPONENT = {1, 0, 1};

    final AnalyticsReporter reporter;
    final GuidProvider identity;

    public ThumbprintChecker(AnalyticsReporter reporter, GuidProvider identity) {

        this.reporter = reporter;
        this.identity = identity;

    }

    /**
     * Returns true when the jws x5t differs from the stored thumbprint, meaning the key must be
     * refetched. Throws IllegalArgumentException when the jws has no x5t. It is static, although
     * it is called through an instance.
     */
    public static boolean isCertificateStale(CertificateEntry certificate, SignedCommandMessage signedJwt) {
        //get the latest x509 cert thumbprint
        byte[] fetchedThumbprint = null;
        Base64 fetchedThumbprint64 = signedJwt.header.getX509CertThumbprint();
        if (fetchedThumbprint64 == null) {
            throw new IllegalArgumentException("Certificate thumbprint (x5t) is empty, can't verify jws");
        }

        //get the currently stored x509 cert thumbprint
        byte[] storedThumbprint = null;
        PublicKeyRecord todeactivate = certificate.record;
        // With no stored record, any decoded x5t that is not empty compares as different, so the
        // entry is treated as stale.
        if (todeactivate != null) {
            storedThumbprint = todeactivate.getThumbprint();
        } else {
            storedThumbprint = new byte[0];//need a default non-null value to compare
        }
        fetchedThumbprint = fetchedThumbprint64.decode();

        boolean certstale = false;
        if (!Arrays.equals(fetchedThumbprint, storedThumbprint)) {
            certstale = true;
            StringBuilder sb = new StringBuilder();
            sb.append("The x5t's don't match, need to fetch a new certificate.  Currently stored x5t length [");//empty means need to fetch new cert
            sb.append(storedThumbprint.length == 0 ? "NULL" : Digests.toHex(storedThumbprint));
            sb.append("] fetched [");
            sb.append(fetchedThumbprint != null ? Digests.toHex(fetchedThumbprint) : "NULL");
            sb.append("] ");

        }
        return certstale;
    }
}
