package com.peltara.micropush.storage;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/**
 * Wrapper around Android AssetManager
 */
public class AssetLoader {
    /**
     * Turns asset streams into raw bytes or parsed certificates.
     */
    final com.peltara.micropush.CertificateHelper certificateHelper;

    /**
     * The public constructor creates its own CertificateHelper.
     */
    public AssetLoader() {
        this(new com.peltara.micropush.CertificateHelper());
    }

    private AssetLoader(@NonNull com.peltara.micropush.CertificateHelper certificateHelper) {
        this.certificateHelper = certificateHelper;
    }

    /**
     * Pulls bytes out of an asset from the passed in manager
     *
     * @param assets   Asset manager to load the asset from
     * @param filename Filename of the asset
     * @return Asset data as a byte array
     * @throws IOException If unable to read or load the asset
     */
    @NonNull
    public byte[] readAsset(@NonNull AssetManager assets, @NonNull String filename)
            throws IOException {
        // Starts as null so the finally block can tell whether open succeeded.
        InputStream stream = null;

        try {
            stream = assets.open(filename);

            return certificateHelper.readAll(stream);
        } finally {
            // The stream is null only when assets.open threw, leaving nothing to close. The stream
            // is closed whether reading succeeds or throws.
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Loads a certificate from an asset
     *
     * @param assets   Asset manager to load the asset from
     * @param filename File name of the certificate
     * @return Certificate parsed as an X509Certificate object
     * @throws IOException          If unable to read or load the asset
     * @throws CertificateException If unable to parse the certificate
     */
    @NonNull
    public X509Certificate readCertificate(@NonNull AssetManager assets, @NonNull String filename)
            throws IOException, CertificateException {
        InputStream stream = null;

        try {
            stream = assets.open(filename);

            // Same open-and-close pattern as readAsset, but the stream is parsed straight into a
            // certificate.
            return certificateHelper.generateCertificate2(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }
}
