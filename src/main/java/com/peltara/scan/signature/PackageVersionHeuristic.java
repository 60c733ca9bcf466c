/*
 * Matches Android packages and IPA bundles against version rules. extractTriples gathers each
 * package name with its SHA-1 digest and parsed version, and scan looks up rules by that digest
 * and version. For each rule, scan builds a SHA-1 checksum over the name plus the rule's non-empty
 * version filters. It hands the checksum to filters that accept a ByteArrayKey and reports every
 * filter to the context. Runs at priority 1 and is terminal.
 */
package com.peltara.scan.signature;

import com.peltara.scan.AbstractPrioritized;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.Receiver;
import com.peltara.scan.AssessmentFilter;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;

import app.engine.rules.core.FilterFactory;
import app.engine.rules.core.RuleDescriptor;
import app.engine.rules.core.RulePair;
import app.engine.rules.core.VersionCode;

import app.manifest.ManifestParseException;
import signature.ResourceBytes;
import app.scan.bytes.ByteArrayKey;
import app.scan.index.Signature2;
import app.ipa.IpaFile;
import app.ipa.IpaReader;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.Triple;

/**
 * Matches a package's name and version code/version to known rules.
 * Only applicable to Android packages and IPAs.
 */
public class PackageVersionHeuristic extends AbstractPrioritized implements ResourceScanner2 {
    private static final p.d.b LOGGER = p.d.c.f(PackageVersionHeuristic.class);
    private final RuleDescriptor signatures;

    public PackageVersionHeuristic(RuleDescriptor signatures) {
        super(1);
        this.signatures = signatures;
    }

    @Override
    public boolean isTerminal() {
        return true;
    }

    @Override
    public void scan(IScannableResource resource, ScanContext context) {
        try {
            // Resources of any other type are left untouched.
            if (!appliesTo(resource, context)) {
                return;
            }
            // A ScanException from manifest parsing stops the whole scan and is logged below.
            List<Triple<String, byte[], VersionCode>> triples = extractTriples(resource);

            for (Triple<String, byte[], VersionCode> triple : triples) {
                RuleDescriptor.Rule[] rules = signatures.findRules(triple.getMiddle(), triple.getRight());

                for (RuleDescriptor.Rule rule : rules) {
                    // checksum over the package name and the rule's version filters
                    ByteArrayKey checksum = null;
                    try {
                        // The checksum ties a report to both the package and the version filters
                        // of the matching rule, so rules for the same package with different
                        // filters yield different keys.
                        MessageDigest digest = MessageDigest.getInstance("SHA-1");
                        digest.update(triple.getLeft().getBytes());
                        RulePair filters = rule.getFilters();
                        // Empty filters add nothing to the digest, so a rule with both filters
                        // empty yields the digest of the name alone.
                        if (!filters.first.isEmpty()) {
                            digest.update(filters.first.toString().getBytes());
                        }
                        if (!filters.second.isEmpty()) {
                            digest.update(filters.second.toString().getBytes());
                        }
                        checksum = new ByteArrayKey(digest.digest());
                    } catch (NoSuchAlgorithmException e) {
                        // Without SHA-1, the checksum stays null: filters are still reported but
                        // receive no key.
                        LOGGER.warn("SHA1 is not available");
                    }

                    Signature2[] sigs = rule.getSignatures();
                    for (Signature2 sig : sigs) {
                        AssessmentFilter f = FilterFactory.create(sig, this);
                        // Only filters that accept a ByteArrayKey get the checksum; every filter
                        // is reported either way.
                        if (checksum != null && f.matches(ByteArrayKey.class)) {
                            ((Receiver)f).receive(checksum);
                        }
                        context.report(resource, f);
                    }
                }
            }
        } catch (ScanException e) {
            LOGGER.warn("Could not apply package-version heuristic", e);
        }
    }

    public boolean appliesTo(IScannableResource resource, ScanContext context) {
        return resource instanceof ResourceBytes || resource instanceof IpaFile;
    }

    protected List<Triple<String, byte[], VersionCode>> extractTriples(IScannableResource resource) throws ScanException {
        MessageDigest d;
        try {
            // This unchecked exception is not caught by scan, which handles only ScanException.
            d = MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException e) {
            throw new UnsupportedOperationException("SHA1 digest is not available.");
        }

        List<Triple<String, byte[], VersionCode>> results = new ArrayList<Triple<String, byte[], VersionCode>>();
        if (resource instanceof ResourceBytes) {
            ResourceBytes pkg = (ResourceBytes) resource;
            try {
                String packageName = pkg.getPackageName();
                // This name digest, together with the parsed version, is what findRules looks up.
                byte[] packageDigest = d.digest(packageName.getBytes());
                String versionCodeStr = pkg.getVersionCode();
                try {
                    // When VersionCode.parse throws NumberFormatException, the package is dropped
                    // with a warning, so no rules are looked up for it.
                    results.add(Triple.of(packageName, packageDigest, VersionCode.parse(versionCodeStr)));
                }catch(NumberFormatException e) {
                    // A version code that is not an integer
                    LOGGER.warn(String.format("Failed to parse versionCode %s for package %s", versionCodeStr, packageName));
                }
            } catch (ManifestParseException e) {
                // Wrapped so that scan logs the manifest failure and returns.
                throw new ScanException(e);
            }
        } else if (resource instanceof IpaFile) {
            IpaFile ipaFile = (IpaFile) resource;
            IpaReader[] ipas = ipaFile.getBundles();
            for (IpaReader ipa : ipas) {
                // Bundles without an identifier or a version are skipped.
                String bundleIdentifier = ipa.info.getBundleIdentifier();
                String bundleVersion = ipa.info.getBundleVersion();
                if (bundleIdentifier != null && !bundleIdentifier.isEmpty() &&
                        bundleVersion != null && !bundleVersion.isEmpty()) {
                    // One MessageDigest can serve every bundle because digest() resets it after
                    // each call.
                    byte[] sha1sum = d.digest(bundleIdentifier.getBytes());
                    try {
                        // A bundle with an unparseable version is skipped with a warning, while
                        // the other bundles are still collected.
                        results.add(Triple.of(bundleIdentifier, sha1sum, VersionCode.parse(bundleVersion)));
                    }catch(NumberFormatException e) {
                        // A version code that is not an integer
                        LOGGER.warn(String.format("Failed to parse CFBundleVersion %s for bundle %s", bundleVersion, bundleIdentifier));
                    }
                }
            }
        }

        // Other resource types, and IPAs with no usable bundle, give an empty list, so scan
        // reports nothing.
        return results;
    }
}
