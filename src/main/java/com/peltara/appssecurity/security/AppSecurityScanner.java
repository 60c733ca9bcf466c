package com.peltara.appssecurity.security;

import android.content.Context;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.util.LooperUtils;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.database.DatabaseSanityChecker;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.scan.BaseScanner;
import com.peltara.appssecurity.scan.PackageScanner;
import com.peltara.appssecurity.scan2.DeepScanProgressTracker;
import com.peltara.appssecurity.scan2.FullScanController;
import com.peltara.appssecurity.scan2.ScanOrchestrator;
import com.peltara.appssecurity.security.scanning.ScannableFileFactory;
import com.peltara.commonplatform.Components;
import com.peltara.commonsecurity.ResourceTypeDetector;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;
import com.peltara.scan.ConfigurableScanner;
import com.peltara.scan.IResourceMetadataFactory;
import com.peltara.scan.ScanActionFactory;
import com.peltara.scan.ScanException;
import com.peltara.scan.Scannable;
import com.peltara.scan.file.FileResourceFactory;
import com.peltara.scan.file.TypedResource;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import org.apache.tika.mime.MediaType;

import shared.core.logging.api.Logger2;
import shared.core.logging.api.LoggerFactory;
import threat.model.Category;
import threat.model.Classification;
import threat.model.Assessment;

/**
 * This is the concrete {@link BaseScanner} subclass for AppSecurity.
 */
public class AppSecurityScanner extends BaseScanner {
    private static final Logger2 logger = LoggerFactory.getLogger(AppSecurityScanner.class);
    private final BuildFlags threadChecker;
    private final Context context;
    private final PolicyDataSource policyManager;

    /**
     * Null until notifyScannedThreatCounts runs; getScanResults then reads every scanned count as
     * zero.
     */
    private HashMap<Classification, Integer> threatCounts;
    /**
     * Holds the cached counts passed to notifyScannedThreatCounts; null is read as zero, the same
     * way as threatCounts.
     */
    private HashMap<Classification, Integer> ignoredCounts;
    /**
     * Zero means no scan has reported a total yet, so getScanResults falls back to the number of
     * installed packages.
     */
    private int totalAppsScanned = 0;

    /**
     * Read and written only under the class lock, in getInstance, getInstanceOnly and setInstance.
     */
    static AppSecurityScanner instance;

    /**
     * The AppScanner reference stored by a full scan.
     */
    AppScanner assertionReactor2 = null;

    /**
     * Gets the single instance of this scanner.
     *
     * @return The single instance of this scanner.
     */
    public static AppSecurityScanner getInstance() {
        // The class lock makes the lazy creation happen once even with concurrent callers.
        // setInstance takes the same lock, so a replacement is never half-seen.
        synchronized (AppSecurityScanner.class) {
            if (instance == null) {
                instance = new AppSecurityScanner();
            }
            return instance;
        }
    }

    /**
     * Gets the single instance of this scanner.
     *
     * @return AppSecurityScanner, or null if none created yet
     */
    public static AppSecurityScanner getInstanceOnly() {
        // Unlike getInstance, this never creates the scanner.
        synchronized (AppSecurityScanner.class) {
            return instance;
        }
    }

    /**
     * Sets the singleton object.
     *
     * @param newInstance AppSecurityScanner object (or null)
     */
    public static void setInstance(AppSecurityScanner newInstance) {
        synchronized (AppSecurityScanner.class) {
            // Passing null clears the singleton, so the next getInstance builds a fresh scanner
            // from the current AppSecurity defaults.
            instance = newInstance;
        }
    }

    /**
     * Singleton constructor - uses defaults from the AppSecurity instance
     */
    protected AppSecurityScanner() {
        // Reads its dependencies from AppSecurity and the PolicyComponent when it is constructed,
        // so both must be set up before the first getInstance call.
        this(
            AppSecurity.getInstance().getBuildInfo(),
            AppSecurity.getInstance().getContext(),
            Components.get(PolicyComponent.class).getPolicyConfig());
    }

    /**
     * Constructor with injectable dependencies
     *
     * @param threadChecker {@link BuildFlags} implementation
     * @param context       app context
     * @param policyManager {@link PolicyDataSource} implementation
     */
    protected AppSecurityScanner(final BuildFlags threadChecker, final Context context,
                                 final PolicyDataSource policyManager) {
        // Everything this scanner reports is in the SECURITY category, which getScanResults also
        // queries.
        super(Category.SECURITY);
        this.threadChecker = threadChecker;
        this.context = context;
        this.policyManager = policyManager;
    }

    @Override
    public void preScanStep(final Scannable target) {
        // Only orchestrated scans get the reset and the record diagnostics. Any other target
        // passes through unchanged.
        if (target instanceof ScanOrchestrator) {
            ScanOrchestrator scanOrchestrator = (ScanOrchestrator) target;
            // Cleared before the stored records are counted, so this run starts from a fresh
            // session state.
            scanOrchestrator.sessionState.reset();

            DatabaseSanityChecker statusStore = scanOrchestrator.statusStore;
            List<AppIntel> records = statusStore.repository.listActiveThreats();

            // count the stored resources per key
            Map<String, Integer> counts = new HashMap<>();
            // Tally per group key. For example, three records where two share a key give that key
            // 2 and the other key 1. A key appears only if some record has it.
            for (AppIntel record : records) {
                String key = DatabaseSanityChecker.buildKey(record);
                if (!counts.containsKey(key)) {
                    counts.put(key, 0);
                }
                counts.put(key, counts.get(key) + 1);
            }
            DatabaseSanityChecker.logDuplicates(counts, "scannable_resource");
            counts.clear();

            // Runs after the counts are logged, so the logged numbers still include any
            // duplicates.
            statusStore.checkForErrors();
        }
    }

    /**
     * Executes a full scan of all installed apps and stores the given AppScanner reference for later use.
     */
    public void executeFullScan(final Context context, final AppScanner assertionReactor2) {
        // Store this reference to be used later
        synchronized (this) {
            // Stored before the scan starts, so getAssertionReactor returns this reactor instead
            // of creating a FullScanController.
            this.assertionReactor2 = assertionReactor2;
        }

        // This overload always uses the scheduled all-installed-apps scope.
        ScanScope2 scope = ScanScope2.ALL_INSTALLED_APPS_SCHEDULED_SCAN;
        PackageScanner fullScanner = getFullScanner(context, scope);
        executeFullScanWith(fullScanner, scope);
    }

    /**
     * Executes a full scan with the given scope.
     */
    public void executeFullScan(final Context context, final ScanScope2 scope) {
        PackageScanner fullScanner = getFullScanner(context, scope);
        executeFullScanWith(fullScanner, scope);
    }

    @Override
    public AppScanner getAssertionReactor(final Context context) {
        synchronized (AppSecurityScanner.class) {
            // A FullScanController is created only when executeFullScan has not stored a reactor.
            if (assertionReactor2 == null) {
                assertionReactor2 = new FullScanController(context);
            }
        }
        return assertionReactor2;
    }

    @Override
    public FileResourceFactory getFileFactory(final ConfigurableScanner securityPolicy) {
        ResourceTypeDetector detector = new ResourceTypeDetector(securityPolicy.getMimeTypes(),
            securityPolicy.getAllowedTypes());
        return new ScannableFileFactory(detector, this);
    }

    @Override
    public PackageScanner getFullScanner(Context context, ScanScope2 scope) {
        // Returns a new ScanOrchestrator on every call, whatever the scope. That is why
        // preScanStep treats these full scans as orchestrated.
        return new ScanOrchestrator(context, AppSecurity.getInstance().getSplitTestingProvider());
    }

    @Override
    public Lock getPolicyAccessReadLock() {
        return policyManager.getLock();
    }

    @Override
    public ScanActionFactory getPolicyFactory(final ConfigurableScanner securityPolicy) {
        return new ScannerRegistry(securityPolicy);
    }

    /**
     * Gets the reactors of the base scanner with a {@link DeepScanProgressTracker} added.
     *
     * @param context    Context
     * @param fullScan   indicates whether this is a full or incremental scan
     * @return List of reactors
     */
    @Override
    public List<Object> getReactors(final Context context, final boolean fullScan) {
        // The progress tracker is appended after the reactors from the base class.
        List<Object> reactors = super.getReactors(context, fullScan);

        AppSecurity appSecurity = AppSecurity.getInstance();
        reactors.add(new DeepScanProgressTracker(context, appSecurity.getNotificationProvider(), appSecurity.getEventProvider()));

        return reactors;
    }

    @Override
    public IResourceMetadataFactory getResourceMetadataFactory(final ConfigurableScanner securityPolicy) {
        return new ResourceTypeDetector(securityPolicy.getMimeTypes(), securityPolicy.getAllowedTypes());
    }

    /**
     * Gets the current scan results for the device
     *
     * @return ScanResults
     */
    public ScanResults getScanResults() {
        final ScanResults.Builder builder = new ScanResults.Builder();
        // A runtime failure is logged and the counts added before it are still returned, so
        // callers always get a result object.
        try {
            Set<Classification> toplevelClassifications = Classification.getTopLevel();
            ThreatStore threatDatabase = ThreatStore.getInstance();
            for (final Classification classification : toplevelClassifications) {
                // Both database counts are filtered to SECURITY threats with MODERATE severity.
                int currentCount = threatDatabase.countThreatsMatching(Category.SECURITY, classification, Assessment.Severity.MODERATE);
                int removedCount = threatDatabase.countAllThreats(Category.SECURITY, classification, Assessment.Severity.MODERATE);
                // A missing map or a missing classification counts as zero.
                int scannedCount = (threatCounts != null && threatCounts.get(classification) != null) ? threatCounts.get(classification) : 0;
                int cachedCount = (ignoredCounts != null && ignoredCounts.get(classification) != null) ? ignoredCounts.get(classification) : 0;

                //if we have a scanned count find out how many were added since the last time
                int ignoredCount = 0;
                // Derived only when the last scan found something and found at least the database
                // total. For example, cached 1, scanned 5, total 3 and current 2 give 1 + 5 - (3 +
                // 2) = 1. Otherwise the value stays 0.
                if (scannedCount > 0 && scannedCount >= removedCount) {
                    ignoredCount = cachedCount + scannedCount - (removedCount + currentCount);
                }

                builder.putCurrentCount(classification, currentCount);
                builder.putIgnoredCount(classification, removedCount);
                builder.putRemovedCount(classification, ignoredCount);
                // Adds the larger of the scanned count and the database total for each
                // classification. For example, scanned 4 and total 6 adds 6.
                builder.addFoundThreats(Math.max(scannedCount, removedCount));
            }
            // Uses the total from the last scan when one was reported, and otherwise counts the
            // installed packages.
            int totalApps = (totalAppsScanned > 0) ? totalAppsScanned : context.getPackageManager().getInstalledPackages(0).size();
            builder.setTotalApps(totalApps);
        } catch (RuntimeException e) {
            logger.error("Failed to generate the scanResults counts", e);
        }

        return builder.build();
    }

    /**
     * Gets a {@link TypedResource} for the specified path.
     *
     * @param filePath the file system path of the resource to read
     * @return the scannable file, or null if no file factory is available
     * @throws ScanException if the security policy is not loaded
     */
    public TypedResource getScannableFileForPath(String filePath)
        throws ScanException, IOException {
        // Only debug builds check the thread, and only by logging. The call still proceeds on the
        // main thread.
        if (threadChecker.isDebug() && LooperUtils.isMainThread()) {
            logger.error("Do not call on the main thread");
        }

        // Builds a new factory from the current policy on each call. Throws ScanException while
        // the policy manager is disabled.
        FileResourceFactory fileFactory = getFileFactory(getSecurityPolicy());
        if (fileFactory == null) {
            logger.error("FileFactory not initialized before calling getScannableFileForPath().");
            return null;
        }
        return fileFactory.open(filePath);
    }

    /**
     * Gets the {@link ConfigurableScanner} for this scanner.
     *
     * @return the security policy to use.
     * @throws ScanException if the policy is not loaded
     */
    @Override
    public synchronized ConfigurableScanner getSecurityPolicy() throws ScanException {
        if (!policyManager.isEnabled()) {
            throw new ScanException("[policy-manager] Failed to ensure policy loaded.");
        }
        return AppsSecurityPolicy.fromPolicy(policyManager.getScanHandler());
    }

    /**
     * Notify this scanner that the full scan is completed
     * so that we can update the record of how many threats
     * we scanned.
     *
     * @param scannedCounts total count of threats from the scan
     * @param cachedCounts  total count of cached threats from the scan
     */
    public void notifyScannedThreatCounts(final HashMap<Classification, Integer> scannedCounts,
                                          final HashMap<Classification, Integer> cachedCounts) {
        // Replaces the previous counts rather than merging them. The maps are kept by reference,
        // so later changes by the caller show up in getScanResults.
        threatCounts = scannedCounts;
        ignoredCounts = cachedCounts;
    }

    public void notifyTotalAppsScanned(int totalApps) {
        // A value of zero or less makes getScanResults fall back to the installed package count.
        totalAppsScanned = totalApps;
    }

    public boolean shouldScan(final MediaType mediaType) {
        // Decides, through the policy's media type set, whether an archive entry that is not the
        // manifest gets scanned.
        return policyManager.getMediaTypes().contains(mediaType);
    }

    /**
     * Container class that holds the current threat counts per classification
     * as well as the removed counts.
     */
    public static class ScanResults {

        private final int totalApps;
        private final int foundThreats;
        private final Map<Classification, Integer> currentCounts;
        private final Map<Classification, Integer> ignoredCounts;
        private final Map<Classification, Integer> removedCounts;

        /**
         * Computed once in the constructor from the maps, which build wraps read-only, so the
         * totals match the maps.
         */
        private final int currentThreats;
        private final int ignoredThreats;
        private final int removedThreats;


        private ScanResults(
            final int totalApps,
            final int foundThreats,
            final Map<Classification, Integer> currentCounts,
            final Map<Classification, Integer> ignoredCounts,
            final Map<Classification, Integer> removedCounts) {
            this.totalApps = totalApps;
            this.foundThreats = foundThreats;
            this.currentCounts = currentCounts;
            this.ignoredCounts = ignoredCounts;
            this.removedCounts = removedCounts;

            // Each total is the sum of its map's values. For example, {A: 2, B: 3} gives 5.
            this.currentThreats = sum(currentCounts.values());
            this.ignoredThreats = sum(ignoredCounts.values());
            this.removedThreats = sum(removedCounts.values());
        }

        private static int sum(Collection<Integer> values) {
            int sum = 0;
            // Unboxing throws NullPointerException if any map value is null. The builder accepts
            // null Integer counts.
            for (int count : values) {
                sum += count;
            }
            return sum;
        }

        public int getTotalApps() {
            return totalApps;
        }

        public Map<Classification, Integer> getRemovedCounts() {
            return removedCounts;
        }

        public int getFoundThreats() {
            return foundThreats;
        }

        public int getCurrentThreats() {
            return currentThreats;
        }

        public int getIgnoredThreats() {
            return ignoredThreats;
        }

        public int getRemovedThreats() {
            return removedThreats;
        }

        @Override
        public String toString() {
            return "foundThreats: " + getFoundThreats() + " currentThreats:" + getRemovedThreats()
                + " ignored:" + getCurrentThreats() + " removed:"
                + getIgnoredThreats() + " total:" + getTotalApps();
        }


        /**
         * The put methods replace the value for a classification, while addFoundThreats
         * accumulates across calls.
         */
        public static class Builder {

            private int totalApps = 0;
            private int foundThreats = 0;
            private final Map<Classification, Integer> currentCounts = new HashMap<>();
            private final Map<Classification, Integer> removedCounts = new HashMap<>();
            private final Map<Classification, Integer> ignoredCounts = new HashMap<>();

            public Builder setTotalApps(int totalApps) {
                this.totalApps = totalApps;
                return this;
            }

            public Builder addFoundThreats(int foundThreats) {
                this.foundThreats += foundThreats;
                return this;
            }

            public Builder putCurrentCount(Classification classification, Integer count) {
                currentCounts.put(classification, count);
                return this;
            }

            public Builder putRemovedCount(Classification classification, Integer count) {
                removedCounts.put(classification, count);
                return this;
            }

            public Builder putIgnoredCount(Classification classification, Integer count) {
                ignoredCounts.put(classification, count);
                return this;
            }

            /**
             * The results wrap the builder's own maps without copying them, so later puts on this
             * builder also change the built results.
             */
            public ScanResults build() {
                return new ScanResults(totalApps,
                    foundThreats,
                    Collections.unmodifiableMap(currentCounts),
                    Collections.unmodifiableMap(removedCounts),
                    Collections.unmodifiableMap(ignoredCounts));
            }
        }

    }
}
