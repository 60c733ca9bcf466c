/*
 * Holds the threat record for one resource: its URI, name, package name, GUID, heuristic values,
 * response status and an ordered list of assessments. The first element of that list is the
 * primary assessment, and reportability, the effective id, severity lookup and equality all depend
 * on it. A record is built either from plain fields or from a JSON object. loadFromJson reads the
 * metadata first, so otaTimestamp is set before parseAssessment compares stored assessments
 * against it; it then rebuilds the list and falls back to the stored effective assessment only
 * when nothing was parsed. toJson writes the same keys back, so a record can be saved and reloaded
 * from its JSON form.
 */
package com.peltara.appssecurity.security;

import app.codec.HexCodec;
import com.peltara.androidcommons.AndroidCommonsException;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.appssecurity.database.AssessmentTable;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.scan.CheckType;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.support.PackageInspector;
import com.peltara.scan.IScannableResource;

import threat.model.Assessment;
import threat.model.Category;
import threat.model.IdentifiedItem;
import threat.model.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppIntel {

    private static final h.m.l.a.b logger = h.m.l.a.c.g(AppIntel.class);

    // Fields relating to the resource/malware info
    private Long resourceId;
    private String name;
    private String uri;
    private String packageName;
    private String guid; // application level GUID...
    /**
     * Read from the "heuristic" key and copied into incidents; stays 0 when not loaded or set.
     */
    private int heuristic;
    /**
     * Timestamp of the incoming data. parseAssessment replaces a stored assessment only when that
     * assessment's timestamp is lower than this, and it also passes this value to
     * AssessmentTable.fromJson.
     */
    protected long otaTimestamp;
    /**
     * Every constructor starts this at UNCONFIRMED; it is stored under the "response_status" key
     * in its encoded string form.
     */
    private ResponseStatus2 responseStatus;
    /**
     * Stays UNDEFINED until set or loaded from the integer "scan_heuristic" code.
     */
    private CheckType scanHeuristic = CheckType.UNDEFINED;
    // list of assessments available
    protected final List<Assessment> assessments;

    private Date scanDate;
    /**
     * Copied on the way in and on the way out, so callers cannot change it through a shared Date;
     * scanDate, by contrast, is stored and returned as given.
     */
    private Date date;
    /**
     * Loaded from "detection_action", defaulting to 0 when the key is absent.
     */
    private int detectionAction;

    public enum ResponseStatus2 {
        UNCONFIRMED,
        CONFIRMED,
        IGNORED;

        /**
         * These strings are what toJson writes and what decode matches against.
         */
        public final String encode() {
            switch (this) {
                case UNCONFIRMED:
                    return "UNCONFIRMED";
                case CONFIRMED:
                    return "CONFIRMED";
                case IGNORED:
                    return "IGNORED";
            }
            // Unreachable, because every constant returns above, but a switch with no default
            // still needs a final return to compile.
            return UNCONFIRMED.encode();
        }

        /**
         * Any string that is not one of the three encodings, including null and the empty string,
         * maps to UNCONFIRMED, because String.equals(null) is false.
         */
        public static ResponseStatus2 decode(String st) {
            if (UNCONFIRMED.encode().equals(st)) {
                return UNCONFIRMED;
            } else if (CONFIRMED.encode().equals(st)) {
                return CONFIRMED;
            } else if (IGNORED.encode().equals(st)) {
                return IGNORED;
            }
            return UNCONFIRMED;
        }
    }

    public AppIntel(String uri) {
        // The name becomes the empty string, and both the resource id and the date are null.
        this("", uri, null, null);
    }

    public AppIntel(String name, String uri) {
        this(name, uri, null, null);
    }

    /**
     * The assessment list is created once here and is final, so setAssessments and reloads change
     * its contents and never replace it.
     */
    public AppIntel(String name, String uri, Long resourceId, Date date) {
        this.resourceId = resourceId;
        this.name = name;
        this.uri = uri;
        heuristic = 0;
        otaTimestamp = 0;
        responseStatus = ResponseStatus2.UNCONFIRMED;
        assessments = new ArrayList<Assessment>();
        this.date = date == null ? null : new Date(date.getTime());
    }

    public AppIntel(String name, String uri, JSONObject response, long resourceId,
             Date date) throws AndroidCommonsException {
        this(name, uri, resourceId, date);
        // Fails when any assessment entry could not be parsed. The exception message contains the
        // whole JSON object.
        if (!loadFromJson(response)) {
            throw new AndroidCommonsException("Could not load " + response);
        }
    }

    private void clearAssessments() {
        assessments.clear();
    }

    private void addAssessmentById(long id) {
        // Uses the stored assessment only when parsing left the list empty, so parsed assessments
        // take precedence. An id of 0, which is what optLong returns for a missing key, means
        // there is no effective assessment.
        if (getPrimaryAssessment() == null && id != 0) {
            addAssessment(ThreatStore.getInstance().getAnalysisForId(id));
        }
    }

    private void addAssessment(Assessment assessment) {
        // Lookups that find nothing return null, and those nulls are dropped here instead of being
        // added to the list.
        if (assessment == null) {
            return;
        }
        assessments.add(assessment);
    }

    private static boolean equalsNullable(Object o1, Object o2) {
        return (o1 == null ? (o2 == null) : o1.equals(o2));
    }


    private boolean loadAssessments(JSONArray elements, long effectiveAssessmentId) {
        // Clearing first makes a reload replace the earlier assessments instead of appending to
        // them.
        clearAssessments();

        boolean loaded = true;
        if (elements != null) {
            for (int j = 0; j < elements.length(); j++) {
                JSONObject obj = elements.optJSONObject(j);
                // Entries that are not JSON objects are skipped and do not count as failures.
                if (obj != null) {
                    final Assessment assessment = parseAssessment(obj);
                    if (assessment == null) {
                        // One failed entry marks the whole load as failed, but the remaining
                        // entries are still parsed and added.
                        loaded = false;
                    } else {
                        addAssessment(assessment);
                    }
                }
            }
        }

        // For example, an empty "assessments" array with effective_assessment_id 42 leaves the
        // stored assessment 42 (if the store has it) as the only, primary one, and the method
        // still returns true.
        addAssessmentById(effectiveAssessmentId);
        return loaded;
    }

    private boolean loadFromJson(final JSONObject o) {
        // metadata
        otaTimestamp = o.optLong("ota_timestamp");
        heuristic = o.optInt("heuristic");
        responseStatus = ResponseStatus2.decode(o.optString("response_status"));
        scanHeuristic = CheckType.fromCode(o.optInt("scan_heuristic"));
        detectionAction = o.optInt("detection_action", 0x0);

        // The metadata above, otaTimestamp in particular, must already be set here, because
        // parseAssessment reads it while the list is rebuilt.
        JSONArray assessments = o.optJSONArray("assessments");
        long effectiveAssessmentId = o.optLong("effective_assessment_id");

        return loadAssessments(assessments, effectiveAssessmentId);
    }

    private Assessment parseAssessment(JSONObject obj) {
        // A missing "id" reads as 0 and is looked up as such.
        final long id = obj.optLong("id");
        final Assessment oldAssessment = ThreatStore.getInstance().getAnalysisForId(id);

        // the incoming assessment is used if there is no stored one or the
        // stored one is older than the ota timestamp of our incoming data.
        Assessment newAssessment = oldAssessment;

        // For example, a stored timestamp of 100 with otaTimestamp 200 parses the incoming JSON,
        // while a stored timestamp of 300 keeps the stored assessment. Equal timestamps also keep
        // the stored one.
        if (oldAssessment == null || oldAssessment.getTimestamp() < otaTimestamp) {
            final Assessment assessment = AssessmentTable.fromJson(obj, otaTimestamp);
            // in the case of null, no assessment is parsed, and we must rely on the old one
            if (assessment != null) {
                // The parsed assessment is passed to the store's removeAnalysis before it is used
                // in place of the stored one.
                ThreatStore.getInstance().removeAnalysis(assessment);
                newAssessment = assessment;
            }
        }
        // This is null only when nothing was stored and the incoming JSON could not be parsed;
        // loadAssessments counts that as a failure.
        return newAssessment;
    }

    public boolean isIgnored() {
        return (responseStatus == ResponseStatus2.IGNORED);
    }

    /**
     * Needs both a resource id and a primary assessment whose response is not DEFAULT; a record
     * with no assessments is never reportable.
     */
    public boolean isReportable() {
        final Assessment assessment = getPrimaryAssessment();
        return (getResourceId() != null && isNotDefaultAction(assessment));
    }

    public void removeAssessment(final Assessment assessment) {
        assessments.remove(assessment);
    }

    /**
     * Copies the given elements into the existing final list; passing a null list makes addAll
     * throw NullPointerException.
     */
    public void setAssessments(final List<Assessment> assessments) {
        this.assessments.clear();
        this.assessments.addAll(assessments);
    }

    /**
     * Ids are looked up one at a time and unknown ones are dropped. New assessments are appended
     * after the existing ones, so they become primary only if the list was empty.
     */
    public void addAssessmentsByIds(final Long[] ids) {
        final ThreatStore store = ThreatStore.getInstance();
        for (final Long id : ids) {
            addAssessment(store.getAnalysisForId(id));
        }
    }

    /**
     * Does the same load as the JSON constructor but reports failure through the return value. The
     * metadata fields are overwritten even when it returns false.
     */
    public boolean reloadFromJson(JSONObject response) {
        return loadFromJson(response);
    }

    public void setDetectionAction(Integer detectionAction) {
        // Unboxing a null Integer here throws NullPointerException, so callers must pass a value.
        this.detectionAction = detectionAction;
    }

    public void setPackageName(final String packageName) {
        this.packageName = packageName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setHeuristic(int heuristic) {
        this.heuristic = heuristic;
    }

    public void setScanDate(Date scanDate) {
        this.scanDate = scanDate;
    }

    public void setOtaTimestamp(long otaTimestamp) {
        this.otaTimestamp = otaTimestamp;
    }

    public void setResponseStatus(ResponseStatus2 responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setScanHeuristic(CheckType scanHeuristic) {
        this.scanHeuristic = scanHeuristic;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * A null assessment counts as the default action.
     */
    public boolean isNotDefaultAction(Assessment assessment) {
        if (assessment == null) {
            return false;
        }
        return !Response.DEFAULT.equals(assessment.getResponse());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!(obj instanceof AppIntel)) {
            return false;
        }
        AppIntel other = (AppIntel) obj;
        if (!equalsNullable(this.name, other.name)) {
            return false;
        }
        if (!equalsNullable(this.uri, other.uri)) {
            return false;
        }

        if (this.assessments.size() != other.assessments.size()) {
            return false;
        }

        if (!equalsNullable(getPrimaryAssessment(), other.getPrimaryAssessment())) {
            return false;
        }

        if (!equalsNullable(this.guid, other.guid)) {
            return false;
        }

        return true;
    }

    /**
     * Returns 0 when there is no primary assessment; toJson leaves the key out in that case, and
     * loading treats it as "none".
     */
    public long getEffectiveAssessmentId() {
        IdentifiedItem assessment = getPrimaryAssessment();
        return (assessment == null ? 0 : assessment.getId());
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((uri == null) ? 0 : uri.hashCode());
        result = prime * result
                + ((assessments == null) ? 0 : assessments.hashCode());
        result = prime
                * result
                + ((getPrimaryAssessment() == null) ? 0 : getPrimaryAssessment()
                .hashCode());
        result = prime * result + ((guid == null) ? 0 : guid.hashCode());
        return result;
    }

    /**
     * Returns the live list itself, so a caller's changes alter this record directly.
     */
    public List<Assessment> getAssessments() {
        return assessments;
    }

    public Date getDate() {
        return date == null ? null : new Date(date.getTime());
    }

    /**
     * On a JSONException the error is logged and the keys added so far are still returned as a
     * string.
     */
    public String toJson() {
        final JSONObject o = new JSONObject();
        try {
            o.put("response_status", responseStatus.encode());
            o.put("ota_timestamp", getOtaTimestamp());
            o.put("heuristic", heuristic);
            o.put("scan_heuristic", scanHeuristic.code);
            o.put("detection_action", detectionAction);

            if (assessments != null) {
                final JSONArray assessments = new JSONArray();
                for (final Assessment assessment : this.assessments) {
                    // Null entries, which setAssessments can bring in, are skipped instead of
                    // being serialized.
                    if (assessment != null) {
                        assessments.put(AssessmentTable.toJson(assessment));
                    }
                }
                // An empty array is left out entirely, and loadAssessments treats a missing key
                // the same way it treats an empty array.
                if (assessments.length() > 0) {
                    o.put("assessments", assessments);
                }
            }

            final long effectiveAssessmentId = getEffectiveAssessmentId();
            if (effectiveAssessmentId != 0) {
                o.put("effective_assessment_id", effectiveAssessmentId);
            }
        } catch (JSONException e) {
            logger.error("AppIntel encoding", e);
        }
        return o.toString();
    }

    public int getDetectionAction() {
        return detectionAction;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    // primary assessment is the one we care about
    public Assessment getPrimaryAssessment() {
        // Callers read null as "no current threat" for this record.
        if (assessments == null || assessments.isEmpty()) {
            return null;
        }
        return assessments.get(0); // first element
    }

    public String getGuid() {
        return guid;
    }

    public int getHeuristic() {
        return heuristic;
    }

    // severity of the primary assessment if it matches the given category
    public Assessment.Severity getAssessmentStatus(Category type) {
        // A null category matches any category. For example, with a primary assessment whose
        // severity is HIGH in category X, asking for X or null returns HIGH, and asking for any
        // other category returns NONE.
        Assessment.Severity status = Assessment.Severity.NONE;
        final Assessment assessment = getPrimaryAssessment();
        if (assessment != null && (type == null || type.equals(assessment.getCategory()))) {
            status = assessment.getSeverity();
        }

        return status;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public Date getScanDate() {
        return scanDate;
    }

    public String getFileName() {
        return UriUtils.getFileName(uri);
    }

    public long getOtaTimestamp() {
        return otaTimestamp;
    }

    public ResponseStatus2 getResponseStatus() {
        return responseStatus;
    }

    public CheckType getScanHeuristic() {
        return scanHeuristic;
    }

    /** Hex of the resource's APK hash, when the resource is an app that has one. */
    public String getHash() {
        // The resource is looked up from the URI on every call; non-application resources, and
        // applications without an APK hash, give null.
        IScannableResource resource = getScanResource();
        if (resource instanceof ScannableApplication && ((ScannableApplication) resource).getApkHash() != null) {
            return HexCodec.toHex(((ScannableApplication) resource).getApkHash());
        }
        return null;
    }

    public IScannableResource getScanResource() {
        return PackageInspector.getInstance().getScannableResource(this.getUri());
    }

    public String getUri() {
        return uri;
    }

    @Override
    public String toString() {
        // Only the URI, so two different records for the same URI print the same.
        return uri;
    }
}
