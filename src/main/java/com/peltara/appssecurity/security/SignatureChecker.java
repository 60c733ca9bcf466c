package com.peltara.appssecurity.security;

import com.peltara.androidcommons.util.Charsets2;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.hash.FileHashResource;
import com.peltara.appssecurity.support.LogRedactor;
import com.peltara.scan.AbstractPrioritized;
import com.peltara.scan.Assessment;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ScanContext;

import java.io.IOException;
import java.util.Arrays;

import shared.core.codec.hex.HexStrings;
import app.scan.bytes.ByteArrayKey;
import shared.core.logging.api.Logger2;
import shared.core.logging.api.LoggerFactory;

/**
 * Checks resources against a list of known signing certificate hashes. A {@link #isTerminal() terminal}
 * detector terminates processing on the underlying resource if it has a known signature.
 */
public class SignatureChecker extends AbstractPrioritized implements ResourceScanner2 {
    private static final Logger2 logger = LoggerFactory.getLogger(SignatureChecker.class);

    public SignatureChecker() {
        super(1);
    }

    /**
     * Raw certificate hashes, compared byte for byte with those a resource reports.
     */
    private static final byte[][] knownSignatures = {
        HexStrings.fromHex("94182fd6f676d17b661bbafc3415d27952d00f4d"),
        HexStrings.fromHex("7f61b8bf21fdf9943ae50cb21cadaefa4e6fbb3a"),
        HexStrings.fromHex("12710a47847b4b3641469f9704f2a8f3c0ce3fcc"),
        HexStrings.fromHex("44c5e69d1723f6ea11e444ee6b0e31608a2b9f29")
    };

    /**
     * Null until the first isFrameworkSigned call. After that it caches the result for the life of
     * the process, including a false from a failed read.
     */
    static Boolean frameworkSignatureValid = null;

    /**
     * Check if the framework is signed with one of the known signatures
     *
     * @return True if it is, false otherwise.
     */
    public static boolean isFrameworkSigned() {

        // Don't check it all the time, store for future use, it isn't going anywhere
        synchronized (SignatureChecker.class) {
            // The class lock makes the framework check run at most once even with concurrent
            // callers.
            if (frameworkSignatureValid == null) {
                frameworkSignatureValid = checkFrameworkSignature();
            }

            return frameworkSignatureValid;
        }
    }

    private static boolean hasKnownSignature(final IScannableResource resource) {
        byte[][] signatures = getSignatures(resource);

        // If we don't have any signatures, we can't check
        if (signatures == null) {
            return false;
        }

        // A resource counts as known only if every one of its signatures is in the list. One
        // unknown signature makes it unknown.
        return allKnownSignatures(signatures);
    }

    private static boolean isKnownSignature(byte[] sig) {
        for (byte[] ks : knownSignatures) {
            if (Arrays.equals(ks, sig)) {
                return true;
            }
        }
        return false;
    }

    private static boolean allKnownSignatures(byte[][] signatures) {
        // An empty array returns false, so a resource without signatures is never treated as
        // known.
        if (signatures == null || signatures.length == 0) {
            return false;
        }

        for (byte[] sig : signatures) {
            if (!isKnownSignature(sig)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Check framework signatures against the known signatures.
     *
     * @return True if the signature matches any in our known list. False if there is no match, or an error condition.
     */
    private static boolean checkFrameworkSignature() {
        FileHashResource fileResource = null;
        // Stays false when the read fails, so an unreadable framework file counts as not signed.
        boolean frameWorkSignatureValid = false;
        try {
            // Setup the file hash resource to extract the signatures
            fileResource = new FileHashResource("/system/framework/framework-res.apk");

            // Check against the known signatures.
            frameWorkSignatureValid = SignatureChecker.hasKnownSignature(fileResource);

            new StringBuilder("Framework signature: ").append(fileResource.hashWithKey(""));
        } catch (IOException e) {
            logger.error("Could not check system signature", e);
        }

        // If we created the file hash resource, close it: don't want a resource leak
        if (fileResource != null) {
            fileResource.close();
        }

        return frameWorkSignatureValid;
    }

    private static byte[][] getSignatures(final IScannableResource res) {
        // Only these two resource kinds expose signature hashes. Anything else yields null and is
        // treated as unknown.
        if (res instanceof ScannableApplication) {
            ScannableApplication file = (ScannableApplication) res;
            return file.getSignatureHashes();
        } else if (res instanceof FileHashResource) {
            FileHashResource file = (FileHashResource) res;
            return file.getSignatures();
        }
        return null;
    }

    /**
     * No need to evaluate more.
     *
     * @return {@code true}
     */
    @Override
    public boolean isTerminal() {
        return true;
    }

    @Override
    public void scan(final IScannableResource resource, final ScanContext context) {
        // Only resources whose signatures are all known are reported.
        if (!hasKnownSignature(resource)) {
            return;
        }

        LogRedactor.describeResource(resource);
        Assessment assessment = new Assessment(1710L, this);
        // The report carries the resource's signature hashes as a hex list, encoded as UTF-8
        // bytes.
        String signatureDetails = HexStrings.toHexList(getSignatures(resource));
        assessment.setResult(new ByteArrayKey(signatureDetails.getBytes(Charsets2.UTF8)));
        context.report(resource, assessment);
    }
}
