/*
 * Scans the apps listed in an AppManifest locally and skips those whose stored profile does not
 * need a rescan. scan reads the apps from the manifest set by setResourceAndScan and resolves each
 * to a ScannableApplication. It splits them into two maps: for apps already scanned it replays
 * stored assessments into the ScanContext, and it scans the rest one at a time. Before each of
 * those scans the app's intel is written to ThreatStore. Progress goes to the ScanContext through
 * onScanStep and to the ScanController singleton's counters.
 */
package com.peltara.appssecurity.scan2;

import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.metrics.FileScanTask;
import com.peltara.appssecurity.scan.AppManifest;
import com.peltara.appssecurity.scan.BaseResourceScanner;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.appssecurity.security.appintel.ProfileRequests;
import com.peltara.appssecurity.scanstate.ScanController;
import com.peltara.appssecurity.support.PackageInspector;
import com.peltara.commonplatform.Components;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyTimestampStore;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import shared.core.log.facade.Logger;
import shared.core.log.facade.LoggerFactory;
import app.scan.bytes.ByteArrayKey;
import threat.model.Assessment;
import shared.core.util.hash.HashUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scanner that uses only local scanner.
 * 
 */
public class BatchScanner extends BaseResourceScanner {

    private static final Logger log = LoggerFactory.getLogger(BatchScanner.class);

    /**
     * Singleton threat store: supplies cached names during partitioning and receives each intel
     * record before its resource is scanned.
     */
    private final ThreatStore securityDb = ThreatStore.getInstance();

    /**
     * Supplies the policy last-updated time that is stamped on each intel record as its OTA
     * timestamp.
     */
    private final PolicyTimestampStore policyHolder = Components.get(PolicyComponent.class).getTimestampStore();

    /**
     * Set by setResourceAndScan and read by scan; it stays set, so a later plain scan() rescans
     * the same manifest.
     */
    private AppManifest resourceSource;

    /**
     * Resolves the app by URI through PackageInspector and casts the result to
     * ScannableApplication; a null result is handled by partitionResources.
     */
    protected ScannableApplication toScannableResource(final AppIntel a) {
        return (ScannableApplication) PackageInspector.getInstance().getScannableResource(a.getUri());
    }

    /**
     * Puts each AppIntel into exactly one of the two maps, or into neither when its resource
     * cannot be resolved. Because the maps are keyed by resource, a second intel for an equal
     * resource replaces the first.
     */
    private void partitionResources(final List<AppIntel> resources, final HashMap<ScannableApplication, AppIntel> alreadyScanned,
            final HashMap<ScannableApplication, AppIntel> needsScan) {

        for (final AppIntel info : resources) {
            final ScannableApplication resource = toScannableResource(info);
            if (resource == null) {
                log.warn("failed to get scannable resource for: {}, ignoring it in the scan", info.getUri());
                continue;
            }

            // Name resolution: a missing name is derived from the APK hash. A present name is
            // replaced by the ThreatStore entry's name when one exists for the resource URI.
            String name = info.getName();
            if (name == null) {
                name = HashUtils.deriveName(resource.getApkHash());
            } else {
                // use name from cache when possible
                final AppIntel cached = securityDb.getThreat(resource.getUri());
                if (cached != null) {
                    name = cached.getName();
                }
            }

            // needsRescan is evaluated before setName, so it sees the intel with its original name
            // alongside the resolved one.
            final boolean need = ProfileRequests.needsRescan(info, name);
            info.setName(name);
            if (need) {
                needsScan.put(resource, info);
            } else {
                alreadyScanned.put(resource, info);
            }
        }

    }

    /**
     * Replays results without rescanning. Only intel with a primary assessment is replayed: each
     * stored assessment is rebuilt with its id, a FileScanTask from the intel's heuristic and an
     * empty-byte key as its result, then reported against the resource.
     */
    private static void reportAlreadyScanned(final ScanContext scan, final HashMap<ScannableApplication, AppIntel> alreadyScanned) {
        // report resources that don't need to be scanned again
        for (final Map.Entry<ScannableApplication, AppIntel> entry : alreadyScanned.entrySet()) {
            final ScannableApplication resource = entry.getKey();
            final AppIntel intel = entry.getValue();
            new StringBuilder("Resource already scanned: ").append(resource);

            final Assessment primary = intel.getPrimaryAssessment();
            if (primary != null) {
                // recreate assessments for this resource
                for (final Assessment assessment : intel.getAssessments()) {
                    final com.peltara.scan.Assessment policyAssessment = new com.peltara.scan.Assessment(assessment.getId(),
                            new FileScanTask(intel.getHeuristic()));
                    policyAssessment.setResult(new ByteArrayKey(new byte[0]));
                    scan.report(resource, policyAssessment);
                }
            }
            // onResourceEnd is raised even when nothing was replayed, so listeners see an end for
            // every already-scanned resource.
            scan.onResourceEnd(resource, scan);
            // need to reset scan state so counts don't get messed up
            scan.reset();
        }
    }

    /**
     * Scans the entries one by one, checking for interruption before each; an interrupt aborts the
     * remaining entries with a ScanException. The counter i is 1-based, and the first pass also
     * emits a start step with a null resource. For 3 entries the steps are (null,0,3), (r1,1,3),
     * (r2,2,3), (r3,3,3). A failure in one entry is logged and the loop moves on, and each
     * resource is closed in finally.
     */
    private void scanLocally(final ScanContext scan, final HashMap<ScannableApplication, AppIntel> needsScan) throws ScanException {
        int i = 0;
        final int count = needsScan.size();
        for (final Map.Entry<ScannableApplication, AppIntel> entry : needsScan.entrySet()) {
            if (Thread.currentThread().isInterrupted()) {
                throw new ScanException(new InterruptedException("Interrupted during local scan."));
            }

            if (i++ == 0) {
                scan.onScanStep(this, scan, null, 0, count);
            }

            try {
                final AppIntel intel = entry.getValue();
                final String name = intel.getName();
                if (intel != null) {
                    // The intel is persisted with the current policy timestamp before scanResource
                    // runs, so the store is updated even if that scan then fails.
                    intel.setOtaTimestamp(policyHolder.getLastUpdated());
                    intel.setName(name);
                    securityDb.insertThreat(intel);
                }
                // The scanned count is published to ScanController before the step event, so
                // listeners reading the controller see the new value.
                ScanController.getInstance().setScannedCount(i);
                scan.onScanStep(this, scan, entry.getKey(), i, count);
                scanResource(entry.getKey(), scan);
            } catch (final ScanException scannerException) {
                log.error("ScannerException thrown during the local scan for " + entry.getKey(), scannerException);
            } catch (final Exception e) {
                log.error("Exception thrown during the local scan for " + entry.getKey(), e);
            } finally {
                //close resource to make sure input stream etc
                //are handled properly
                if(entry != null)
                {
                    entry.getKey().close();
                }
            }
        }
    }

    /**
     * Binds the manifest and scans it; used by ScanOrchestrator for the local pass.
     */
    public void setResourceAndScan(final ScanContext scan, final AppManifest res) throws ScanException {
        resourceSource = res;
        scan(scan);
    }

    @Override
    public void scan(final ScanContext scan) throws ScanException {
        // Without a manifest the scan is a logged no-op, and the installed-package count is left
        // unchanged.
        if (resourceSource == null) {
            log.warn("Scan with no resource");
            return;
        }
        final List<AppIntel> apps = resourceSource.getApps();

        final HashMap<ScannableApplication, AppIntel> alreadyScanned = new HashMap<ScannableApplication, AppIntel>();
        final HashMap<ScannableApplication, AppIntel> needsScan = new HashMap<ScannableApplication, AppIntel>();
        // Replay and local scan run in this order, so already-scanned resources are reported
        // before any new scan step.
        partitionResources(apps, alreadyScanned, needsScan);

        reportAlreadyScanned(scan, alreadyScanned);
        // After the loop the installed-package count is set to the manifest's full app list,
        // including apps that could not be resolved.
        scanLocally(scan, needsScan);

        // update the count of installed packages
        ScanController.getInstance().setInstalledPackageCount(apps.size());
    }
}
