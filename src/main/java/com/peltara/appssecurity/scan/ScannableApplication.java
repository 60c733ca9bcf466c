package com.peltara.appssecurity.scan;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.peltara.androidcommons.util.UriUtils;
import com.peltara.appssecurity.hash.FileHashResource;
import com.peltara.appssecurity.support.LogRedactor;
import com.peltara.appssecurity.support.PackageInspector;
import com.peltara.scan.ResourceNode;

import sdk.core.crypto.digest.Digests;
import sdk.core.logging.api.Logger;
import sdk.core.logging.api.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * This class defines an interface to the meta data of an application. It
 * aggregates data from multiple sources.
 */
public class ScannableApplication extends ResourceNode
{

    /**
     * This attribute will represent the package we are scanning.
     */
    private final PackageInfo packageInfo;

    /**
     * Contains an instance of package manage, which is used to retrieve all of
     * the label bits.
     */
    private final PackageManager packageManager;

    private final Logger log;

    /**
     * Used to resolve the installer label of the application.
     */
    private final PackageInspector hashService;

    /* lazy computed fields */
    private FileHashResource apkFile;
    /**
     * Lazy caches. Null means either not yet computed or failed, so a failed computation is
     * retried on every call.
     */
    private CharSequence appLabel;
    private byte[] apkHash;
    private byte[][] signatureHashes;

    public ScannableApplication(PackageInfo packageInfo,
                                PackageManager packageManager) {
        this(packageInfo, packageManager,
                LoggerFactory.getLogger(ScannableApplication.class),
                PackageInspector.getInstance());
    }

    private ScannableApplication(PackageInfo packageInfo,
            PackageManager packageManager, Logger log,
            PackageInspector hashService)
    {
        // The identity is the package name alone. equals and hashCode agree with it, so two
        // versions of one package compare equal.
        super(UriUtils.packageUri(packageInfo.packageName));
        this.packageInfo = packageInfo;
        this.packageManager = packageManager;
        this.log = log;
        this.hashService = hashService;
    }

    /**
     * Hashes the file at publicSourceDir. It returns null on any failure, including a denied read
     * or a file removed since the PackageInfo was taken.
     */
    private byte[] computeApkHash()
    {
        final String path = this.getPackageInfo().applicationInfo.publicSourceDir;
        
        try {
            return Digests.fileHash(path);
        } catch (SecurityException e) {
            log.warn("Access to file {} denied.",
                    LogRedactor.describeUri(path));
        } catch (FileNotFoundException e) {
            new StringBuilder("Could not obtain the file hash for ")
                    .append(LogRedactor.describeString(this.getPackageName()))
                    .append(" since ").append(LogRedactor.describeUri(path))
                    .append(" has been removed.");
        } catch (Throwable t) {
            log.error("Could not obtain file hash for "
                    + LogRedactor.describeString(this.getPackageName())
                    + " from " + LogRedactor.describeUri(path),
                    t);
        }

        return null;
    }

    /**
     * This method will generate a list of hashes over the signatures on this
     * application.
     *
     * Each signature is parsed as an X.509 certificate with the
     * {@link CertificateFactory}, and the digest of the certificate's
     * signature is computed.
     *
     * @return the hashes, or null if there are no signatures or they could
     *         not be processed
     */
    private byte[][] computeSignatureHashes() {

        Signature[] signatures = getPackageInfo().signatures;

        // only generate the signatures only if we have signatures
        if (signatures != null) {
            try {

                // One hash per signature, in the same order. An empty signatures array yields an
                // empty result rather than null.
                byte[][] sigs = new byte[signatures.length][];

                CertificateFactory factory = CertificateFactory
                        .getInstance("X.509");

                // calculate the hash of every signature
                for (int i = 0; i < signatures.length; i++) {

                    Signature sig = signatures[i];

                    InputStream stream = new ByteArrayInputStream(
                            sig.toByteArray());

                    X509Certificate cert = (X509Certificate) factory
                            .generateCertificate(stream);

                    // Hashes the certificate's signature bytes as returned by getSignature, not
                    // its public key.
                    byte[] publicKey = cert.getSignature();

                    byte[] signatureHash = Digests.digest(publicKey);

                    sigs[i] = signatureHash;
                }

                return sigs;

            }
            catch (Throwable t) {

                // if anything goes wrong with the processing of the
                // certificates we report no signatures
                log.error("Could not process signatures on "
                        + LogRedactor.describeString(this.getPackageName()), t);
            }

        }

        return null;
    }

    /**
     * This method will return the PackageInfo object that was used to setup the
     * application meta-data collection service. This can be used if wanted by
     * the requested, however the caution is that this API will allow changes to
     * be made to the PackageInfo, so the code making the call needs to be sure
     * that changes are not applied.
     *
     * @return The package info for this application
     */
    public PackageInfo getPackageInfo()
    {
        return this.packageInfo;
    }

    /**
     * This will return a {@link String} representation of the package name.
     *
     * @return This will return the package name for this application.
     */
    public String getPackageName() {
        return packageInfo.packageName;
    }

    /**
     * This method will return the signature hashes for the application.
     *
     * @return a copy of the signature hashes, or null if unavailable
     */
    public byte[][] getSignatureHashes() {

        if (signatureHashes == null) {
            signatureHashes = computeSignatureHashes();
        }

        if (signatureHashes != null) {
            // clone copies only the outer array. The inner hash arrays are shared with the cache,
            // so callers must not modify them.
            return signatureHashes.clone();
        }

        return null;
    }

    public String getSignatureDigest(String digestAlgo) {
    	// May pass null when the signature hashes are unavailable.
    	return Digests.signatureDigest(this.getSignatureHashes(), digestAlgo);
    }

    /**
     * Returns an empty string if the packageInfo versionName is null.
     */
    public String getVersionName()
    {
        String name = packageInfo.versionName;
        return (name == null) ? "" : name;
    }


    @Override
    public void close() {
        // Nulled after closing, so a second close does nothing and getApkFile opens a new
        // resource.
        if (apkFile != null) {
            apkFile.close();
            apkFile = null;
        }
        super.close();
    }

    /**
     * Returns the versionCode of the packageInfo.
     */
    public int getVersionCode()
    {
        return packageInfo.versionCode;
    }

    /**
     * Attempts to read the File descriptor and reports if this is possible or
     * not
     *
     * @return This will return true if we are able to read it, otherwise false
     */
    public boolean canReadApk() {
        File f = new File(this.getPackageInfo().applicationInfo.publicSourceDir);
        return f.canRead();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (object == null || !(object instanceof ScannableApplication)) return false;
        else return this.getPackageName().equals(
                        ((ScannableApplication) object).getPackageName());
    }

    /**
     * Fallback only, for an apk resource that was never closed. Normal callers close explicitly,
     * as executeApplicationScan does.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (apkFile != null) {
            log.warn("ScannableApplication.finalize() called with open ApkFile. Please fix.");
            close();
        }
    }

    /**
     * Returns a resource pointing to the APK file.
     *
     * The resource is owned by this ScannableApplication and is closed when it
     * closes.
     */
    public FileHashResource getApkFile() throws FileNotFoundException {
        // If the constructor throws, apkFile stays null and the next call tries again.
        if (apkFile == null) {
            apkFile = new FileHashResource(this.getApkPath());
            apkFile.setParent(this);
        }

        return apkFile;
    }

    @Override
    public String getUri() {
        return UriUtils.packageUri(getPackageName());
    }

    @Override
    public int hashCode() {
        return this.getPackageName().hashCode();
    }

    public String getApkPath() {
        return this.getPackageInfo().applicationInfo.publicSourceDir;
    }

    public long getApkSize() {
        String apkPath = this.getPackageInfo().applicationInfo.publicSourceDir;
        File file = new File(apkPath);
        // An unreadable or missing file reports size 0.
        return file.canRead() ? file.length() : 0;
    }

    @Override
    public String toString() {
        return getUri();
    }

    /**
     * This method will generate a hash over the entire content of the APK file.
     *
     * @return a copy of the hash bytes, or null if it could not be computed
     */
    public byte[] getApkHash() {
        if (apkHash == null) {
            apkHash = computeApkHash();
        }

        if (apkHash != null) {
            // A full copy, so callers cannot alter the cached hash.
            return apkHash.clone();
        }

        return null;
    }

    /**
     * Returns the label of the application responsible for installing the
     * package associated with this resource.
     */
    public String getPackageNameHash()
    {
        // Returns the installer's label as resolved by hashService, not a hash.
        final String installerPackage = hashService.getInstallerPackage(getPackageName());
        final String garbage = hashService.getInstallerLabel(installerPackage);
        return garbage;
    }

    /**
     * This method will extract the application label, which is what appears on
     * the application icon. This method will pull the data in lazy when it is
     * first called, and once retrieved, the app label is cached in local
     * memory.
     *
     * @return This will return the app label that is on the icon
     */
    public String getAppLabel()
    {
        // if it is not set, then just pull this in lazily
        if (this.appLabel == null)
        {
            this.appLabel = this.packageInfo.applicationInfo
                    .loadLabel(this.packageManager);
        }
        // Falls back to "" when loadLabel returns null. A null label is looked up again on the
        // next call.
        return this.appLabel == null ? "" : this.appLabel.toString();
    }

}
