/*
 * Turns per-category root detection findings into stored threat records, outgoing firmware events
 * and listener status updates. Subclasses call reportAnomaly when a mechanism detects something,
 * publishStatus to push a RootDetectionStatus through the publisher, and resolveStale to handle
 * stored threats whose assessment ids are not in a kept set. Each of these takes database.lock for
 * its whole body, looks up the policy response for the assessment through resolveKind, and catches
 * and logs exceptions instead of throwing. A new threat for an assessment that already has stored
 * threats takes the event guid of the first of them.
 */
package com.peltara.rootdetectioncore.engine;

import com.peltara.androidcommons.util.IsoDateFormat;
import com.peltara.bluffdale.enums.AnomalousFirmwareClassification;
import com.peltara.bluffdale.enums.AnomalousFirmwareSignal;
import com.peltara.bluffdale.messages.security.AnomalousFirmwareEvent;
import com.peltara.bluffdale.messages.security.NormalizedFirmwareEvent;
import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.policymanager.PolicyDataSource;
import com.peltara.policymanager.PolicyTimestampStore;
import com.peltara.rootdetectioncore.RootDetectionComponent;
import com.peltara.rootdetectioncore.RootDetectionStatus;
import com.peltara.rootdetectioncore.internal.db.RootDetectionDao;
import com.peltara.rootdetectioncore.internal.db.RootDetectionRepository;
import com.peltara.rootdetectioncore.internal.db.RootDetectionThreat;

import app.platform.logging.api.Logger2;
import app.platform.logging.api.LoggerFactory;

import threat.model.Assessment;
import threat.model.Response;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/*****************************************************************************************************
 *
 * RootDetectionProcessor
 *
 * RootDetectionProcessor collects root detection assessments from different root detectors
 * plugged to root detection component, saves them in local database and sends normalized and
 * anomalous firmware events to metron.
 *
 *****************************************************************************************************/
public abstract class RootDetectionProcessor {

    private static final Logger2 logger = LoggerFactory.getLogger(RootDetectionProcessor.class);

    private final RootDetectionRepository database;


    private final com.peltara.rootdetectioncore.engine.RootDetectionPublisher publisher;
    private final MetronEventSender metronClient;
    private final PolicyDataSource policyManager;
    private final PolicyTimestampStore policyState;
    /**
     * ALERT is the only response that makes publishStatus report a category as not secure.
     */
    private static Response alertKind = Response.ALERT;
    /**
     * Read once in the constructor; a MONITOR response is reported as an anomaly only while this
     * is true.
     */
    private boolean commandBasedEnabled;
    /**
     * Responses for which reportAnomaly records a threat; any other response makes it skip the
     * anomaly.
     */
    private static Set<Response> responseKinds = new HashSet<>();

    static {
        responseKinds.add(Response.ALERT);
        responseKinds.add(Response.MONITOR);
    }

    public RootDetectionProcessor(RootDetectionRepository database,
                                  RootDetectionPublisher publisher,
                                  MetronEventSender metronClient,
                                  PolicyDataSource policyManager,
                                  PolicyTimestampStore policyState) {
        this.database = database;
        this.publisher = publisher;
        this.metronClient = metronClient;
        this.policyManager = policyManager;
        this.policyState = policyState;
        // Requires RootDetectionComponent to be registered with Components before any processor is
        // built; the rooted flag seen at that moment fixes commandBasedEnabled for the processor's
        // lifetime.
        commandBasedEnabled = Components.get(RootDetectionComponent.class).getRootDetector().isRooted();
    }

    /**
     * Return the Response kind for a given assessment ID.
     */
    private Response resolveKind(long assessmentId) {
        // Assessment id 0 is treated as ALERT without a policy lookup; reportAnomaly likewise
        // leaves assessment_id off its event when the id is 0.
        if (assessmentId == 0L) {
            return Response.ALERT;
        }

        Assessment assessment = policyManager.getSnapshot(assessmentId);
        // A missing snapshot yields NONE, which is outside responseKinds, so reportAnomaly skips
        // the anomaly and publishStatus reports the category as secure.
        if (assessment == null) {
            logger.error("[root-detection] No assessment for assessmentId={}", assessmentId);
            return Response.NONE;
        } else {
            return assessment.getResponse();
        }
    }

    /**
     * Carries only the threat's event guid, a zero event id and the current time as an ISO string.
     */
    private void sendNormalizedEvent(RootDetectionThreat threat) {
        // send resolved status to metron
        NormalizedFirmwareEvent.Builder builder = new NormalizedFirmwareEvent.Builder();
        builder.event_id(0L);
        builder.event_guid(threat.eventGuid);
        builder.timestamp(IsoDateFormat.format(new Date()));
        metronClient.send(builder.build());
    }

    /**
     * When threat is detected, save the event in local db and send {@link AnomalousFirmwareEvent}
     * to metron.
     * @param assessmentId assessment id of the detected threat
     * @param category category of the threat
     * @param detectedSignals detected signal
     * @param context context related to threat found
     * @param eventClassification classification of the threat from metron perspective
     */
    protected final void reportAnomaly(long assessmentId,
                                       RootDetectionStatus.Category2 category,
                                       AnomalousFirmwareSignal detectedSignals,
                                       AnomalousFirmwareEvent.Context context,
                                       AnomalousFirmwareClassification eventClassification) {
        try {
            database.lock.lock();

            RootDetectionThreat threat;
            Set<Response> responseKinds1 = responseKinds;
            // Read before the response is resolved, both to handle earlier threats when the
            // response is not reportable and to reuse their guid for a new threat.
            List<RootDetectionThreat> currentThreats = database.getThreatsForAssessment(assessmentId);
            Response newKind = resolveKind(assessmentId);

            boolean skipAnomaly;
            // A response other than ALERT or MONITOR, such as NONE for a missing snapshot, skips
            // the anomaly; the stored threats of the assessment then get one normalized event,
            // built from the first of them, and each threat is handed back to the dao's insert.
            if (!responseKinds1.contains(newKind)) {
                skipAnomaly = true;
                if (!currentThreats.isEmpty()) {
                    Iterator<RootDetectionThreat> threatIterator = currentThreats.iterator();

                    boolean currentThreat = false;

                    while (threatIterator.hasNext()) {
                        RootDetectionThreat t = threatIterator.next();
                        if (!currentThreat) {
                            sendNormalizedEvent(t);
                            currentThreat = true;
                        }

                        database.database.rootDetectionDao().insert(t);
                    }
                }
            } else {
                // MONITOR is reported only while command based detection is enabled; ALERT is
                // reported regardless of that flag.
                skipAnomaly = newKind == Response.MONITOR && !commandBasedEnabled;
            }

            if (!skipAnomaly) {
                threat = database.getThreat(assessmentId, category);
                // changed is null when no threat is stored for this assessment and category, TRUE
                // when the stored one already has newKind, and FALSE when its response differs;
                // only TRUE leaves everything as it is, so repeated detections with the same
                // response store and send nothing.
                Boolean changed = threat == null ? null : newKind.equals(threat.responseKind);
                if (!Boolean.TRUE.equals(changed)) {
                    boolean hadPrevThreat = changed != null;
                    threat = new RootDetectionThreat();
                    threat.category = category;
                    threat.assessmentId = assessmentId;
                    // Reusing the first stored threat's guid keeps later categories of an
                    // assessment under the guid already in use; a random UUID starts a new one.
                    threat.eventGuid = currentThreats.isEmpty() ? UUID.randomUUID().toString() : currentThreats.get(0).eventGuid;
                    threat.createdAt = System.currentTimeMillis();
                    threat.responseKind = newKind;
                    try {
                        database.lock.lock();
                        database.database.rootDetectionDao().insert(threat);
                    } finally {
                        database.lock.unlock();
                    }
                    // The event goes out for the first threat of an assessment, or when a stored
                    // threat's response changed. Example: ALERT on LOCAL_SCAN with nothing stored
                    // sends an event; a later ALERT on MOUNT_POINT for the same assessment only
                    // stores a threat; a later MONITOR on LOCAL_SCAN, with command based detection
                    // enabled, sends again.
                    if (currentThreats.isEmpty() || hadPrevThreat) {
                        AnomalousFirmwareEvent.Builder builder = new AnomalousFirmwareEvent.Builder();
                        builder.detected_signals(Collections.singletonList(detectedSignals));
                        builder.signal_count(1L);
                        builder.context(context);
                        builder.event_classification(eventClassification);
                        builder.event_id(0L);
                        builder.event_guid(threat.eventGuid);
                        long threatAssessmentId = threat.assessmentId;
                        if (threatAssessmentId != 0L) {
                            builder.assessment_id(threatAssessmentId);
                        }
                        Response threatKind = threat.responseKind;
                        com.peltara.bluffdale.enums.Response response;
                        // Translates the policy response into the bluffdale enum sent to metron;
                        // any response not listed becomes NO_ACTION.
                        if (threatKind == Response.ALERT) {
                            response = com.peltara.bluffdale.enums.Response.ALERT;
                        } else if (threatKind == Response.MONITOR) {
                            response = com.peltara.bluffdale.enums.Response.MONITOR;
                        } else if (threatKind == Response.REMOVE) {
                            logger.warn("[root-detection] Invalid ResponseKind => {} for root detection.", threatKind.getName());
                            response = com.peltara.bluffdale.enums.Response.REMOVE;
                        } else if (threatKind == Response.UPDATE) {
                            logger.warn("[root-detection] Invalid ResponseKind => {} for root detection.", threatKind.getName());
                            response = com.peltara.bluffdale.enums.Response.UPDATE;
                        } else {
                            response = com.peltara.bluffdale.enums.Response.NO_ACTION;
                        }
                        builder.client_response(response);
                        builder.client_policy_version(policyState.getLastUpdated());
                        builder.timestamp(IsoDateFormat.format(new Date()));
                        AnomalousFirmwareEvent event = builder.build();
                        eventClassification.name();
                        metronClient.send(event);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so a failed report is visible only in the
            // log.
            logger.warn("[root-detection] process failed for category: " + category + ", with: " + e.getMessage(), e);
        } finally {
            database.lock.unlock();
        }

    }

    /**
     * Publish the local status to provide to the consumer.
     * @param assessmentId assessment id of the detected threat
     * @param category category of the threat
     * @param results detection results
     */
    protected final void publishStatus(Long assessmentId,
                                         RootDetectionStatus.Category2 category,
                                         List<String> results) {
        try {
            database.lock.lock();
            boolean secure=true;
            // A null assessment id always publishes secure; otherwise the category is insecure
            // only when the policy response is ALERT, including the id 0 case that resolveKind
            // maps to ALERT.
            if (assessmentId != null) {
                Response responseKind = resolveKind(assessmentId);
                secure=(!alertKind.equals(responseKind));


            }

            RootDetectionStatus.Builder b = RootDetectionStatus.builder();
            b.setCategory(category);
            b.setResults(results);
            b.setSecure(secure);
            database.checkReadLock();
            RootDetectionDao dao = database.database.rootDetectionDao();
            // aggregateSecure is true exactly when dao.count() equals
            // dao.countNotOfResponseKind(MONITOR); for example, 3 and 3 give true, while 3 and 2
            // give false.
            b.setAggregateSecure(dao.count() - dao.countNotOfResponseKind(Response.MONITOR) == 0);

            if (assessmentId != null) {
                b.setAssessmentId(assessmentId);
            }

            // Only an insecure status carries the stored threat's guid and detection time; a
            // secure one keeps the builder defaults of no guid and a detectedAt of 0. If no threat
            // is stored for an ALERT assessment, reading threat.eventGuid throws, the catch logs
            // it and nothing is published.
            if (!secure) {
                RootDetectionThreat threat = database.getThreat(assessmentId, category);
                b.setGuid(threat.eventGuid);
                b.setDetectedAt(threat.createdAt);
            }

            RootDetectionStatus status = b.build();
            // The dispatcher posts delivery to the main looper, so listeners are called on the
            // main thread, not on the caller's.
            publisher.createDispatcher().onPublish(status);
        } catch (Exception e) {
            logger.warn("[root-detection] generateCallbacks failed for category: " + category + ", with: " + e.getMessage(), e);
        } finally {
            database.lock.unlock();
        }
    }
    /**
     * Resolves the stored threats of a category whose assessment ids are not preserved.
     * @param preserve assessment ids whose threats are kept
     * @param category category of the threats
     */
    protected final void resolveStale(Set<Long> preserve, RootDetectionStatus.Category2 category) {

        try {
            database.lock.lock();
            database.checkReadLock();
            List<RootDetectionThreat> threats = database.database.rootDetectionDao().listByCategory(category);
            // A set, so an assessment with several stored threats in this category is handled
            // once.
            Set<Long> staleThreats = new HashSet<>();
            Iterator<RootDetectionThreat> threatIterator = threats.iterator();

            while (threatIterator.hasNext()) {
                RootDetectionThreat threat = threatIterator.next();
                // An empty preserve set marks every stored threat of the category as stale.
                if (!preserve.contains(threat.assessmentId)) {
                    staleThreats.add(threat.assessmentId);
                }
            }

            Iterator<Long> staleIterator = staleThreats.iterator();

            while (staleIterator.hasNext()) {
                long stale = staleIterator.next();
                // The stored threat for this assessment and category goes back through the dao's
                // insert; a normalized event follows only when getThreatsForAssessment then
                // returns no threats for the id, so an assessment still held by another category
                // gets no resolved event.
                RootDetectionThreat threat1 = database.getThreat(stale, category);
                database.database.rootDetectionDao().insert(threat1);
                if (database.getThreatsForAssessment(stale).isEmpty()) {
                    sendNormalizedEvent(threat1);
                }
            }
        }  catch (Exception e) {
            logger.warn("[root-detection] resolve failed for category: " + category + ", with: " + e.getMessage(), e);
        } finally {
            database.lock.unlock();
        }
    }
}
