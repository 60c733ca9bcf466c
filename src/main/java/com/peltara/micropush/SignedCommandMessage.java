/*
 * Holds one received signed command: its JWT, parsed claims and header, issuer, subject, payload,
 * sequence number and arrival time. Ordering, equality and hashing look only at the sequence
 * number, so two messages with the same sequence count as equal whatever their other fields hold.
 */
package com.peltara.micropush;

import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public final class SignedCommandMessage implements Comparable {
    public SignedCommandMessage(String id,
                               SignedJWT jwt,
                               JWTClaimsSet claimsSet,
                               JWSHeader header,
                               String issuer,
                               String subject,
                               String payload,
                               Long sequenceNumber,
                               long receivedTimestamp) {
        this.id = id;
        this.jwt = jwt;
        this.claimsSet = claimsSet;
        this.header = header;
        this.issuer = issuer;
        this.subject = subject;
        this.payload = payload;
        this.sequence = sequenceNumber;
        this.receivedAt = receivedTimestamp;
    }

    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException if other is not a SignedCommandMessage.
        SignedCommandMessage otherData = (SignedCommandMessage) other;
        // A null sequence on this side always returns -1, even against another null. A non-null
        // sequence compared with a message whose sequence is null throws NullPointerException from
        // Long.compareTo.
        return sequence == null ? -1 : this.sequence.compareTo(otherData.sequence);
    }

    @Override
    public final boolean equals(Object other) {
        boolean equals = false;
        if (other instanceof SignedCommandMessage) {
            Object otherSequence = ((SignedCommandMessage) other).sequence;
            // A message without a sequence is unequal to every message, itself included.
            equals = (this.sequence != null) && (this.sequence.equals(otherSequence));
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // Hashes the sequence alone, in step with equals; a null sequence still yields a fixed
        // value.
        return new HashCodeBuilder().append(sequence).build();
    }

    final String id;
    final SignedJWT jwt;
    final JWTClaimsSet claimsSet;
    final JWSHeader header;
    final String issuer;
    final String subject;
    final String payload;

    final Long sequence;
    final long receivedAt;
}
