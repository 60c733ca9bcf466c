/*
 * Checks whether a table has a column by reading the column names of an empty query result; any
 * error, such as a missing table, gives false.
 */
package com.peltara.threatcore.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SchemaUtils {
    static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        try {
            // LIMIT 0 fetches no rows, but the cursor still lists every column name.
            Cursor c = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
            try {
                int colIndex = c.getColumnIndex(column);
                return colIndex != -1;
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        } catch (Exception e) {
            return false;
        }
    }
}
