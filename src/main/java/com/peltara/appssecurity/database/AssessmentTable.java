/*
 * Keeps threat assessments in the assessment table, keyed by assessment_id, and converts them to
 * and from JSON. insertAssessment reads the stored copy first and replaces it only when
 * isNewerThan rates the incoming one newer. Reads go through AssessmentCursor using the fixed
 * ASSESSMENT_COLUMNS projection, and the shared database comes from ThreatStore.
 */
package com.peltara.appssecurity.database;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

import threat.model.Assessment;
import threat.model.Category;
import threat.model.Classification;
import threat.model.Response;

public class AssessmentTable
{
    private static final h.m.l.a.b logger = h.m.l.a.c.g(AssessmentTable.class);

    /**
     * Projection used for reads. Each name must exist in the table created below and is read by
     * AssessmentCursor.readRow.
     */
    private static final String[] ASSESSMENT_COLUMNS =
        {"assessment_id", "type", "severity", "response_id", "response_name", "classification_id", "classification_name", "policy_version", "name", "platform", "tag", "variant"};

    /**
     * Returns the stored assessment with this id, or null if none exists or the query fails.
     */
    static Assessment getAssessment(long id)
    {
        Assessment out = null;
        try
        {
            SQLiteDatabase db = ThreatStore.getInstance().getDatabase();
            AssessmentCursor cursor = new AssessmentCursor(db.query("assessment", ASSESSMENT_COLUMNS, "assessment_id=" + String.valueOf(id), null, null, null, null));

            out = cursor.readFirst();
            cursor.close();
        }
        catch (Exception e)
        {
            logger.error("get assessment", e);
        }
        return out;
    }

    /**
     * Builds an Assessment from a server JSON object and stamps it with the upload time as its
     * timestamp. A missing or wrongly typed id, severity, response_id, name or type makes it
     * return null. classification, category, tag and variant are optional, and optString yields an
     * empty string when they are absent.
     */
    public static Assessment fromJson(JSONObject jsonIncident, long timeUploaded)
    {
        Assessment assessment = new Assessment();
        try
        {
            assessment.setId(jsonIncident.getInt("id"));
            assessment.setTimestamp(timeUploaded);
            assessment.setSeverity(new Assessment.Severity(jsonIncident.getInt("severity")));
            // The JSON carries only the response id, so the response name is left empty.
            assessment.setResponse(Response.of("", jsonIncident.getInt("response_id")));
            String classification = jsonIncident.optString("classification");
            String category = jsonIncident.optString("category");
            // Both the classification and its parent category must be non-empty; otherwise
            // RISKWARE is used.
            assessment.setClassification(!StringUtils.isEmpty(classification) && !StringUtils.isEmpty(category) ? Classification.getOrCreateWithParent(classification,
                                                                                                                                                         category) : Classification.RISKWARE);
            assessment.setPlatform("Android");
            assessment.setTag(jsonIncident.optString("tag"));
            assessment.setVariant(jsonIncident.optString("variant"));
            assessment.setName(jsonIncident.getString("name"));
            String typeStr = jsonIncident.getString("type");
            // type may be a numeric code or a name: "3" goes to Category.fromCode(3), while a
            // non-numeric string falls back to Category.fromName.
            try
            {
                assessment.setCategory(Category.fromCode(Integer.parseInt(typeStr)));
            }
            catch (NumberFormatException e)
            {
                assessment.setCategory(Category.fromName(typeStr));
            }
            return assessment;
        }
        catch (JSONException ignored)
        {
            return null;
        }
    }

    /**
     * Unlike the other tables, this uses plain CREATE TABLE, so calling it when the table exists
     * raises an SQLException, which is logged rather than rethrown.
     */
    public static void createTable(final SQLiteDatabase sqLiteDatabase)
    {
        try
        {
            StringBuilder b = new StringBuilder();
            b.append("CREATE TABLE assessment (");
            b.append("assessment_id INTEGER PRIMARY KEY, ");
            b.append("type TEXT, ");
            b.append("severity INTEGER, ");
            b.append("response_id INTEGER, ");
            b.append("response_name TEXT, ");
            b.append("classification_name TEXT, ");
            b.append("classification_id INTEGER, ");
            b.append("policy_version REAL, ");
            b.append(" name TEXT, ");
            b.append("platform TEXT, ");
            b.append("tag TEXT, ");
            b.append("variant TEXT"); //no trailing comma
            b.append(");");
            sqLiteDatabase.execSQL(b.toString());
        }
        catch (SQLException e)
        {
            logger.error("Couldn't create table", e);
        }
    }

    /**
     * Only a database at version 1 gets the table; every other old version leaves the schema
     * unchanged.
     */
    public static void onUpgrade(final SQLiteDatabase sqLiteDatabase, int oldV)
    {
        if (oldV==1)
        {
            createTable(sqLiteDatabase);
        }
    }

    /**
     * Returns true only when a row was written. A null assessment or an id of 0 is rejected and
     * logged. An assessment that isNewerThan does not rate newer than the stored one is skipped
     * and returns false; when there is no stored row, null is passed.
     */
    static boolean insertAssessment(Assessment assessment)
    {
        long i = -1;
        try
        {
            if (assessment == null)
            {
                throw new IllegalArgumentException("null");
            }
            if (assessment.getId() == 0)
            {
                throw new IllegalArgumentException(String.valueOf(assessment.getId()));
            }

            Assessment existingAssessment = getAssessment(assessment.getId());
            if (assessment.isNewerThan(existingAssessment))
            {
                SQLiteDatabase db = ThreatStore.getInstance().getDatabase();
                // replace deletes any row with the same assessment_id before inserting, so the row
                // is fully overwritten.
                i = db.replace("assessment", null, AssessmentCursor.toContentValues(assessment));
            }
        }
        catch (Exception e)
        {
            logger.error("insert assessment", e);
        }
        return i != -1;
    }

    /**
     * Works as the inverse of fromJson: a missing tag, variant or classification becomes an empty
     * string, and a missing severity, response or category becomes 0. The category key holds the
     * classification's parent name, which fromJson passes back to getOrCreateWithParent. Returns
     * null on a JSON error.
     */
    public static JSONObject toJson(Assessment incident) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", incident.getId());
            jsonObject.put("tag", incident.getTag() == null ? "" : incident.getTag());
            jsonObject.put("name", incident.getName());
            jsonObject.put("classification", incident.getClassification() == null ? "" : incident.getClassification().getName());
            jsonObject.put("category", incident.getClassification() == null ? "" : incident.getClassification().getParentName());
            jsonObject.put("variant", incident.getVariant()==null?"":incident.getVariant());
            jsonObject.put("severity", incident.getSeverity()==null ? 0 : incident.getSeverity().getLevel());
            jsonObject.put("response_id", incident.getResponse()==null ? 0 : incident.getResponse().getId());
            jsonObject.put("type", incident.getCategory()==null ? 0: incident.getCategory().getCode());
            jsonObject.put("policy_version", incident.getTimestamp());
            return jsonObject;
        } catch (JSONException e) {
            logger.error("JSON creation exception", e);
            return null;
        }
    }

    /**
     * Drops and recreates the table, discarding all stored assessments, and throws if the table is
     * missing.
     */
    static void recreateTable(SQLiteDatabase db)
    {
        db.execSQL("DROP TABLE assessment;");
        createTable(db);
    }
}
