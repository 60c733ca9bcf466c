/*
 * Runs ciphertext through a cipher that the caller has already set up and returns the resulting
 * bytes. The cipher's mode, key and IV come from the CipherHolder, and every failure is rethrown
 * as CryptoException2.
 */
package com.peltara.androidcrypt;

import com.peltara.androidcommons.util.IoCloser;
import com.peltara.androidcrypt.wrapper.CipherHolder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

import org.apache.commons.io.IOUtils;

public final class Decryptor {

    Decryptor(){}

    public static byte[] decrypt(byte[] encryptedData, CipherHolder cipherHolder) throws CryptoException2 {

        Cipher cipher = cipherHolder.cipher;
        InputStream in = null;
        CipherInputStream cipherIn = null;
        try {
            in = new ByteArrayInputStream(encryptedData);
            cipherIn = new CipherInputStream(in, cipher);
            // Reading the stream to its end pushes every byte through the cipher, including its
            // final step, before the whole output is returned.
            return IOUtils.toByteArray(cipherIn);

        } catch (Exception e) {
            throw new CryptoException2(e);
        } finally {
            IoCloser.closeQuietly(in);
            IoCloser.closeQuietly(cipherIn);
        }
    }
}
