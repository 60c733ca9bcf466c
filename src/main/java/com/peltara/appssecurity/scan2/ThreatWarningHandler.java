/*
 * Reacts to warnings being shown, dismissed, removed or acted on. It counts detected and ignored
 * app threats by parent classification in maps that FullScanController reads, and forwards each
 * event to the ScanEventListener from AppSecurity. For shown warnings it also posts bus events and
 * keeps a repeat counter in ScanPreferences that can signal a rate limit. The constructor
 * registers the handler on the bus, so every new instance is registered.
 */
package com.peltara.appssecurity.scan2;

import android.content.Context;
import android.text.TextUtils;

import com.peltara.acquisition.InstalledBinary;
import com.peltara.acquisition.key.HolderKey;
import com.peltara.androidcommons.events.EventBusProvider;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.api.ScanEventListener;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.events.scan.ScanStateChangedEvent;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.appssecurity.security.AppSecurityScanner;
import com.peltara.appssecurity.security.ScanScope2;
import com.peltara.appssecurity.security.warning.Incident;
import com.peltara.appssecurity.security.warning.WarningListener;
import com.peltara.appssecurity.security.warning.WarningService;
import com.peltara.appssecurity.support.LogRedactor;
import com.peltara.appssecurity.support.ScanPreferences;
import com.peltara.appssecurity.support.ThreatHelper;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScanException;
import com.peltara.scan.file.FileResource;
import app.io.HexCodec;
import shared.core.log.facade.Logger;
import shared.core.log.facade.LoggerFactory;
import threat.model.Assessment;
import threat.model.Category;
import threat.model.Classification;
import threat.model.Response;
import h.n.a.b;

import java.util.HashMap;

/**
 * Implementation of the {@code WarningListener}
 */
public class ThreatWarningHandler implements WarningListener {
    private static final Logger log = LoggerFactory.getLogger(ThreatWarningHandler.class);

    /**
     * Keyed by parent classification, updated under each map's own lock in incrementCount, and
     * read directly by FullScanController in this package.
     */
    final HashMap<Classification, Integer> detectedCounts = new HashMap<Classification, Integer>();
    final HashMap<Classification, Integer> ignoredCounts = new HashMap<Classification, Integer>();

    private final Context appContext;
    private final b eventBus;

    public ThreatWarningHandler(final Context context) {
        this(context, new EventBusProvider().getBus());
    }

    private ThreatWarningHandler(final Context appContext, final b eventBus) {
        super();

        this.appContext = appContext;
        this.eventBus = eventBus;
        eventBus.register(this);
    }

    /**
     * A null category is logged and not counted. Otherwise the count starts at 1: X absent gives
     * 1, and a second X gives 2.
     */
    private static void incrementCount(final HashMap<Classification, Integer> countMap,
            final Classification category) {
        synchronized (countMap) {
            if (category != null) {
                Integer i = countMap.get(category);
                if (i == null) {
                    i = 0;
                }
                countMap.put(category, ++i);
            } else {
                log.warn("Null category");
            }
        }
    }

    /**
     * Counts ThreatStore entries returned for this hash whose URI differs from the resource's; a
     * null hash yields false. Example: entries with URIs u (the same one), v and w give 2, which
     * returns true without logging. More than 2 is logged but still returns true.
     */
    private static boolean hasSameHashOtherUri(final IScannableResource resource) {
        final String hash = ThreatHelper.getHash(resource);
        if (hash == null) {
            return false;
        }
        // Count apps with the same hash but a different Uri.
        int differences = 0;
        for (final AppIntel intel : ThreatStore.getInstance().getThreatsByName(hash)) {
            if (!TextUtils.equals(resource.getUri(), intel.getUri())) {
                ++differences;
            }
        }

        // Check for unexpected numbers:
        if (differences > 2) {
            log.error("{} entries in SecurityDB for a resource with same hash but" + " different Uri.", differences);
        }

        return differences > 0;
    }

    @Override
    public final void onWarningShown(final Incident incident, final ScanScope2 type, final boolean same) {
        final AppSecurity module = AppSecurity.getInstance();
        final IScannableResource res = incident.getResource();
        final Assessment result = incident.getFirstAssessment();
        if (res instanceof ScannableApplication) {
            final ScannableApplication scanRes = (ScannableApplication) res;
            // The first assessment is used without a null check here and for the classification
            // below.
            AppSecurityScanner.getInstance().increaseModuleStatus(appContext, result.getSeverity());
            // Run privacy scan on app only
            try {
                module.getAppServicesProvider().performPrivacyScan(appContext, scanRes.getPackageInfo());
            } catch (final ScanException e) {
                log.warn("Failed to run privacy scan for app", e);
            }

            WarningService.startForIncident(scanRes, appContext);

            // Track count of detected threats by category.
            final Classification category = result.getClassification().getParent();
            incrementCount(detectedCounts, category);

            eventBus.h(new ScanStateChangedEvent());
            // Trigger a sighting of the App.
            eventBus.h(
                new HolderKey(
                    new InstalledBinary(
                        HexCodec.encodeToString(scanRes.getApkHash()),
                        scanRes.getApkSize(),
                        scanRes.getApkPath())));
        } else if (res instanceof FileResource) {
            WarningService.startForFile((FileResource)res, appContext);
        } else {
            log.error("Calling warnOfThreat on unexpected type of class: {} ", LogRedactor.describeClass(res.getClass()));
        }
        // Send the warning event
        final ScanEventListener listener = module.getEventProvider();
        listener.onWarnableThreatDetected(incident, type, same);
        // If the previous detection was within the last 30 days
        final long tlsExpiryDate = ScanPreferences.getTlsTimestamp();
        boolean limitReached = false;
        int version = 1;
        if (tlsExpiryDate != 0 && System.currentTimeMillis() - tlsExpiryDate < 2592000000L && !hasSameHashOtherUri(res)) {
            version = ScanPreferences.getThreatDefinitionVersion() + 1;
            if (version > 50) {
                // We've hit the limit.
                limitReached = true;
            }
        }
        // The counter and timestamp are saved on every shown warning, so the window is measured
        // from the latest warning, and both are saved before the limit listener is called.
        ScanPreferences.setThreatDefinitionVersion(version);
        // Update TLS timestamp
        ScanPreferences.setTlsTimestamp(System.currentTimeMillis());
        if (limitReached) {
            // Notify that the limit is reached.
            listener.onThreatDetectionRateLimitReached(res);
        }
    }

    @Override
    public final void onWarningDismissed(final Incident incident, final ScanScope2 type, final boolean same) {
        // A dismissed warning is forwarded as a monitorable threat, with no counting and no bus
        // event.
        AppSecurity.getInstance().getEventProvider().onMonitorableThreatDetected(incident, type, same);
    }

    @Override
    public final void onWarningRemoved(final Incident warning) {
        // Check for APP_SECURITY category.
        final ScanEventListener scanListener = AppSecurity.getInstance().getEventProvider();
        Response response = null;
        Assessment assessment = warning.getFirstAssessment();
        // A missing or non-SECURITY assessment is reported with Response.NONE and a null
        // assessment.
        if (assessment == null || !Category.SECURITY.equals(assessment.getCategory())) {
            assessment = null;
            response = Response.NONE;
        } else {
            response = assessment.getResponse();
        }
        
        final IScannableResource resource = warning.getResource();
        String signatureHash = null;
        // The signature digest, joined with ",", is sent only for app resources; other resources
        // send null.
        if ( resource instanceof ScannableApplication ) {
            signatureHash = ((ScannableApplication)resource).getSignatureDigest(",");
        }
        scanListener.onIncidentResolved(warning.getIncidentId(), warning.getUri(),
                response, resource, resource.getUri(), signatureHash, assessment);
    }

    @Override
    public final void onWarningAction(final Incident incident, final ScanScope2 type) {
        final IScannableResource res = incident.getResource();
        final Assessment result = incident.getFirstAssessment();
        // Only app resources are counted and forwarded; any other resource type is ignored
        // entirely.
        if (res instanceof ScannableApplication) {
            // Track count of ignored (bad) apps by category.
            final Classification category = result.getClassification().getParent();
            incrementCount(ignoredCounts, category);

            AppSecurity.getInstance().getEventProvider().onIgnorableAppThreatDetected(incident, type);
        }
    }
}
