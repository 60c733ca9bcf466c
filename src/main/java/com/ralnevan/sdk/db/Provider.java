/*
 * Opens one SQLite database through a helper that is built on first use and that creates or
 * upgrades every table listed in TABLES. The database is handed out directly by getDatabase, which
 * the task queues use, and through the content-provider methods. Each provider call turns its URI
 * into a table name with table(), which rejects any name other than the three known tables. It
 * then runs the matching SQLiteDatabase call with the caller's selection, arguments and values.
 */
package com.ralnevan.sdk.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The SDK's database (metrics and the registration and tag queues) behind a content provider whose
 * authority is the app's package name followed by ".RalnevanProvider"; a URI's first path segment
 * names the table.
 */
public class Provider extends ContentProvider {

	private static final String DATABASE_NAME = "ralnevan.db";
	private static final int DATABASE_VERSION = 1;
	/**
	 * This order is the order the tables are created and upgraded in. A new table must be added
	 * both here and to the name check in table().
	 */
	private static final Table[] TABLES = {new MetricsTable(), new RegistrationTasksTable(), new TagTasksTable()};

	private static Helper helper;
	/**
	 * The application context the current helper was built from. It is compared by identity, so a
	 * different application context gets a new helper.
	 */
	private static Context helperContext;

	public static class ContentUriData {
		private final String authority;

		public ContentUriData(Context context) {
			authority = context.getPackageName() + ".RalnevanProvider";
		}

		public Uri getMetricsContentURI() {
			return Uri.parse("content://" + authority + "/" + MetricsTable.TABLE_NAME);
		}
	}

	private static class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			for (Table table : TABLES) {
				table.onCreate(db);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			for (Table table : TABLES) {
				table.onUpgrade(db, oldVersion, newVersion);
			}
		}
	}

	/**
	 * The database shared by the provider and the task queues.
	 */
	public static synchronized SQLiteDatabase getDatabase(Context context) {
		// Contexts that share one application context reuse the helper, so every activity and
		// service calling here works on the same open database.
		if (helper == null || helperContext != context.getApplicationContext()) {
			helperContext = context.getApplicationContext();
			helper = new Helper(helperContext);
		}
		return helper.getWritableDatabase();
	}

	private static String table(Uri uri) {
		String table = uri.getPathSegments().get(0);
		if (MetricsTable.TABLE_NAME.equals(table) || RegistrationTasksTable.TABLE_NAME.equals(table) || TagTasksTable.TABLE_NAME.equals(table)) {
			return table;
		}
		throw new IllegalArgumentException("Unknown URI " + uri);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Group-by and having are not offered through the provider, so both are passed as null.
		return getDatabase(getContext()).query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return "vnd.android.cursor.dir/" + table(uri);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = getDatabase(getContext()).insert(table(uri), null, values);
		// SQLiteDatabase.insert returns -1 when the row cannot be written, and that -1 is then
		// appended to the returned URI.
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return getDatabase(getContext()).delete(table(uri), selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return getDatabase(getContext()).update(table(uri), values, selection, selectionArgs);
	}
}
