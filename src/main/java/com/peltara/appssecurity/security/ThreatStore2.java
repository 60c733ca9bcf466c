package com.peltara.appssecurity.security;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import threat.model.Assessment;
import threat.model.Category;

import java.util.ArrayList;

/**
 * Class that allows querying identified threats.
 *
 */
public class ThreatStore2 {

	private final ThreatStoreHelper helper;

	/**
	 * Column order fixes the indexes readEntry reads, 0 uri through 5 severity; reorder both
	 * together.
	 */
	private static final String[] THREAT_COLUMNS = {"uri", "signer_hash", "ignore", "assessments", "assessment_type", "severity"};
	public static final shared.platform.logging.api.PlatformLogger LOG = shared.platform.logging.api.PlatformLoggerFactory.getLogger(ThreatStore2.class);


	/**
	 * Creates a store backed by the named database.
	 * @param c context for which to open the database
	 * @param name the name of the threat data store
	 */
	@Deprecated
	public ThreatStore2(Context c, String name) {
		this.helper = new ThreatStoreHelper(c, name);
	}

	/**
	 * Accepts null so the finally block in loadThreats can call it even when the query never
	 * produced a cursor.
	 */
	private static void closeQuietly(Cursor cursor) {
		if (cursor!=null) {
			cursor.close();
		}
	}

	/**
	 * Get a threat entry from a cursor row of a threat query
	 *
	 * @param c the cursor
	 * @return the populated threat entry
	 */
	private static ThreatEntry readEntry(Cursor c) {
		String filename = c.getString(0);
		String signerHash = c.getString(1);
		boolean ignore = c.getInt(2) != 0;
		// Convert string array to long
		String assessmentId[] = c.getString(3).split(",");
		// Each comma-separated piece becomes one id, e.g. "12,40" gives {12, 40}; a non-numeric
		// piece throws NumberFormatException and ends loadThreats early.
		long[] assessments = new long [assessmentId.length];
		for (int i = 0; i < assessmentId.length; i++) {
			assessments[i] = Long.parseLong(assessmentId[i]);
		}
		Category assessmentType = null;
		String typeString = c.getString(4);
		// Only the first letter decides the category: "S..." is security, "P..." privacy, anything
		// else leaves it null.
		if (typeString!=null) {
			if (typeString.startsWith("S")) {
				assessmentType = Category.SECURITY;
			} else if (typeString.startsWith("P")) {
				assessmentType = Category.PRIVACY;
			}
		}
		int severityLevel = c.getInt(5);
		// Without a recognised category the stored level is ignored and severity is NONE.
		Assessment.Severity severity = assessmentType != null ? new Assessment.Severity(severityLevel) : Assessment.Severity.NONE;
		return new ThreatEntry(filename, ignore, assessments, signerHash, assessmentType, severity);
	}

	/**
	 * Opens the database.
	 *
	 * @param forWriting whether it is to be opened for writing
	 * @return the database
	 */
	public final SQLiteDatabase getDatabase(boolean forWriting) {
		if (forWriting) {
			return this.helper.getWritableDatabase();
		}
		return this.helper.getReadableDatabase();
	}

	/**
	 * Loads a list of threats from the database
	 *
	 * @return list of known threats
	 */
	public final ArrayList<ThreatEntry> loadThreats() {
		ArrayList<ThreatEntry> list = new ArrayList<>();
		Cursor c = null;
		try {
			SQLiteDatabase d = getDatabase(false /* read-only */);
			// Distinct rows over the whole table, with no filter or ordering.
			c = d.query(true, "threatstore", THREAT_COLUMNS, null, null, null, null, null, null);
			if (c!=null) {
				while (c.moveToNext()) {
					list.add(readEntry(c));
				}
			}
		} catch (Exception t) {
			// Any failure is logged and the entries read before it are still returned, so the list
			// may be partial but is never null.
			LOG.error("Failed to load threat entries", t);
		} finally {
			closeQuietly(c);
		}
		return list;
	}

	public final void close2() {
		getDatabase(true).close();
	}

	/**
	 * close2 asks for the writable database, opening it first if needed, only to close it.
	 */
	@Override
	protected void finalize() {
		close2();
	}

	static final class ThreatStoreHelper extends SQLiteOpenHelper {

		public ThreatStoreHelper(Context context, String name) {
			// Version 1; raising it runs onUpgrade, which leaves the schema unchanged.
			super(context, name, null, 1 /* databaseVersion */);
		}

		@Override
		public final void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE threatstore" +
					" (uri TEXT PRIMARY KEY NOT NULL, " +
					"signer_hash TEXT, " +
					"ignore INTEGER NOT NULL, " +
					"assessments TEXT, " +
					"assessment_type TEXT NOT NULL, " +
					"severity TEXT NOT NULL" +
					");");
		}

        @Override
        public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A lower stored version is handed to the profile downgrade handler under the
            // "IdentifiedThreatStoreDB" name; the schema itself is left as is.
            com.peltara.commonplatform.Components.get(com.peltara.newsroom.NewsroomComponent.class).getProfiles().onDowngrade("IdentifiedThreatStoreDB", oldVersion, newVersion);
        }

		@Override
		public final void onUpgrade(SQLiteDatabase db, int oldVersion,
							  int newVersion) {
			// do nothing
		}
	}

}
