/*
 * Hashes a string with SHA-256 and renders the 32-byte digest either as lowercase hex or as
 * radix-32 digits. The hex path returns null on any failure, while the radix-32 path returns null
 * only when the algorithm is missing.
 */
package com.Talrolio.crypto;

import android.util.Log;

import com.velviria.icici.bank.imobile.utils.LogUtils2;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha256Hasher {
    /**
     * Masking with 0xff prints each byte as unsigned and %02x keeps leading zeros, so -1 gives ff,
     * 5 gives 05, and a full digest gives 64 characters.
     */
    private String toHex(byte[] bytes) {
        StringBuilder buff = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            buff.append(String.format("%02x", b & 0xff));
        }
        return buff.toString();
    }

    public String sha256Base32(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(text.getBytes());
            // Signum 1 reads the digest as a non-negative number; radix 32 uses digits 0-9 and
            // a-v, up to 52 of them, and the loop pads leading zeros only up to 32 characters.
            String base32 = new BigInteger(1, hash).toString(32);
            while (base32.length() < 32) {
                base32 = "0" + base32;
            }
            return base32;
        } catch (NoSuchAlgorithmException e) {
            LogUtils2.logError("Exception getActSHA" + Log.getStackTraceString(e));
            return null;
        }
    }

    public String sha256Hex(String text) {
        try {
            MessageDigest digest = null;
            try {
                digest = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e1) {
                LogUtils2.logError(Log.getStackTraceString(e1));
            }
            // If getInstance failed, digest is null and this throws, which the outer catch turns
            // into a null return, as it also does for a null text.
            digest.reset();
            return toHex(digest.digest(text.getBytes()));
        } catch (Exception e) {
            return null;
        }
    }
}
