/*
 * Maps Assessment objects to and from rows of the assessment table, reading through RowCursor's
 * column helpers. toContentValues fills only the columns whose source values are non-null. readRow
 * rebuilds an Assessment from the same column names and falls back to RISKWARE when classification
 * data is incomplete.
 */
package com.peltara.appssecurity.database;

import android.content.ContentValues;
import android.database.Cursor;

import org.apache.commons.lang3.StringUtils;

import threat.model.Assessment;
import threat.model.Category;
import threat.model.Classification;
import threat.model.Response;

public final class AssessmentCursor extends RowCursor<Assessment> {

    public AssessmentCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Throws IllegalArgumentException for a null assessment. assessment_id and policy_version are
     * always put. Category is stored by name, severity by level, response by both name and id, and
     * classification by level and name.
     */
    static ContentValues toContentValues(Assessment assessment) {
        if (assessment == null) {
            throw new IllegalArgumentException();
        }
        ContentValues cv = new ContentValues();
        cv.put("assessment_id", assessment.getId());
        if (assessment.getCategory() != null) {
            cv.put("type", assessment.getCategory().getName());
        }
        if (assessment.getSeverity() != null) {
            cv.put("severity", assessment.getSeverity().getLevel());
        }
        if (assessment.getResponse() != null) {
            cv.put("response_name", assessment.getResponse().getName());
            cv.put("response_id", assessment.getResponse().getId());
        }
        if (assessment.getClassification() != null) {
            cv.put("classification_id", assessment.getClassification().getLevel());
            cv.put("classification_name", assessment.getClassification().getName());
        }
        if (assessment.getName() != null) {
            cv.put("name", assessment.getName());
        }
        if (assessment.getPlatform() != null) {
            cv.put("platform", assessment.getPlatform());
        }
        if (assessment.getTag() != null) {
            cv.put("tag", assessment.getTag());
        }
        if (assessment.getVariant() != null) {
            cv.put("variant", assessment.getVariant());
        }
        cv.put("policy_version", assessment.getTimestamp());
        return cv;
    }

    @Override
    protected final Assessment readRow() {
        Assessment assessment = new Assessment();
        assessment.setId(getInteger("assessment_id").intValue());
        assessment.setCategory(Category.fromName(getString("type")));
        assessment.setSeverity(new Assessment.Severity(getInteger("severity")));
        assessment.setResponse(Response.of(getString("response_name"), getInteger("response_id")));
        assessment.setPlatform(getString("platform"));
        assessment.setTag(getString("tag"));
        assessment.setVariant(getString("variant"));
        assessment.setTimestamp(getLong("policy_version").longValue());
        assessment.setName(getString("name"));
        String clName = getString("classification_name");
        Integer clId = getInteger("classification_id");
        // A blank name or a missing id gives RISKWARE; otherwise the classification is looked up
        // or created from its name and id.
        Classification cl = (StringUtils.isBlank(clName) || clId == null) ? Classification.RISKWARE :
            Classification.getOrCreate(clName, clId);
        assessment.setClassification(cl);
        return assessment;
    }
}
