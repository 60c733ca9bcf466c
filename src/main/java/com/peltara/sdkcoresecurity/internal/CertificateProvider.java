/*
 * Loads an X509 certificate through KmsProvider for the Context given at construction; any failure
 * in the load reaches the caller as an Exception.
 */
package com.peltara.sdkcoresecurity.internal;

import android.content.Context;

import com.peltara.appssecurity.crypto.KmsProvider;

import java.security.cert.X509Certificate;

public final class CertificateProvider {

    protected final Context context;

    public CertificateProvider(Context context) {
        this.context = context;
    }

    public final X509Certificate getCertificate() throws Exception {
        return KmsProvider.loadCertificate(context);
    }
}
