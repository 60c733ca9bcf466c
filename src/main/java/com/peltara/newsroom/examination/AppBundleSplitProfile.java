/*
 * Describes one split APK of an app bundle (digest, size, name, source paths and dex presence) as
 * public final fields that Gson serializes. AppBundleSplitPhase fills the mutable Builder once per
 * split and calls build to produce each profile.
 */
package com.peltara.newsroom.examination;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public final class AppBundleSplitProfile
{
@SerializedName("sha1")
    public final byte[] sha1;
@SerializedName("size")
    public final Long   size;
@SerializedName("split_name")
    public final String splitName;
@SerializedName("split_source_dir")
    public final String splitSourceDir;
@SerializedName("split_public_source_dir")
    public final String splitPublicSourceDir;
@SerializedName("odex")
    public final boolean odex;
@SerializedName("classes_dex")
    public final boolean classesDex;


    /**
     * Gson can instantiate through this constructor; fields missing from the JSON keep null, a
     * size of 0 and false flags.
     */
    public AppBundleSplitProfile()
    {
        sha1 = null;
        size = 0L;
        splitName = null;
        splitSourceDir = null;
        splitPublicSourceDir = null;
        odex = false;
        classesDex = false;

    }

    /**
     * Keeps the sha1 array reference it receives, so the caller's later writes to that array show
     * through.
     */
    public AppBundleSplitProfile(byte[] sha1, Long size, String splitName, String splitSourceDir, String splitPublicSourceDir, boolean odex, boolean classesDex)
    {
        this.sha1 = sha1;
        this.size = size;
        this.splitName = splitName;
        this.splitSourceDir = splitSourceDir;
        this.splitPublicSourceDir = splitPublicSourceDir;
        this.odex = odex;
        this.classesDex = classesDex;

    }

    @Override
    public final boolean
    equals(Object obj)
    {
        boolean result = false;
        if(obj == null) {
            return result;
        } else if(obj == this) {
            result = true;
            return result;
        } else if(obj.getClass() != this.getClass()) {
            return result;
        } else {
            AppBundleSplitProfile other = (AppBundleSplitProfile)obj;
            boolean equal = (new EqualsBuilder()).append(this.sha1, other.sha1).append(this.size, other.size).append(this.splitName, other.splitName).append(this.splitSourceDir, other.splitSourceDir).append(this.splitPublicSourceDir, other.splitPublicSourceDir).append(this.odex, other.odex).append(this.classesDex, other.classesDex).isEquals();
            return equal;

        }
    }

    @Override
    public final int
    hashCode()
    {
        int hash = (new HashCodeBuilder()).append(this.sha1).append(this.sha1).append(this.splitName).append(this.splitSourceDir).append(this.splitPublicSourceDir).append(this.odex).append(this.classesDex).toHashCode();
        return hash;

    }

    @Override
    public final String
    toString()
    {
        String text = "AppBundleSplitProfile{  mSha1=" + this.sha1 + ", mSize=" + this.size + ", mSplitName=" + this.splitName + ", mSplitPublicSourceDir=" + this.splitPublicSourceDir + ", mSplitSourceDir=" + this.splitSourceDir + ", mOdex=" + this.odex + ", mClassesDex=" + this.classesDex + '}';

        return text;

    }

    /**
     * Holds values in public mutable fields instead of setters; any field left unset is null or
     * false in the built profile.
     */
    public static final class Builder
    {
        public byte[] sha1;
        public Long   size;
        public String splitName;
        public String publicSourceDir;
        public String sourceDir;
        public boolean odex;
        public boolean classesDex;


        public final AppBundleSplitProfile
        build()
        {
            // The constructor takes the split source dir before the public one, so the arguments
            // are swapped from the builder's field order: sourceDir becomes splitSourceDir and
            // publicSourceDir becomes splitPublicSourceDir.
            return new AppBundleSplitProfile(this.sha1, this.size, this.splitName, this.sourceDir, this.publicSourceDir, this.odex, this.classesDex);

        }

    }
}
