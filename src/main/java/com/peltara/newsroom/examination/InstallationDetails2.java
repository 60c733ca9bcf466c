/*
 * Records how and where a package is installed (installer, install and update times, source paths,
 * flags, enabled state, dex presence and two observation flags) as public fields that Gson reads
 * and writes under snake_case names. The Builder exposes the same fields as public mutable values,
 * and build passes them unchanged to the full constructor. equals and hashCode cover all eleven
 * fields. That includes the two observation flags, which are the only fields still writable after
 * construction.
 */
package com.peltara.newsroom.examination;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class InstallationDetails2
{
@SerializedName("installer")
    public final String installer;
@SerializedName("first_install_time")
    public final long   firstInstallTime;
@SerializedName("last_update_time")
    public final long   lastUpdateTime;
@SerializedName("source_dir")
    public final String sourceDir;
@SerializedName("public_source_dir")
    public final String publicSourceDir;
@SerializedName("flags")
    public final int    flags;
@SerializedName("enabled")
    public final boolean isEnabled;
@SerializedName("odex")
    public final boolean odex;
@SerializedName("classes_dex")
    public final boolean classesDex;
/**
 * Not final, so it can change after construction. Because equals and hashCode include it, changing
 * it while the object sits in a hash-based collection leaves the object filed under a stale hash.
 */
@SerializedName("install_observed")
    public boolean installObserved;
@SerializedName("install_intent_observed")
    public boolean installIntentObserved;


    /**
     * Constructs installation details.
     */
    InstallationDetails2()
    {
        // Gson can create instances through this constructor; fields missing from the JSON keep
        // these null, zero and false values.
        this.installer = null;
        this.firstInstallTime = 0L;
        this.lastUpdateTime = 0;
        this.sourceDir = null;
        this.publicSourceDir = null;
        this.flags = 0;
        this.isEnabled = false;
        this.odex = false;
        this.classesDex = false;
        this.installObserved = false;
        this.installIntentObserved = false;

    }

    /**
     * Takes its eleven values positionally in field order. The two longs, and the two source-path
     * Strings, can be swapped without any compiler error, so argument order must be checked
     * against the field list.
     */
    InstallationDetails2(String installer, long firstInstallTime, long lastUpdateTime, String sourceDir, String publicSourceDir, int flags, boolean isEnabled, boolean odex, boolean classesDex, boolean installObserved, boolean installIntentObserved)
    {
        this.installer = installer;
        this.firstInstallTime = firstInstallTime;
        this.lastUpdateTime = lastUpdateTime;
        this.sourceDir = sourceDir;
        this.publicSourceDir = publicSourceDir;
        this.flags = flags;
        this.isEnabled = isEnabled;
        this.odex = odex;
        this.classesDex = classesDex;
        this.installObserved = installObserved;
        this.installIntentObserved = installIntentObserved;

    }

    /**
     * Gets a new builder for creating installation details.
     *
      * @return The new builder.
     */
    public static Builder
    newBuilder()
    {
        // Returns a new builder on each call; no builder is shared between callers.
        return new Builder();

    }

    /**
     * Matches only objects whose runtime class is exactly InstallationDetails2, so a subclass
     * instance never equals a base instance. The fields are then compared one by one through
     * EqualsBuilder.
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
        } else if(other.getClass() != InstallationDetails2.class) {
            return result;
        } else {
            InstallationDetails2 that = (InstallationDetails2)other;
            EqualsBuilder b = new EqualsBuilder();
            boolean equal = b.append(this.installer, that.installer).
                    append(this.firstInstallTime, that.firstInstallTime).
                    append(this.lastUpdateTime, that.lastUpdateTime).
                    append(this.sourceDir, that.sourceDir).
                    append(this.publicSourceDir, that.publicSourceDir).
                    append(this.flags, that.flags).
                    append(this.isEnabled, that.isEnabled).
                    append(this.odex, that.odex).
                    append(this.classesDex, that.classesDex).
                    append(this.installObserved, that.installObserved).
                    append(this.installIntentObserved, that.installIntentObserved).
                    isEquals();
            return equal;

        }
    }

    @Override
    public int
    hashCode()
    {
        // Appends the same eleven fields as equals, so equal objects always get equal hashes.
        HashCodeBuilder b = new HashCodeBuilder();
        int hash = b.append(this.installer).
                append(this.firstInstallTime).
                append(this.lastUpdateTime).
                append(this.sourceDir).
                append(this.publicSourceDir).
                append(this.flags).
                append(this.isEnabled).
                append(this.odex).
                append(this.classesDex).
                append(this.installObserved).
                append(this.installIntentObserved).
                        toHashCode();
        return hash;

    }

    @Override
    public String
    toString()
    {
        // Lists classesDex first and labels every field with an m prefix. String fields are
        // wrapped in single quotes, so a null shows as 'null'.
        String text = "InstallationDetails{mClassesDex=" + this.classesDex + ", mInstaller=\'" + this.installer + '\'' + ", mFirstInstallTime=" + this.firstInstallTime + ", mLastUpdateTime=" + this.lastUpdateTime + ", mSourceDir=\'" + this.sourceDir + '\'' + ", mPublicSourceDir=\'" + this.publicSourceDir + '\'' + ", mFlags=" + this.flags + ", mEnabled=" + this.isEnabled + ", mOdex=" + this.odex + ", mInstallObserved=" + this.installObserved + ", mInstallIntentObserved=" + this.installIntentObserved + '}';

        return text;

    }

    /**
     * A builder for creating installation details.
     */
    public static final class Builder
    {
        /**
         * Public fields start at null, 0 or false, so any value not assigned before build reaches
         * the details in that default form.
         */
        public String installer;
        public long   firstInstallTime;
        public long   lastUpdateTime;
        public String sourceDir;
        public String publicSourceDir;
        public int    flags;
        public boolean isEnabled;
        public boolean odex;
        public boolean classesDex;
        public boolean installObserved;
        public boolean installIntentObserved;


        /**
         * Builds installation details.
         *
          * @return The resulting installation details.
         */
        public final InstallationDetails2
        build()
        {
            // Each call builds a new, independent instance from the current field values, so the
            // builder can be reused.
            return new InstallationDetails2(this.installer, this.firstInstallTime, this.lastUpdateTime, this.sourceDir, this.publicSourceDir, this.flags, this.isEnabled, this.odex, this.classesDex, this.installObserved, this.installIntentObserved);

        }

    }
}
