/*
 * Holds what the examination phases learn about one APK (digest, size, label, parsed metadata,
 * installation details, assessments and split profiles) in a form Gson reads and writes under the
 * snake_case names in the SerializedName annotations. Instances come either from Gson, through the
 * no-argument constructor, or from the Builder, which copies the SHA-1 bytes and the split list it
 * is given. getSha1 hands out a fresh copy of the digest, while the other getters return the
 * stored references. equals and hashCode cover all eight fields and compare byte arrays by
 * content.
 */
package com.peltara.newsroom.examination;

import com.google.gson.annotations.SerializedName;

import app.io.HexCodec;
import threat.model.Assessment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ApkProfile
{
@SerializedName("sha1")
    private final byte[] sha1;
@SerializedName("size")
    private final Long   size;
@SerializedName("app_name")
    private final String appName;
@SerializedName("parsed_metadata")
    private final ParsedMetadata2   parsedMetadata;
@SerializedName("installation_details")
    private final InstallationDetails2  installationDetails;
/**
 * The Builder has no setter for this field or for assessments, so a built profile always carries 0
 * here and an empty assessments list; other values can come through Gson or the full constructor.
 */
@SerializedName("effective_assessment_id")
    private final long   effectiveAssessmentId;
@SerializedName("assessments")
    private final List<Assessment>   assessments;
@SerializedName("splits")
    private final List<AppBundleSplitProfile> splits;

    /**
     * Constructs an APK profile.
     */
    ApkProfile()
    {
        // Gson can create instances through this constructor, so any field absent from the JSON
        // keeps these defaults: a size of 0, an effective assessment id of 0, and empty, immutable
        // assessment and split lists.
        sha1 = null;
        size = 0L;
        appName = null;
        parsedMetadata = null;
        installationDetails = null;
        effectiveAssessmentId = 0;
        assessments = Collections.emptyList();
        splits = Collections.emptyList();
    }

    /**
     * Stores every argument as given without copying; the Builder makes the defensive copies of
     * sha1 and splits.
     */
    ApkProfile(byte[] sha1, Long size, String appName, ParsedMetadata2 parsedMetadata, InstallationDetails2 installationDetails, long effectiveAssessmentId, List<Assessment> assessments, List<AppBundleSplitProfile> splits)
    {
        this.sha1 = sha1;
        this.size = size;
        this.appName = appName;
        this.parsedMetadata = parsedMetadata;
        this.installationDetails = installationDetails;
        this.effectiveAssessmentId = effectiveAssessmentId;
        this.assessments = assessments;
        this.splits = splits;


    }

    public static Builder
    newBuilder()
    {
        return new Builder();
    }

    public String
    getAppName()
    {

        return this.appName;

    }

    public List<Assessment>
    getAssessments()
    {

        return this.assessments;

    }

    public String
    getSha1Hex()
    {
        String hex = HexCodec.encodeToString(this.sha1);

        return hex;

    }

    public InstallationDetails2
    getInstallationDetails()
    {

        return this.installationDetails;

    }

    public ParsedMetadata2
    getParsedMetadata()
    {

        return this.parsedMetadata;

    }

    /**
     * Matches only objects whose runtime class is exactly ApkProfile. EqualsBuilder compares sha1
     * by byte content, and the two lists are compared last with List.equals, element by element in
     * order.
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
        } else if(other.getClass() != ApkProfile.class) {
            return result;
        } else {
            ApkProfile that = (ApkProfile)other;
            EqualsBuilder b = new EqualsBuilder();
            boolean fieldsEqual = b.append(this.sha1, that.sha1).append(this.size, that.size).
                    append(this.appName, that.appName).
                    append(this.parsedMetadata, that.parsedMetadata).
                    append(this.installationDetails, that.installationDetails).
                    append(this.effectiveAssessmentId, that.effectiveAssessmentId).
                    isEquals();
            // The list comparisons run only when the scalar fields already match; any mismatch
            // falls through to return false.
            if(fieldsEqual && this.assessments.equals(that.getAssessments())) {

                    return this.splits.equals(that.getSplits());

                }

            return result;

        }
    }

    /**
     * Returns a fresh clone so callers can't alter the stored digest; a null digest stays null.
     */
    public byte[]
    getSha1()
    {
        byte[] copy = this.sha1;
        if(copy == null) {
            copy = null;
        } else {
            copy = (byte[])this.sha1.clone();
        }

        return copy;

    }

    public Long
    getSize()
    {

        return this.size;

    }

    public List<AppBundleSplitProfile>
    getSplits()
    {

        return this.splits;

    }

    /**
     * HashCodeBuilder hashes the sha1 array by content, which keeps the result consistent with
     * equals, since equals also compares it by content.
     */
    @Override
    public int
    hashCode()
    {
        HashCodeBuilder c = new HashCodeBuilder();
        int hash = c.append(this.sha1).append(this.size).append(this.appName).   append(this.parsedMetadata).append(this.installationDetails).
                append(this.effectiveAssessmentId).append(this.assessments).
                append(this.splits).
                        toHashCode();
        return hash;

    }

    @Override
    public String
    toString()
    {
        String sha1Hex = HexCodec.encodeToString(this.sha1);
        String text = "ApkProfile{mSha1=" + sha1Hex + ", mSize=" + this.size + ", mAppName=" + this.appName +
                ", mParsedMetadata=" + this.parsedMetadata +
                ", mInstallationDetails=" + this.installationDetails +
                ", mEffectiveAssessmentId=" + this.effectiveAssessmentId +
                ", mAssessments=" + this.assessments +
                ", mSplits=" + this.splits + '}';

        return text;

    }

    /**
     * Collects values through chained setters. Fields left unset become null, except
     * effectiveAssessmentId, which stays 0, and the two lists, which start empty.
     */
    public static class Builder
    {

        private byte[] sha1;
        private Long            size;
        private String appName;
        private ParsedMetadata2 parsedMetadata;
        private InstallationDetails2 installationDetails;
        private long effectiveAssessmentId;
        private List<Assessment> assessments = Collections.emptyList();
        private List<AppBundleSplitProfile> splits = Collections.emptyList();

        /**
         * Sets the SHA-1 bytes.
         *
          * @param sha1
         *            The SHA-1 bytes, or {@code null}.
         * @return This builder to allow chaining.
         */
        public ApkProfile.Builder
        setSha1(byte[] sha1)
        {
            // Clones the incoming array so later changes to the caller's array don't reach the
            // built profile.
            if(sha1 == null) {
                this.sha1 = null;
            } else {
                this.sha1 = (byte[])sha1.clone();
            }

            return this;

        }

        /**
         * Sets the app's file size.
         *
          * @param fileSize
         *            Size of the app's file in bytes, or {@code null}.
         * @return This builder to allow chaining.
         */
        public ApkProfile.Builder
        setSize(Long fileSize)
        {
            this.size = fileSize;

            return this;

        }

        /**
         * Sets the app's name.
         *
          * @param name
         *            The name specified in the package's application label, or {@code null} if it couldn't be
         *            determined.
         * @return This builder to allow chaining.
         */
        public ApkProfile.Builder
        setAppName(String name)
        {
            this.appName = name;

            return this;

        }

        /**
         * Sets the application's parsed metadata.
         *
          * @param metadata
         *            Application's parsed metadata.
         * @return This builder to allow chaining.
         */
        public ApkProfile.Builder
        setParsedMetadata(ParsedMetadata2 metadata)
        {
            this.parsedMetadata = metadata;

            return this;

        }

        /**
         * Sets the app's installation details.
         *
          * @param details
         *            The app's installation details, or {@code null}.
         * @return This builder to allow chaining.
         */
        public ApkProfile.Builder
        setInstallationDetails(InstallationDetails2 details)
        {
            this.installationDetails = details;

            return this;

        }

        /**
         * Profiles built from the same builder share its current sha1 array and splits list,
         * because build passes them on without copying.
         */
        public ApkProfile
        build()
        {
            return new ApkProfile(this.sha1, this.size, this.appName, this.parsedMetadata, this.installationDetails, this.effectiveAssessmentId, this.assessments, this.splits);

        }

        /**
         * Copies the list into a new ArrayList so later changes to the caller's list don't affect
         * the profile; a null argument throws NullPointerException from the ArrayList constructor.
         */
        public ApkProfile.Builder
        setSplits(List<AppBundleSplitProfile> splits)
        {
            this.splits = new ArrayList(splits);

            return this;

        }

    }
}
