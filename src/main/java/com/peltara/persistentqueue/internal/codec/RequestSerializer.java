/*
 * Converts LookoutRestRequest objects to strings and back; only the reverse step can fail, and it
 * reports the underlying cause wrapped in the nested SerializationException.
 */
package com.peltara.persistentqueue.internal.codec;

import com.peltara.restclient.LookoutRestRequest;

/**
 * Interface for serialization and deserialization of rest lookout requests
 */
public interface RequestSerializer {
    String serialize(final LookoutRestRequest pRequest);

    LookoutRestRequest deserialize(final String pSerializedRequest) throws SerializationException;

    final class SerializationException extends Exception {
        public SerializationException(final String pMessage, final Exception pException) {
            super(pMessage, pException);
        }
    }
}
