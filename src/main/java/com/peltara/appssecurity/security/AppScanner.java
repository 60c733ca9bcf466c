/*
 * Visits each scannable resource, runs a ResourceScanner on it, maps the hits to stored
 * assessments and reconciles the result with the threat record ThreatStore keeps for that URI.
 * When there are no usable hits, it either returns early because nothing is stored, or cleans the
 * record and resolves the old active threat with a removal notice. When there are hits, it updates
 * the record, stores it and reports a shown, dismissed, action or removed warning through a sink
 * the subclass provides. Subclasses also decide which assessments count as ignored and receive
 * scan start and failure callbacks, each preceded by a threat count for this scanner's category.
 * appCount and warningCount accumulate across visits until resetCounters.
 */
package com.peltara.appssecurity.security;

import android.content.Context;

import com.peltara.androidcommons.util.UriUtils;
import com.peltara.androidcommons.util.UuidGenerator;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.scan.CheckType;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.security.warning.Incident;
import com.peltara.appssecurity.security.warning.WarningListener;
import com.peltara.appssecurity.support.ThreatHelper;
import com.peltara.scan.AssessmentFilter;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceScanner;
import com.peltara.scan.ResourceVisitor;
import com.peltara.scan.ScanContext;

import threat.model.Assessment;
import threat.model.Category;
import threat.model.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public abstract class AppScanner implements ResourceVisitor {

    private static final h.m.l.a.b logger = h.m.l.a.c.g(AppScanner.class);

    /**
     * Held for subclasses; nothing in this class reads it.
     */
    protected final Context context;

    private ThreatStore appIntelStore;

    /**
     * Incremented only when onWarningShown is called.
     */
    private int warningCount;
    /**
     * Counts only ScannableApplication resources, not every visited resource.
     */
    private int appCount;
    /**
     * The category passed to countThreats before the scan start and failure callbacks.
     */
    private final Category assessmentType;
    /**
     * Supplies GUIDs for new records and for records that lose all their assessments.
     */
    private UuidGenerator guidFactory;

    public AppScanner(final Context context, Category assessmentType, ThreatStore db, UuidGenerator guider) {
        this(context, assessmentType, db, guider, new SignatureChecker());
    }

    private AppScanner(final Context context, Category assessmentType, ThreatStore db, UuidGenerator guider, final SignatureChecker signatureChecker) {
        this.context = context;
        this.appIntelStore = db;
        this.assessmentType = assessmentType;
        this.guidFactory = guider;
    }

    /**
     * This method will scan the resource and return all applicable assessments.
     * All results with an assessment ID of 1710 will be removed if
     * {@link SignatureChecker#isFrameworkSigned()} is true.
     *
     * @return filtered list of assessments
     */
    private List<AssessmentFilter> filterResults(final IScannableResource resource,
                                                 final ScanContext ctx, ResourceScanner scanner) {
        final List<AssessmentFilter> filtered = new LinkedList<AssessmentFilter>();
        // Recomputed for each filter. An assessment with id 1710 is kept only when
        // SignatureChecker.isFrameworkSigned() returns false, and every other filter is always
        // kept.
        boolean isPGPRM = false;
        for (final AssessmentFilter filter : scanner.scan(resource, ctx)) {
            if (filter instanceof com.peltara.scan.Assessment && ((com.peltara.scan.Assessment) filter).getId() == 1710L) {
                isPGPRM = !SignatureChecker.isFrameworkSigned();
            } else {
                isPGPRM = true;
            }
            if (isPGPRM) {
                filtered.add(filter);
            }
        }
        return filtered;
    }

    /**
     * Retrieves {@link Assessment} information for all of the returned
     * {@link AssessmentFilter}s. Any duplicates will be removed
     *
     * @return the unique assessments found in the store
     */
    private List<Assessment> collectAssessments(
            List<AssessmentFilter> assessmentFilters) {
        // A LinkedHashSet drops duplicates but keeps first-seen order, so the assessment from the
        // first filter stays first and later becomes the record's primary.
        Set<Assessment> uniqueAssessments = new LinkedHashSet<Assessment>();

        for (AssessmentFilter filter : assessmentFilters) {
            // Every filter passed in must be a com.peltara.scan.Assessment, or the cast throws. Ids with no
            // stored analysis are skipped, so the result can be empty even when the input is not.
            Assessment assessment = appIntelStore.getAnalysisForId(((com.peltara.scan.Assessment) filter).getId());
            if (assessment != null) {
                uniqueAssessments.add(assessment);
            }
        }
        List<Assessment> uniqueList = new ArrayList<Assessment>(uniqueAssessments.size());
        uniqueList.addAll(uniqueAssessments);
        return uniqueList;
    }

    /**
     * Notifies the warning sink that a warning was removed, if it was
     * reportable and has a resource id.
     *
     * @param info         The AppIntel for the threat, may be null
     * @param effectiveReportable if the threat was reportable
     */
    private static void addWarning(final WarningListener warningSink,
                                   final Long resourceId, final IScannableResource resource, List<Assessment> assessments,
                                   CheckType checkTypes, boolean effectiveReportable, Date tstamp, AppIntel info) {
        if (effectiveReportable && resourceId != null) {
            // A null info gives heuristic 0 and a null GUID in the incident.
            int heuristic = info == null ? 0 : info.getHeuristic();
            String guid = info == null ? null : info.getGuid();
            warningSink.onWarningRemoved(new Incident(resourceId, guid, resource,
                    checkTypes, heuristic, tstamp, assessments));
        }
    }

    /**
     * A null record never warns. Otherwise the record must be reportable and its primary
     * assessment must be one the subclass flags through isIgnoredAssessment.
     */
    private boolean shouldWarn(final AppIntel info) {
        if (info == null) {
            return false;
        }
        final Assessment assessment = info.getPrimaryAssessment();
        return info.isReportable() && isIgnoredAssessment(assessment);
    }

    /**
     * Cleanup the AppIntel
     */
    private void cleanupRecord(AppIntel appIntel) {
        // Does nothing for a null record or one with no assessments.
        if (appIntel == null || appIntel.getPrimaryAssessment() == null) {
            return;
        }

        // Iterates over a copy because removeAssessment changes the list being read, which would
        // otherwise throw ConcurrentModificationException.
        for (final Assessment a : new LinkedHashSet<Assessment>(
                appIntel.getAssessments())) {
            // apply the ignore rules
            if (isIgnoredAssessment(a)) {
                appIntel.removeAssessment(a);
            }
        }

        // A record left with no assessments gets a fresh GUID.
        if (appIntel.getPrimaryAssessment() == null) {
            appIntel.setGuid(guidFactory.generate());
        }

        // Package URIs are written back only when the store already holds a record for them; for
        // any other URI the store is only queried with hasResource.
        if (UriUtils.isPackageUri(appIntel.getUri())) {
            if (appIntelStore.getThreat(appIntel.getUri()) != null) {
                appIntelStore.insertThreat(appIntel);
            }
        } else {
            appIntelStore.hasResource(appIntel.getUri());
        }

    }

    @Override
    public void visit(IScannableResource resource, final ScanContext scanContext) {
        if (resource instanceof ScannableApplication) {
            appCount++;
        }

        final List<AssessmentFilter> filtered;
        AppIntel appIntel = null;
        final ResourceScanner scanner = new ResourceScanner();

        filtered = filterResults(resource, scanContext, scanner);
        // Looks up any record already stored for this URI before deciding whether to build a new
        // one.
        appIntel = appIntelStore.getThreat(resource.getUri());

        if (appIntel == null) {
            // Nothing found and nothing stored: the method returns without creating or storing a
            // record.
            if (filtered.isEmpty()) {
                getWarningSink();
                return;
            }

            // create an AppIntel for the scanned resource
            String ohash = ThreatHelper.getHash(resource);
            // The hash from ThreatHelper becomes the new record's name; it has no resource id or
            // date until the store supplies them.
            appIntel = new AppIntel(ohash, resource.getUri());
            appIntel.setPackageName(ThreatHelper.getPackageName(appIntel));
            appIntel.setGuid(guidFactory.generate());
        }

        // The resource counts as clean when there are no hits, or when none of the hits maps to a
        // stored assessment.
        boolean isNewlyPure = filtered.isEmpty() || collectAssessments(filtered).isEmpty();

        if (isNewlyPure) {
            // The active record and its reportability are captured before cleanupRecord changes
            // the stored state.
            final AppIntel oldRecord = appIntelStore.getActiveThreat(resource.getUri());
            final boolean wasReportable = shouldWarn(oldRecord);
            final Long oldResId = appIntel.getResourceId();
            final Date tstamp = appIntel.getDate();

            cleanupRecord(appIntel);

            if (oldRecord != null) {
                appIntelStore.resolveThreat(oldRecord);
                // The removal notice has null check types and is sent only when the old record was
                // reportable and this record has a resource id.
                addWarning(getWarningSink(), oldResId, resource,
                        oldRecord.getAssessments(), null, wasReportable, tstamp, oldRecord);
            }
            return;
        }


        final AppIntel oldRecord = appIntelStore.getActiveThreat(resource.getUri());
        final List<Assessment> foundAssessments = collectAssessments(filtered);
        // Check types come from the first filter's heuristic, and this cast requires that filter
        // to be a com.peltara.scan.Assessment.
        final CheckType checkTypes = CheckType.fromReactor(((com.peltara.scan.Assessment) filtered.get(0)).getHeuristic());

        final boolean wasReportable = shouldWarn(oldRecord);
        final Long oldResId = appIntel.getResourceId();
        final Date tstamp = appIntel.getDate();

        final WarningListener warningSink = getWarningSink();

        Assessment assessment = null;
        if (!foundAssessments.isEmpty()) {
            assessment = foundAssessments.get(0);
        }
        // isIgnoredAssessment may receive null here. When it returns false, the record is neither
        // updated nor stored, and only a removal notice based on the old record's reportability
        // can follow.
        if (!isIgnoredAssessment(assessment)) {
            boolean tmpReportable = wasReportable;
            addWarning(warningSink, oldResId, resource,
                    foundAssessments, checkTypes, tmpReportable, tstamp, appIntel);
            return;
        }

        // First check our active threats
        boolean isReportable = appIntelStore.isActiveFor(resource, assessment) && appIntel.getResponseStatus() == AppIntel.ResponseStatus2.CONFIRMED;

        // if this AppIntel doesn't already have an assessment
        if (appIntel.getPrimaryAssessment() == null) {
            // A GUID is generated only when the record has neither a primary assessment nor a
            // non-empty GUID.
            if (StringUtils.isEmpty(appIntel.getGuid())) {
                //Generate New GUID if it doesnt exist
                appIntel.setGuid(guidFactory.generate());
                String appName = UriUtils.isPackageUri(appIntel.getUri())
                        ? "App"
                        : "File";
                new StringBuilder("Generated new GUID: ").append(appIntel.getGuid()).append(" for ").append(appName);
            }
        }

        // Replaces the record's assessments with the new hits, in found order, so the first hit
        // becomes primary.
        appIntel.setAssessments(foundAssessments);

        appIntel.setScanHeuristic(checkTypes);

        // Only UNCONFIRMED is promoted; IGNORED stays as it is.
        if (appIntel.getResponseStatus() == AppIntel.ResponseStatus2.UNCONFIRMED) {
            appIntel.setResponseStatus(AppIntel.ResponseStatus2.CONFIRMED);
        }

        appIntelStore.insertThreat(appIntel);

        AppIntel dbIntelligence = appIntel;
        // A record created during this visit has no resource id, so it is read back from the store
        // after the insert to get one.
        if (dbIntelligence.getResourceId() == null) {
            dbIntelligence = appIntelStore.getThreat(appIntel.getUri());
        }

        // A DEFAULT response, or no stored record to read back, sends the visit to the removal
        // path below instead.
        if (!Response.DEFAULT.equals(assessment.getResponse()) && dbIntelligence != null) {
            final long resId = dbIntelligence.getResourceId();
            final String guid = dbIntelligence.getGuid();
            final Date scanTimeStamp = dbIntelligence.getDate();

            // This is the same key as ScanScope2.PROPERTY_KEY; the cast throws if the context
            // holds another type under it.
            final ScanScope2 scanScope = (ScanScope2) scanContext.getProperty("scan_scope");

            // create the incident
            final Incident incident = new Incident(resId, guid, resource, checkTypes,
                    appIntel.getHeuristic(), scanTimeStamp, foundAssessments);

            // For an ignored record the sink gets onWarningAction, and no resolved entry is
            // inserted and nothing is counted.
            if (dbIntelligence.isIgnored()) {
                warningSink.onWarningAction(incident, scanScope);
                return;
            }
            appIntelStore.insertResolvedThreat(appIntelStore.getThreat(dbIntelligence.getUri()));
            if (Response.DISMISSED.equals(assessment.getResponse())) {
                // A dismissed incident is reported only when isPresent returns false for its
                // incident id.
                if (!appIntelStore.isPresent(incident.getIncidentId())) {
                    warningSink.onWarningDismissed(incident, scanScope, isReportable);
                    appIntelStore.lookupEntry(incident.getIncidentId());
                }
            } else {
                warningSink.onWarningShown(incident, scanScope, isReportable);
                // Only shown warnings are counted here.
                warningCount++;
            }
        } else {
            addWarning(warningSink, oldResId, resource,
                    foundAssessments, checkTypes, wasReportable, tstamp, dbIntelligence);
        }
    }

    public void resetCounters() {
        appCount = 0;
        warningCount = 0;
    }

    protected abstract void onScanStart(ScanScope2 scanScope);

    protected abstract void onScanFailure(ScanScope2 scanScope, Throwable t);

    /**
     * Implementations may receive null; visit passes null when no assessment was found.
     */
    protected abstract boolean isIgnoredAssessment(final Assessment assessment);

    protected abstract WarningListener getWarningSink();

    public final void notifyScanStarted(ScanScope2 scanScope) {
        // The threat count for this category runs before the subclass callback, in both the start
        // and the failure path.
        appIntelStore.countThreats(assessmentType);
        onScanStart(scanScope);
    }

    public final void notifyScanFailed(ScanScope2 scanScope, Throwable t) {
        appIntelStore.countThreats(assessmentType);
        onScanFailure(scanScope, t);
    }
}
