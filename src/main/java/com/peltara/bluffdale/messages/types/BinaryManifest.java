/*
 * Lists package profiles in a Wire message whose only field is repeated. A Builder, started empty
 * or from an existing manifest, holds the list, build() passes it to the constructor, and equality
 * and hashing depend on that list alone.
 */
package com.peltara.bluffdale.messages.types;

import com.peltara.bluffdale.messages.presence.AndroidPackageProfile;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: the installed packages' profiles. */
public final class BinaryManifest extends Message {

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<AndroidPackageProfile> android_package_profiles;

    private BinaryManifest(Builder builder) {
        this.android_package_profiles = immutableCopyOf(builder.android_package_profiles);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BinaryManifest)) return false;
        BinaryManifest o = (BinaryManifest) other;
        // Manifests are equal when their profile lists are equal under the base class's equals
        // helper, which for lists means the same elements in the same order.
        return equals(android_package_profiles, o.android_package_profiles);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0;
            // A null list hashes as 1, and an empty list's List.hashCode is also 1, so both give
            // the same hash; a list hashing to 0 is never cached and is recomputed on each call.
            result = result * 37 + (android_package_profiles != null ? android_package_profiles.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BinaryManifest> {
        public List<AndroidPackageProfile> android_package_profiles;

        public Builder() {
        }

        public Builder(BinaryManifest message) {
            super(message);
            if (message == null) return;
            this.android_package_profiles = copyOf(message.android_package_profiles);
        }

        public Builder android_package_profiles(List<AndroidPackageProfile> android_package_profiles) {
            this.android_package_profiles = checkForNulls(android_package_profiles);
            return this;
        }

        @Override
        public BinaryManifest build() {
            return new BinaryManifest(this);
        }
    }
}
