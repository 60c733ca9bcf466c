/*
 * An X509TrustManager that rejects every certificate chain. Both the client and the server checks
 * throw CertificateException after their null checks, and it reports no accepted issuers, so
 * verification through it always fails.
 */
package com.welrolix.sdkcore.utils.response;

import androidx.annotation.NonNull;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

final class TrustNoneManager implements X509TrustManager {
    /**
     * The null checks run first, so null arguments raise a different exception than the
     * CertificateException.
     */
    public void checkClientTrusted(@NonNull X509Certificate[] certs, @NonNull String authType) throws CertificateException {
        Intrinsics.checkNotNullParameter(certs, "certs");
        Intrinsics.checkNotNullParameter(authType, "authType");
        throw new CertificateException("trustNoneManager in use");
    }

    public void checkServerTrusted(@NonNull X509Certificate[] certs, @NonNull String authType) throws CertificateException {
        Intrinsics.checkNotNullParameter(certs, "certs");
        Intrinsics.checkNotNullParameter(authType, "authType");
        throw new CertificateException("trustNoneManager in use");
    }

    @NonNull
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
