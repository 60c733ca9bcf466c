/*
 * Runs cleartext through a cipher the caller has already set up and returns the output bytes. The
 * cipher stream wraps an in-memory buffer, and any failure becomes CryptoException2.
 */
package com.peltara.androidcrypt;

import com.peltara.androidcommons.util.IoCloser;
import com.peltara.androidcrypt.wrapper.CipherHolder;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

public final class Encryptor {

    Encryptor(){}

    public static byte[] encrypt(byte[] clearData, CipherHolder cipherHolder) throws CryptoException2 {

        Cipher cipher = cipherHolder.cipher;
        OutputStream out = null;
        CipherOutputStream cipherOut = null;
        try {
            out = new ByteArrayOutputStream();
            cipherOut = new CipherOutputStream(out, cipher);
            // This write can leave data buffered inside the cipher; the close in the finally block
            // flushes the remaining output into the buffer.
            cipherOut.write(clearData);

        } catch (Exception e) {
            throw new CryptoException2(e);
        } finally {
            IoCloser.closeQuietly(cipherOut);
            IoCloser.closeQuietly(out);
        }
        // read only after closing, so the cipher's final block is included
        return ((ByteArrayOutputStream) out).toByteArray();
    }
}
