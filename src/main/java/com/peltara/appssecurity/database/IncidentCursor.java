/*
 * Reads and writes incident rows as DatedAppIntel, which pairs an AppIntel with dates. Writing
 * reuses ResourceDataCursor's active-threat columns and adapts them: it adds resolved_at, fills
 * created_at, drops ignored and renames _id to incident_id. Reading parses the data column as JSON
 * and builds the incident from the same column names.
 */
package com.peltara.appssecurity.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Date;

import org.json.JSONObject;

import com.peltara.androidcommons.util.IsoDateFormat;
import com.peltara.appssecurity.security.DatedAppIntel;

public class IncidentCursor extends RowCursor<DatedAppIntel> {

    private static final h.m.l.a.b logger2 = h.m.l.a.c.g(IncidentCursor.class);

    public IncidentCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Example: an incident whose values hold _id 5 leaves with incident_id 5 and no _id. When
     * created_at is absent or null, it is set from the resolved date.
     */
    static ContentValues toContentValues(DatedAppIntel incident) {
        ContentValues cv = ResourceDataCursor.toContentValues(incident.getAppIntel());

        // resolvedAt is stored as "resolved_at"
        Date resolvedAt = incident.getDate();
        if (incident.getDate() != null) {
            cv.put("resolved_at", IsoDateFormat.format(resolvedAt));
        }
        if (!(cv.containsKey("created_at")) || cv.getAsString("created_at")==null) {
            cv.put("created_at", IsoDateFormat.format(resolvedAt));
        }
        // The ignored flag is not carried into the incident row.
        if (cv.containsKey("ignored")) {cv.remove("ignored");}
        if (cv.containsKey("_id")) {
            cv.put("incident_id", cv.getAsInteger("_id"));
            cv.remove("_id");
        }

        return cv;
    }

    /**
     * Returns null after logging when data is not valid JSON or construction fails, so readAll can
     * yield null entries.
     */
    private DatedAppIntel toIncident() {
        DatedAppIntel incident;
        try {
            JSONObject jsonObject = new JSONObject(getString("data"));
            incident = new DatedAppIntel(getString("hash"),
                    getString("uri"),
                    jsonObject,
                    getLong("incident_id"),
                    getDate("created_at"),
                    getDate("resolved_at"),
                    getString("display_name"),
                    getString("guid")
            );
        } catch (Exception e) {
            logger2.error("Error creating JSONObject", e);
            incident = null;
        }
        return incident;
    }

    @Override
    protected final DatedAppIntel readRow() {
        return toIncident();
    }
}
