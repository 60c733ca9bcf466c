package com.peltara.newsroom.examination;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Package name, version and signing certificate chains parsed from an APK, serialized by Gson.
 */
public class ParsedMetadata2
{
    /**
     * The certificate chains for the package.
     */
@SerializedName("certificate_chains")
    public final CertificateChain2[] certificateChains;
@SerializedName("package_name")
    public final String              packageName;
@SerializedName("version_code")
    public final int                 versionCode;
@SerializedName("version_name")
    public final String              versionName;


    /**
     * Constructs an APK's parsed metadata.
     */
    ParsedMetadata2()
    {
        // Used by Gson. certificateChains is null only when the JSON omits it; the builder path
        // always supplies an array.
        this.certificateChains = null;
        this.packageName = null;
        this.versionCode = 0;
        this.versionName = null;

    }

    ParsedMetadata2(String packageName, int versionCode, String versionName, Collection<CertificateChain2> certificateChains)
    {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        // Copying into an array detaches the object from the caller's collection. A null
        // collection is not accepted.
        this.certificateChains = certificateChains.toArray(new CertificateChain2[certificateChains.size()]);

    }

    /**
     * Gets a new builder of parsed metadata.
     *
      * @return The builder.
     */
    public static Builder
    newBuilder()
    {
        return new Builder();

    }

    /**
     * Returns {@code true} if this object is the same as the object argument; {@code false} otherwise.
     *
      * @param other
     *            The object argument. May be {@code null}.
     * @return {@code true} if this object is the same as the object argument; {@code false} otherwise.
     */
    @Override
    public boolean
    equals(Object other)
    {
        boolean result = false;
        if(other == null) {
            return result;
        } else if(other == this) {
            result = true;
            return result;
        } else if(other.getClass() != ParsedMetadata2.class) {
            return result;
        } else {
            ParsedMetadata2 that = (ParsedMetadata2)other;
            EqualsBuilder b = new EqualsBuilder();
            // The chain arrays are compared element by element through CertificateChain2.equals,
            // so chain order matters.
            boolean equal = b.append(this.packageName, that.packageName).
                    append(this.versionCode, that.versionCode).
                    append(this.versionName, that.versionName).
                    append(this.certificateChains, that.certificateChains).
                    isEquals();
            return equal;

        }
    }

    @Override
    public int
    hashCode()
    {
        HashCodeBuilder b = new HashCodeBuilder();
        int hash = b.append(this.packageName).
                append(this.versionCode).
                append(this.versionName).
                append(this.certificateChains).
                        toHashCode();
        return hash;

    }

    @Override
    public String
    toString()
    {
        String text = "ParsedMetadata{mPackageName=\'" + this.packageName + '\'' + ", mVersionCode=" + this.versionCode + ", mVersionName=\'" + this.versionName + '\'' + ", mCertificateChains=" + this.certificateChains + '}';

        return text;

    }

    /**
     * A builder of parsed metadata.
     */
    public static final class Builder
    {
        public String packageName;
        public int    versionCode;
        public String versionName;
        public Collection<CertificateChain2> certificateChains;


        /**
         * Builds immutable parsed metadata.
         *
          * @return Immutable parsed metadata.
         */
        public final ParsedMetadata2
        build()
        {
            // A missing collection becomes empty, so built metadata never holds a null array. The
            // empty default is stored back into the builder, so later builds reuse it.
            if(this.certificateChains == null) {
                this.certificateChains = new ArrayList(0);
            }

            return new ParsedMetadata2(this.packageName, this.versionCode, this.versionName, Collections.unmodifiableCollection(this.certificateChains));

        }

    }
}
