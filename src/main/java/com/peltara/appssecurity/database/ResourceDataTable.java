/*
 * Stores the current state of each scanned resource in the scannable_resource table, one row per
 * uri, and provides the create, upgrade, save, delete and query operations over it. Rows are
 * turned into column values and back by ResourceDataCursor; finders either return a list they have
 * already read and closed, or hand back an open ResourceDataCursor that the caller must close.
 * Some entry points take the database from the ThreatStore singleton and others take it as a
 * parameter. Schema changes follow a fixed sequence of migrations that both createTable and
 * onUpgrade walk through in the same order.
 */
package com.peltara.appssecurity.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.BooleanUtils;

import com.peltara.appssecurity.security.AppIntel;
import threat.model.Assessment.Severity;
import threat.model.Category;

public class ResourceDataTable {

	private static final h.m.l.a.b LOG = h.m.l.a.c
			.g(ResourceDataTable.class);

	private static final String resourceDataTable = "scannable_resource";

	private static final String TEMP_RESOURCE_DATA_TABLE = "tempResourceDataTable";

	private static final String TEMP_RESOURCE_DATA_TABLE_2 = "tempResourceDataTable2";

	private static final String RESOURCE_URI = "uri";
	private static final String RESOURCE_HASH = "hash";
	private static final String RESOURCE_JSON = "data";
	private static final String RESOURCE_IGNORED = "ignored";
	private static final String OTA_VERSION = "ota_version";
	private static final String RESOURCE_CREATED_AT = "created_at";
	private static final String RESOURCE_DISPLAY_NAME = "display_name";
	private static final String RESOURCE_ASSESSMENT_TYPE = "assessment_type";
	private static final String RESOURCE_SEVERITY = "severity";
	private static final String RESOURCE_GUID = "guid";
	private static final String INSTALL_INTENT_OBSERVED_TIMESTAMP = "install_intent_observed_timestamp";

	/**
	 * create resource data table with the column specified below
	 * 
	 * @param db the SQL DB to write to
	 */
	public static void createTable(SQLiteDatabase db) {
		// The table starts in its oldest layout and is then taken through every migration in the
		// order onUpgrade uses, so a new install and an upgraded one end with the same columns; a
		// failed CREATE is only logged and the migrations still run.
		try {
			db.execSQL(
					"CREATE TABLE "+resourceDataTable+" ("
							+ RESOURCE_URI+" TEXT NOT NULL   , "
							+ RESOURCE_HASH+" TEXT NOT NULL, "
							+ RESOURCE_JSON+" TEXT NOT NULL ,"
							+ RESOURCE_IGNORED + " INTEGER DEFAULT 0,"
							+ OTA_VERSION+" INTEGER NOT NULL, "
							+ "PRIMARY KEY ("+RESOURCE_URI+")"
							+ ");");
		} catch (SQLException se) {
			LOG.error("Couldn't create Table", se);

		}
		migrateToUniqueUri(db);
		migrateAddCreatedAt(db);
		addDisplayNameColumn(db);
		addAssessmentColumns(db);
		addGuidColumn(db);
		addInstallTimestampColumn(db);
	}
	
	/**
     * update resource data table
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cases fall through until the break after version 7, so from version 3 the steps are
        // created_at, display name, assessment columns, guid and install timestamp. Version 9 runs
        // no migration, and any version not listed, such as 8, returns before the column check
        // below.
        if (newVersion > oldVersion)
        {
            switch(oldVersion)
            {
            case 1:
            case 2:
			    migrateToUniqueUri(db);
            case 3:
            	migrateAddCreatedAt(db);
            case 4:
            	addDisplayNameColumn(db);
			case 5:
				addAssessmentColumns(db);
			case 6:
				addGuidColumn(db);
			case 7:
				addInstallTimestampColumn(db);
				break;
			case 9:
				break;
			default:
				return;
            }
			Cursor cursor = db.rawQuery("PRAGMA table_info(" + resourceDataTable + ")", null);
			cursor.moveToFirst();
			boolean isColumnExist = false;
			do {
				if (INSTALL_INTENT_OBSERVED_TIMESTAMP.equals(cursor.getString(1))) {
					isColumnExist = true;
					break;
				}
			} while (cursor.moveToNext());

			if (!isColumnExist) {
				addInstallTimestampColumn(db);
			}
        }

    }

	private static void closeCursor(ResourceDataCursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}

	/**
	 * Overwrite the row with resource specified.
	 * @param resource the resource which data to save
	 * 
	 * @return true if resource is replaced (inserted in DB), false otherwise
	 */
	static boolean replaceResource(AppIntel resource) {
		try {
			SQLiteDatabase db = ThreatStore.getInstance().getDatabase();
			return upsertResource(resource, db);
		} catch (Exception e) {
			LOG.error("Couldn't replace resource", e);
		}
		return false;
	}
	
	static boolean upsertResource(AppIntel resource, SQLiteDatabase db) {
		// toContentValues throws for a null record or uri before the transaction starts, and
		// replaceResource's catch turns that into false.
		ContentValues cv = ResourceDataCursor.toContentValues(resource);

		long rowsUpdated = -1;
		db.beginTransaction();
		try {
			// The row is updated by uri first and inserted with replace only when no row matched.
			// More than one matched row returns false before setTransactionSuccessful, so
			// endTransaction rolls the update back.
			rowsUpdated = db.updateWithOnConflict(resourceDataTable, cv, RESOURCE_URI + "=?", new String[]{resource.getUri()}, SQLiteDatabase.CONFLICT_ABORT);
			if (rowsUpdated == 0) {
				rowsUpdated = db.replace(resourceDataTable, null, cv);
			} else if (rowsUpdated != 1) {
				LOG.error("Tried to update ResourceData for:"+ resource.getUri() + ", for multiple rows");
				return false;
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			LOG.warn("Couldn't save resource to DB", e);
		} finally {
			db.endTransaction();
		}
		// An update of exactly one row or a successful replace leaves a value other than -1 and
		// returns true; an exception thrown by the update leaves -1 and returns false.
		return (rowsUpdated != -1);
	}

	private static boolean deleteByUri(String resourceUri, SQLiteDatabase db) {
		int result = 0;
		try {
			// The uri is quoted with sqlEscapeString rather than bound. BooleanUtils.toBoolean
			// gives true for any non-zero count, so the result is true when at least one row was
			// deleted and false when none was or the delete threw.
			result = db.delete(resourceDataTable, RESOURCE_URI + "="
					+ DatabaseUtils.sqlEscapeString(resourceUri), null);
		} catch (Exception e) {
			LOG.warn("Couldn't delete resource from DB", e);
		}
		return BooleanUtils.toBoolean(result);
	}
	static boolean deleteResource(String resourceUri) {
		SQLiteDatabase db = ThreatStore.getInstance().getDatabase();
	    return deleteByUri(resourceUri, db);
	}

	static ResourceDataCursor findByHash(String hash) {
		try {
			SQLiteDatabase db = ThreatStore.getInstance().getDatabase();
			// Returns an open cursor that the caller must close, or null if building the query
			// throws.
			String sql = "SELECT * FROM " + resourceDataTable + " WHERE "
					+ RESOURCE_HASH + "=" + DatabaseUtils.sqlEscapeString(hash);
			Cursor cursor = db.rawQuery(sql, null);
			return new ResourceDataCursor(cursor);
		} catch (Exception e) {
			LOG.warn("ResourceDataTable error", e);
		}
		return null;
	}

	static AppIntel findByUri(String resourceUri) {
		SQLiteDatabase db = ThreatStore.getInstance().getDatabase();
		return queryResourceByUri(resourceUri, db);
	}

	private static ResourceDataCursor openAllCursor(SQLiteDatabase db) {
		try {
			Cursor cursor = db.rawQuery("SELECT * FROM " + resourceDataTable,
					null);
			return new ResourceDataCursor(cursor);
		} catch (Exception e) {
			LOG.warn("ResourceDataTable error", e);
		}
		return null;
	}

	static List<AppIntel> getAllResources(SQLiteDatabase db) {
		ResourceDataCursor cursor = null;
		try {
			cursor = openAllCursor(db);
			// openAllCursor returns null on error, which yields an empty list; the cursor is
			// closed in every case by the finally block.
			if (cursor != null) {
				return cursor.readAll();
			}
			return new ArrayList<AppIntel>();
		} finally {
			closeCursor(cursor);
		}
	}

	static void recreateTable(SQLiteDatabase db) {
		// Drops the table and rebuilds it through createTable, so every stored resource is lost.
		db.execSQL("DROP TABLE " + resourceDataTable + ";");
		createTable(db);
	}

	private static void migrateToUniqueUri(SQLiteDatabase db) {
		// Rebuilds the table with a UNIQUE uri and a new autoincrement _id. The INSERT relies on
		// SELECT * returning exactly the five original columns in the listed order, and each
		// copied row is numbered by the new _id.
		db.execSQL("DROP TABLE IF EXISTS " + TEMP_RESOURCE_DATA_TABLE + ";");
		db.execSQL("CREATE TABLE " + TEMP_RESOURCE_DATA_TABLE + " ("
				+ RESOURCE_URI+" TEXT UNIQUE NOT NULL   , "
				+ RESOURCE_HASH+" TEXT NOT NULL, "
				+ RESOURCE_JSON+" TEXT NOT NULL ,"
				+ RESOURCE_IGNORED + " INTEGER DEFAULT 0,"
				+ OTA_VERSION+" INTEGER NOT NULL, "
				+ BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
				+ ");");
		db.execSQL("INSERT INTO " + TEMP_RESOURCE_DATA_TABLE + " ("
				+ RESOURCE_URI + ", "
				+ RESOURCE_HASH + ", "
				+ RESOURCE_JSON + ", "
				+ RESOURCE_IGNORED + ", "
				+ OTA_VERSION + ")"
				+ " SELECT * FROM " + resourceDataTable + ";");
		// The old table is dropped and the copy renamed, so later steps find the new layout under
		// the original name.
		db.execSQL("DROP TABLE " + resourceDataTable + ";");
		db.execSQL("ALTER TABLE " + TEMP_RESOURCE_DATA_TABLE + " RENAME TO " + resourceDataTable + ";");
	}
	
	private static void migrateAddCreatedAt(SQLiteDatabase db) {
		// Same copy-and-rename pattern, adding created_at with a default of the current UTC time
		// in ISO form; copied rows receive that default because the INSERT lists the six columns
		// SELECT * returns and leaves created_at out.
		db.execSQL("DROP TABLE IF EXISTS " + TEMP_RESOURCE_DATA_TABLE_2 + ";");
		db.execSQL("CREATE TABLE " + TEMP_RESOURCE_DATA_TABLE_2 + " ("
				+ RESOURCE_URI+" TEXT UNIQUE NOT NULL   , "
				+ RESOURCE_HASH+" TEXT NOT NULL, "
				+ RESOURCE_JSON+" TEXT NOT NULL ,"
				+ RESOURCE_IGNORED + " INTEGER DEFAULT 0,"
				+ OTA_VERSION+" INTEGER NOT NULL, "
				+ BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ RESOURCE_CREATED_AT + " TEXT DEFAULT (strftime('%Y-%m-%dT%H:%M:%SZ', 'now'))"
				+ ");");
		db.execSQL("INSERT INTO " + TEMP_RESOURCE_DATA_TABLE_2 + " ("
				+ RESOURCE_URI + ", "
				+ RESOURCE_HASH + ", "
				+ RESOURCE_JSON + ", "
				+ RESOURCE_IGNORED + ", "
				+ OTA_VERSION + ", "
				+ BaseColumns._ID + ")"
				+ " SELECT * FROM " + resourceDataTable + ";");
		db.execSQL("DROP TABLE " + resourceDataTable + ";");
		db.execSQL("ALTER TABLE " + TEMP_RESOURCE_DATA_TABLE_2 + " RENAME TO " + resourceDataTable + ";");
	}

    private static void addDisplayNameColumn(SQLiteDatabase db) {
    	db.execSQL("ALTER TABLE " + resourceDataTable + " ADD COLUMN "+RESOURCE_DISPLAY_NAME+" TEXT;");
    }
    
	private static void addAssessmentColumns(SQLiteDatabase db) {
		// Existing rows start with null in both new columns; the re-insert below fills them from
		// each record's primary assessment through toContentValues.
		db.execSQL("ALTER TABLE " + resourceDataTable + " ADD COLUMN "+RESOURCE_ASSESSMENT_TYPE+" INTEGER;");    	
		db.execSQL("ALTER TABLE " + resourceDataTable + " ADD COLUMN "+RESOURCE_SEVERITY+" INTEGER;");
		//re-insert to cause update of the new columns
		List<AppIntel> resources = getAllResources(db);
		for (AppIntel resource : resources) {
			upsertResource(resource, db);
		}
	}

	private static void addGuidColumn(SQLiteDatabase db) {
		// Errors are logged and swallowed, so createTable and onUpgrade carry on to the next step.
		try {
			db.execSQL("ALTER TABLE " + resourceDataTable + " ADD COLUMN " + RESOURCE_GUID + " TEXT;");
		} catch (Exception e) {
			LOG.error("ResourceDataTable could not add column", e);
		}
	}

	private static void addInstallTimestampColumn(SQLiteDatabase db) {
		// As with the guid column, an error here is only logged and never stops the caller.
		try {
			db.execSQL("ALTER TABLE " + resourceDataTable + " ADD COLUMN " + INSTALL_INTENT_OBSERVED_TIMESTAMP + " TEXT;");
		} catch (Exception e) {
			LOG.error("ResourceDataTable could not add column", e);
		}
	}

	static ResourceDataCursor queryTopResource(SQLiteDatabase db, Category assessment_type){
		try {
			// The same filter, rows of the given category that are not ignored, is used in both
			// the outer query and the max subquery, so the row returned has the highest severity
			// in that set. With severities 2, 5 and 5 one of the two rows at 5 comes back, and
			// LIMIT 1 with no ORDER BY leaves the choice between ties to SQLite. A null category
			// throws inside the try and yields null.
			String whereClause = " WHERE "+RESOURCE_ASSESSMENT_TYPE+" = "+assessment_type.getCode()+" AND "+RESOURCE_IGNORED+" = 0";
			String sql = "SELECT * FROM "+resourceDataTable+whereClause+
				" AND "+RESOURCE_SEVERITY+" = (SELECT max("+RESOURCE_SEVERITY+") FROM " + resourceDataTable + whereClause +")"+
				" LIMIT 1;";
			Cursor cursor = db.rawQuery(sql, null);
			return new ResourceDataCursor(cursor);
		}catch (Exception e){
			LOG.warn("ResourceDataTable error", e);
		}
		return null;
	}

	private static ResourceDataCursor queryResources(SQLiteDatabase db, Category assessmentType, Severity unsafeSeverityThreshold, Boolean includeIgnored) {
		try {
			// Each non-null argument adds one condition, and appendWhereClause starts with WHERE
			// and joins later ones with AND. For a category with code 2, a threshold of level 3
			// and includeIgnored false the query is SELECT * FROM scannable_resource WHERE
			// assessment_type = 2 AND severity >= 3 AND ignored = 0.
			String sql = "SELECT * FROM "+resourceDataTable;
			boolean whereClauseAdded = false;
			if (assessmentType != null) {
				sql = appendWhereClause(sql, RESOURCE_ASSESSMENT_TYPE + " = " + assessmentType.getCode(), whereClauseAdded);
				whereClauseAdded = true;
			}

			if (unsafeSeverityThreshold != null) {
				sql = appendWhereClause(sql, RESOURCE_SEVERITY +" >= "+unsafeSeverityThreshold.getLevel(), whereClauseAdded);
				whereClauseAdded = true;
			}

			// A null flag skips this filter, true keeps only ignored rows and false keeps only
			// rows not ignored.
			if (includeIgnored != null) {
				sql = appendWhereClause(sql, RESOURCE_IGNORED + " = " + (includeIgnored ? 1 : 0), whereClauseAdded);
			}
			Cursor cursor = db.rawQuery(sql, null);
			return new ResourceDataCursor(cursor);
		}catch (Exception e){
			LOG.warn("ResourceDataTable error", e);
		}
		return null;
	}

	private static String appendWhereClause(String sql, String condition, boolean whereClauseAdded) {
		sql += whereClauseAdded ? " AND " : " WHERE ";
		sql += condition;
		return sql;
	}

	private static AppIntel queryResourceByUri(String resourceUri,
			SQLiteDatabase db) {
		AppIntel resource = null;
		ResourceDataCursor rdc = null;
		try {
			// The uri is bound as a parameter; more than one match is logged and only the first
			// row is used, while any error returns null.
			rdc = new ResourceDataCursor(db.rawQuery("select * from "+resourceDataTable+" where uri=?", new String[]{resourceUri}));
			if(rdc.getCount() > 1) {
				LOG.error("{} entries found in resource data table for a given Uri", rdc.getCount());
			}
			resource = (AppIntel) rdc.readFirst();
		} catch (Exception e) {
			LOG.error("ResourceDataTable error", e);
		} finally {
			closeCursor(rdc);
		}
		return resource;
	}
	
	static List<AppIntel> getResources(Category assessment_type, Severity minSeverity, Boolean includeIgnored, SQLiteDatabase db) {
		List<AppIntel> resources = new ArrayList<AppIntel>();
		ResourceDataCursor cursor = null;
		try {
			// If the query or the read fails, the empty list created above is returned.
			cursor = queryResources(db, assessment_type, minSeverity, includeIgnored);
			if (cursor != null) {
				resources = cursor.readAll();
			}
		} catch (Exception e) {
			LOG.error("ResourceDataTable error", e);
		} finally {
			closeCursor(cursor);
		}
		return resources;
	}
}
