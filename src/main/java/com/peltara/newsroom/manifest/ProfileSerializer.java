package com.peltara.newsroom.manifest;

import com.peltara.bluffdale.messages.presence.AndroidPackageProfile;
import com.peltara.bluffdale.messages.presence.AndroidSplitProfile;
import com.peltara.bluffdale.messages.presence.CertificateChain;
import com.peltara.bluffdale.messages.presence.CertificateIdentifier;
import com.peltara.bluffdale.messages.presence.InstallationDetails;
import com.peltara.bluffdale.messages.presence.ParsedMetadata;
import com.peltara.bluffdale.messages.types.BinaryManifest;
import com.peltara.newsroom.examination.ApkProfile;
import com.peltara.newsroom.examination.AppBundleSplitProfile;
import com.peltara.newsroom.examination.CertificateChain2;
import com.peltara.newsroom.examination.InstallationDetails2;
import com.peltara.newsroom.examination.ParsedMetadata2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

/** Converts APK profiles into Bluffdale messages. */
public final class ProfileSerializer {

    /**
     * Null profiles and profiles without a sha1 sort before those with one. Two profiles with sha1
     * values are ordered by comparing those values.
     */
    private static int compareProfiles(AndroidPackageProfile p1, AndroidPackageProfile p2) {
        if (p1 == null && p2 == null) return 0;
        if (p1 != null && p2 != null && p1.sha1 == null && p2.sha1 == null) return 0;
        if (p1 == null || p1.sha1 == null) return -1;
        if (p2 == null || p2.sha1 == null) return 1;
        return p1.sha1.compareTo(p2.sha1);
    }

    private static List<CertificateChain> toCertificateChains(
            Collection<CertificateChain2> certificateChainList) {
        // Null input yields an empty list, never null.
        List<CertificateChain> certificateChains = new ArrayList<>();
        if (certificateChainList != null) {
            for (CertificateChain2 certificateChain : certificateChainList) {
                CertificateChain.Builder bluffdaleCertificateChainBuilder =
                        new CertificateChain.Builder();
                List<CertificateIdentifier> certificateBuilderList = new ArrayList<>();
                // A read-only view over the identifier array. Iteration keeps the chain order
                // produced by SignatureChainReader.
                List<CertificateChain2.CertificateIdentifier2> certificateIdentifiers =
                        Collections.unmodifiableList(
                                Arrays.asList(certificateChain.certificateIdentifiers));
                for (CertificateChain2.CertificateIdentifier2 certificateIdentifier2 : certificateIdentifiers) {
                    CertificateIdentifier.Builder certificateIdentifierBuilder =
                            new CertificateIdentifier.Builder();
                    certificateIdentifierBuilder.public_key_sha1(
                            ByteString.of(certificateIdentifier2.getPublicKeySha1()));
                    certificateIdentifierBuilder.signature_sha1(
                            ByteString.of(certificateIdentifier2.getSignatureSha1()));
                    CertificateIdentifier build = certificateIdentifierBuilder.build();
                    certificateBuilderList.add(build);
                }
                bluffdaleCertificateChainBuilder.certificate_identifiers(certificateBuilderList);
                certificateChains.add(bluffdaleCertificateChainBuilder.build());
            }
        }
        return certificateChains;
    }

    /** Creates an AndroidPackageProfile Bluffdale message from an ApkProfile. */
    public static AndroidPackageProfile toAndroidPackageProfile(ApkProfile profile) {
        // Each optional field is set only when the profile has a non-null value, so absent data
        // stays unset in the message.
        AndroidPackageProfile.Builder builder = new AndroidPackageProfile.Builder();

        if (profile.getSize() != null) {
            builder.size(profile.getSize());
        }

        if (profile.getSha1() != null) {
            builder.sha1(ByteString.of(profile.getSha1()));
        }

        if (profile.getAppName() != null) {
            builder.app_name(profile.getAppName());
        }

        if (profile.getInstallationDetails() != null) {
            InstallationDetails installationDetailsBluffdale =
                    toInstallationDetails(profile.getInstallationDetails());
            builder.installation_details(installationDetailsBluffdale);
        }

        if (profile.getParsedMetadata() != null) {
            ParsedMetadata parsedMetadataBlu = toParsedMetadata(profile.getParsedMetadata());
            builder.parsed_metadata(parsedMetadataBlu);
        }

        // An empty split list is treated like no splits, leaving the field unset.
        if (profile.getSplits() != null && !profile.getSplits().isEmpty()) {
            builder.splits(toAndroidSplitProfiles(profile.getSplits()));
        }

        return builder.build();
    }

    /** Creates a BinaryManifest with its package profiles sorted by SHA-1. */
    public static BinaryManifest toBinaryManifest(Collection<ApkProfile> apkProfiles) {
        List<AndroidPackageProfile> profiles = new ArrayList<>();
        for (ApkProfile apkProfile : apkProfiles) {
            profiles.add(toAndroidPackageProfile(apkProfile));
        }

        // Sorting makes the manifest order independent of the iteration order of the input
        // collection.
        Collections.sort(profiles, (p1, p2) -> compareProfiles(p1, p2));

        return new BinaryManifest.Builder().android_package_profiles(profiles).build();
    }

    /** Creates an InstallationDetails Bluffdale message instance from an InstallationDetails2. */
    public static InstallationDetails toInstallationDetails(InstallationDetails2 details) {
        InstallationDetails.Builder builder =
                new InstallationDetails.Builder()
                        .classes_dex(details.classesDex)
                        .enabled(details.isEnabled)
                        .first_install_time(details.firstInstallTime)
                        .flags(details.flags)
                        .installer(details.installer)
                        .last_update_time(details.lastUpdateTime)
                        .odex(details.odex);
        // Null directories are sent as empty strings, so both directory fields are always set.
        String publicSourceDir = details.publicSourceDir;
        if (publicSourceDir == null) {
            publicSourceDir = "";
        }
        builder.public_source_dir(publicSourceDir);

        String sourceDir = details.sourceDir;
        if (sourceDir == null) {
            sourceDir = "";
        }
        builder.source_dir(sourceDir);
        // Both observation flags are copied as they stand. installIntentObserved comes from the
        // examination phases.
        builder.install_observed(details.installObserved);
        builder.install_intent_observed(details.installIntentObserved);

        return builder.build();
    }

    /**
     * Create a Bluffdale instance of ParsedMetadata, which includes the package name, version, and
     * the fingerprints.
     */
    public static ParsedMetadata toParsedMetadata(ParsedMetadata2 parsedMetadata) {
        ParsedMetadata.Builder builder =
                new ParsedMetadata.Builder()
                        .package_name(parsedMetadata.packageName)
                        .version_code(parsedMetadata.versionCode)
                        .certificate_chains(
                                toCertificateChains(
                                        Collections.unmodifiableCollection(
                                                Arrays.asList(parsedMetadata.certificateChains))));
        // versionName is optional. Package name, version code and certificate chains are always
        // set.
        String versionName = parsedMetadata.versionName;
        if (versionName != null) {
            builder.version_name(versionName);
        }
        return builder.build();
    }

    /** Creates AndroidSplitProfile Bluffdale messages from AppBundleSplitProfiles. */
    public static List<AndroidSplitProfile> toAndroidSplitProfiles(
            List<AppBundleSplitProfile> splitApks) {
        // Null input yields an empty list, never null.
        List<AndroidSplitProfile> androidSplits = new ArrayList<>();
        if (splitApks != null) {
            for (AppBundleSplitProfile split : splitApks) {
                AndroidSplitProfile.Builder builder = new AndroidSplitProfile.Builder();
                byte[] sha1 = split.sha1;
                androidSplits.add(
                        builder.sha1(sha1 != null ? ByteString.of(sha1) : ByteString.EMPTY)
                                .size(split.size)
                                .split_name(split.splitName)
                                .split_source_dir(split.splitSourceDir)
                                .split_public_source_dir(split.splitPublicSourceDir)
                                .odex(split.odex)
                                .classes_dex(split.classesDex)
                                .build());
            }
        }
        return androidSplits;
    }
}
