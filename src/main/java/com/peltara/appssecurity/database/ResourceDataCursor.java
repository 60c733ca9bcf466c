/*
 * Converts between AppIntel records and rows of the resource table: toContentValues flattens a
 * record into column values for writes, and readRow rebuilds one record from the cursor's current
 * row. The full record is kept as JSON in the data column, while uri, hash, id, dates, display
 * name, guid, category and severity also get their own columns so queries can filter on them.
 */
package com.peltara.appssecurity.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import com.peltara.androidcommons.util.IsoDateFormat;
import com.peltara.appssecurity.security.AppIntel;
import threat.model.Assessment;

public class ResourceDataCursor extends RowCursor<AppIntel> {
	private static final h.m.l.a.b LOG = h.m.l.a.c.g(ResourceDataCursor.class);

	private static final String RESOURCE_URI = "uri";
	private static final String RESOURCE_HASH = "hash";
	private static final String OTA_VERSION = "ota_version";
	private static final String RESOURCE_JSON = "data";
	private static final String RESOURCE_CREATED_AT = "created_at";
	private static final String RESOURCE_DISPLAY_NAME = "display_name";
	private static final String RESOURCE_IGNORED = "ignored";
	private static final String RESOURCE_ASSESSMENT_TYPE = "assessment_type";
	private static final String RESOURCE_SEVERITY = "severity";
	private static final String RESOURCE_GUID = "guid";
	private static final String INSTALL_INTENT_OBSERVED_TIMESTAMP = "install_intent_observed_timestamp";

	public ResourceDataCursor(Cursor cursor) {
		super(cursor);
	}

	static ContentValues toContentValues(AppIntel resource) {
		ContentValues cv = new ContentValues();
		// A null record or a null uri is rejected before anything else, since the uri is the key
		// ResourceDataTable updates by.
		if (resource == null || resource.getUri() == null) {
			throw new IllegalArgumentException("Resource could not have null uri");
		}

		Long resourceId = resource.getResourceId();
		// _id is left out when the record has no id, so an insert gets one assigned by the
		// database.
		if (resourceId != null) {
			cv.put(BaseColumns._ID, resourceId);
		}

		cv.put(RESOURCE_URI, resource.getUri());
		cv.put(RESOURCE_HASH, resource.getName());
		cv.put(OTA_VERSION, resource.getOtaTimestamp());
		cv.put(RESOURCE_JSON, resource.toJson());
		Date date = resource.getDate();
		// Without a date, created_at is omitted and the table's column default fills it on insert.
		if (date != null) {
			cv.put(RESOURCE_CREATED_AT, IsoDateFormat.format(date));
		}
		String displayName = resource.getPackageName();
		if (displayName != null) {
			cv.put(RESOURCE_DISPLAY_NAME, displayName);
		}

		cv.put(RESOURCE_IGNORED, resource.isIgnored());

		List<Assessment> assessments = resource.getAssessments();
		// Category and severity come from the primary assessment; with no assessments both are
		// written as explicit nulls, so an update clears values left by an earlier save.
		if (assessments != null && assessments.size()>0) {
			Assessment assessment = resource.getPrimaryAssessment();
			cv.put(RESOURCE_ASSESSMENT_TYPE, assessment.getCategory().getCode());
			cv.put(RESOURCE_SEVERITY, assessment.getSeverity().getLevel());
		} else {
			cv.putNull(RESOURCE_ASSESSMENT_TYPE);
			cv.putNull(RESOURCE_SEVERITY);
		}
		// An empty guid is not written at all, so an update keeps whatever guid the row already
		// had.
		if (!StringUtils.isEmpty(resource.getGuid())) {
			cv.put(RESOURCE_GUID, resource.getGuid());
		}
		Date installIntentDate = resource.getScanDate();
		if (installIntentDate != null) {
			cv.put(INSTALL_INTENT_OBSERVED_TIMESTAMP, IsoDateFormat.format(installIntentDate));
		}

		return cv;
	}

	@SuppressWarnings("null")
	private AppIntel parseResource() {
		AppIntel resource = null;
		JSONObject resourceJson = null;
		try {
			String encodedJson = getString(RESOURCE_JSON);
			resourceJson = new JSONObject(encodedJson);
			String hash = getString(RESOURCE_HASH);
			String uri = getString(RESOURCE_URI);
			Long id = getLong(BaseColumns._ID);
			Date created_at = getDate(RESOURCE_CREATED_AT);

			// The record is built before the JSON is applied: if reloadFromJson or a later step
			// throws, the partly filled record is still returned, while a failure before this line
			// returns null.
			resource = new AppIntel(hash, uri, id, created_at);
			resource.reloadFromJson(resourceJson);

			// guid and display name are set after reloadFromJson, so their final values are the
			// ones read from their own columns.
			String guid = getString(RESOURCE_GUID);
			resource.setGuid(guid);
			
			String displayName = getString(RESOURCE_DISPLAY_NAME);
			resource.setPackageName(displayName);

		} catch (Exception e) {
			LOG.error("Error creating JSONObject", e);
		}
		return resource;
	}

	@Override
	protected final AppIntel readRow() {
		return parseResource();
	}

}
