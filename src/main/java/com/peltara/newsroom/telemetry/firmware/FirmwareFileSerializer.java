/*
 * Converts FirmwareFile objects to and from the bytes of their wrapped File message, so serialize
 * followed by deserialize yields an equal FirmwareFile.
 */
package com.peltara.newsroom.telemetry.firmware;

import com.peltara.newsroom.investigation.Serializer;

import java.io.IOException;

public final class FirmwareFileSerializer implements Serializer
{
    private static FirmwareFile fromBytes(byte[] data) throws Serializer.SerializationException
    {
        try
        {
            return FirmwareFile.parse(data);
        }
        catch (IOException e)
        {
            // Keeps the parse failure as the cause, so callers deal with a single exception type.
            throw new Serializer.SerializationException(e);
        }
    }

    @Override
    public final byte[] serialize(Object obj)
    {
        // Any object that is not a FirmwareFile fails with ClassCastException.
        return ((FirmwareFile)obj).file.toByteArray();
    }

    @Override
    public final Object deserialize(byte[] data) throws Serializer.SerializationException
    {
        return fromBytes(data);
    }
}
