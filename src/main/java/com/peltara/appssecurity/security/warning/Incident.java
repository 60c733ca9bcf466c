/*
 * Holds one scan finding as final fields: the resource, its check type and source id, an id, a
 * creation time, a URI and the assessments made. The constructor copies the date and normalises
 * the assessment list. equals, hashCode and toString then work over these fields.
 */
package com.peltara.appssecurity.security.warning;

import com.peltara.appssecurity.scan.CheckType;
import com.peltara.scan.IScannableResource;

import threat.model.Assessment;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Details of an incident: the assessments of a {@link IScannableResource}, together with
 * the resource's URI.
 */
public class Incident {
    private final IScannableResource resource;
    private final CheckType heuristic;
    private final long incidentId;
    private final Date createdAt;
    private final int heuristicSourceId;
    private final List<Assessment> assessments;

    private final String uri;

    public Incident(long incidentId, String uri, IScannableResource resource,
                    CheckType heuristic, int heuristicSourceId, Date createdAt,
                    List<Assessment> assessments) {
        this.incidentId = incidentId;
        this.uri = uri;
        this.resource = resource;
        this.heuristic = heuristic;
        // Copies the time into a new Date so that later changes to the caller's Date do not alter
        // this incident; a null createdAt throws NullPointerException here.
        this.createdAt = new Date(createdAt.getTime());
        this.heuristicSourceId = heuristicSourceId;

        // A null list becomes an empty one, so getAssessments and getFirstAssessment never see
        // null. A non-null list is wrapped as a read-only view, so nothing can be added through
        // this object, but changes to the caller's list still show.
        if (assessments == null) {
            this.assessments = Collections.emptyList();
        } else {
            this.assessments = Collections.unmodifiableList(assessments);
        }
    }

    public List<Assessment> getAssessments() {
        return assessments;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns null rather than throwing when there are no assessments.
     */
    public Assessment getFirstAssessment() {
        if (assessments.size() == 0) {
            return null;
        }
        return assessments.get(0);
    }

    public String getUri() {
        return uri;
    }

    public long getIncidentId() {
        return incidentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so an instance of a subclass never equals an Incident.
        if (o == null || Incident.class != o.getClass()) return false;

        Incident incident = (Incident) o;

        if (heuristic != incident.heuristic) return false;
        if (heuristicSourceId != incident.heuristicSourceId) return false;
        if (incidentId != incident.incidentId) return false;
        if (uri != null ? !uri.equals(incident.uri) : incident.uri != null) return false;
        if (createdAt != null ? !createdAt.equals(incident.createdAt) : incident.createdAt != null) return false;
        if (resource != null ? !resource.equals(incident.resource) : incident.resource != null) return false;
        return assessments != null ? assessments.equals(incident.assessments) : incident.assessments == null;

    }

    public IScannableResource getResource() {
        return resource;
    }

    public CheckType getHeuristic() {
        return heuristic;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its halves: id 0x100000002 gives 0x100000002
        // ^ 0x1 = 0x100000003, which casts to int 3.
        int result = (int) (incidentId ^ (incidentId >>> 32));
        result = 31 * result + (resource != null ? resource.hashCode() : 0);
        result = 31 * result + (heuristic != null ? heuristic.hashCode() : 0);
        // Integer.hashCode is the value itself, so heuristicSourceId is added unchanged.
        result = 31 * result + Integer.valueOf(heuristicSourceId).hashCode();
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (assessments != null ? assessments.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("Incident{");
        sb.append("mIncidentId=");
        sb.append(incidentId);

        sb.append(", mResource=");
        sb.append(resource);

        sb.append(", mScanHeuristic=");
        sb.append(heuristic);

        sb.append(", mCreatedAt=");
        sb.append(createdAt);

        sb.append(", mHeuristicSourceId=");
        sb.append(heuristicSourceId);

        sb.append(", mAllAssessments=");
        sb.append("(");

        // Every assessment is followed by a comma, so two assessments print as (a,b,) and none
        // print as ().
        for (Assessment assessment : assessments) {
            sb.append(assessment);
            sb.append(",");
        }

        sb.append(")");

        sb.append("};");


        return sb.toString();
    }
}
