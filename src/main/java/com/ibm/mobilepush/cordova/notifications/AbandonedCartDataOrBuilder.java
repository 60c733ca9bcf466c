/*
 * One helper per process hands out the writable database, and it is rebuilt only when a different
 * application context is passed. Version 1 creates the table on the first open. An upgrade drops
 * the table and creates it again empty, so stored rows do not survive it.
 */
package com.ibm.mobilepush.cordova.notifications;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The plug-in's local database of rich notifications (table "notifs", keyed by mid), opened once
 * per process.
 */
public class AbandonedCartDataOrBuilder extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "mobilepush_notifications.db";
	private static final int DATABASE_VERSION = 1;

	/**
	 * Shared by all callers and guarded by the static synchronized getDatabase.
	 */
	private static AbandonedCartDataOrBuilder instance;
	private static Context instanceContext;

	private AbandonedCartDataOrBuilder(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static synchronized SQLiteDatabase getDatabase(Context context) {
		// Compared by reference, so a different application context gets a new helper.
		if (instance == null || instanceContext != context.getApplicationContext()) {
			instanceContext = context.getApplicationContext();
			instance = new AbandonedCartDataOrBuilder(instanceContext);
		}
		// getWritableDatabase opens or creates the file and runs onCreate or onUpgrade as needed.
		return instance.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// "if not exists" keeps the statement from failing when the table is already there; _id is
		// the row key and unread holds an integer flag.
		db.execSQL("create table if not exists notifs (_id integer primary key autoincrement, actionData text, actionLabel text, "
				+ "actionType text, content text, date text, subject text, ruleLat real, ruleLon real, mid text, "
				+ "expirationDate text, unread integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS notifs");
		onCreate(db);
	}
}
