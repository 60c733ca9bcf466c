package com.peltara.appssecurity.scan.hash;

import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import com.peltara.scan.signature.PackageVersionHeuristic;

import app.engine.rules.core.RuleDescriptor;
import app.engine.rules.core.VersionCode;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.Triple;

/**
 * Implementation of PackageVersionHeuristic, which computes and adds the SHA1 digest
 * of the package name together with the version.
 */
public class PackageVersionDigest extends PackageVersionHeuristic {
    private static final h.m.l.a.b logger = h.m.l.a.c.g(PackageVersionDigest.class);

    public PackageVersionDigest(RuleDescriptor rdk) {
        super(rdk);
    }

    /**
     * Check if this heuristic applies to the given {@link IScannableResource}.
     * Allow this heuristic to be applied to {@link ScannableApplication} instances
     * or whatever the superclass's #appliesTo() has to say.
     */
    @Override
    public boolean appliesTo(IScannableResource resource, ScanContext context) {
        // Applications are accepted even if the superclass would reject them.
        return resource instanceof ScannableApplication || super.appliesTo(resource, context);
    }

    /*
     * @see com.peltara.scan.signature.PackageVersionHeuristic#extractTriples(
     * com.peltara.scan.IScannableResource)
     */
    @Override
    protected List<Triple<String, byte[], VersionCode>> extractTriples(IScannableResource res)
            throws ScanException {
        List<Triple<String, byte[], VersionCode>> triples;
        if (res instanceof ScannableApplication) {
            ScannableApplication scannable = (ScannableApplication) res;
            MessageDigest md;
            try {
                md = MessageDigest.getInstance("SHA1");
            } catch (NoSuchAlgorithmException nsae) {
                // Every Java platform must provide SHA-1, so its absence is unrecoverable. The
                // caught exception is not attached as the cause.
                throw new UnsupportedOperationException("SHA1 digest is not available.");
            }
            triples = new ArrayList<>();
            // getBytes() uses the platform default charset, as PackageNameDigest does, so both
            // produce the same digest for one package name.
            String pkgName = scannable.getPackageName();
            //noinspection SpellCheckingInspection
            byte[] digest = md.digest(pkgName.getBytes());
            try {
                // The version code is turned into text before parsing, e.g. 42 becomes "42". If
                // parsing fails, the triple is dropped and an empty list, not null, is returned.
                triples.add(
                        Triple.of(pkgName, digest, VersionCode.parse(String.valueOf(scannable.getVersionCode())))
                );
            } catch (NumberFormatException nfe) {
                logger.error("Failed to parse versionCode for app package:", nfe);
            }
        } else {
            triples = super.extractTriples(res);
        }
        return triples;
    }
}
