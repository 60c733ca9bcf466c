/*
 * Encrypts a log stream under a fresh 128-bit AES key for each call and writes a self-describing
 * header before the ciphertext. RsaKeyCipher wraps the AES key. buildHeader records the wrapped
 * key, the IV and both transformation names as type-tagged sections after a 4-byte marker and a
 * version byte. The body is a run of records, each a 4-byte big-endian length followed by that
 * many ciphertext bytes. isEncryptedFile recognises the output by the leading marker, and
 * encryptStream and encryptToZip write the same format to a file or to a zip entry.
 */
package com.peltara.logmanagercore.internal.encryption;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.zip.ZipOutputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class LogEncryptor {
    private final static h.m.l.a.b logger = h.m.l.a.c.g(LogEncryptor.class);

    private final byte formatVersion = 1;

    private final RsaKeyCipher rsaKeyCipher;
    private final AesKeyCipher aesKeyCipher;

    public LogEncryptor(RsaKeyCipher rsaKeyCipher, AesKeyCipher aesKeyCipher) {
        this.rsaKeyCipher = rsaKeyCipher;
        this.aesKeyCipher = aesKeyCipher;
    }

    /**
     * The key size is fixed at 128 bits, giving the 16-byte key that RsaKeyCipher wraps.
     */
    private SecretKey generateKey() throws NoSuchAlgorithmException {
        KeyGenerator keyGen = KeyGenerator.getInstance(aesKeyCipher.algorithm);
        keyGen.init(128);
        return keyGen.generateKey();
    }

    /**
     * Writes a type byte, then the payload length as a 4-byte big-endian int, then the payload; a
     * 16-byte IV section, for example, takes 1 + 4 + 16 = 21 bytes.
     */
    private static void writeSection(ByteArrayOutputStream stream,
                                     EncryptedSection section) throws IOException {
        stream.write(section.type);
        stream.write(ByteBuffer.allocate(4).putInt(section.payload.length).array());
        stream.write(section.payload);
    }

    /**
     * Compares the first four bytes, read as a big-endian int, with the marker buildHeader writes
     * first.
     */
    public static boolean isEncryptedFile(File file) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        byte[] magicNumber = new byte[4];
        fileInputStream.read(magicNumber);
        fileInputStream.close();

        return ByteBuffer.wrap(magicNumber).getInt() == 0xFFABCDFF;
    }

    private byte[] buildHeader(SecretKey secretKey, Cipher cipher)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // The header is assembled in memory so it goes out in one write to either kind of output;
        // the terminator byte 127 lies outside the section types 0 to 3.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // write magic number
        stream.write(ByteBuffer.allocate(4).putInt(0xFFABCDFF).array());
        // write version of file format
        stream.write(formatVersion);
        // write key
        writeSection(stream, new EncryptedSection((byte) 3,
                rsaKeyCipher.encrypt(secretKey.getEncoded())));
        // write initialization vector
        writeSection(stream, new EncryptedSection((byte) 1, cipher.getIV()));
        // write public key transformation
        writeSection(stream, new EncryptedSection((byte) 2,
                rsaKeyCipher.transformation.getBytes()));
        // write algorithm transformation
        writeSection(stream, new EncryptedSection((byte) 0,
                aesKeyCipher.transformation.getBytes()));
        // write empty section terminator
        stream.write(127);
        stream.close();
        return stream.toByteArray();
    }

    /**
     * Neither stream is closed here. Checked crypto and I/O exceptions are caught and logged, so
     * none of them reaches the caller.
     */
    public final void encryptStream(FileInputStream fileInputStream,
                                    FileOutputStream fileOutputStream) {
        try {
            SecretKey secretKey = generateKey();
            Cipher cipher = aesKeyCipher.createCipher(secretKey);

            fileOutputStream.write(buildHeader(secretKey, cipher));

            byte[] data = new byte[1024];
            // Each 1024-byte buffer is encrypted with doFinal, which adds padding and returns the
            // cipher to its initialised state, so every record decrypts on its own. Because 1024
            // is a multiple of the 16-byte block, PKCS5 adds a full block and each record carries
            // 1040 bytes.
            while (fileInputStream.read(data) >= 0) {
                byte[] encryptedData = cipher.doFinal(data);
                fileOutputStream.write(ByteBuffer.allocate(4).putInt(encryptedData.length).array());
                fileOutputStream.write(encryptedData);
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | BadPaddingException | IllegalBlockSizeException | InvalidKeySpecException
                | IOException e) {
            logger.error("Unable to encrypt log file", e);
        }
    }

    /**
     * Writes into the zip entry the caller has open; a write with no open entry raises a
     * ZipException, which is an IOException and is logged below.
     */
    public final void encryptToZip(FileInputStream fileInputStream,
                                   ZipOutputStream outputStream) {
        try {
            SecretKey secretKey = generateKey();
            Cipher cipher = aesKeyCipher.createCipher(secretKey);

            outputStream.write(buildHeader(secretKey, cipher));

            byte[] data = new byte[1024];
            while (fileInputStream.read(data) > 0) {
                byte[] encryptedData = cipher.doFinal(data);
                outputStream.write(ByteBuffer.allocate(4).putInt(encryptedData.length).array());
                outputStream.write(encryptedData);
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | BadPaddingException | IllegalBlockSizeException | InvalidKeySpecException
                | IOException e) {
            logger.error("Unable to encrypt and create zip file from log files", e);
        }
    }

}
