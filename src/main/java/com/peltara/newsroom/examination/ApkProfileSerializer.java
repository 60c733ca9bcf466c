/*
 * Converts ApkProfile objects to UTF-8 JSON bytes and back through one Gson instance, behind the
 * generic Serializer interface. Gson failures surface as SerializationException: a JsonIOException
 * while writing, or any RuntimeException while reading.
 */
package com.peltara.newsroom.examination;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.nio.charset.Charset;

import com.peltara.newsroom.investigation.Serializer;

public final class ApkProfileSerializer
        implements Serializer
{
    /**
     * Both directions use this one charset, so bytes written in another encoding would not decode
     * to the same text.
     */
    private static final Charset charset = Charset.forName("UTF-8");
    private final Gson           gson    = new Gson();


    private byte[]
    toJsonBytes(ApkProfile apkProfile)
            throws SerializationException
    {
        byte[] bytes;
        try {
            bytes = this.gson.toJson(apkProfile).getBytes(charset);
        }
        catch (JsonIOException exception) {
            SerializationException s = new SerializationException(exception);
            throw s;
        }
        return bytes;

    }

    private ApkProfile
    fromJsonBytes(byte[] bytes)
            throws SerializationException
    {
        String json = new String(bytes, charset);
        try {
            ApkProfile apkProfile = this.gson.fromJson(json, ApkProfile.class);
            return apkProfile;
        }
        catch (RuntimeException runtimeException) {
            // The message carries the entire decoded JSON text, so its length grows with the
            // input.
            throw new SerializationException("Failed to deserialize: " + json, runtimeException);
        }

    }


    @Override
    public final byte[]
    serialize(Object object)
            throws SerializationException
    {
        // An argument that isn't an ApkProfile fails here with ClassCastException rather than
        // SerializationException.
        return this.toJsonBytes((ApkProfile)object);

    }

    @Override
    public final Object
    deserialize(byte[] bytes)
            throws SerializationException
    {
        return this.fromJsonBytes(bytes);

    }
}
