package com.peltara.metronclient;

import com.peltara.metronclient.dispatch.WireMessageSizer;
import com.squareup.wire.Message;

import java.util.Map;

public class HasherRegistry {

    private Map<Class<?>, MessageHasher> hashers;

    public HasherRegistry(Map<Class<?>, MessageHasher> hashers) {
        this.hashers = hashers;
    }

    /**
     * Retrieves the registered hasher for a message type if it supports that type. In the case
     * that no such hasher can be found, a WireMessageSizer is used instead.
     * @param messageType the type of the message of interest
     * @return the appropriate hasher for messages of the given type.
     */
    final MessageHasher hasherFor(Class<? extends Message> messageType) {
        // Lookup is by exact class, and a registered hasher is used only if it also accepts that
        // type. Otherwise a new WireMessageSizer is returned on each call.
        if (!hashers.isEmpty()) {
            MessageHasher possibleHasher = hashers.get(messageType);
            if (possibleHasher != null && possibleHasher.supports(messageType)) {
                return possibleHasher;
            }
        }
        return new WireMessageSizer();
    }
}
