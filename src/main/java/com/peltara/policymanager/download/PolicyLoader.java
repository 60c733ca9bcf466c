/*
 * Owns the process-wide scan policy. The policy file lives in the app data directory, and the copy
 * bundled in the application package seeds it when it is missing, stale after an upgrade, or fails
 * to load. Loading passes the file through the security providers, gunzips the clear bytes, parses
 * the XML into a fresh handler and the shared assessment store, and swaps them in under the write
 * lock. ensurePolicyLoaded is the lazy entry point that readers call first. installPolicy takes a
 * downloaded policy, loads it from a staging file, then renames it over the installed one.
 */
package com.peltara.policymanager.download;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.peltara.analytics.AnalyticsEvent;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.FileHelper;
import com.peltara.androidcommons.util.LooperUtils;
import com.peltara.androidcommons.util.ZipExtractor;
import com.peltara.commonplatform.Components;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyTimestampStore;
import com.peltara.policymanager.PolicyUpdateResult;
import com.peltara.policymanager.ScanPolicyHandler;
import com.peltara.scan.ConfigurableScanner;

import app.io.StreamUtils;
import app.core.logging.api.Logger2;
import app.core.logging.api.LoggerFactory;
import app.scan.crypto.SecurityProviders;
import app.scan.crypto.SignerKeyStore;
import threat.model.AssessmentStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.zip.GZIPInputStream;

import org.apache.tika.mime.MediaType;
import org.json.JSONObject;

/**
 * This class manages assets bundled with the application.<br>
 * It deals specifically with the default policy installed with the scanner.
 */
class PolicyLoader {

    static final Logger2 LOG = LoggerFactory.getLogger(PolicyLoader.class);
    private static PolicyLoader instance = null;

    private final Context context;
    /**
     * Guards policy and knowledgeBase; both the lazy load and every stream load hold the write
     * lock, and readers take the read lock via the data provider.
     */
    final ReentrantReadWriteLock policyLock = new ReentrantReadWriteLock();
    ScanPolicyHandler policy = null;
    AssessmentStore knowledgeBase = null;
    /**
     * Volatile so ensurePolicyLoaded can test it without the lock; it is written only inside
     * ensurePolicyLoaded while the write lock is held.
     */
    volatile boolean policyLoaded;

    private BuildFlags appCommons;

    private final PolicyVersionHelper versionHelper;
    private final PolicyTimestampStore policyTracker;
    /**
     * Zero means not yet known; getPolicyTimestamp fills it from the timestamp store, and each
     * successful load sets it to the new policy's timestamp.
     */
    private long policyTimestamp;
    private final Stats analytics;

    private PolicyLoader() {
        this(Components.get(PlatformServices.class).application(),
                Components.get(PlatformServices.class).getBuildFlags(),
                Components.get(PolicyComponent.class).getTimestampStore(),
                new PolicyVersionHelper(Components.get(PlatformServices.class).application()),
                Components.get(AnalyticsService.class).stats(),
                new PolicyTracker());
    }

    private PolicyLoader(Context context, BuildFlags appCommons, PolicyTimestampStore policyTracker,
                         PolicyVersionHelper versionHelper, Stats analytics, PolicyTracker tracker) {
        this.context = context;
        this.policyLoaded = false;
        this.appCommons = appCommons;
        this.versionHelper = versionHelper;
        this.policyTracker = policyTracker;
        this.policyTimestamp = 0;
        this.analytics = analytics;
    }

    /**
     * Synchronized so concurrent first callers share one instance; the no-argument constructor
     * resolves its dependencies through Components, so those components must be registered before
     * the first call.
     */
    public static synchronized PolicyLoader getInstance() {
        if (instance == null) {
            instance = new PolicyLoader();
        }
        return instance;
    }

    /**
     * Replace the policy file in {@code dstFile} with the file in {@code srcFile} such that no partial file is ever
     * read and the original is always there if possible. This is done using the Posix atomic rename facility provided
     * Linux as a serialization tool.
     * 
     * @param srcFile is the file containing the new policy.
     * @param dstFile is the file that is to contain the new policy.
     * @return true for success.
     */
    /*
     * Note that the serialization handled here only applies to a single policy file. It is not concurrency safe across
     * multiple changes to related files.
     */
    private static boolean replacePolicyFile(File srcFile, File dstFile) {
        /*
         * Protect ourselves against an abandoned temporary backup copy by the simple expedient of deleting it out of
         * hand.
         */
        File backupFile = new File(dstFile.getPath() + ".tmp");
        // Removes any backup left by an earlier interrupted replace, so the backup name is free
        // for the rename below.
        backupFile.delete();

        boolean saved = false;
        boolean success = false;
        try {
            // saved is false when no installed file exists yet, as on a first install; then a
            // failed swap has nothing to restore.
            saved = dstFile.renameTo(backupFile);
            success = srcFile.renameTo(dstFile);
            if (!success) {
                LOG.error("[policy-manager] Failed to overwrite the new policy in file: {}", dstFile);
            }
            return success;
        } finally {
            // On success the backup is dropped. On failure the previous file is moved back only if
            // it was moved away; for example, if the destination existed and the source rename
            // failed, the ".tmp" copy becomes the destination again.
            if (success) {
                backupFile.delete();
                dstFile.getPath();
            } else if (saved) {
                backupFile.renameTo(dstFile);
            }
        }
    }

    /**
     * Extract the bundled default policy file
     * @param outputFile Output extracted file
     * @param overwrite Should extracted file unconditionally overwrite existing file
     * @return True if file was successfully extracted
     */
    private boolean extractBundledPolicy(File outputFile, boolean overwrite) {
        // Opens the installed package file named by sourceDir as a zip and copies its "Policy.FLX"
        // entry; any exception is logged and reported as false.
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            File libTree = new File(appInfo.sourceDir);
            String fromPath = "Policy.FLX";
            return ZipExtractor.getInstance().extractIfNeeded(libTree, fromPath, outputFile, overwrite);
        } catch (Exception extractFailed) {
            LOG.error("[policy-manager] Unable to extract policy", extractFailed);
            return false;
        }
    }
   
   
    /**
     * Works in two phases. The first processes the input into clear bytes in memory without the
     * lock; if it fails, the error is rethrown to the outer catch before the lock is taken. The
     * second parses and swaps under the write lock. Each failure is logged with file details
     * rather than thrown, and the result is true only when both phases finish.
     */
    private boolean loadPolicyStream(InputStream inStream) {
        boolean success = true;

        GZIPInputStream stream = null;
        try {
            ScanPolicyHandler newPolicy;
            try {
                newPolicy = new ScanPolicyHandler();
                ByteArrayOutputStream clearOutStream = new ByteArrayOutputStream();

                SecurityProviders securityProviders = KmsDatabaseLoader.getDatabase(context);
                SignerKeyStore keyStore = securityProviders.getSignerKeyStore();

                // Passes the raw input through the security providers with the stored secret key
                // and signer credentials and collects the resulting clear bytes in memory.
                securityProviders.process(inStream, clearOutStream, keyStore.loadSecretKey(), keyStore.loadSignerCredentials());

                // The clear bytes are gzip data; they are read back with a 64 KiB inflater buffer.
                stream = new GZIPInputStream(new ByteArrayInputStream(clearOutStream.toByteArray()), 65536);
            } catch (Throwable failed) {
                success = false;
                throw failed;
            }

            try {
                try {
                    // The lock is reentrant, so this succeeds even when called from
                    // ensurePolicyLoaded, which already holds the write lock on the same thread.
                    policyLock.writeLock().lock();
                    // The shared store is cleared and refilled by the parser, then published only
                    // after parsing returns.
                    knowledgeBase = AssessmentStore.getInstance();
                    knowledgeBase.reset();
                    PolicyXmlParser.parsePolicy(stream, newPolicy, AssessmentStore.getInstance());
                    knowledgeBase.publish();

                    ConfigurableScanner oldPolicy = policy;
                    final long oldVersion = oldPolicy == null ? getPolicyTimestamp() : oldPolicy.getLimit();
                    final long newVersion = newPolicy.getLimit();

                    // The timestamp comes from the policy tag's attribute; persisting it lets
                    // ensurePolicyLoaded judge the installed policy's age after a restart. The
                    // analytics counter is keyed by it, as in "policy.installed.<timestamp>".
                    policyTimestamp = newPolicy.getLimit();
                    policy = newPolicy;
                    policyTracker.setLastUpdated(policy.getLimit());
                    analytics.increment("policy.installed." + policy.getLimit());

                    // Appends each excluded type not already present to the allowed-types list;
                    // for example, allowed [APK, ZIP] with excluded [ZIP, ELF] gives [APK, ZIP,
                    // ELF].
                    List<MediaType> extractable = policy.getAllowedTypes();

                    // Add the types from getExcludedTypes() that are not yet in the list
                    for (MediaType mimeType : policy.getExcludedTypes()) {
                        if (!extractable.contains(mimeType)) {
                            extractable.add(mimeType);
                        }
                    }
                } catch (Throwable failed) {
                    success = false;
                    throw failed;
                }

                // The report messages are only built, nothing is written to the log
                new StringBuilder("[policy-manager] Policy loaded with version ").append(policy.getLimit());
                // Failures in this debug-only section are caught and logged without touching
                // success, so they never make a completed load report failure.
                if (appCommons.isDebug()) {
                    try {
                        new StringBuilder("policy version date ").append(new Date(policy.getLimit()));
                        new StringBuilder("Heuristics: ").append(policy.getEngine());
                        new StringBuilder("Assessments: ").append(knowledgeBase.size());
                        new StringBuilder("Files: ").append(policy.getPrimaryStore() == null ? "none" : (Object) Long.valueOf(policy.getPrimaryStore().getCount()));
                        new StringBuilder("Packages: ").append(policy.getSecondaryStore() == null ? "none" : (Object) Long.valueOf(policy.getSecondaryStore().getCount()));
                        new StringBuilder("Patterns: ").append(policy.getContext().getEntryCount());
                        new StringBuilder("Patterns size: ").append(policy.getContext().getTotalDataSize());
                        new StringBuilder("Signers: ").append(policy.getTertiaryStore() == null ? "none" : (Object) Long.valueOf(policy.getTertiaryStore().getCount()));
                        new StringBuilder("SMS Content patterns: ").append(policy.getOutputContext() != null ? (Object) Integer.valueOf(policy.getOutputContext().getEntryCount()) : "none");
                        new StringBuilder("Available file types: ").append(policy.getMimeTypes().getMediaTypeRegistry().getTypes());
                        new StringBuilder("Scannable file types: ").append(policy.getAllowedTypes());
                    } catch (Throwable failReportImportantInfo) {
                        LOG.error(failReportImportantInfo.getMessage(), failReportImportantInfo);
                    }
                }
            } finally {
                // Releases the write lock on both success and failure of the second phase.
                policyLock.writeLock().unlock();
            }

        } catch (Throwable failed) {
            // The details describe the installed file from getPolicyFile, whichever stream was
            // being read. If building them fails as well, only the short message is logged.
            try {
                File policyFile = getPolicyFile();
                JSONObject policyDetails = new JSONObject();
                policyDetails.put("path", policyFile.getAbsolutePath());
                policyDetails.put("exists", Boolean.toString(policyFile.exists()));
                policyDetails.put("size", Long.toString(policyFile.length()));
                policyDetails.put("throwable", failed.toString());
                LOG.error("[policy-manager] Cannot initialize security policy; " + policyDetails, failed);
            } catch (Throwable failedAlso) {
                LOG.error("[policy-manager] Cannot initialize security policy.", failed);
            }
        } finally {
            // Closes only the gzip stream it created; the caller's input stream is closed by the
            // caller.
            StreamUtils.closeQuietly(stream);
        }
        return success;
    }
    
    /**
     * Load the policy file at the given path and return true if successful.
     *
     * @param newPolicy whether pending work is drained after a successful load.
     */
    private boolean loadPolicyFile(String path, boolean newPolicy) {

        InputStream stream = null;
        boolean success = false;
        try {
            stream = new FileInputStream(path);
            success = loadPolicyStream(stream) ;
            // Pending work is drained only after a successful load that the caller marks as a new
            // policy.
            if (success && newPolicy) {
                PolicyUpdateResult updateResult = PolicyUpdateResult.SUCCESS;
                PolicyTracker.drainPending();
            }
        } catch (Throwable failed) {
            // An open or read failure, such as a missing file, is logged and reported as false
            // rather than thrown.
            LOG.error("[policy-manager] failed to load policy.", failed);
        } finally {
            StreamUtils.closeQuietly(stream);
        }

        return success;
    }



    /**
     * Returns a directory containing the policy version information.
     */
    private File getPolicyDir() {
        return ZipExtractor.getInstance().getDataDirectory(context);
    }

    /**
     * Load the given byte array as a policy file.
     *
     * @return <code>true</code> if the policy file was atomically installed, else <code>false</code>
     */
    final boolean installPolicy(byte[] images, String nameHint) throws IOException {
        // The destination name comes from the caller; the staging file sits beside it with a ".dl"
        // suffix.
        File outFile = new File(ZipExtractor.getInstance().getDataPath(context), nameHint);
        File staging = new File(outFile.getPath() + ".dl");
        try {
            // A write failure throws IOException to the caller; the finally block still removes
            // any partial staging file.
            FileHelper.writeFile(images, staging);

            // Loading before the rename keeps a policy that fails to load off disk. The in-memory
            // policy is already swapped by then, so a failed rename leaves memory on the new
            // policy and disk on the old one.
            if ( ! loadPolicyFile(staging.getPath(), true)) {
                return false;
            }

            if ( ! replacePolicyFile(staging, outFile)) {
                return false;
            }
        } finally {
            // After a successful rename the staging path no longer exists, so this delete only
            // cleans up after failures.
            staging.delete();
        }

        return true;
    }

    /**
     * If the policy has not already been loaded, then load it.
     *
     * @return true if a policy is loaded
     */
    final boolean ensurePolicyLoaded() {
        // The check comes before the fast path, so even an already loaded policy cannot be queried
        // from the main thread.
        if (LooperUtils.isMainThread()) {
            throw new RuntimeException("Extracting policy on the UI thread");
        }

        // Double-checked load: the volatile flag skips the lock once loaded, and it is tested
        // again under the write lock so that only one thread loads.
        if (policyLoaded) {
            return true;
        }

        policyLock.writeLock().lock();
        boolean success = false;
        try {
            if (!policyLoaded) {
                File policyPtr = getPolicyFile();
                // no policy file yet, the bundled one is extracted
                boolean appUpdate = !policyPtr.exists();
                boolean newPolicy = true;

                if (appUpdate) {
                    extractBundledPolicy(policyPtr, false);
                    versionHelper.saveCurrentAppVersion();
                    newPolicy = false;
                } else {
                    // An app upgrade is detected when the stored version is lower than the current
                    // one, or missing, which reads as 0. For example, with no stored timestamp
                    // oldTimestamp is 0, so the age test passes and the bundled policy replaces
                    // the installed one.
                    long oldTimestamp = getPolicyTimestamp();
                    int appVersion = versionHelper.appVersionProvider.getPriority();
                    boolean fallback = false;
                    if (versionHelper.prefs.getInt("updated_app_version", 0) < appVersion) {
                        versionHelper.saveCurrentAppVersion();
                        // The installed policy is at least 12 days old: the bundled policy is enforced
                        if (System.currentTimeMillis() - oldTimestamp >= 1036800000L) {
                            AnalyticsEvent.Builder event = AnalyticsEvent.builder();
                            event.setVerbose(AnalyticsEvent.Verbosity.LOW);
                            event.setName("LocalPolicyUpdateEnforced");
                            event.putString("dataSavorModeStatus", versionHelper.appContextHelper.getBackgroundDataStatus());
                            event.putString("isNetworkMetered", versionHelper.appContextHelper.isMetered() ? "true" : "false");
                            event.putString("old OTA version", Long.toString(oldTimestamp));
                            event.putString("className", "PolicyVersionHelper");
                            event.putString("message", "Default policy need to be loaded");
                            versionHelper.analytics.onEvent(event.create());
                            fallback = true;
                        }
                    }
                    // When the forced extraction succeeds, appUpdate becomes true so no second
                    // bundled retry follows, and newPolicy stays true so pending work is drained.
                    // Otherwise the installed file is loaded as not new.
                    if (fallback && extractBundledPolicy(policyPtr, true)) {
                        appUpdate = true;
                    } else {
                        newPolicy = false;
                    }
                }

                policyLoaded = loadPolicyFile(policyPtr.getPath(), newPolicy);

                // Retries with the bundled copy only when the first attempt did not already load a
                // freshly extracted bundled file.
                if (!policyLoaded && !appUpdate) {
                    // Try to load the default policy if currently installed policy fails
                    LOG.error("[policy-manager] Current policy failed to load. Trying bundled default policy.");
                    extractBundledPolicy(policyPtr, false);
                    policyLoaded = loadPolicyFile(policyPtr.getPath(), false);
                }
            }

            success = policyLoaded;
        } catch (Throwable boom) {
            LOG.error("[policy-manager] Failed to ensure policy loaded", boom);
        } finally {
            policyLock.writeLock().unlock();
        }
        return success;
    }

    final long getPolicyTimestamp() {
        // If the store also returns 0, the value stays 0 and the store is queried again on the
        // next call.
        if (policyTimestamp == 0) {
            policyTimestamp = policyTracker.getLastUpdated();
        }
        return policyTimestamp;
    }

    final File getPolicyFile() {
       return new File(getPolicyDir(), "Policy.FLX");
    }
}
