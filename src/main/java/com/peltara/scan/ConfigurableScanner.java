/*
 * Abstract composite scanner that holds the configuration its subclasses read: a MIME type
 * registry, an input and an output BlobIndex, lists of allowed and excluded media types, digest
 * and package heuristics, port-scan bindings and thresholds, rule sets and a numeric limit. Values
 * are stored by plain setters without checks, so each getter returns null, or 0 for the limit,
 * until its setter has run. Subclasses must implement four callbacks that take a RuleBundle or a
 * RuleDescriptor. The scanning itself still goes through the inherited list of ResourceScanner2
 * objects.
 */
package com.peltara.scan;

import java.util.ArrayList;

import org.apache.tika.mime.MediaType;
import org.apache.tika.mime.MimeTypes;

import app.scan.index.BlobIndex;
import app.engine.rules.core.RuleBundle;
import app.engine.rules.core.RuleDescriptor;
import app.signing.SignerSet;
import scan.policy.xml.ExtendedHeuristicRuleSet;
import scan.policy.xml.devicerules.DeviceRules;
import app.policy.data.FileList;
import app.policy.data.FirmwareRules;
import app.policy.data.MonitorPolicy;
import scan.policy.xml.portscan.PortScanBindings;
import scan.policy.xml.portscan.PortScanThresholds;
import app.policy.telemetry.TelemetryPolicy;
import app.policy.vpn.VpnPackageExclusions;
import com.peltara.scan.signature.DigestBaseHeuristic;
import com.peltara.scan.signature.DigestSignatureHeuristic;
import com.peltara.scan.signature.PackageDigestHeuristic;
import com.peltara.scan.signature.PackageVersionHeuristic;

public abstract class ConfigurableScanner extends CompositeScanner {
	protected MimeTypes mimeTypes;
	protected BlobIndex context;
    protected BlobIndex outputContext;
    /**
     * These lists are created empty and never replaced, and their getters return the lists
     * themselves, so callers configure them by adding or removing elements in place.
     */
    protected ArrayList<MediaType> allowedTypes = new ArrayList<MediaType>();
    protected ArrayList<MediaType> excludedTypes = new ArrayList<MediaType>();	
	/**
	 * The four heuristic fields below have no setter in this class, so only subclasses or code in
	 * the same package can assign them.
	 */
	protected DigestBaseHeuristic classifier;
	protected PackageDigestHeuristic scanRules;
	protected PackageVersionHeuristic tracker;
	protected DigestSignatureHeuristic scanProvider;
	protected PortScanBindings resultCollector;
	protected PortScanThresholds resultHandler;
    protected ExtendedHeuristicRuleSet engine;
    protected MonitorPolicy detector;
    protected FileList contentAnalyzer;
    protected FirmwareRules identifier;
    protected DeviceRules postProcessor;
	/**
	 * Starts at 0. This class only stores the value and never reads it.
	 */
	protected long limit = 0;

	
    /**
     * Four callbacks each subclass must supply. Three receive a RuleBundle and onText receives a
     * RuleDescriptor.
     */
    public abstract void onArchive(final RuleBundle match);
	public abstract void onBinary(final RuleBundle match);
	public abstract void onEntry(final RuleBundle match);
	public abstract void onText(final RuleDescriptor match);
	    
	
    public MimeTypes getMimeTypes() {
    	return this.mimeTypes;
    }
	
	
    public PortScanThresholds getResultHandler() {
    	return this.resultHandler;
    }

    
    public PortScanBindings getResultCollector() {
    	return this.resultCollector; 
    }

    
    public BlobIndex getContext() {
    	return this.context;
    }

    
    public BlobIndex getOutputContext() {
    	return this.outputContext;
    }

    
    public ArrayList<MediaType> getAllowedTypes() {
    	// Returns the live list, not a copy.
    	return allowedTypes;
    }

    
    public ArrayList<MediaType> getExcludedTypes() {
    	return excludedTypes;
    }

    
    public DigestBaseHeuristic getClassifier() {
    	return this.classifier;
    }

    
    public MonitorPolicy getDetector() {
    	return this.detector;
    }
    
    public FileList getContentAnalyzer() {
    	return this.contentAnalyzer;
    }
    
    public FirmwareRules getIdentifier() {
    	return this.identifier; 
    }

    
    public DeviceRules getPostProcessor() {
    	return this.postProcessor;
    }
    
    
    public ExtendedHeuristicRuleSet getEngine() {
    	return this.engine;
    }
    
    
    /**
     * In this class this method, configureOutput and setScanRecord have empty bodies: their
     * argument is accepted and not stored, and a subclass may override them.
     */
    public void configureStats(VpnPackageExclusions stats) {
    	
    }

    
    public void configureOutput(SignerSet output) {
    	
    }
    
    
    public void setContext(BlobIndex context) {
    	this.context = context;
    }
    
    
    public void setOutputContext(BlobIndex context) {
    	this.outputContext = context;
    }
    
    
    public void setResultCollector(PortScanBindings resultCollector) {
    	this.resultCollector = resultCollector;
    }

    
    public void setDetector(MonitorPolicy detector) {
    	this.detector = detector;
    }
    
    
    public void setIdentifier(FirmwareRules identifier) {
    	this.identifier = identifier; 
    }
    
    
    public void setContentAnalyzer(FileList contentAnalyzer) {
    	this.contentAnalyzer = contentAnalyzer;
    }
    
    
    public void setPostProcessor(DeviceRules postProcessor) {
    	this.postProcessor = postProcessor;
    }
    
    
    public void setResultHandler(PortScanThresholds resultHandler) {
    	this.resultHandler = resultHandler;
    }
    
    
    public void setEngine(ExtendedHeuristicRuleSet engine) {
    	this.engine = engine;
    }
    
    
    public void setScanRecord(TelemetryPolicy scanRecord) {
    	
    }

    
    public void setMimeTypes(MimeTypes mimeTypes) {
    	this.mimeTypes = mimeTypes;
    }


    public void setLimit(final long bytes) {
        // Any value is stored as given, including negative ones.
        this.limit = bytes;
    }
    
    
    public long getLimit() {
    	return this.limit;
    }    
}
