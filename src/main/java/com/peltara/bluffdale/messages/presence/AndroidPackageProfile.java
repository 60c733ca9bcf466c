/*
 * Holds one package profile as an immutable message that can only be made through its nested
 * Builder. Callers set fields on the builder, and build() passes it to the private constructor,
 * which copies each field and freezes the splits list. Builder(message) goes the other way: it
 * seeds a builder from an existing profile so a caller can change one field and build a new
 * message. equals and hashCode cover all six fields, so two profiles with the same field values
 * act as the same map key.
 */
package com.peltara.bluffdale.messages.presence;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;
import okio.ByteString;

/** Wire message: an installed package: its APK digest and size, name, installation, metadata and splits. */
public final class AndroidPackageProfile extends Message {

    /**
     * Each tag number identifies its field on the wire, so it must not change or be reused; the
     * Java names carry no meaning in the encoding.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString sha1;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long size;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String app_name;
    @ProtoField(tag = 4)
    public final InstallationDetails installation_details;
    @ProtoField(tag = 5)
    public final ParsedMetadata parsed_metadata;
    @ProtoField(tag = 6, label = Message.Label.REPEATED)
    public final List<AndroidSplitProfile> splits;

    private AndroidPackageProfile(Builder builder) {
        this.sha1 = builder.sha1;
        this.size = builder.size;
        this.app_name = builder.app_name;
        this.installation_details = builder.installation_details;
        this.parsed_metadata = builder.parsed_metadata;
        // immutableCopyOf gives the message its own unmodifiable list, so later changes to the
        // builder's list never reach a built message.
        this.splits = immutableCopyOf(builder.splits);
        // setBuilder carries any unknown fields held by the builder over to the message.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AndroidPackageProfile)) return false;
        AndroidPackageProfile o = (AndroidPackageProfile) other;
        return equals(sha1, o.sha1)
                && equals(size, o.size)
                && equals(app_name, o.app_name)
                && equals(installation_details, o.installation_details)
                && equals(parsed_metadata, o.parsed_metadata)
                && equals(splits, o.splits);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. A
        // profile whose fields hash to 0 is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = 0;
            result = result * 37 + (sha1 != null ? sha1.hashCode() : 0);
            result = result * 37 + (size != null ? size.hashCode() : 0);
            result = result * 37 + (app_name != null ? app_name.hashCode() : 0);
            result = result * 37 + (installation_details != null ? installation_details.hashCode() : 0);
            result = result * 37 + (parsed_metadata != null ? parsed_metadata.hashCode() : 0);
            // A null list adds 1 rather than 0. An empty list also adds 1, because an empty List
            // hashes to 1.
            result = result * 37 + (splits != null ? splits.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AndroidPackageProfile> {
        public ByteString sha1;
        public Long size;
        public String app_name;
        public InstallationDetails installation_details;
        public ParsedMetadata parsed_metadata;
        public List<AndroidSplitProfile> splits;

        public Builder() {
        }

        public Builder(AndroidPackageProfile message) {
            super(message);
            if (message == null) return;
            this.sha1 = message.sha1;
            this.size = message.size;
            this.app_name = message.app_name;
            this.installation_details = message.installation_details;
            this.parsed_metadata = message.parsed_metadata;
            // copyOf gives the builder its own mutable list, separate from the message's frozen
            // one.
            this.splits = copyOf(message.splits);
        }

        public Builder sha1(ByteString sha1) {
            this.sha1 = sha1;
            return this;
        }

        public Builder size(Long size) {
            this.size = size;
            return this;
        }

        public Builder app_name(String app_name) {
            this.app_name = app_name;
            return this;
        }

        public Builder installation_details(InstallationDetails installation_details) {
            this.installation_details = installation_details;
            return this;
        }

        public Builder parsed_metadata(ParsedMetadata parsed_metadata) {
            this.parsed_metadata = parsed_metadata;
            return this;
        }

        public Builder splits(List<AndroidSplitProfile> splits) {
            // checkForNulls rejects a list that contains a null element when the list is set,
            // before build is ever called.
            this.splits = checkForNulls(splits);
            return this;
        }

        @Override
        public AndroidPackageProfile build() {
            return new AndroidPackageProfile(this);
        }
    }
}
