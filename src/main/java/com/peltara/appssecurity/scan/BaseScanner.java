/*
 * Runs security scans for one threat category: a single installed app, a single file resource, or
 * a full scan on a background thread. Each path gets the security policy, takes the subclass's
 * policy read lock, and builds a new scan context in buildScanConfig from the subclass factories
 * and the reactors from getReactors. Single-app and file scans then scan while holding the
 * class-wide SCAN_LOCK, so only one of those runs at a time across all instances. The full scan
 * instead holds a partial wake lock, then refreshes the module status, starts a threat network
 * sync when enabled, notifies and reports timings to analytics. moduleStatus and assertionReactor
 * are instance state shared by these paths.
 */
package com.peltara.appssecurity.scan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Debug;
import android.os.PowerManager;

import com.peltara.analytics.AnalyticsEvent;
import com.peltara.analytics.AnalyticsService;
import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.ProtectionStatus;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.metrics.ScanTimingCollector;
import com.peltara.appssecurity.quarantine.QuarantineCleaner;
import com.peltara.appssecurity.stats.ScanStatistics;
import com.peltara.appssecurity.security.AppScanner;
import com.peltara.appssecurity.security.DefaultScanConfig;
import com.peltara.appssecurity.security.ScanScope2;
import com.peltara.appssecurity.api.AutoScanSettings;
import com.peltara.appssecurity.support.ThreatHelper;
import com.peltara.commonplatform.Components;
import com.peltara.scan.AssessmentSink;
import com.peltara.scan.AbstractScanEngine;
import com.peltara.scan.ConfigurableScanner;
import com.peltara.scan.FixedResolver;
import com.peltara.scan.IResourceMetadataFactory;
import com.peltara.scan.ResourceVisitor;
import com.peltara.scan.ScanActionFactory;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import com.peltara.scan.ScanListener;
import com.peltara.scan.Scannable;
import com.peltara.scan.ScannableFactory;
import com.peltara.scan.file.FileResourceFactory;
import com.peltara.scan.file.TypedResource;
import sdk.core.logging.api.Logger;
import sdk.core.logging.api.LoggerFactory;
import threat.model.Category;
import threat.model.Assessment.Severity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

public abstract class BaseScanner {
    private static final Logger LOG = LoggerFactory.getLogger(BaseScanner.class);

    /**
     * Static, so every context built by buildScanConfig, in any instance, gets this same object as
     * user data.
     */
    private static final Object POLICY_LOCK = new Object();
    //This lock prevents running multiple scans simultaneously. This is actually a resource lock. We don't allow more than one scan to run at the  same time.
    private static final Object SCAN_LOCK = new Object();
    /**
     * Created once per scanner; getScannerFactory returns it and buildScanConfig installs it as
     * the context options.
     */
    private final ScannerSelector scannerFactory;
    /**
     * Category whose stored match type updateModuleStatus reads from ThreatStore.
     */
    protected Category mModuleType;
    /**
     * Cached protection colour: null until getModuleStatus or updateModuleStatus first fills it
     * from the threat store, then replaced by increaseModuleStatus or a later refresh.
     */
    private ProtectionStatus moduleStatus = null;
    /**
     * Reassigned by getReactors on every context build; executeScan relies on it being the reactor
     * of the context it just built when it resets counters and reports start or failure.
     */
    private AppScanner assertionReactor = null;

    /**
     * executeScan appends scope.name() to this to form the wake lock tag.
     */
    public static final String WAKE_LOCK_PREFIX = "SecurityScan/";

    /**
     * Thread of the running full scan; written and read under this instance's monitor, and set
     * back to null by the thread itself when it finishes.
     */
    protected Thread mScanThread;

    public BaseScanner(Category moduleType)
    {
        scannerFactory = new ScannerSelector();
        mModuleType = moduleType;
    }

    protected abstract FileResourceFactory getFileFactory(ConfigurableScanner policy);

    protected abstract IResourceMetadataFactory
        getResourceMetadataFactory(ConfigurableScanner policy);


    /**
     * Builds a new context for each scan. Every reactor object is tested against all three
     * interfaces separately, so one object can be listener, reporter and visitor at once; with
     * several visitors, the last one in the list is the last one set.
     */
    private ScanContext buildScanConfig(Context context, ScanScope2 scanScope,
                                        ConfigurableScanner policy) {
        AbstractScanEngine config = new DefaultScanConfig();
        config.setUserData(POLICY_LOCK);
        config.setScannerLookup(getPolicyFactory(policy));
        config.setOptions(getScannerFactory());
        config.setFileRoot(getFileFactory(policy));
        config.setMetadataFactory(getResourceMetadataFactory(policy));
        // Scope travels as a named property, and its isFullScan flag decides in getReactors
        // whether statistics and timing reactors are added.
        config.setProperty("scan_scope", scanScope);

        //suppress warnings in zip scanner
        config.setProperty("SUPPRESS_ZIP_IRREGULARITIES", Boolean.TRUE);
        
        // Add the listeners and reactors to the config.
        for (Object o : getReactors(context, scanScope.isFullScan())) {
            if (o instanceof ScanListener) {
                config.addScanListener((ScanListener) o);
            }
            if (o instanceof AssessmentSink) {
                config.addReporter((AssessmentSink) o);
            }
            if (o instanceof ResourceVisitor) {
                config.setVisitorFactory(new FixedResolver((ResourceVisitor) o));
            }
        }

        return config;
    }

    /**
     * Only interrupts the full-scan thread, and whether the scan stops depends on the scan code
     * reacting to the interrupt; single-app and file scans run on the caller's thread and are not
     * affected.
     */
    public synchronized void cancelScanIfRunning() {
        if (mScanThread != null) {
            mScanThread.interrupt();
        }
    }

    /** Use null scannable for detection */
    public void executeApplicationScan(Context context, PackageInfo packageInfo) {
        // Null makes the inner overload create the scannable from the context's scannable factory.
        executeApplicationScan(context, packageInfo, null);
    }

    /**
     * Errors are logged, not thrown. Order is policy, then policy read lock, then SCAN_LOCK;
     * holdsPolicyLock records whether the lock was taken, so if getSecurityPolicy throws the
     * finally block leaves the lock alone.
     */
    protected void executeApplicationScan(Context context, PackageInfo packageInfo, Scannable scannable) { 
        ScannableApplication appToScan = null;
        boolean holdsPolicyLock = false;

        try {
            final ConfigurableScanner policy = getSecurityPolicy();
            policy.getLimit();
            getPolicyAccessReadLock().lock();
            holdsPolicyLock = true;

            appToScan = new ScannableApplication(packageInfo,context.getPackageManager());

            final ScanContext config = buildScanConfig(context, ScanScope2.INSTALL_APP_SCAN, policy);

            //This assures that no two scans can run simultaneously
            synchronized (SCAN_LOCK) {
                // onResourceEnd and reset run in finally, still inside SCAN_LOCK, so the context
                // is wound down even when scanning throws.
                try {
                    config.onResourceBegin(appToScan, config);
                    if (scannable == null) {
                        scannable = config.getScannableFactory().createScannable(appToScan);
                    }
                    scannable.scan(config);

                } finally {
                    config.onResourceEnd(appToScan, config);
                    config.reset();
                    
                }
            }
        } catch (Exception e) {
            LOG.error("[apps-security] Error executing Application Scan ", e); 
        } finally {

            // Null when the failure came before the app wrapper was created.
            if (appToScan != null) {
                appToScan.close();
            }

            if (holdsPolicyLock) {
                getPolicyAccessReadLock().unlock();
            }


        }
    }

    /**
     * No visitor override is passed, so the visitor from the reactors stays in effect.
     */
    public void executeFileScan(Context context, TypedResource typedResource,
                                ScanScope2 scope) throws ScanException {
        executeFileScan(context,typedResource,null, scope);
    }

    /**
     * Unlike the app scan, exceptions reach the caller. A null resource skips scanning, but the
     * lock is still taken and released. Otherwise the resource is closed in finally whether or not
     * the scan succeeds.
     */
    public void executeFileScan(Context context, TypedResource resource,
                                ResourceVisitor factory, ScanScope2 scope) throws ScanException {
        final ConfigurableScanner policy = getSecurityPolicy();
        policy.getLimit();
        try {
            getPolicyAccessReadLock().lock();
            if (resource != null) {
                final ScanContext config = buildScanConfig(context, scope,policy);

                // A supplied visitor is set after those from the reactors, so it is the last one
                // set.
                if(factory != null){
                    config.setVisitorFactory(new FixedResolver(factory));
                }

                synchronized (SCAN_LOCK){
                    try {
                        config.onResourceBegin(resource, config);
                        Scannable scannable = config.getScannableFactory().createScannable(resource);
                        scannable.scan(config);
                    } finally {
                        config.onResourceEnd(resource, config);
                    }
                }
            }
        }finally {
            if (resource != null) {
                resource.close();
            }

            getPolicyAccessReadLock().unlock();
        }
    }

    /**
     * Held by every scan path from before the context is built until after the scan ends.
     */
    public abstract Lock getPolicyAccessReadLock();

    public abstract ConfigurableScanner getSecurityPolicy() throws ScanException;


    /**
     * Hook that executeScan calls just before the root scannable is scanned; empty by default.
     */
    protected void preScanStep(Scannable file) {
    }

    /**
     * Called by getReactors on each context build; the result is kept in assertionReactor.
     */
    protected abstract AppScanner getAssertionReactor(Context context);

    protected abstract ScanActionFactory getPolicyFactory(ConfigurableScanner policy);

    /**
     * Get the full scanner subclass for PackageManager Scanning.
     * @return The full scanner subclass.
     */
    protected abstract PackageScanner getFullScanner(Context context, ScanScope2 scope);

    /**
     * Double-checked lazy load on the class monitor, so all instances share one lock for the first
     * load and later calls return the cached value without locking; it uses the application
     * context from AppSecurity.
     */
    public ProtectionStatus getModuleStatus() {
        if (moduleStatus == null) {
            synchronized (BaseScanner.class) {
                if (moduleStatus == null) {
                    updateModuleStatus(AppSecurity.getInstance().getContext());
                }
            }
        }
        return moduleStatus;
    }

    /**
     * Overwrites any status raised by increaseModuleStatus with the colour of the stored match
     * type for this module's category; the context argument is not read.
     */
    public void updateModuleStatus(Context context) {
        ThreatStore store = ThreatStore.getInstance();

        moduleStatus = ThreatHelper.toStatusColor(store.getMatchType(mModuleType));
    }

    public ScannableFactory getScannerFactory() {
        return scannerFactory;
    }
    
    /**
     * Full scans put statistics and timing reactors ahead of the assertion reactor, e.g.
     * isFull=true gives three objects and false gives one; every call creates a new assertion
     * reactor and stores it.
     */
    public List<Object> getReactors(Context context, boolean isFull) {
        List<Object> reactors = new ArrayList<Object>();
        if (isFull) {
            reactors.add(new ScanStatistics());
            reactors.add(new ScanTimingCollector(AppSecurity.getInstance().getEventProvider()));
        }
        assertionReactor = getAssertionReactor(context);
        reactors.add(assertionReactor);
        return reactors;
    }

    /** If the new type is worse than what we have, update our receiver */
    public void increaseModuleStatus(Context context, Severity newStatus) {
        // A moderate or worse severity replaces any status that is not red, and a high or worse
        // severity replaces any status; e.g. current RED with MODERATE stays RED, while RED with
        // HIGH takes the colour of HIGH.
        moduleStatus = getModuleStatus();
        if ((moduleStatus != ProtectionStatus.RED && newStatus.isAtLeast(Severity.MODERATE))
            || newStatus.isAtLeast(Severity.HIGH)) {
            moduleStatus = ThreatHelper.toStatusColor(newStatus);
        }
    }

    /**
     * Synchronized to match the writes in executeFullScanWith and the scan thread's clearing.
     */
    public synchronized boolean isScanRunning() {
        return mScanThread != null && mScanThread.isAlive();
    }

    /**
     * Returns without starting anything when a scan thread is alive, or when settings report an
     * unregistered auto-scan with the weekly scan disabled. Holding the instance monitor keeps the
     * alive check and the new assignment from interleaving with another call.
     */
    protected synchronized void executeFullScanWith(final Scannable scannable, final ScanScope2 scope) {

        if (mScanThread != null && mScanThread.isAlive()) {
            return;
        }

        final AutoScanSettings settings = AppSecurity.getInstance().getSettingsProvider();

        if (settings.isUnregisteredAutoScan() && !settings.isUnregisteredAutoScanWeeklyScanEnabled())
        {
            return;
        }

        final String className = getClass().getName();

        // Any Throwable from executeScan is caught so the cleanup always runs: mScanThread is
        // cleared under the instance monitor, letting isScanRunning report false and a new full
        // scan start, and then onScanThreadFinished is signalled.
        mScanThread = new Thread("Scan") {
            @Override
            public final void run() {
                final BuildFlags buildFlags = AppSecurity.getInstance().getBuildInfo();
                long startTime = 0;
                // CPU time is measured only in debug builds; otherwise startTime stays 0 and is
                // not read.
                if (buildFlags.isDebug()) {
                    startTime = Debug.threadCpuTimeNanos();
                }

                try {
                    executeScan(scannable, BaseScanner.this, className, scope);
                } catch (Throwable t) {
                    LOG.error("Scan error",t);
                }

                synchronized(BaseScanner.this) {

                    mScanThread = null;
                }
                AppSecurity.getInstance().getEventProvider().onScanThreadFinished();

                if (buildFlags.isDebug()) {
                    long cpuTime = Debug.threadCpuTimeNanos() - startTime;
                    new StringBuilder("PERF: Scan thread cpu time is ")
                            .append(TimeUnit.NANOSECONDS.toMillis(cpuTime)).append(" ms = ")
                            .append(TimeUnit.NANOSECONDS.toSeconds(cpuTime)).append(" s");
                }
            }
        };

        new StringBuilder("Starting full ").append(className).append(" scan on thread=").append(mScanThread);

        // Lowest priority, so the scan yields CPU to other threads.
        mScanThread.setPriority(Thread.MIN_PRIORITY);

        mScanThread.start();
    }

    /**
     * Wall-clock milestones of executeScan; any field whose step is not reached stays 0.
     */
    final class ScanTimings {
        long startMillis;
        long policyEnsuredMillis;
        long wakeLockStartMillis;
        long policyLockStartMillis;
        long scanEndMillis;
        long policyLockEndMillis;
        long wakeLockEndMillis;
    }

    /**
     * Runs on the full-scan thread and does not take SCAN_LOCK. Acquisition order is policy, wake
     * lock, policy read lock, then context; finally ends the session and releases in reverse,
     * using the flags so only what was acquired is released. Failures are logged and passed to
     * assertionReactor, and the status refresh, sync, notification and analytics run afterwards
     * even when scanning failed.
     */
    protected void executeScan(Scannable rootScannable, BaseScanner listener,
                               String scanType, ScanScope2 scope) {
        boolean holdsPolicyLock = false;
        boolean hasWakeLock = false;
        ScanContext config = null;
        PowerManager.WakeLock wakeLock = null;
        ScanTimings times = new ScanTimings();
        times.startMillis = System.currentTimeMillis();

        Context context = AppSecurity.getInstance().getContext();

        try {
            final ConfigurableScanner policy = getSecurityPolicy();
            times.policyEnsuredMillis = System.currentTimeMillis();
            policy.getLimit();
            // The tag combines the prefix with the scope name.
            String wakeLockName = WAKE_LOCK_PREFIX + scope.name();

            final PlatformServices platformServices = Components.get(PlatformServices.class);
            wakeLock = platformServices.getPowerManager().newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockName);

            wakeLock.acquire();
            hasWakeLock = true;
            times.wakeLockStartMillis = System.currentTimeMillis();

            getPolicyAccessReadLock().lock();
            holdsPolicyLock = true;
            times.policyLockStartMillis = System.currentTimeMillis();

            config = buildScanConfig(context, scope,policy);

            preScanStep(rootScannable);

            // Counters are reset on the reactor that buildScanConfig just stored, before the
            // session begins.
            assertionReactor.resetCounters();
            config.onSessionBegin(config);
            rootScannable.scan(config);

            assertionReactor.notifyScanStarted(scope);

        }
        catch (Exception e) {
            LOG.error(new StringBuilder().append("[apps-security] Error during '").append(scanType).append("' scan.").toString(), e);
            assertionReactor.notifyScanFailed(scope,e);

        } finally {

            if (config != null) {
                config.onSessionEnd(config);
            }

            if (holdsPolicyLock) {
                getPolicyAccessReadLock().unlock();
                times.policyLockEndMillis = System.currentTimeMillis();
            }

            if (hasWakeLock) {
                wakeLock.release();
                times.wakeLockEndMillis = System.currentTimeMillis();
            }
        }

        // Refreshed from the threat store after the scan, replacing any status raised during it.
        updateModuleStatus(context);

        final AppSecurity appSecurity = AppSecurity.getInstance();

        if (appSecurity.getSettingsProvider().isMobileThreatNetworkEnabled()) {
            // Runs on its own low-priority thread, so executeScan does not wait for the purge and
            // batch sync; its errors are only logged.
            final Thread metadataSyncEngine = new Thread("AppMetadataSyncEngine") {
                @Override
                public void run() {
                    try {
                        QuarantineCleaner.getInstance();
                        QuarantineCleaner.purgeOldEntries();
                        appSecurity.getThreatNetProvider().batchSync();
                    } catch (Exception e) {
                        LOG.error("Unexpected MTN error", e);
                    }
                }
            };

            metadataSyncEngine.setPriority(Thread.MIN_PRIORITY);

            metadataSyncEngine.start();
        }

        //Send notification
        AppSecurity.getInstance().getNotificationProvider().notifyAutoScanComplete(context);

        times.scanEndMillis = System.currentTimeMillis();

        // Each value is a difference of milestones, e.g. start 1000 and policy ensured 1250 give
        // Policy Ensured Elapsed 250; Scan Method Duration runs up to after the completion
        // notification.
        final String evtName = "Full App Scan";
        final AnalyticsEvent.Builder eventBuilder = AnalyticsEvent.eventBuilder();
        eventBuilder.setName(evtName);
        eventBuilder.putLong("Policy Ensured Elapsed",times.policyEnsuredMillis -  times.startMillis);
        eventBuilder.putLong("Policy Read Lock Hold Time", times.policyLockEndMillis - times.policyLockStartMillis);
        eventBuilder.putLong("Wake Lock Hold Time", times.wakeLockEndMillis - times.wakeLockStartMillis);
        eventBuilder.putLong("Scan Method Duration", times.scanEndMillis - times.startMillis);
        AnalyticsEvent event = eventBuilder.create();
        final AnalyticsService analytics = Components.get(AnalyticsService.class);
        analytics.getListener().onEvent(event);

    }

}
