package com.peltara.metronclient;

import com.squareup.wire.Message;

import java.util.Arrays;

/**
 * A base class that provides implementations for common hash operations. Messages of another
 * type than the one given by {@link #messageClass()} are hashed by their serialized bytes.
 * @param <T> the Wire Message type that an extending class knows how to hash.
 */
public abstract class TypedMessageHasher<T extends Message> implements MessageHasher {


    public abstract Class<? extends Message> messageClass();

    /**
     * The typed path needs an exact class match, so a subclass of messageClass() is hashed by
     * bytes. The isInstance check keeps the unchecked cast to T from failing.
     */
    @Override
    public int hash(Message message) {
        Class<? extends Message> hasherMessageClass = messageClass();
        if (hasherMessageClass.equals(message.getClass()) &&
                hasherMessageClass.isInstance(message)) {
            return hashMessage((T)message);
        } else {
            return hashBytes(message);
        }
    }

    public abstract int hashMessage(T msg);

    /**
     * Messages with identical encodings always get the same hash.
     */
    protected int hashBytes(Message msg) {
        return Arrays.hashCode(msg.toByteArray());
    }
}
