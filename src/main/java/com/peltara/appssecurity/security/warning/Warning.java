package com.peltara.appssecurity.security.warning;

import com.peltara.appssecurity.scan.ScannableApplication;

import java.io.Serializable;

/**
 * A warning about a resource, identified by its URI.
 * Warnings are queued in a {@link WarningQueue} and shown through
 * the {@link WarningService}.
 */
public abstract class Warning implements Serializable {

    /**
     * The URI of the resource this warning is about.
     */
    String uri;

    public Warning(ScannableApplication application) {
        this(application.getUri(), application.getAppLabel());
    }

    public Warning(String uri, String capability) {
        this.uri = uri;
    }

    /**
     * Equality and hash use only uri plus the exact class. A FileWarning and a PrivacyWarning for
     * the same URI therefore stay distinct. WarningQueue relies on this to replace duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (getClass() != o.getClass()) {
            return false;
        }

        final Warning other = (Warning) o;
        if (uri == null) {
            if (other.uri != null) {
                return false;
            }
        } else if (!uri.equals(other.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null uri hashes to 31.
        return 31 + ((uri == null) ? 0 : uri.hashCode());
    }

    @Override
    public String toString() {
        // Returns null when uri is null.
        return uri;
    }
}
