/*
 * Gives an app facts about itself and other installed packages: installer, data directory, version
 * name, package info and the SHA-256 fingerprints of its own signing certificates. Signature
 * checks run getSigningSignatures, then getSigningCertHashes (digest plus bytesToHex), then
 * matchesSignature, all driven by hasAnySignature. Platform branching uses two injected helpers:
 * the VersionChecks field picks the installer lookup and the DeviceBuildInfo SDK level picks the
 * signature API. Every call reads fresh from the context's PackageManager, and nothing is cached
 * between calls.
 */
package com.peltara.androidcommons.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import com.peltara.androidcommons.device.DeviceBuildInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lib.shaded.logging.api.Logger2;
import lib.shaded.logging.api.LoggerFactory;

public class PackageUtils {

    /**
     * Shared by all instances; the lookup methods log here and then return a fallback value
     * instead of throwing.
     */
    private static final Logger2 logger = LoggerFactory.getLogger(PackageUtils.class);

    private final Context context;
    /**
     * Only read in getSigningSignatures, to compare the running SDK level with Android P.
     */
    private final DeviceBuildInfo sdkVersionProvider;
    /**
     * Only consulted by getInstallerPackage, to choose between the two installer APIs.
     */
    private final VersionChecks deviceInfo;

    public PackageUtils(Context context) {
        // The public constructor always builds fresh helper objects; the private constructor below
        // takes them as parameters.
        this(context, new DeviceBuildInfo(), new VersionChecks());
    }

    private PackageUtils(
            Context context,
            DeviceBuildInfo sdkVersionProvider,
            VersionChecks deviceInfo) {
        this.context = context;
        this.sdkVersionProvider = sdkVersionProvider;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Used only on Android R and later, because getInstallSourceInfo exists only there; an unknown
     * package yields an empty string rather than an exception.
     */
    private String getInstallInitiator(String packageName)  {
        try {
            return getPackageManager().getInstallSourceInfo(packageName).getInitiatingPackageName();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Turns a digest into lowercase, two-digit, colon-separated hex; for example the bytes 0x0A,
     * 0xFF become "0a:ff".
     */
    private static String bytesToHex(byte[] bytes) {
        final StringBuilder sb = new StringBuilder();

        for (int i=0; i<bytes.length; ++i) {
            if (i != 0) {
                sb.append(':');
            }

            // Masking with 0xFF stops sign extension: the byte -1 would otherwise print as
            // "ffffffff" instead of "ff".
            String hexInt = Integer.toHexString(bytes[i] & 0xFF);
            // Single-digit values get a leading zero, so 0x0A becomes "0a" and every byte takes
            // exactly two characters.
            if (hexInt.length() == 1) {
                sb.append('0');
            }
            sb.append(hexInt);
        }

        return sb.toString();
    }

    /**
     * Returns the SHA-256 digests of the certificates this app was signed with.
     * @return a list of colon-separated hex strings, e.g.
     * ["2f:bb:35:3a:...:f6:ce:b0",
     *  "6f:bb:35:3a:...:f6:ce:b0"]
     */
    private List<String> getSigningCertHashes() {
        // Every failure, including any unexpected runtime exception, collapses to an empty list,
        // so a caller sees "no signatures" rather than an error.
        try {
            Signature[] signatures = getSigningSignatures();
            List<String> retval = new ArrayList<>();

            for (Signature signature: signatures) {
                // A new digest is created for each signature, so no hashing state carries over
                // from one certificate to the next.
                MessageDigest sha256 = MessageDigest.getInstance("SHA256");
                sha256.update(signature.toByteArray());
                byte[] certDigest = sha256.digest();
                retval.add(bytesToHex(certDigest));
            }

            return retval;

        }catch (PackageManager.NameNotFoundException e){
            logger.error("{} name not found: {}", "PackageUtils", e.toString());
            return Collections.emptyList();
        }catch (NoSuchAlgorithmException e) {
            logger.error("{} no such an algorithm: {}", "PackageUtils", e.toString());
            return Collections.emptyList();
        } catch (Exception e) {
            logger.error("{} exception: {}", "PackageUtils", e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * The expected length is 95: 32 bytes times 2 hex characters, plus 31 colon separators. Null
     * or differently sized input never matches, and the comparison ignores case.
     */
    private static boolean matchesSignature(final String match, final List<String> sha256sigs) {
        // The length check makes sure it's sha256.
        if (match == null || match.length() != ((256 / 8) * 3) - 1)
            return false;
        for (String cur: sha256sigs)
            if (cur.equalsIgnoreCase(match))
                return true;
        return false;
    }

    /**
     * On R and later, a package that cannot be found yields an empty string from
     * getInstallInitiator; older versions return whatever getInstallerPackageName gives.
     */
    public String getInstallerPackage(String pkg) {
        if (deviceInfo.isROrLater()) {
            return getInstallInitiator(pkg);
        } else {
            return getPackageManager().getInstallerPackageName(pkg);
        }
    }

    /**
     * Prefers the dataDir recorded in this app's own PackageInfo, and logs before falling back to
     * the files directory's parent when the lookup fails.
     */
    public String getDataDir() {
        PackageInfo pi;
        try {
            pi = getPackageInfo2(context.getPackageName());
        } catch (PackageManager.NameNotFoundException ginpfe) {
            logger.error("failed to getPackageInfo with:", ginpfe);
            pi = null;
        }

        if (pi == null) {
            // fall back to using the logical parent of `getFilesDir()`
            return context.getFilesDir().getParentFile().getPath();
        } else {
            return pi.applicationInfo.dataDir;
        }
    }

    public PackageInfo getPackageInfo2(String pkg) throws PackageManager.NameNotFoundException {
        return fetchPackageInfo(pkg, getPackageManager());
    }

    /**
     * Any exception from the first request, not only NameNotFoundException, triggers a second
     * attempt with permissions only; an exception from that retry reaches the caller.
     */
    public PackageInfo fetchPackageInfo(String pkg, PackageManager pm) throws PackageManager.NameNotFoundException {
        try {
            // Try to get this package with permissions and signatures
            int flag = PackageManager.GET_PERMISSIONS | PackageManager.GET_SIGNATURES;
            return pm.getPackageInfo(pkg, flag);
        } catch (Exception e) {
            // Didn't work so try to get this package with permissions only
            return pm.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS);
        }
    }

    public PackageManager getPackageManager() {
        return context.getPackageManager();
    }

    /**
     * Return our version name
     */
    public String getVersionName() {
        try {
            // GET_META_DATA is enough here because only versionName is read from the result.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;
        } catch (PackageManager.NameNotFoundException nnfe) {
            logger.error("Our packageName not found", nnfe);
            return "";
        }
    }

    /**
     * On P and later, an APK with several signers reports its current content signers, while a
     * single signer reports its certificate history. Older versions use the legacy signatures
     * array.
     */
    protected Signature[] getSigningSignatures() throws PackageManager.NameNotFoundException {
        Signature[] signature;
        if (sdkVersionProvider.getSdkInt() >= Build.VERSION_CODES.P) {
            SigningInfo signingInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
            signature = signingInfo.hasMultipleSigners() ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
        } else {
            signature = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        }
        return signature;
    }

    public boolean isOwnPackage(final String pkg) {
        // The comparison ignores case, and a null argument gives false.
        return context.getPackageName().equalsIgnoreCase(pkg);
    }

    public boolean isPackagePrefix(final String prefix) {
        // A null or empty prefix is rejected; without this check, an empty prefix would match
        // every package name through startsWith.
        if (prefix == null || prefix.isEmpty())
            return false;
        // Unlike isOwnPackage, this check is case-sensitive.
        return context.getPackageName().startsWith(prefix);
    }

    /**
     * Returns true as soon as any wanted fingerprint equals one of this app's certificate hashes.
     * The hashes are computed once per call, before the loop.
     */
    public boolean hasAnySignature(final Set<String> sha256) {
        if (sha256 == null || sha256.size() <= 0)
            return false;
        List<String> curPkgSigs = getSigningCertHashes();
        for (String cur: sha256) {
            if (matchesSignature(cur, curPkgSigs))
                return true;
        }
        return false;
    }
}
