/*
 * Converts library records to and from bytes: serialize writes the record's Library message with
 * toByteArray, and deserialize rebuilds a LibraryRecord with fromBytes, turning an IOException
 * into SerializationException. Passing anything but a LibraryRecord to serialize throws
 * ClassCastException.
 */
package com.peltara.newsroom.telemetry.library;

import com.peltara.newsroom.investigation.Serializer;

import java.io.IOException;

public final class LibrarySerializer implements Serializer {

    private static LibraryRecord decode(byte[] bytes) throws Serializer.SerializationException {
        try {
            return LibraryRecord.fromBytes(bytes);
        } catch (IOException e) {
            throw new Serializer.SerializationException(e);
        }
    }

    @Override
    public final byte[] serialize(Object profile) {
        LibraryRecord libraryProfile = (LibraryRecord)profile;
        return libraryProfile.library.toByteArray();
    }

    @Override
    public final Object deserialize(byte[] bytes) throws Serializer.SerializationException {
        return decode(bytes);
    }
}
