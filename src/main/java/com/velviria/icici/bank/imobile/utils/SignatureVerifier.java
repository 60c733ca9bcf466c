/*
 * Checks the app's signing certificate against an embedded encrypted value and derives a stored
 * key from it. getSignatureHash SHA-256 hashes the DER encoding of the first signing certificate
 * into colon-separated uppercase hex. verifySignature passes that text through
 * Sha256Hasher.sha256Hex and saves 16 characters of the result in AppPrefs, where StringCipher
 * reads them as its key. It then uses the same hash as the AES key to decrypt an embedded constant
 * and succeeds only if the plaintext equals the hash.
 */
package com.velviria.icici.bank.imobile.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.Talrolio.crypto.Sha256Hasher;
import storage.prefs.AppPrefs;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureVerifier {
    /**
     * Formats each byte as two uppercase hex digits joined by colons. Integer.toHexString
     * sign-extends negative bytes, so 0xAB yields "ffffffab" and only its last two characters are
     * kept, while 0x05 yields "5" and gets a leading zero. For example {0x05, 0xAB} gives "05:AB",
     * and an empty array gives "".
     */
    private String toHexString(byte[] bytes) {
        StringBuilder buff = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            String sb = Integer.toHexString(bytes[i]);
            int len = sb.length();
            if (len == 1) {
                sb = "0" + sb;
            }
            if (len > 2) {
                sb = sb.substring(len - 2, len);
            } ;
            buff.append(sb.toUpperCase());
            if (i < (bytes.length - 1))
                buff.append(':');
        }
        return buff.toString();
    }

    /**
     * Hashes only the first signature. The 32-byte SHA-256 digest becomes 32 hex pairs joined by
     * 31 colons, a 95-character string.
     */
    private String getSignatureHash(Context context) {
        // Common
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;

        // App signatures
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }

        // Get raw cert data

        byte[] certRaw = packageInfo.signatures[0].toByteArray();

        // Generate input stream for cert for processing
        ByteArrayInputStream inputStream = new ByteArrayInputStream(certRaw);

        //Create X.509 cert from input stream
        java.security.cert.CertificateFactory certFactory = null;
        try {
            certFactory = java.security.cert.CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }

        X509Certificate x509cert = null;
        try {
            x509cert = (X509Certificate) certFactory.generateCertificate(inputStream);
        } catch (CertificateException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }

        String currentSignature = null;
        try {
            currentSignature = toHexString(MessageDigest.getInstance("SHA-256")
                    .digest(x509cert.getEncoded()));
        } catch (NoSuchAlgorithmException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        } catch (CertificateEncodingException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }

        return currentSignature;
    }

    public boolean verifySignature(Context context) {
        AesDecryptor decryptor = new AesDecryptor();
        String currentSignature = getSignatureHash(context);
        String uuid = new Sha256Hasher().sha256Hex(currentSignature);
        // Store a key derived from the signature hash for later use
        try {
            // Characters 7 through 22 of uuid form the 16-character key; the preference is
            // rewritten only when it differs from the stored one, and errors here are logged
            // without stopping verification.
            if (uuid != null && uuid.length() >= 16) {
                String keyFromId = uuid.substring(7, 7 + 16);
                String contextKey = AppPrefs.getImbDiscoverText(context);
                if (!contextKey.equals(keyFromId)) {
                    AppPrefs.setImbDiscoverText(context, keyFromId);
                }
            }
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }

        // The whole uuid string is the decryption key, which AesDecryptor pads or truncates to its
        // first 16 UTF-8 bytes. Base64 decoding skips the line breaks inside the constant.
        String actualUUID = decryptor.decryptBase64Aes("a" +
                "CHCIypyqUPGvxm4YSiTYW52GkiZ1Btq2XS3kJwi" +
                "Lqbc" +
                "gXKstwXY8N3p5Gsuvk+657qzS5eX4IzP\n3OAWN4Tio3W2NGf9Rwxrs" +
                "/DPO6Uj3yc=\n", uuid);
        // The check passes only when decryption produced exactly uuid, so a wrong signing
        // certificate yields a different key and either garbage or "Fail".
        boolean isValidAction = uuid.equals(actualUUID) && !actualUUID.equals("Fail");
        return isValidAction;
    }
}
