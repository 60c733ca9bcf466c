package com.peltara.micropush;

import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Ordering, equality and hashing all use only the sequence number. The other fields carry the
 * parsed token and its metadata.
 */
public final class SearchDataOrBuilder implements Comparable {
    public SearchDataOrBuilder(String jsonString,
                               SignedJWT envelope,
                               JWTClaimsSet payload,
                               JWSHeader header,
                               String issuer,
                               String audience,
                               String type,
                               Long sequenceNumber,
                               long receivedTimestamp) {
        // The JSON string is stored as the subject.
        this.subject = jsonString;
        this.signedJwt = envelope;
        this.claims = payload;
        this.header = header;
        this.issuer = issuer;
        this.audience = audience;
        this.type = type;
        this.sequence = sequenceNumber;
        this.receivedAt = receivedTimestamp;
    }

    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException if other is not a SearchDataOrBuilder.
        SearchDataOrBuilder otherData = (SearchDataOrBuilder) other;
        // When this item's sequence is null, the result is always -1, so the item sorts first.
        return sequence == null ? -1 : this.sequence.compareTo(otherData.sequence);
    }

    @Override
    public final boolean equals(Object other) {
        boolean equals = false;
        if (other instanceof SearchDataOrBuilder) {
            Object otherSequence = ((SearchDataOrBuilder) other).sequence;
            // Two items are equal only when both carry the same non-null sequence.
            equals = (this.sequence != null) && (this.sequence.equals(otherSequence));
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the sequence alone so that it agrees with equals.
        return new HashCodeBuilder().append(sequence).build();
    }

    final String type;
    final String subject;
    final SignedJWT signedJwt;
    final JWTClaimsSet claims;
    final JWSHeader header;
    final String issuer;
    final String audience;

    final Long sequence;
    final long receivedAt;
}
