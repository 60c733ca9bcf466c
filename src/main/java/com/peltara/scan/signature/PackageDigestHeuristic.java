/*
 * Produces SHA-1 digests of an app's package name: one for an Android package, or one per named
 * bundle identifier in an IPA. The inherited scan matches each digest against the digest rule
 * bundle. It runs at priority 1 and reports itself as terminal.
 */
package com.peltara.scan.signature;

import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;

import app.engine.rules.core.RuleBundle;

import app.manifest.ManifestParseException;
import signature.ResourceBytes;
import app.ipa.IpaFile;
import app.ipa.IpaReader;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Heuristic using the digest of the package name. Only available for APK and IPA files.
 */
public class PackageDigestHeuristic extends ResourceSignatureHeuristic {

    public PackageDigestHeuristic(RuleBundle signatures) {
        super(signatures, 1);
    }

    @Override
    public boolean isTerminal() {
        return true;
    }

    @Override
    protected boolean appliesTo(IScannableResource resource, ScanContext context) {
        return resource instanceof ResourceBytes || resource instanceof IpaFile;
    }

    @Override
    protected List<byte[]> computeSignatures(IScannableResource resource) throws ScanException {
        MessageDigest d;
        try {
            // This unchecked exception is not caught by the base scan, which handles only
            // ScanException.
            d = MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException e) {
            throw new UnsupportedOperationException("SHA1 digest is not available.");
        }

        List<byte[]> sigs = new ArrayList<byte[]>();
        if (resource instanceof ResourceBytes) {
            ResourceBytes pkg = (ResourceBytes) resource;
            try {
                byte[] packageDigest = d.digest(pkg.getPackageName().getBytes());
                sigs.add(packageDigest);
            } catch (ManifestParseException e) {
                // Wrapped so that the base scan logs the manifest failure and skips this resource.
                throw new ScanException(e);
            }
        } else if (resource instanceof IpaFile) {
            IpaFile ipaFile = (IpaFile) resource;
            IpaReader[] ipas = ipaFile.getBundles();
            for (IpaReader ipa : ipas) {
                String pkgName = ipa.info.getBundleIdentifier();
                // Null or empty identifiers produce no digest, so an IPA with none yields an empty
                // list and no matches.
                if (pkgName != null && !pkgName.isEmpty()) {
                    // One MessageDigest can serve every bundle because digest() resets it after
                    // each call.
                    byte[] sha1sum = d.digest(pkgName.getBytes());
                    sigs.add(sha1sum);
                }
            }
        } else {
            // Through scan, appliesTo keeps other types out, so this is reached only by direct
            // calls.
            throw new IllegalArgumentException(this.getClass().getName()
                    + " cannot evaluate " + resource.getClass().getName());
        }

        return sigs;
    }
}
