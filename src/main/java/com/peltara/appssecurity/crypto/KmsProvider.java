package com.peltara.appssecurity.crypto;

import android.content.Context;

import com.peltara.policymanager.R;

import app.scan.crypto.SecurityProviders;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;

import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cms.SignerInformationVerifier;

import p.a.c.q_2;

/**
 * The SDK's KMS: the signer certificate of its key store (res/raw/db, a BKS store read with an
 * empty password, entry "ss") and the check of CMS signatures made by that signer.
 */
public final class KmsProvider {

    private static KmsProvider instance;

    private final p.a.c.t.a verifierBuilder = new p.a.c.t.a();

    public static synchronized KmsProvider getInstance(Context context) {
        if (instance == null) {
            instance = new KmsProvider();
        }
        return instance;
    }

    public static X509Certificate loadCertificate(Context context) throws Exception {
        KeyStore store = KeyStore.getInstance("BKS", SecurityProviders.getProvider());
        try (InputStream in = context.getResources().openRawResource(R.raw.db)) {
            store.load(in, new char[0]);
        }
        return (X509Certificate) store.getCertificate("ss");
    }

    /** True when the block has signers and each one verifies with the certificate's key. */
    public boolean verifySignature(p.a.c.f_2 block, X509Certificate certificate)
            throws CertificateException, p.a.c.b, p.a.i.f_2 {
        SignerInformationVerifier verifier = verifierBuilder.a(new JcaX509CertificateHolder(certificate));
        Collection<q_2> signers = block.d().a();
        for (q_2 signer : signers) {
            if (!signer.k(verifier)) {
                return false;
            }
        }
        return !signers.isEmpty();
    }
}
