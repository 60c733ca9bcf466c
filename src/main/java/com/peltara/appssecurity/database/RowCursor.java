/*
 * Wraps an Android Cursor and turns its rows into typed objects. Subclasses implement readRow
 * using the protected getters, and readFirst or readAll move the cursor to the right rows before
 * calling it. Column indexes are looked up by name once and cached, and a column missing from the
 * result reads as null instead of failing. Callers own the wrapper and must call close; finalize
 * closes a forgotten cursor and warns in debug builds.
 */
package com.peltara.appssecurity.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import com.peltara.androidcommons.util.IsoDateFormat;
import com.peltara.appssecurity.AppSecurity;

public abstract class RowCursor<T> {
    private final Cursor cursor;
    /**
     * Caches getColumnIndex results per name, including -1 for absent columns, so repeated row
     * reads skip the lookup.
     */
    private final HashMap<String, Integer> columnIndexCache = new HashMap<String, Integer>();
    private static final h.m.l.a.b logger = h.m.l.a.c.g(RowCursor.class);

    /**
     * Rejects a null cursor with a NullPointerException.
     */
    public RowCursor(final Cursor cursor) {
        this.cursor = Objects.requireNonNull(cursor, "Cursor cannot be null.");
    }

    private Integer columnIndex(String key) {
        if (!columnIndexCache.containsKey(key)) {
            columnIndexCache.put(key, cursor.getColumnIndex(key));
        }
        if (columnIndexCache.get(key) == -1) {
            return null; //in case column does not exist we return null instead of -1
        }
        return columnIndexCache.get(key);
    }

    /**
     * Null only when the column is absent from the result; for a SQL NULL value, it returns
     * whatever Cursor.getInt gives.
     */
    protected final Integer getInteger(String key) {
        Integer columnIndex = columnIndex(key);
        return columnIndex == null ? null : cursor.getInt(columnIndex);
    }

    protected abstract T readRow();

    protected final Long getLong(String key) {
        Integer columnIndex = columnIndex(key);
        return columnIndex == null ? null : cursor.getLong(columnIndex);
    }

    public final void close() {
        cursor.close();
    }

    public final int getCount() {
        return cursor.getCount();
    }

    /**
     * Null when the column is absent, the value is null, or the text does not parse as an ISO
     * date.
     */
    protected final Date getDate(String key) {
        String dateString = getString(key);
        if (dateString == null) {
            return null;
        }
        try {
            return IsoDateFormat.parse(dateString);
        } catch (ParseException e) {
            // better to just return null
            return null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        if ((cursor != null) && (!cursor.isClosed())) {
            if (AppSecurity.getInstance().getBuildInfo().isDebug()) {
                logger.warn("Did not close cursor " + this);
            }
            cursor.close();
        }
        super.finalize();
    }

    protected final String getString(String key) {
        Integer columnIndex = columnIndex(key);
        return columnIndex == null ? null : cursor.getString(columnIndex);
    }

    /**
     * Moves to the first row and calls readRow for each row until moveToNext fails. An
     * SQLiteException stops reading and returns the rows read so far, and an empty result gives an
     * empty list.
     */
    public final List<T> readAll() {
        List<T> list = new ArrayList<T>();
        try {
            if (!cursor.moveToFirst()) return list;
            do {
                list.add(readRow());
            } while (cursor.moveToNext());
        } catch (SQLiteException e) {
            logger.error("Cursor exception", e);
        }
        return list;
    }

    /**
     * Reads only the first row and returns null for an empty result or an SQLiteException.
     */
    public final T readFirst() {
        try {
            if (!cursor.moveToFirst()) return null;
            return readRow();
        } catch (SQLiteException e) {
            logger.error("Cursor exception", e);
            return null;
        }
    }

    @Override
    public String toString() {
        String[] columns = cursor.getColumnNames();
        String returnString = "";
        for (String column : columns) {
            returnString += column + " ";
        }
        return returnString;
    }
}
