/*
 * Checks a signature over a message against a stored certificate; the discovery client builder
 * receives one of these. verify Base64-decodes the signature, pairs it with the message, and
 * returns the result of the KMS provider's check against the certificate.
 */
package com.peltara.sdkcoresecurity.internal;

import android.content.Context;
import android.util.Base64;

import com.peltara.appssecurity.crypto.KmsProvider;
import com.peltara.restclient.discovery.DiscoveryFactory;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public final class SignatureVerifier implements DiscoveryFactory {

    private final X509Certificate certificate;

    private final Context context;

    public SignatureVerifier(X509Certificate certificate, Context context) {
        this.certificate = certificate;
        this.context = context;
    }

    @Override
    public final boolean verify(byte[] signature, byte[] message)
            throws CertificateException, p.a.c.b, p.a.i.f_2 {
        // NO_WRAP: the signature is expected as Base64 text without line breaks; malformed input
        // makes decode throw IllegalArgumentException before any check.
        byte[] decodedSignature = Base64.decode(signature, Base64.NO_WRAP);
        p.a.c.f_2 block =
                new p.a.c.f_2(new p.a.c.d(message), decodedSignature);
        return KmsProvider.getInstance(context).verifySignature(block, certificate);
    }
}
