/*
 * Holds a package's name, version code, version name and certificate chains as one immutable Wire
 * message, filled in through the nested Builder. Callers set fields on a Builder and call build(),
 * whose private constructor copies each builder field into a final field. Builder(ParsedMetadata)
 * goes the other way, so an existing message can be copied, changed and rebuilt.
 */
package com.peltara.bluffdale.messages.presence;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: what the package's manifest and signature say: name, version and signing chains. */
public final class ParsedMetadata extends Message {

    /**
     * Tags 1 to 4 are the field numbers on the wire; renumbering one stops this class from reading
     * data written with the old numbers.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String package_name;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer version_code;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String version_name;
    @ProtoField(tag = 4, label = Message.Label.REPEATED)
    public final List<CertificateChain> certificate_chains;

    private ParsedMetadata(Builder builder) {
        this.package_name = builder.package_name;
        this.version_code = builder.version_code;
        this.version_name = builder.version_name;
        // Only the list goes through immutableCopyOf; the three scalar fields are assigned as they
        // are.
        this.certificate_chains = immutableCopyOf(builder.certificate_chains);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ParsedMetadata)) return false;
        ParsedMetadata o = (ParsedMetadata) other;
        return equals(package_name, o.package_name)
                && equals(version_code, o.version_code)
                && equals(version_name, o.version_name)
                && equals(certificate_chains, o.certificate_chains);
    }

    @Override
    public int hashCode() {
        // The hash is kept in the inherited hashCode field, with 0 meaning not yet computed, so a
        // message whose hash works out to 0 is recomputed on every call. A null list adds 1, the
        // same as List.hashCode() of an empty list, while a null scalar adds 0. With every field
        // null: ((0*37+0)*37+0)*37+0 = 0, then 0*37+1 = 1.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (package_name != null ? package_name.hashCode() : 0);
            result = result * 37 + (version_code != null ? version_code.hashCode() : 0);
            result = result * 37 + (version_name != null ? version_name.hashCode() : 0);
            result = result * 37 + (certificate_chains != null ? certificate_chains.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ParsedMetadata> {
        public String package_name;
        public Integer version_code;
        public String version_name;
        public List<CertificateChain> certificate_chains;

        public Builder() {
        }

        public Builder(ParsedMetadata message) {
            super(message);
            if (message == null) return;
            this.package_name = message.package_name;
            this.version_code = message.version_code;
            this.version_name = message.version_name;
            this.certificate_chains = copyOf(message.certificate_chains);
        }

        public Builder package_name(String package_name) {
            this.package_name = package_name;
            return this;
        }

        public Builder version_code(Integer version_code) {
            this.version_code = version_code;
            return this;
        }

        public Builder version_name(String version_name) {
            this.version_name = version_name;
            return this;
        }

        public Builder certificate_chains(List<CertificateChain> certificate_chains) {
            // checkForNulls is applied to the list as it is stored; the scalar setters take any
            // value, null included.
            this.certificate_chains = checkForNulls(certificate_chains);
            return this;
        }

        @Override
        public ParsedMetadata build() {
            return new ParsedMetadata(this);
        }
    }
}
