/*
 * Serves the current scan policy to callers through PolicyDataSource. Each query first calls
 * ensurePolicyLoaded on the shared PolicyLoader, which may load the policy on demand and throws on
 * the main thread. It then reads one section of the loaded handler. If loading fails or the
 * section is absent, the query returns an empty list, null, the default type list or octet-stream
 * instead. Downloads go to a PolicyDownloader, and getLock hands out the loader's read lock so
 * callers can keep a reload, which takes the write lock, from swapping the policy mid-use.
 */
package com.peltara.policymanager.download;

import android.content.Context;

import com.peltara.acron.scheduler.ExecutionResult;
import com.peltara.commonsecurity.ResourceTypeDetector;
import com.peltara.policymanager.PolicyDataSource;
import com.peltara.policymanager.ScanPolicyHandler;
import com.peltara.scan.ConfigurableScanner;

import app.core.logging.api.Logger2;
import app.core.logging.api.LoggerFactory;
import app.mime.MimeTypes2;
import threat.model.Assessment;
import threat.model.AssessmentStore;
import scan.policy.xml.ExtendedHeuristicRuleSet;
import app.policy.data.FirmwareRules;
import app.policy.data.MonitorPolicy;
import scan.policy.xml.devicerules.DeviceRules;
import app.scan.index.Signature2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.Lock;

import org.apache.tika.mime.MediaType;
import org.apache.tika.mime.MimeTypes;

/**
 * PolicyDataProvider is the implementation of {@link PolicyDataSource}.
 */
public class PolicyDataProvider implements PolicyDataSource {
    private static final Logger2 LOG = LoggerFactory.getLogger(PolicyDataProvider.class);

    /**
     * Holds the downloader; executeTask forwards download URLs to it unchanged.
     */
    private final PolicyDownloader scanner;
    private final PolicyLoader policyLoader;
    /**
     * Scannable types used while no policy is loaded.
     */
    final static List<MediaType> DEFAULT_SCANNABLE_TYPES = Arrays.asList(
            MimeTypes2.APK,
            MimeTypes2.JAR,
            MimeTypes2.ZIP,
            MimeTypes2.DALVIK,
            MimeTypes2.EICAR,
            MimeTypes2.ELF_SHARED,
            MimeTypes2.ELF_EXECUTABLE,
            MimeTypes2.ELF_UNKNOWN,
            MimeTypes2.ANDROID_XML);
    /**
     * Uses the process-wide PolicyLoader singleton, so every provider instance sees the same
     * policy, flags and lock.
     */
    public PolicyDataProvider(Context context){
      this(PolicyLoader.getInstance(), new PolicyDownloader(context), new PolicyTracker());

    }
    private PolicyDataProvider(PolicyLoader policyLoader, PolicyDownloader policyDownloader, PolicyTracker tracker) {
        this.policyLoader = policyLoader;
        this.scanner = policyDownloader;
    }

    /**
     * Returns null in two cases, when no policy loads and when the loaded policy has no tertiary
     * store; only the second case is logged.
     */
    @Override
    public Signature2[] parseSignatures(byte[] contents) {
        Signature2[] signatures = null;
        if (policyLoader.ensurePolicyLoaded()) {
            ScanPolicyHandler policy = policyLoader.policy;
            if(policy.getTertiaryStore() != null){
                signatures = policy.getTertiaryStore().parseSignatures(contents);
            } else {
                LOG.error("[policy-manager] when policy ready, getKnownSignersSignatureTable() not available ");
            }
        }
        return signatures;
    }

    /**
     * Wraps each monitor entry of the detector section in a PolicyDescriptor. Without a loaded
     * policy it returns the immutable empty list; with a policy it returns a new list, which is
     * empty when the detector or its entries are null.
     */
    @Override
    public List<PolicyDescriptor> getPolicyItems() {
        if (!policyLoader.ensurePolicyLoaded()) {
            return Collections.emptyList();
        }

        List<PolicyDescriptor> items = new ArrayList<PolicyDescriptor>();
        MonitorPolicy monitorPolicy = policyLoader.policy.getDetector();
        if (monitorPolicy != null) {
            List<MonitorPolicy.MonitorEntry> entries = monitorPolicy.getEntries();
            if (entries != null) {
                for (MonitorPolicy.MonitorEntry entry : entries) {
                  items.add(new PolicyDescriptor(entry));
                }
            }
        }

        return items;
    }

    /**
     * Returns the post-processor's rule list as given, or an empty list when no policy loads or
     * the section is missing.
     */
    @Override
    public List<DeviceRules.DeviceRule> getCheckItems() {
      if (!policyLoader.ensurePolicyLoaded()) {
        return Collections.emptyList();
      }

      DeviceRules two = policyLoader.policy.getPostProcessor();
      if (two == null) {
          return Collections.emptyList();
      }
      return two.getRules();
    }

    /**
     * Unlike isReady, this attempts a load and so can block on the loader's write lock.
     */
    @Override
    public boolean isEnabled() {
        return policyLoader.ensurePolicyLoaded();
    }

    @Override
    public List<ExtendedHeuristicRuleSet.ExtendedHeuristicRule> getRules() {
        if (!policyLoader.ensurePolicyLoaded()) {
            return Collections.emptyList();
        }

        ExtendedHeuristicRuleSet policyHeuristic = policyLoader.policy.getEngine();
        if (policyHeuristic == null){
            return Collections.emptyList();
        }

        return policyHeuristic.getRules();
    }

    @Override
    public ExecutionResult executeTask(String downloadUrl) {
        return scanner.download(downloadUrl);
    }


    /**
     * Falls back to DEFAULT_SCANNABLE_TYPES both when loading fails and when the loaded policy's
     * allowed list is null or empty; otherwise returns the allowed list, which loading extends
     * with the policy's excluded types.
     */
    @Override
    public List<MediaType> getMediaTypes() {
        if (!policyLoader.ensurePolicyLoaded()) {
            return DEFAULT_SCANNABLE_TYPES;
        }

        ConfigurableScanner policy = policyLoader.policy;
        if(policy.getAllowedTypes() == null || policy.getAllowedTypes().isEmpty()){
            LOG.error("[policy-manager] when policy ready, getScannableTypes() not available ");
            return DEFAULT_SCANNABLE_TYPES;
        }
        return policy.getAllowedTypes();
    }

    /**
     * Read lock only: loads hold the write lock while swapping policy and knowledgeBase, so a
     * holder of this lock blocks a swap until it unlocks.
     */
    @Override
    public Lock getLock() {
        return policyLoader.policyLock.readLock();
    }

    /**
     * Firmware rules of the identifier section; isRootDetectionEnabled depends on this list being
     * non-empty.
     */
    @Override
    public List<FirmwareRules.FirmwareRule> getProfiles() {
        if (!policyLoader.ensurePolicyLoaded()) {
            return Collections.emptyList();
        }

        FirmwareRules one = policyLoader.policy.getIdentifier();
        if (one == null) {
            return Collections.emptyList();
        }

        return one.getRules();
    }

    /** Root detection runs while the loaded policy carries root detection (firmware) rules. */
    @Override
    public boolean isRootDetectionEnabled() {
        return !getProfiles().isEmpty();
    }

    /**
     * Reads the volatile flag without triggering a load, so it neither blocks nor throws on the
     * main thread.
     */
    @Override
    public boolean isReady() {
        return policyLoader.policyLoaded;
    }

    /**
     * Builds a new detector on every call from the policy's MIME registry and allowed types; an
     * IOException while reading the file yields octet-stream, the same result as a failed load.
     */
    @Override
    public MediaType getMediaType(String filePath) {
        if (!policyLoader.ensurePolicyLoaded()) {
            return MediaType.OCTET_STREAM;
        }
        ConfigurableScanner currentPolicy = policyLoader.policy;
        ArrayList<MediaType> allowedTypes = currentPolicy.getAllowedTypes();
        MimeTypes mimeTypes = currentPolicy.getMimeTypes();
        ResourceTypeDetector typeDetector = new ResourceTypeDetector(mimeTypes, allowedTypes);
        try {
          return typeDetector.detectFile(filePath).getContentMediaType();
        } catch (IOException ex) {
          return MediaType.OCTET_STREAM;
        }
    }

    /**
     * Looks up the assessment store that was filled and published during the last load, by id;
     * null when no policy loads or no store is set.
     */
    @Override
    public Assessment getSnapshot(long snapshotId) {
        if (!policyLoader.ensurePolicyLoaded()) {
            return null;
        }

        AssessmentStore policyKnowledgebase = policyLoader.knowledgeBase;
        if(policyKnowledgebase != null){
            return policyKnowledgebase.get(snapshotId);
        }

        LOG.error("[policy-manager] when policy ready, getKnowledgeBase() not available ");
        return null;
    }

    @Override
    public List<File> getFiles() {
        if (!policyLoader.ensurePolicyLoaded()) {
            return Collections.emptyList();
        }

        ConfigurableScanner policy = policyLoader.policy;
        if(policy.getContentAnalyzer() != null){
            return policy.getContentAnalyzer().getFiles();
        }
        LOG.error("[policy-manager] when policy ready, getFsmPathTable() not available ");
        return Collections.emptyList();
    }

    /**
     * Returns the handler object current at call time; a later reload assigns a new handler to the
     * loader, and this reference keeps pointing at the old one.
     */
    @Override
    public ScanPolicyHandler getScanHandler() {
        if (!policyLoader.ensurePolicyLoaded()) {
            return null;
        }
        return policyLoader.policy;

    }
}
