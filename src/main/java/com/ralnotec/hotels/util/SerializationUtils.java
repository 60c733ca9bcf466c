/*
 * Java object serialization to and from streams and byte arrays. Failures are logged and turned
 * into null or no output, not thrown.
 */
package com.ralnotec.hotels.util;

import com.ralnotec.sdk.utilities.Logger;

import j.d.n_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class SerializationUtils {

    private static final String TAG = SerializationUtils.class.getName();

    /**
     * try-with-resources closes the caller's stream. Null input, IO errors and unknown classes all
     * return null. The cast is unchecked, so a wrong type only fails where the caller uses the
     * result.
     */
    public static <T> T deserialize(InputStream inputStream) {
        if (inputStream == null) return null;

        try {
            try (ObjectInputStream objectInputStream = new ObjectInputStream(inputStream)) {
                return (T) objectInputStream.readObject();
            }
        } catch (ClassNotFoundException | IOException e) {
            Logger.log(TAG, e);
            return null;
        }
    }

    /**
     * The caller's stream is closed after writing, and an IO error is only logged.
     */
    public static void serialize(Serializable object, OutputStream outputStream) {
        if (outputStream == null) return;

        try (ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream)) {
            objectOutputStream.writeObject(object);
        } catch (IOException e) {
            Logger.log(TAG, e);
        }
    }

    public static <T> T deserialize(byte[] bytes) {
        if (bytes == null) return null;

        return deserialize(new ByteArrayInputStream(bytes));
    }

    /**
     * Serialization runs straight away into a buffer that starts at 512 bytes and grows as needed.
     * Only the toByteArray copy is deferred into the callable passed to n_2.fromCallable. After a
     * logged failure, those bytes can be partial or empty.
     */
    public static n_2<byte[]> serialize(Serializable object) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);

        serialize(object, byteArrayOutputStream);

        return n_2.fromCallable(() -> byteArrayOutputStream.toByteArray());
    }
}
