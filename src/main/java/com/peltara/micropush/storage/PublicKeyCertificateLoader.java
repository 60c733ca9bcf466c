package com.peltara.micropush.storage;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltara.micropush.CertificateEntry;
import com.peltara.micropush.PublicKeyRecord;
import com.peltara.micropush.PublicKeyStore;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import lib.util.crypto.hash.Digests;
import lib.util.logging.api.Logger;
import lib.util.logging.api.LoggerFactory;

/**
 * Helper to load an X509Certificate from the assets folder for a given issuer and subject
 */
public class PublicKeyCertificateLoader {
    private static final Logger log = LoggerFactory.getLogger(PublicKeyCertificateLoader.class);

    final AssetManager assets;
    final String issuer;
    final String subject;
    final PublicKeyStore store;

    final AssetLoader assetLoader;

    /**
     * Builds a public key certificate loader with the given issuer and subject paired with the
     * passed in key store
     *
     * @param context Used for loading assets off the device
     * @param issuer  Issuer of the certificate and public key
     * @param subject Subject of the certificate and public key
     * @param store   Store to save and load public key and certificate data from
     */
    public PublicKeyCertificateLoader(@NonNull Context context,
                                      @NonNull String issuer,
                                      @NonNull String subject,
                                      @NonNull PublicKeyStore store) {
        this(context, issuer, subject, store, new AssetLoader());
    }

    private PublicKeyCertificateLoader(@NonNull Context context,
                                       @NonNull String issuer,
                                       @NonNull String subject,
                                       @NonNull PublicKeyStore store,
                                       @NonNull AssetLoader assetLoader) {
        // Issuer and subject become asset file names and store keys, so empty values are rejected
        // up front.
        if (TextUtils.isEmpty(issuer)) {
            throw new IllegalArgumentException("Issuer cannot be empty");
        } else if (TextUtils.isEmpty(subject)) {
            throw new IllegalArgumentException("Subject cannot be empty");
        }

        this.assets = context.getAssets();
        this.issuer = issuer;
        this.subject = subject;
        this.store = store;
        this.assetLoader = assetLoader;
    }

    @Nullable
    public final CertificateEntry load() throws IOException, CertificateException {
        // For example, issuer l4e and subject device_comm read l4e_device_comm_ca.der. The CA
        // certificate is read on every call, even when a record is already stored, and a missing
        // asset throws IOException.
        String caCertificateFile = String.format("%s_%s_ca.der", issuer, subject);
        X509Certificate caCertificate = assetLoader.readCertificate(assets, caCertificateFile);
        com.peltara.micropush.CertificateHelper helper = new com.peltara.micropush.CertificateHelper();
        // A stored record means the leaf certificate asset is not read.
        PublicKeyRecord record = store.load(issuer, subject);
        if (record == null) {
            String cerFile = String.format("%s_%s_cert.der", issuer, subject);

            byte[] cert = assetLoader.readAsset(assets, cerFile);
            byte[] thumbprint;
            try {
                // The thumbprint is the SHA-1 of the raw DER bytes of the asset.
                thumbprint = Digests.sha1(cert);
            } catch (NoSuchAlgorithmException e) {
                log.error(String.format("Unable to compute SHA1 for certificate: %s_%s",
                        issuer, subject), e);
                // Without SHA-1, nothing is saved and no entry is returned for this channel.
                return null;
            }

            X509Certificate certificate;
            certificate = helper.parseCertificate(cert);
            // The cast expects an RSA key. Any other key type throws ClassCastException.
            RSAPublicKey publicKey = (RSAPublicKey) certificate.getPublicKey();
            byte[] modulus = helper.getModulusBytes(publicKey);
            record = new PublicKeyRecord(modulus, thumbprint, cert);
            // Saved so that later loads come from the store instead of the asset.
            store.save(issuer, subject, record);
        }

        return new CertificateEntry(issuer, subject, store, caCertificate, record);
    }
}
