/*
 * Wraps an ordered list of certificate identifiers in an immutable message. The Builder collects
 * the list, build() freezes a copy of it, and Builder(message) reopens a mutable copy for editing.
 * Equality and hashing follow the list, so the order of its entries matters.
 */
package com.peltara.bluffdale.messages.presence;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: a signing certificate chain of a package, leaf first. */
public final class CertificateChain extends Message {

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<CertificateIdentifier> certificate_identifiers;

    private CertificateChain(Builder builder) {
        // The frozen copy keeps later changes to the builder's list out of the built chain.
        this.certificate_identifiers = immutableCopyOf(builder.certificate_identifiers);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CertificateChain)) return false;
        CertificateChain o = (CertificateChain) other;
        return equals(certificate_identifiers, o.certificate_identifiers);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0;
            // Worked example: an empty list hashes to 1, so result is 0*37+1 = 1, which is cached.
            // A null list also gives 1.
            result = result * 37 + (certificate_identifiers != null ? certificate_identifiers.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CertificateChain> {
        public List<CertificateIdentifier> certificate_identifiers;

        public Builder() {
        }

        public Builder(CertificateChain message) {
            super(message);
            if (message == null) return;
            this.certificate_identifiers = copyOf(message.certificate_identifiers);
        }

        public Builder certificate_identifiers(List<CertificateIdentifier> certificate_identifiers) {
            // A null element is rejected here, at set time, rather than at build time.
            this.certificate_identifiers = checkForNulls(certificate_identifiers);
            return this;
        }

        @Override
        public CertificateChain build() {
            return new CertificateChain(this);
        }
    }
}
