/*
 * Turns scan results, warnings and user responses into DetectionEvent and ResponseEvent messages
 * and hands each one to a MetronEventSender, returning the sender's result. The detection entry
 * points reportDetection, reportResource and reportWarning each start a DetectionEvent.Builder
 * with resource attributes in their own way. Each then passes the builder to sendDetection, which
 * adds assessments, ids, device data, timestamp, detection source, heuristic and response before
 * building and sending. reportResponse builds its ResponseEvent directly. Device GUID and policy
 * version are read from SecurityComponent on every send, and all enum conversions go through
 * EventMapper's static methods.
 */
package com.peltara.appssecurity.security.reporting;

import android.content.pm.PackageManager;

import com.peltara.androidcommons.util.AnalyticsTracker2;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.appssecurity.scan.CheckType;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.appssecurity.security.DatedAppIntel;
import com.peltara.appssecurity.security.ScanScope2;
import com.peltara.appssecurity.security.SecurityComponent;
import com.peltara.appssecurity.security.warning.Incident;
import com.peltara.commonplatform.Components;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronEventSender;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScanException;
import com.peltara.scan.file.FileResource;
import com.peltara.security.events.AssessmentMessage;
import com.peltara.security.events.DetectionEvent;
import com.peltara.security.events.ResponseEvent;
import com.peltara.security.events.enums.DetectionSource;
import com.peltara.security.events.enums.Response;

import app.codec.HexCodec;
import platform.shared.logging.api.Logger;
import platform.shared.logging.api.LoggerFactory;
import threat.model.Assessment;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/** Reports detection and response events through the Metron client */
public class DetectionEventReporter {

    private static final Logger log = LoggerFactory.getLogger(DetectionEventReporter.class);

    /**
     * Destination for every built event; the boolean each report method returns is this sender's
     * result.
     */
    private final MetronEventSender client;

    public DetectionEventReporter() {
        // Looks up the sender in the component registry, so Components must already hold a
        // MetronComponent when this constructor runs.
        this(new EventMapper(), Components.get(MetronComponent.class).metronSender());
    }

    public DetectionEventReporter(EventMapper eventMapper, MetronEventSender client) {
        // Stores the sender used by every report method, which lets callers supply their own
        // sender.
        this.client = client;
    }

    private static SecurityEventData getDeviceData() {
        // Fetched fresh on each report, so the device GUID and policy version reflect the
        // SecurityComponent at send time.
        return Components.get(SecurityComponent.class).getMtnComponent();
    }

    /**
     * Converts one assessment into its wire message: the id is copied, the severity is bucketed
     * and the classification is mapped by EventMapper.
     */
    private static AssessmentMessage buildAssessment(Assessment assessment) {
        AssessmentMessage.Builder builder = new AssessmentMessage.Builder();
        builder.assessment_id(assessment.getId());
        builder.severity(EventMapper.toSeverity(assessment.getSeverity()));
        builder.classification(EventMapper.toClassification(assessment.getClassification()));
        return builder.build();
    }

    /**
     * Starts a detection event from a scanned resource. Applications add their package name and
     * label (each only when not blank), their signer hashes as hex strings and their APK hash.
     * File resources add the bytes returned by readAllBytes to the hash field. Any other type, and
     * null, adds only the URI.
     */
    private static DetectionEvent.Builder buildDetectionEvent(IScannableResource scanResource) {
        DetectionEvent.Builder builder = new DetectionEvent.Builder();

        byte[] apkHash = null;
        if (scanResource instanceof ScannableApplication) {
            ScannableApplication scannableApplication = (ScannableApplication) scanResource;
            String packageName = scannableApplication.getPackageName();
            if (StringUtils.isNotBlank(packageName)) {
                builder.package_name(packageName);
            }
            String appName = scannableApplication.getAppLabel();
            if (StringUtils.isNotBlank(appName)) {
                builder.name(appName);
            }

            apkHash = scannableApplication.getApkHash();

            byte[][] signerHashes = scannableApplication.getSignatureHashes();
            List<String> signers = new LinkedList<String>();
            // Each signer hash becomes one hex entry in the same order, so two signers yield a
            // two-element list.
            for (byte[] signerHash : signerHashes) {
                signers.add(HexCodec.toHex(signerHash));
            }

            builder.signatures(signers);
        } else if (scanResource instanceof FileResource) {
            FileResource fileResource = (FileResource) scanResource;

            try {
                apkHash = fileResource.readAllBytes();
            } catch (ScanException ex) {
                // A read failure is only logged, and the event is still built and sent without a
                // hash.
                log.error("couldn't get file hash", ex);
            }
        }

        // A null or empty byte array leaves the hash unset instead of sending an empty hex string.
        if (apkHash != null && apkHash.length > 0) {
            builder.hash(HexCodec.toHex(apkHash));
        }

        String eventUri;

        // A null resource reaches this point after both instanceof checks fail, and it gets an
        // empty URI instead of a call on null.
        if (scanResource == null) {
            log.error("Scannable resource is null, unable to get URI");
            eventUri = "";
        }
        else {
            eventUri = scanResource.getUri();
        }

        builder.uri(eventUri);

        return builder;
    }

    /**
     * Finishes and sends a detection event. Every assessment is converted and attached, ids and
     * device data are added, and the detection source, heuristic and response are derived before
     * the event is built. Returns the sender's result unchanged.
     */
    private boolean sendDetection(
            DetectionEvent.Builder builder,
            long localId,
            String guid,
            CheckType heuristic,
            Date scanDate,
            Assessment primaryAssessment,
            List<Assessment> assessments,
            ScanScope2 scanScope) {
        boolean result = false;
        SecurityEventData dd = getDeviceData();

        List<AssessmentMessage> assessmentList = new LinkedList<AssessmentMessage>();
        // Keeps the assessments' order; an empty list sends an empty assessments field, and a null
        // list throws here.
        for (Assessment assessment : assessments) {
            assessmentList.add(buildAssessment(assessment));
        }

        builder.assessments(assessmentList);

        builder.event_id(localId);
        builder.event_guid(guid);
        builder.device_guid(dd.getDeviceGuid());
        builder.client_policy_version(dd.getClientPolicyVersion());

        // Stays null for any scope the switch does not list; scanScope itself must not be null,
        // because switching on null throws NullPointerException.
        DetectionSource detection = null;

        /* The detection source is derived from the scan scope rather than from the heuristic. */
        switch (scanScope) {
            // Seven app-related scopes map to APP_SCAN_DETECTION, and the three file scopes below
            // map to FILE_SCAN_DETECTION.
            case SDK_AUTOMATIC_SCAN:
            case SDK_USER_INITIATED_SCAN:
            case ALL_INSTALLED_APPS_SCHEDULED_SCAN:
            case ALL_INSTALLED_APPS_OTA_SCAN:
            case ALL_INSTALLED_APPS_MANUAL_SCAN:
            case INSTALL_APP_SCAN:
            case UPGRADE_APP_SCAN:
                detection = DetectionSource.APP_SCAN_DETECTION;
                break;
            case ALL_FILES_SCAN:
            case INTERSTITIAL_SCAN:
            case SINGLE_FILE_SCAN:
                detection = DetectionSource.FILE_SCAN_DETECTION;
                break;
            default:
                // An unlisted scope is logged, and the event still goes out, without a detection
                // source.
                log.error("Received unknown scanScope {}", scanScope);
        }

        builder.timestamp(AnalyticsTracker2.toTimestamp(scanDate));

        if (detection != null) {
            builder.detection_source(detection);
        }
        // heuristic must not be null either, because EventMapper.toHeuristic switches on it.
        builder.heuristic(EventMapper.toHeuristic(heuristic));

        Response response;
        // A missing primary assessment is logged with the event GUID and reported as
        // NO_ASSESSMENT, so the send still happens.
        if (primaryAssessment == null) {
            String errorMessage = "highestPriorityAssessment is null";
            errorMessage += " for guid [" + guid + "]";
            log.error(errorMessage);
            response = Response.NO_ASSESSMENT;
        } else {
            response = EventMapper.toResponse(primaryAssessment.getResponse());
        }
        builder.response(response);

        DetectionEvent event = builder.build();

        result = client.send(event);
        return result;
    }

    /**
     * Reports a dated intel record without using its scan resource. The URI and hash come straight
     * from the AppIntel, and source is set as the package name only when not blank. For package
     * URIs the intel's package name also fills the name field, and sendDetection takes the
     * remaining fields from the intel.
     */
    public boolean reportDetection(DatedAppIntel datedAppIntel, String source, ScanScope2 scanScope) {
        boolean result = false;

        DetectionEvent.Builder builder = new DetectionEvent.Builder();
        AppIntel intel = datedAppIntel.getAppIntel();
        String uri = intel.getUri();
        builder.uri(uri);
        builder.hash(intel.getHash());
        if (StringUtils.isNotBlank(source)) {
            builder.package_name(source);
        }
        // if this check is for a package add more attributes to the event
        if (UriUtils.isPackageUri(uri)) {
            if(intel.getPackageName() != null) {
                builder.name(intel.getPackageName());
            }
        }
        intel = datedAppIntel.getAppIntel();

        result = sendDetection(builder, intel.getResourceId(), intel.getGuid(),
            intel.getScanHeuristic(), intel.getDate(), intel.getPrimaryAssessment(),
            intel.getAssessments(), scanScope);

        return result;
    }

    /**
     * Reports an intel record and takes full attributes from its scan resource through
     * buildDetectionEvent when there is one. When the intel has no resource, the event carries
     * only the intel URI. A NameNotFoundException is rethrown wrapped in EventReportException.
     */
    public boolean reportResource(AppIntel appIntel, ScanScope2 scanScope)
            throws EventReportException {
        DetectionEvent.Builder builder;
        boolean result = false;
        try {
            if (false) {
                // keeps the NameNotFoundException handler below valid for the compiler
                throw (PackageManager.NameNotFoundException) null;
            }
            IScannableResource scanResource = appIntel.getScanResource();

            if (scanResource == null) {
                builder = new DetectionEvent.Builder();
                builder.uri(appIntel.getUri());
            } else {
                builder = buildDetectionEvent(scanResource);
            }

            result = sendDetection(builder, appIntel.getResourceId(), appIntel.getGuid(),
                appIntel.getScanHeuristic(), appIntel.getDate(), appIntel.getPrimaryAssessment(),
                appIntel.getAssessments(), scanScope);
        } catch (PackageManager.NameNotFoundException e) {
            throw new EventReportException("failed to retrieve resource name", e);
        }

        return result;
    }

    public boolean reportWarning(Incident incident, ScanScope2 scanScope) {
        // Resource attributes come from the incident's resource; a null resource still yields an
        // event with an empty URI.
        DetectionEvent.Builder builder = buildDetectionEvent(incident.getResource());

        // The incident URI is passed as the event GUID, and the first assessment acts as the
        // primary one that decides the reported response.
        return sendDetection(builder, incident.getIncidentId(), incident.getUri(),
            incident.getHeuristic(), incident.getCreatedAt(), incident.getFirstAssessment(),
                incident.getAssessments(), scanScope);
    }

    /**
     * Reports the user's response to a threat
     *
     * @param localId - The local id of the event
     * @param guid - The GUID associated with the resource this intel applied to
     * @param response - The response to the threat
     * @param path - The URI of the resource
     * @param source - The package name of the resource
     * @param primaryAssessment - The assessment associated with this intel
     * @param actionDate - The time of the response
     */
    public boolean reportResponse(
            long localId,
            String guid,
            threat.model.Response response,
            String path,
            String source,
            Assessment primaryAssessment,
            Date actionDate) {
        boolean result = false;

        SecurityEventData dd = getDeviceData();

        ResponseEvent.Builder builder = new ResponseEvent.Builder();
        // response must not be null, because EventMapper.toResponse calls equals on it.
        builder.response(EventMapper.toResponse(response));
        builder.event_guid(guid);
        builder.event_id(localId);
        builder.timestamp(AnalyticsTracker2.toTimestamp(actionDate));
        builder.device_guid(dd.getDeviceGuid());
        builder.client_policy_version(dd.getClientPolicyVersion());

        // A blank source or path leaves the package name or URI unset instead of sending
        // whitespace.
        if (StringUtils.isNotBlank(source)) {
            builder.package_name(source);
        }

        if (StringUtils.isNotBlank(path)) {
            builder.uri(path);
        }

        // Unlike the detection path, only the primary assessment is attached; when it is null the
        // assessments field stays unset.
        if (primaryAssessment != null) {
            // Built with the same three fields, in the same way as buildAssessment.
            AssessmentMessage.Builder assessmentBuilder = new AssessmentMessage.Builder();
            assessmentBuilder.assessment_id(primaryAssessment.getId());
            assessmentBuilder.classification(EventMapper.toClassification(primaryAssessment.getClassification()));
            assessmentBuilder.severity(EventMapper.toSeverity(primaryAssessment.getSeverity()));

            AssessmentMessage assessmentMessage = assessmentBuilder.build();
            List<AssessmentMessage> assessmentList = new LinkedList<>();
            assessmentList.add(assessmentMessage);
            builder.assessments(assessmentList);
        }

        ResponseEvent event = builder.build();

        result = client.send(event);
        return result;
    }
}
