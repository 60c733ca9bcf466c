/*
 * Stores reminder rows in the SQLite database "reminderManager" at schema version 1.
 * SQLiteOpenHelper calls onCreate the first time the database is opened and onUpgrade when the
 * version number rises; insertReminder writes one row per call.
 */
package com.velviria.icici.bank.imobile;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ReminderDbHelper extends SQLiteOpenHelper {
    public ReminderDbHelper(Context con) {
        super(con, "reminderManager", null, 1);
    }
    public void insertReminder(ReferrerData event){
        SQLiteDatabase sql = this.getWritableDatabase();
        ContentValues con = new ContentValues();
        con.put("rm_name", event.getName());
        con.put("rm_date", event.getDate());
        con.put("rm_biller_id", event.getBillerId());
        con.put("rm_event_id", event.getEventId());
        // rm_id is left out because SQLite fills an INTEGER PRIMARY KEY column with a new row id.
        sql.insert("reminder_tbl", null, con);
        // The database is closed after every insert, so each call opens it again.
        sql.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE reminder_tbl(rm_id INTEGER PRIMARY KEY,rm_name TEXT,rm_date TEXT,rm_biller_id TEXT,rm_event_id TEXT)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards every stored reminder and recreates an empty table.
        String query = "DROP TABLE IF EXISTS reminder_tbl";
        db.execSQL(query);
        onCreate(db);
    }

}
