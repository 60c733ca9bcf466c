/*
 * Implements the request serializer with a supplied Gson instance, mapping requests to JSON text
 * and back and turning every parse failure into a SerializationException.
 */
package com.peltara.persistentqueue.internal.codec.gson;

import com.google.gson.Gson;
import com.peltara.persistentqueue.internal.codec.RequestSerializer;
import com.peltara.restclient.LookoutRestRequest;

public class GsonRequestSerializer implements RequestSerializer {
    private final Gson gson;

    public GsonRequestSerializer(final Gson pGson) {
        gson = pGson;
    }

    @Override
    public final LookoutRestRequest deserialize(final String pSerializedRequest) throws SerializationException {
        try {
            LookoutRestRequest request = gson.fromJson(pSerializedRequest, LookoutRestRequest.class);

            // Gson returns null rather than throwing for null or empty input, so that case is
            // turned into a failure here instead of reaching callers.
            if (request == null) {
                throw new Exception("fromJson return null for serializedRequest: " + pSerializedRequest);
            }

            return request;
        } catch (final Exception e) {
            throw new SerializationException("Unable to deserialize lookout rest request", e);
        }
    }

    @Override
    public final String serialize(final LookoutRestRequest pRequest) {
        return gson.toJson(pRequest);
    }
}
