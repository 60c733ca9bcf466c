/*
 * Holds a read-only snapshot of app-security results as two lists, malicious apps and malicious
 * files, exposed through the SdkAppSecurityStatus interfaces. Each entry is a value object
 * carrying classifications, a guid, detection and resolution times, severity, response kind and a
 * known flag, and apps also carry package and signing details. The status counts as safe only when
 * both lists are empty. Lists are wrapped with Collections.unmodifiableList, which blocks changes
 * through these objects but still shows later changes made to the lists the caller passed in.
 */
package com.peltara.sdkappsecurity.internal;

import com.peltara.sdkappsecurity.SdkAppSecurityStatus;

import java.util.Collections;
import java.util.List;

public final class SdkAppSecurityStatusImpl implements SdkAppSecurityStatus {
    private final List<SdkAppSecurityStatus.App> maliciousApps;
    private final List<SdkAppSecurityStatus.File> maliciousFiles;

    public SdkAppSecurityStatusImpl(List<SdkAppSecurityStatus.App> maliciousApps, List<SdkAppSecurityStatus.File> maliciousFiles) {
        // A null list makes Collections.unmodifiableList throw NullPointerException, so both lists
        // must be non-null, though empty lists are allowed.
        this.maliciousApps = Collections.unmodifiableList(maliciousApps);
        this.maliciousFiles = Collections.unmodifiableList(maliciousFiles);
    }

    @Override
    public final List<SdkAppSecurityStatus.App> getMaliciousApps() {
        return this.maliciousApps;
    }

    @Override
    public final List<SdkAppSecurityStatus.File> getMaliciousFiles() {
        return this.maliciousFiles;
    }

    @Override
    public final boolean isSafe() {
        // One malicious file and no malicious apps gives false; two empty lists give true.
        return this.maliciousApps.isEmpty() && this.maliciousFiles.isEmpty();
    }

    @Override
    public final String toString() {
        // Includes the computed isSafe value along with both lists, each printed through its
        // elements' toString.
        return "SdkAppSecurityStatusImpl{isSafe()=" + isSafe() + ", mMaliciousApps=" + this.maliciousApps + ", mMaliciousFiles=" + this.maliciousFiles + "}";
    }

    /**
     * Describes one detected file; only fileName is normalised, while filePath, guid, severity and
     * responseKind are stored as given and may be null.
     */
    public static final class MaliciousFile implements SdkAppSecurityStatus.File {
        private final List<SdkAppSecurityStatus.Classification> classifications;
        private final String fileName;
        private final String filePath;
        private final String guid;
        private final long detectedAt;
        private final long resolvedAt;
        private final SdkAppSecurityStatus.Severity severity;
        private final SdkAppSecurityStatus.ResponseKind responseKind;
        private final boolean known;

        public MaliciousFile(String filePath, String fileName, List<SdkAppSecurityStatus.Classification> classifications,
                             SdkAppSecurityStatus.Severity severity, String guid,
                             long detectedAt, long resolvedAt, SdkAppSecurityStatus.ResponseKind responseKind, boolean known) {
            this.filePath = filePath;
            // A null name becomes the empty string, so getFileName never returns null.
            this.fileName = fileName == null ? "" : fileName;
            // The classifications list must be non-null, and the wrapper still shows later changes
            // to the caller's list.
            this.classifications = Collections.unmodifiableList(classifications);
            this.guid = guid;
            // detectedAt and resolvedAt are stored and returned unchanged, with no check on their
            // order or range.
            this.detectedAt = detectedAt;
            this.resolvedAt = resolvedAt;
            this.severity = severity;
            this.responseKind = responseKind;
            this.known = known;
        }

        @Override
        public final List<SdkAppSecurityStatus.Classification> getClassifications() {
            return this.classifications;
        }

        @Override
        public final long getDetectedAt() {
            return this.detectedAt;
        }

        @Override
        public final String getFileName() {
            return this.fileName;
        }

        @Override
        public final String getFilePath() {
            return this.filePath;
        }

        @Override
        public final String getGuid() {
            return this.guid;
        }

        @Override
        public final long getResolvedAt() {
            return this.resolvedAt;
        }

        @Override
        public final SdkAppSecurityStatus.Severity getSeverity() {
            return this.severity;
        }

        @Override
        public final SdkAppSecurityStatus.ResponseKind getResponseKind() {
            return this.responseKind;
        }

        @Override
        public final boolean isKnown() {
            return this.known;
        }

        @Override
        public final String toString() {
            // resolvedAt is left out of this text; every other field appears.
            return "MaliciousFile{mFilePath='" + this.filePath + "', mFileName='" + this.fileName + "', mClassifications=" + this.classifications + ", mGuid=" + this.guid + ", mDetectedAt=" + this.detectedAt + ", mSeverity=" + this.severity + ", mResponseKind=" + this.responseKind + ", mIsKnown=" + this.known + "}";
        }
    }

    /**
     * Describes one detected app; packageName and appName are normalised to non-null values, while
     * uri, signer, path, version and guid are stored as given.
     */
    public static final class MaliciousApp implements SdkAppSecurityStatus.App {
        private final List<SdkAppSecurityStatus.Classification> classifications;
        private final String guid;
        private final String packageName;
        private final long detectedAt;
        private final long resolvedAt;
        private final SdkAppSecurityStatus.Severity severity;
        private final SdkAppSecurityStatus.ResponseKind responseKind;
        private final String appName;
        private final String uri;
        private final String signer;
        private final String path;
        private final String version;
        private final boolean known;

        public MaliciousApp(String packageName, String appName, String uri, String signer, String path,
                            String version, List<SdkAppSecurityStatus.Classification> classifications, String guid,
                            long detectedAt, long resolvedAt, SdkAppSecurityStatus.Severity severity,
                            SdkAppSecurityStatus.ResponseKind responseKind, boolean known) {
            // A null package or app name becomes the empty string, so those two getters never
            // return null.
            this.packageName = packageName == null ? "" : packageName;
            this.appName = appName != null ? appName : "";
            this.uri = uri;
            this.signer = signer;
            this.path = path;
            this.version = version;
            // The classifications list must be non-null, just as for MaliciousFile.
            this.classifications = Collections.unmodifiableList(classifications);
            this.guid = guid;
            this.detectedAt = detectedAt;
            this.resolvedAt = resolvedAt;
            this.severity = severity;
            this.responseKind = responseKind;
            this.known = known;
        }

        @Override
        public final String getAppName() {
            return this.appName;
        }

        @Override
        public final List<SdkAppSecurityStatus.Classification> getClassifications() {
            return this.classifications;
        }

        @Override
        public final long getDetectedAt() {
            return this.detectedAt;
        }

        @Override
        public final String getGuid() {
            return this.guid;
        }

        @Override
        public final String getPackageName() {
            return this.packageName;
        }

        @Override
        public final String getPath() {
            return this.path;
        }

        @Override
        public final long getResolvedAt() {
            return this.resolvedAt;
        }

        @Override
        public final SdkAppSecurityStatus.ResponseKind getResponseKind() {
            return this.responseKind;
        }

        @Override
        public final SdkAppSecurityStatus.Severity getSeverity() {
            return this.severity;
        }

        @Override
        public final String getSigner() {
            return this.signer;
        }

        @Override
        public final String getUri() {
            return this.uri;
        }

        @Override
        public final String getVersion() {
            return this.version;
        }

        @Override
        public final boolean isKnown() {
            return this.known;
        }

        @Override
        public final String toString() {
            // Prints only package name, app name, classifications, guid, detection time, severity,
            // response kind and the known flag; uri, signer, path, version and resolvedAt are left
            // out.
            return "MaliciousApp{mPackageName='" + this.packageName + "', mAppName='" + this.appName + "', mClassifications=" + this.classifications + ", mGuid=" + this.guid + ", mDetectedAt=" + this.detectedAt + ", mSeverity=" + this.severity + ", mResponseKind=" + this.responseKind + ", isKnown=" + this.known + "}";
        }
    }
}
