/*
 * Builds the app-scanning policy from a ScanPolicyHandler and runs each resource through its
 * detectors. fromPolicy copies stores, types, limits and handlers into a new instance, and the on*
 * overrides wrap each rule set in an app-specific detector. perform skips resources matched by the
 * signer set, runs the package, content, known-signature and version detectors, then scans the
 * APK's entries and closes the resource.
 */
package com.peltara.appssecurity.security;

import com.peltara.androidcommons.util.IoCloser;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.scan.hash.ApkContentSource;
import com.peltara.appssecurity.scan.hash.PackageNameDigest;
import com.peltara.appssecurity.scan.hash.PackageVersionDigest;
import com.peltara.appssecurity.scan.hash.SignatureExtractor;
import com.peltara.policymanager.ScanPolicyHandler;
import com.peltara.scan.ConfigurableScanner;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;

import signature.ResourceBytes;
import shared.core.logging.api.Logger2;
import shared.core.logging.api.LoggerFactory;
import app.engine.rules.core.RuleBundle;
import app.engine.rules.core.RuleDescriptor;
import app.signing.PackageSignatureScanner;
import app.signing.SignerSet;

public class AppsSecurityPolicy extends ConfigurableScanner {

    private static final Logger2 logger = LoggerFactory.getLogger(AppsSecurityPolicy.class);

    /**
     * Shared by every perform call; it reports resources whose signatures are all in its built-in
     * certificate hash list.
     */
    private final SignatureChecker signatureReactor = new SignatureChecker();
    /**
     * Stays null until configureOutput runs; while null, perform skips the signer filter.
     */
    private PackageSignatureScanner signatureMatcher;

    /**
     * Created on the first byte-readable resource and retargeted afterwards, so one instance
     * serves all later calls.
     */
    private MediaScanFilter fileScanner;

    /**
     * Throws ScanException when no policy is loaded; the type lists are copied into new ArrayLists
     * rather than shared with the handler.
     */
    public static ConfigurableScanner fromPolicy(final ScanPolicyHandler policy) throws ScanException {
        if (policy == null) {
            throw new ScanException("[apps-security] in memory policy not ready");
        }

        AppsSecurityPolicy scannerPolicy = new AppsSecurityPolicy();

        scannerPolicy.onBinary(policy.getPrimaryStore());
        scannerPolicy.onArchive(policy.getSecondaryStore());
        scannerPolicy.onEntry(policy.getTertiaryStore());
        scannerPolicy.setContext(policy.getContext());
        scannerPolicy.onText(policy.getStoreHandle());

        scannerPolicy.configureOutput(policy.getResultProcessor());
        scannerPolicy.setOutputContext(policy.getOutputContext());

        scannerPolicy.allowedTypes = new ArrayList<>(policy.getAllowedTypes());
        scannerPolicy.excludedTypes = new ArrayList<>(policy.getExcludedTypes());
        scannerPolicy.setMimeTypes(policy.getMimeTypes());

        scannerPolicy.setLimit(policy.getLimit());
        scannerPolicy.setContentAnalyzer(policy.getContentAnalyzer());

        scannerPolicy.setResultHandler(policy.getResultHandler());
        scannerPolicy.setResultCollector(policy.getResultCollector());

        scannerPolicy.configureStats(policy.getSourceHandle());

        return scannerPolicy;
    }

    @Override
    public void onText(final RuleDescriptor rules) {
        tracker = new PackageVersionDigest(rules);
    }

    @Override
    public void onArchive(final RuleBundle rules) {
        scanRules = new PackageNameDigest(rules);
    }

    @Override
    public void onBinary(final RuleBundle rules) {
        classifier = new ApkContentSource(rules);
    }

    @Override
    public void onEntry(final RuleBundle rules) {
        scanProvider = new SignatureExtractor(rules);
    }

    @Override
    public void configureOutput(final SignerSet signers) {
        super.configureOutput(signers);
        signatureMatcher = new AppResourceSignatures(signers);
    }

    @Override
    public void perform(IScannableResource resource, ScanContext context) throws ScanException {
        try {
            // A context that is not a DefaultScanConfig always gets this pass; a DefaultScanConfig
            // gets it only when reportFindings is set.
            if (!(context instanceof DefaultScanConfig) || ((DefaultScanConfig) context).reportFindings) {
                classifier.scan(resource, context);
            }

            // Signature checking must be enabled globally, a matcher configured, and the resource
            // matched; then perform returns before any detector below.
            boolean isFilteredBySignature = AppSecurity.getInstance().getCommonSecurity().isSignatureCheckEnabled() && signatureMatcher != null && signatureMatcher.matchesSignature(resource);

            if (isFilteredBySignature) {
                new StringBuilder("Skipping resource based on signature/package; ").append(resource);
                return;
            }

            scanRules.scan(resource, context);
            classifier.scan(resource, context);
            signatureReactor.scan(resource, context);

            if (tracker != null) {
                tracker.scan(resource, context);
            }

            // find the file to use
            if (resource instanceof ScannableApplication) {
                // The installed app is swapped for its APK file so the entry scan reads the
                // package contents, and the finally block closes that file.
                resource = ((ScannableApplication) resource).getApkFile();
            }

            // Same rule as above but keyed on autoScan, so non-DefaultScanConfig contexts always
            // get the file scan.
            boolean performsFileScan = (!(context instanceof DefaultScanConfig) || ((DefaultScanConfig) context).autoScan);

            if (performsFileScan && resource instanceof ResourceBytes) {
                ResourceBytes resourceBytes = (ResourceBytes) resource;
                if (fileScanner == null) {
                    fileScanner = new MediaScanFilter(resourceBytes);
                } else {
                    fileScanner.setTarget(resourceBytes);
                }
                fileScanner.scan(context);
            }
        } catch (IOException e) {
            // I/O failures from any detector or the file scan surface as ScanException.
            throw new ScanException(e);
        } finally {
            // Runs on every exit, including the signature skip and thrown exceptions.
            if (resource instanceof Closeable) {
                IoCloser.closeQuietly((Closeable) resource);
            }
        }

    }

}
