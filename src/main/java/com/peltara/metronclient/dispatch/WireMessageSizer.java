/*
 * Plugs Wire protocol messages into TypedMessageHasher: every Message subclass is accepted and
 * each hash comes from the inherited hashBytes applied to the message itself.
 */
package com.peltara.metronclient.dispatch;

import com.peltara.metronclient.TypedMessageHasher;
import com.squareup.wire.Message;

/**
 * {@link TypedMessageHasher} for Wire {@link Message} objects.
 */
public final class WireMessageSizer extends TypedMessageHasher<Message> {
    @Override
    public final boolean supports(Class<? extends Message> clazz) { return true; }

    @Override
    public final int hashMessage(Message message) {
        return hashBytes(message);
    }

    @Override
    public final Class<? extends Message> messageClass() {
        return Message.class;
    }
}
