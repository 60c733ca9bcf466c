/*
 * Marks a scanned package as whitelisted when one of its signing certificates, paired with the
 * SHA-1 of its package name, matches a key in the SignerSet. scan calls matchesSignature, which
 * pulls the signatures and package name through the overridable getters. Resources that are not
 * ResourceBytes never match.
 */
package app.signing;

import com.peltara.scan.AbstractPrioritized;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ScanContext;
import com.peltara.scan.Whitelist;

import scan.policy.xml.HeuristicParser;
import signature.ResourceBytes;
import app.io.ShaDigests;
import app.manifest.ManifestParseException;

public class PackageSignatureScanner extends AbstractPrioritized implements ResourceScanner2 {

    private static final p.d.b logger = p.d.c.f(HeuristicParser.class);

    /**
     * Supplies the keys; its load must have run before scanning, since matchesAny reads the set it
     * builds.
     */
    private final SignerSet signerSet;

    public PackageSignatureScanner(SignerSet signerSet) {
        this.signerSet = signerSet;
    }

    @Override
    public void scan(IScannableResource resource, ScanContext context) {
        // Non-matching resources get no report at all from this scanner.
        if (matchesSignature(resource)) {
            context.report(resource, Whitelist.INSTANCE);
        }
    }

    public boolean matchesSignature(IScannableResource resource) {
        final byte[][] signatureBytes = getSignatures(resource);
        final String packageName = getPackageName(resource);

        // Either value missing, as for resources that are not ResourceBytes or whose manifest
        // fails to parse, means no match.
        if (signatureBytes == null || packageName == null) {
            return false;
        }

        byte[] sha1bytes = null;
        try {
            // The package name is hashed so it can be compared with the 20-byte package digests
            // loaded into SignerSet; any hashing error gives no match.
            sha1bytes = ShaDigests.sha1OfString(packageName);
        } catch (Exception e) {
            logger.error("SHA1 failed");
            return false;
        }
        // An empty signature array loops zero times and returns false.
        return signerSet.matchesAny(signatureBytes, sha1bytes);
    }

    protected String getPackageName(IScannableResource res) {
        // A ManifestParseException is logged and turned into null, which matchesSignature treats
        // as no match.
        if (res instanceof ResourceBytes) {
            ResourceBytes resourceBytes = (ResourceBytes) res;
            try {
                return resourceBytes.getPackageName();
            } catch (ManifestParseException e) {
                logger.error("Could not get package name", e);
                return null;
            }
        }
        return null;
    }

    protected byte[][] getSignatures(IScannableResource res) {
        // Subclasses may override this to read signatures from other resource types; here only
        // ResourceBytes yields them.
        if (res instanceof ResourceBytes) {
            ResourceBytes bytes = (ResourceBytes) res;
            return bytes.getSignatures();
        } else {
            return null;
        }
    }

}
