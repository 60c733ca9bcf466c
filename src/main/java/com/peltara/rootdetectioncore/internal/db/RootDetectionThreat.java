/*
 * A plain record for one stored threat, whose public fields the DAO reads and fills column by
 * column; toString prints every field for logging.
 */
package com.peltara.rootdetectioncore.internal.db;

import com.peltara.rootdetectioncore.RootDetectionStatus.Category2;

import threat.model.Response;

public final class RootDetectionThreat {

    /**
     * Maps to the id column; 0 means not yet stored, and insert turns it into a newly assigned id.
     */
    public long threatId;

    public long assessmentId;

    public String eventGuid;

    /**
     * Stored as its toString text and must be non-null when inserted or used in a query.
     */
    public Category2 category;

    public long createdAt;

    /**
     * Stored as its integer code and read back with Response.fromCode.
     */
    public Response responseKind;

    public RootDetectionThreat() {
    }

    @Override
    public final String toString() {
        StringBuilder str = new StringBuilder(1024);
        str.append("RootDetectionThreat");
        str.append('{');
        str.append(" mId=");
        str.append(threatId);
        str.append(",");
        str.append(" mAssessmentId=");
        str.append(assessmentId);
        str.append(",");
        str.append(" mEventGuid=");
        str.append(eventGuid);
        str.append(",");
        str.append(" mRootDetectionCategory=");
        str.append(category);
        str.append(",");
        str.append(" mCreatedAt=");
        str.append(createdAt);
        str.append(",");
        str.append(" mResponseKind=");
        str.append(responseKind);
        str.append('}');
        return str.toString();
    }
}
