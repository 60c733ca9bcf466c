package com.peltara.appssecurity.scan.hash;

import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import com.peltara.scan.signature.PackageDigestHeuristic;

import app.engine.rules.core.RuleBundle;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;

/**
 * Heuristic that computes a digest over an Android app's package name.
 */
public final class PackageNameDigest extends PackageDigestHeuristic {

    /**
     * Construct a PackageNameDigest with the given rule bundle.
     */
    public PackageNameDigest(RuleBundle rbd) {
        super(rbd);
    }

    /**
     * Check if this heuristic applies to the given {@link IScannableResource}. This heuristic
     * applies to {@link ScannableApplication} instances or whatever the superclass accepts.
     */
    @Override
    protected final boolean appliesTo(IScannableResource resource, ScanContext context) {
        // Applications are accepted even if the superclass would reject them. Every other type is
        // left to the superclass.
        return resource instanceof ScannableApplication || super.appliesTo(resource, context);
    }

    /**
     * Given the specified {@link IScannableResource}, compute the signature(s) for the resource.
     * For a {@link ScannableApplication} the result is a list containing a single {@code byte[]}
     * value, the SHA1 of the package name bytes, or {@code null} if there is no package name.
     */
    @Override
    protected final List<byte[]> computeSignatures(IScannableResource resource)
            throws ScanException {
        if (resource instanceof ScannableApplication) {
            ScannableApplication scanable = (ScannableApplication) resource;
            String pkgName = scanable.getPackageName();
            if (pkgName == null) {
                // This returns null, not an empty list, so callers must handle null when an
                // application has no package name.
                return null;
            }
            // Bytes come from the platform default charset, so a non-ASCII package name may hash
            // differently where the default differs.
            try {
                //noinspection SpellCheckingInspection
                return Collections.singletonList(
                        MessageDigest.getInstance("SHA1").digest(pkgName.getBytes(Charset.defaultCharset()))
                );
            } catch (NoSuchAlgorithmException nsae) {
                // Every Java platform must provide SHA-1, so its absence is treated as
                // unrecoverable rather than as a ScanException.
                throw new UnsupportedOperationException("SHA1 digest is not available.", nsae);
            }
        } else {
            return super.computeSignatures(resource);
        }
    }

}
