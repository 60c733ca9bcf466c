/*
 * Scans on the device the single resource set by ScanDispatcher, or replays the stored assessments
 * when ProfileRequests.needsRescan says the stored record is current for the resource hash. When
 * the factory yields an action, scan looks up the AppIntel by URI and computes the hash, then
 * either performs the action or reports each stored assessment with an empty result key.
 * Afterwards, even on failure, it looks the record up again, or creates one for a package URI,
 * stamps it with the policy store's last-updated time and the hash, and saves it. The resource
 * field must be assigned before scan, since the finally block reads it again.
 */
package com.peltara.appssecurity.scan;

import app.common.logging.api.Logger2;
import app.common.logging.api.LoggerFactory;
import app.scan.bytes.ByteArrayKey;
import threat.model.Assessment;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.appssecurity.security.appintel.ProfileRequests;
import com.peltara.appssecurity.support.ThreatHelper;
import com.peltara.appssecurity.metrics.FileScanTask;
import com.peltara.commonplatform.Components;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyTimestampStore;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScanAction;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;

public class LocalScanner extends BaseResourceScanner
{
    private static final Logger2 LOG = LoggerFactory.getLogger(LocalScanner.class);

    /**
     * Package-private so ScanDispatcher can assign it before each scan; one instance is reused for
     * every resource.
     */
    IScannableResource resource;

    private final ThreatStore appStore;
    private final PolicyTimestampStore timestampStore;

    public LocalScanner() {
        // The no-argument form takes the threat store singleton and the policy component's
        // timestamp store.
        this(ThreatStore.getInstance(),  Components.get(PolicyComponent.class).getTimestampStore());
    }

    private LocalScanner(ThreatStore threatStore, PolicyTimestampStore timestampStore) {
        this.appStore = threatStore;
        this.timestampStore = timestampStore;
    }

    /**
     * Creates a fresh AppIntel only for package URIs; any other URI with no stored record returns
     * null, which updateAndSaveApp skips.
     */
    private AppIntel findAppForResource()
    {
        final String uri = resource.getUri();
        AppIntel app = appStore.getThreat(uri);

        if (app == null && UriUtils.isPackageUri(uri))
            app = new AppIntel(uri);

        return app;
    }

    private void updateAndSaveApp(AppIntel app, String fileHash)
    {
        if (app != null)
        {
            // The record takes the policy store's last-updated time and the hash computed before
            // scanning, and its package name is then derived from the updated record.
            app.setOtaTimestamp(timestampStore.getLastUpdated());
            app.setName(fileHash);
            app.setPackageName(ThreatHelper.getPackageName(app));

            appStore.insertThreat(app);
        }
    }

    @Override
    public void scan(ScanContext context) throws ScanException
    {
        // Unlike BaseResourceScanner.scanResource, only onScanBegin and onScanEnd fire here; the
        // resource begin and end callbacks and the context reset are not called.
        if (resource == null)
        {
            LOG.warn("Scan with no resource");
            return;
        }

        ScanAction action = context.getActionFactory().createAction(resource);
        if (action != null)
        {
            // This lookup only feeds needsRescan and the replay; the finally block looks the
            // record up again rather than reusing this value.
            AppIntel app = appStore.getThreat(resource.getUri());
            String hash = ThreatHelper.getHash(resource);

            try
            {
                context.onScanBegin(this, resource, context);
                synchronized (context.getSession())
                {
                    if (ProfileRequests.needsRescan(app, hash))
                    {
                        action.perform(resource, context);
                    }
                    else
                    {
                        // Report the stored assessments instead of scanning again
                        final IScannableResource res = resource;
                        // The replay branch relies on needsRescan returning false only for a
                        // non-null app; each stored assessment is reported by id with the record's
                        // heuristic and an empty byte key as its result.
                        if (app.getAssessments() != null)
                        {
                            for (final Assessment assessment : app.getAssessments())
                            {
                                long id = assessment.getId();
                                com.peltara.scan.Assessment a = new com.peltara.scan.Assessment(id,
                                        new FileScanTask(app.getHeuristic()));
                                a.setResult(new ByteArrayKey(new byte[] {}));
                                context.report(res, a);
                            }
                        }
                    }
                }
            } finally
            {
                context.onScanEnd(this, resource, context);
                // Runs even if the action throws, so the record's timestamp and hash are updated
                // after a failed scan too.
                updateAndSaveApp(findAppForResource(), hash);
            }
        }
    }
}
