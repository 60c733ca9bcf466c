package com.peltara.networksecurity.connector;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager of the probes: checks the server's chain against the system trust manager and
 * records the outcome instead of refusing the connection, so that the chain of an untrusted
 * (intercepted) connection can still be read and judged by the MITM checks.
 */
class PinningTrustManager extends TrustStatusHolder implements X509TrustManager {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(PinningTrustManager.class);

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        throw new CertificateException("Client certificates are not accepted");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
        X509TrustManager system;
        try {
            system = CertificateUtils.getSystemTrustManager();
        } catch (Exception e) {
            LOG.error("Unable to get system X509TrustManager", e);
            trustResult = ProbeResult.TrustResult.MISSING_SYSTEM_TRUST_MANAGER;
            return;
        }
        try {
            system.checkServerTrusted(chain, authType);
            trustResult = ProbeResult.TrustResult.SUCCESS;
        } catch (CertificateException e) {
            trustResult = ProbeResult.TrustResult.FAILED;
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
