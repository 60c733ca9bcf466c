package com.peltara.acquisition.smoothing;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Represents an apk row in the InstalledPackage table
 */
public final class PackageRecord
{
    // ID of row in the package table
    public long rowId;

    // The absolute URI of the apk
    public String uri;

    // The sha1 hash of the apk
    public String digest;

    public PackageRecord(final String uri, final String digest)
    {
        this.uri = uri;
        this.digest = digest;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if ((o == null) || (getClass() != o.getClass()))
        {
            return false;
        }
        PackageRecord other = (PackageRecord) o;
        // Only uri and digest count, not rowId, so a stored row equals a fresh record with the
        // same values.
        return new EqualsBuilder().append(uri, other.uri).append(digest, other.digest).isEquals();
    }

    @Override
    public final int hashCode()
    {
        // HashCodeBuilder requires odd seeds; changing them alters every hash but not equality.
        return new HashCodeBuilder(23, 101)
                .append(this.uri)
                .append(this.digest)
                .toHashCode();
    }
}
