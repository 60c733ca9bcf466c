/*
 * Lists libraries in a Wire message whose single field is repeated. A Builder, started empty or
 * from an existing manifest, holds the list, build() passes it to the constructor, and equality
 * and the cached hash depend only on that list.
 */
package com.peltara.bluffdale.messages.types;

import com.peltara.bluffdale.messages.security.Library;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.List;

/** Wire message: the native libraries loaded in the app's process. */
public final class LoadedLibrariesManifest extends Message {

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<Library> libraries;

    private LoadedLibrariesManifest(Builder builder) {
        this.libraries = immutableCopyOf(builder.libraries);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LoadedLibrariesManifest)) return false;
        LoadedLibrariesManifest o = (LoadedLibrariesManifest) other;
        // Two manifests are equal when their library lists are equal element by element, in order.
        return equals(libraries, o.libraries);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = 0;
            // A list whose hash is 0 is never cached, since 0 in the hashCode field marks the hash
            // as not yet computed.
            result = result * 37 + (libraries != null ? libraries.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LoadedLibrariesManifest> {
        public List<Library> libraries;

        public Builder() {
        }

        /**
         * Passing null returns after super(message) and leaves libraries null, the same state the
         * empty constructor gives.
         */
        public Builder(LoadedLibrariesManifest message) {
            super(message);
            if (message == null) return;
            this.libraries = copyOf(message.libraries);
        }

        public Builder libraries(List<Library> libraries) {
            this.libraries = checkForNulls(libraries);
            return this;
        }

        @Override
        public LoadedLibrariesManifest build() {
            return new LoadedLibrariesManifest(this);
        }
    }
}
