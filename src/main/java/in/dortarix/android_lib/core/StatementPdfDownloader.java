/*
 * Computes an MD5 digest of bytes as lowercase hex text.
 */
package in.dortarix.android_lib.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StatementPdfDownloader {

    public static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                // Each byte gives two hex digits, so the result has 32 characters; e.g. byte 0x0A
                // gives "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Callers get null when MD5 is unavailable.
            SdkLogger.logException("StatementPdfDownloader", "MD5 unavailable", e);
            return null;
        }
    }
}
