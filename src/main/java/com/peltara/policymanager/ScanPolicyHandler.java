/*
 * Scanner subclass that keeps the objects passed to it by configuration callbacks and exposes them
 * through getters, without scanning anything itself. Each getter returns null until its callback
 * has run. A repeated callback replaces the earlier value.
 */
package com.peltara.policymanager;

import com.peltara.scan.ConfigurableScanner;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScanContext;

import lib.core.logging.api.Logger2;
import lib.core.logging.api.LoggerFactory;
import app.engine.rules.core.RuleBundle;
import app.engine.rules.core.RuleDescriptor;
import app.policy.vpn.VpnPackageExclusions;
import app.signing.SignerSet;

public class ScanPolicyHandler extends ConfigurableScanner {

    private static final Logger2 logger = LoggerFactory.getLogger(ScanPolicyHandler.class);
    /**
     * Filled by onBinary; secondaryStore is filled by onArchive and tertiaryStore by onEntry, so
     * the slot a bundle lands in depends on which callback delivered it, not on when it arrived.
     */
    private RuleBundle primaryStore;
    private RuleBundle secondaryStore;
    private RuleBundle tertiaryStore;
    /**
     * Filled by onText, the only callback that delivers a RuleDescriptor.
     */
    private RuleDescriptor storeHandle;
    /**
     * sourceHandle comes from configureStats and resultProcessor from configureOutput, so their
     * names follow neither callback.
     */
    private VpnPackageExclusions sourceHandle;
    private SignerSet resultProcessor;


    @Override
    public void configureStats(VpnPackageExclusions ash) {
        this.sourceHandle = ash;
    }

    @Override
    public void configureOutput(SignerSet rph) {
        this.resultProcessor = rph;
    }

    public RuleBundle getPrimaryStore() {
        return primaryStore;
    }

    public RuleDescriptor getStoreHandle() {
        return storeHandle;
    }

    public RuleBundle getSecondaryStore() {
        return secondaryStore;
    }

    public RuleBundle getTertiaryStore() {
        return tertiaryStore;
    }

    public VpnPackageExclusions getSourceHandle() {
        return sourceHandle;
    }

    public SignerSet getResultProcessor() {
        return resultProcessor;
    }

    @Override
    public void perform(IScannableResource file, ScanContext context) {
        logger.warn("This should remain unused at the moment");
    }

    @Override
    public void onBinary(RuleBundle binary) {
        this.primaryStore = binary;
    }

    @Override
    public void onText(RuleDescriptor text) {
        this.storeHandle = text;
    }

    @Override
    public void onEntry(RuleBundle e) {
        this.tertiaryStore = e;
    }

    @Override
    public void onArchive(RuleBundle archive) {
        this.secondaryStore = archive;
    }
}
