/*
 * Keeps a history of resolved threats in the resolved_threats SQLite table: it builds and upgrades
 * the schema, writes DatedAppIntel records and reads them back filtered by category and minimum
 * severity. Writes go through replaceThreatRow, which first asks hasGuid whether a row with the
 * same non-blank guid is already stored and, if so, writes nothing. Reads build a raw query and
 * hand the cursor to IncidentCursor, whose readAll produces the records. The package-level entry
 * points fetch the database from the ThreatStore singleton, while the schema steps work on the
 * database passed in by the caller.
 */
package com.peltara.appssecurity.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import com.peltara.appssecurity.security.AppIntel;
import com.peltara.appssecurity.security.DatedAppIntel;
import threat.model.Assessment.Severity;
import threat.model.Category;

public class ResolvedThreatsTable {
	private static final h.m.l.a.b LOG = h.m.l.a.c.g(ResolvedThreatsTable.class);

	private static final String TABLE_RESOLVED_THREATS = "resolved_threats";
	private static final String RESOURCE_URI = "uri";
	private static final String RESOURCE_HASH = "hash";
	private static final String RESOURCE_JSON = "data";
	private static final String OTA_VERSION = "ota_version";
	private static final String INCIDENT_ID = "incident_id";
	private static final String RESOURCE_CREATED_AT = "created_at";
	private static final String RESOLVED_AT = "resolved_at";
	private static final String RESOURCE_DISPLAY_NAME = "display_name";
	private static final String RESOURCE_ASSESSMENT_TYPE = "assessment_type";
	private static final String RESOURCE_SEVERITY = "severity";
	private static final String RESOURCE_GUID = "guid";
	
	/**
	 * Drops the table and rebuilds it through createTable, so every stored row is lost and the
	 * result has the full current schema.
	 */
	static void recreateTable(SQLiteDatabase db){
		db.execSQL("DROP TABLE " + TABLE_RESOLVED_THREATS + ";");
		createTable(db);
	}
	
	/**
     * update resolved threats table
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The cases fall through with no break, so each starting version runs every later step in
        // order: from version 5 the assessment columns are added and then the guid column, and
        // from versions 1 to 4 the base schema comes first. An oldVersion of 7 or more matches no
        // case and changes nothing.
        if (newVersion > oldVersion)
        {
            switch(oldVersion)
            {
	            case 1:
	            case 2:
				case 3:
				case 4:
					createBaseSchema(db);
	            case 5:
					addAssessmentColumns(db);
				case 6:
					addGuidColumn(db);
            }
        }
    }
    
    /**
     * Overwrite the row with resource specified, unless a row with its guid already exists.
     * 
     * @param db the SQL DB to write to
     * @param resource the resource
     * @return true if the row was written or a row with the same guid already exists, false on failure
     */
    private static boolean replaceThreatRow(SQLiteDatabase db, DatedAppIntel resource) {
    	// A non-blank guid already in the table counts as success without writing, so a repeated
    	// save neither duplicates nor overwrites that row.
    	if (hasGuid(db, resource.getAppIntel())) {
    		return true;
    	}
    	ContentValues cv = IncidentCursor.toContentValues(resource);
    	// db.replace returns -1 on failure and an exception also leaves -1, so both report false;
    	// an existing row with the same uri and resolved_at is replaced because those two columns
    	// form the primary key.
    	long rowId = -1;
        try {
            rowId = db.replace(TABLE_RESOLVED_THREATS, null, cv);
        } catch (Exception e) {
        	LOG.error("Exception when replacing row", e);
        }
        return (rowId != -1);
    }

	private static boolean hasGuid(SQLiteDatabase db, AppIntel resource) {
		String guid = resource.getGuid();
		// Null, empty or whitespace-only guids never match, so records without a usable guid are
		// always written by replaceThreatRow.
		if (StringUtils.isBlank(guid)) {
			return false;
		}

		String selectSQL = "SELECT * FROM " + TABLE_RESOLVED_THREATS + " WHERE "+RESOURCE_GUID+" = ?;";

		Cursor cursor = null;
		try {
			// The guid is bound as a query parameter, and any matching row makes the count
			// positive.
			cursor = db.rawQuery(selectSQL, new String[]{guid});
			boolean guidExists = (cursor.getCount() > 0);
			return guidExists;
		} catch (Exception e) {
			LOG.error("Unable to query ResolveThreatsTable", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Reached only after a failed query, which is treated as the guid not being present.
		return false;
	}
    
    
    /*
     * Stores the resolved threat unless a row with its guid already exists.
     */
    static boolean saveResolvedThreat(DatedAppIntel resource) {
    	SQLiteDatabase db = ThreatStore.getInstance().getDatabase();
        return replaceThreatRow(db, resource);
    }
    
    public static void createTable(SQLiteDatabase db){
        try{
			// These are the same three steps onUpgrade runs from version 1; a SQLException in
			// either of the first two skips the remaining steps and is only logged.
			createBaseSchema(db);
			addAssessmentColumns(db);
			addGuidColumn(db);
        }catch(SQLException se){
        	LOG.error("Couldn't create Table", se);
      
        }
    }

    private static void createBaseTable(SQLiteDatabase db){
    	// IF NOT EXISTS lets this run against an existing table, and the primary key (uri,
    	// resolved_at) lets one uri hold several rows resolved at different times.
    	db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_RESOLVED_THREATS + " (" +
				RESOURCE_URI+" TEXT NOT NULL, "+
				RESOURCE_HASH+" TEXT NOT NULL, "+
				RESOURCE_JSON + "  TEXT NOT NULL, "+
				OTA_VERSION+" INTEGER NOT NULL,"+
				INCIDENT_ID+" INTEGER, "+
				RESOURCE_CREATED_AT+" TEXT NOT NULL, "+
				RESOLVED_AT+" TEXT NOT NULL, " +
				" PRIMARY KEY ("+RESOURCE_URI+", "+RESOLVED_AT+"));");
    }

	private static void createBaseSchema(SQLiteDatabase db) {
		createBaseTable(db);
		addDisplayNameColumn(db);
	}
    
    private static void addDisplayNameColumn(SQLiteDatabase db) {
    	db.execSQL("ALTER TABLE " + TABLE_RESOLVED_THREATS + " ADD COLUMN " + RESOURCE_DISPLAY_NAME + " TEXT;");    	
    }

	private static void addAssessmentColumns(SQLiteDatabase db) {
		db.execSQL("ALTER TABLE " + TABLE_RESOLVED_THREATS + " ADD COLUMN "+RESOURCE_ASSESSMENT_TYPE+" INTEGER;");    	
		db.execSQL("ALTER TABLE " + TABLE_RESOLVED_THREATS + " ADD COLUMN "+RESOURCE_SEVERITY+" INTEGER;");

		// Every existing row is read back and rewritten through replaceThreatRow so the new
		// assessment_type and severity columns get values; rows that hasGuid finds are left as
		// they are.
		List<DatedAppIntel> resources = getAllThreats(db);
		for (DatedAppIntel resource : resources) {
			replaceThreatRow(db, resource);
		}
	}

	private static void addGuidColumn(SQLiteDatabase db) {
		// Any error is logged and swallowed, so this step never stops createTable or onUpgrade.
		try {
			db.execSQL("ALTER TABLE " + TABLE_RESOLVED_THREATS + " ADD COLUMN " + RESOURCE_GUID + " TEXT;");
		} catch (Exception e) {
			LOG.error("ResolvedThreatsTable could not add column", e);
		}
	}
    
    static List<DatedAppIntel> getResolvedThreats(Category assessment_type, Severity min_severity){
    	SQLiteDatabase db = ThreatStore.getInstance().getDatabase();
    	return queryResolvedThreats(db, assessment_type, min_severity);
    }

	private static List<DatedAppIntel> queryResolvedThreats(SQLiteDatabase db, Category assessmentType, Severity minSeverity) {
		String selectSQL = "SELECT * FROM " + TABLE_RESOLVED_THREATS;

		// Filters are inlined as numbers: with no category and a severity level of 3 the text
		// becomes SELECT * FROM resolved_threats WHERE severity >= 3 ORDER BY resolved_at DESC;
		// with both null every row is returned.
		if (assessmentType != null) {
			selectSQL += " WHERE " + RESOURCE_ASSESSMENT_TYPE+" = "+assessmentType.getCode();
		}

		if (minSeverity != null) {
			selectSQL += ((assessmentType == null) ? " WHERE " : " AND ") +  RESOURCE_SEVERITY + " >= "+minSeverity.getLevel();
		}

		// Rows come back sorted by resolved_at in descending order.
		selectSQL += " ORDER BY " + RESOLVED_AT + " DESC;";

		Cursor cursor = null;
		IncidentCursor incidents = null;
		List<DatedAppIntel> resources = new ArrayList<DatedAppIntel>();
		try {
			cursor = db.rawQuery(selectSQL, null);
			incidents = new IncidentCursor(cursor);
			// If the query or readAll throws, nothing has been added, so callers receive an empty
			// list rather than an exception.
			resources.addAll(incidents.readAll());
		} catch (Exception e) {
			LOG.error("Unable to query ResolveThreatsTable", e);
		} finally {
			// Both the wrapper and the raw cursor are closed here, whether or not the read
			// succeeded.
			if (incidents != null) {
				incidents.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return resources;
	}

	static boolean guidExists(AppIntel appIntel) {
		SQLiteDatabase db = ThreatStore.getInstance().getDatabase();
		return hasGuid(db, appIntel);
	}

    private static List<DatedAppIntel> getAllThreats(SQLiteDatabase db) {
    	// Unfiltered read used by the assessment-column migration; as with the filtered query, a
    	// failure yields an empty list.
    	String selectSQL = "SELECT * FROM " + TABLE_RESOLVED_THREATS + ";";

		Cursor cursor = null;
		IncidentCursor incidents = null;
		List<DatedAppIntel> incidentList = new ArrayList<DatedAppIntel>();
		try {
			cursor = db.rawQuery(selectSQL, null);
			incidents = new IncidentCursor(cursor);
			incidentList.addAll(incidents.readAll());
		} catch (Exception e) {
			LOG.error("Unable to query ResolveThreatsTable", e);
		} finally {
			if (incidents != null) {
				incidents.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return incidentList;
    }
}
