package com.peltara.metronclient;

import com.squareup.wire.Message;

/**
 * Hashes drive dedup. Two messages with equal hashes count as the same for a deduped event type,
 * so a collision suppresses a send.
 */
public interface MessageHasher {

    /**
     * Returns true if and only if this hasher can compute a hash for T.
     * @param clazz the class of the message to hash.
     * @return true if the message is hash-able with respect to T.
     */
    boolean supports(Class<? extends Message> clazz);

    /**
     * Computes a hash value for some message.
     * @param msg the hashable message.
     * @return the object's calculated hash value.
     */
    int hash(Message msg);
}
