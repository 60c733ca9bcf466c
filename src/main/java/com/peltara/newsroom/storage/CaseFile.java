package com.peltara.newsroom.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.peltara.androidcommons.util.IoCloser;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A sqlite persistable model class for CaseFile data.
 */
public final class CaseFile {
    // table name and columns
    private static final String TABLE = "case_files";
    /* package */ static final String[] COLUMNS = {
        "id", "uri", "profile"
    };

    // convenience instances of conventional parameters for reads
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Null clauses add no GROUP BY, HAVING or ORDER BY, so rows come back in whatever order SQLite
     * returns them.
     */
    private static final String GROUP_BY = null;
    private static final String HAVING = null;
    private static final String ORDER_BY = null;

    // database create string
    public static final String CREATE_TABLE = String.format(
        "CREATE TABLE %s ( %s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s BLOB )",
        TABLE, "id", "uri", "profile"
    );

    /**
     * The unique uri index is what makes insert's CONFLICT_REPLACE overwrite an existing row
     * instead of adding a duplicate.
     */
    public static final String CREATE_INDEX = String.format(
        "CREATE UNIQUE INDEX case_file_uri_idx ON case_files(%s)",
        "uri");

    private final Long fileId;
    final String uri;
    private final byte[] profile;

    /**
     * Looks columns up by name, so the cursor must contain every name in COLUMNS.
     */
    private CaseFile(Cursor c) {
        this(c.getLong(c.getColumnIndex("id")),
            c.getString(c.getColumnIndex("uri")),
            c.getBlob(c.getColumnIndex("profile")));
    }

    public CaseFile(Long id, String uri, byte[] profile) {
        this.fileId = id;
        this.uri = uri;
        // Copies the array so later changes to the caller's array cannot alter this instance;
        // getProfile copies again on the way out.
        this.profile = profile == null ? null : profile.clone();
    }

    // create new CaseFile instances from the cursor of a query
    private static List<CaseFile> extract(Cursor c) {
        List<CaseFile> result = new ArrayList<>(c.getCount());
        // An empty cursor yields an empty list.
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            result.add(new CaseFile(c));
        }
        return result;
    }

    // find all case files contained under uri prefix
    public static List<CaseFile> findByUriPrefix(SQLiteDatabase db, String uriPrefix) {
        Cursor c = null;
        try {
            // The appended "%" makes this a string-prefix match, so "a/b" also matches "a/bc".
            c = query(db, uriPrefix + "%");
            return extract(c);
        } finally {
            IoCloser.closeQuietly(c);
        }
    }

    // insert or update a CaseFile in the database
    public static void insert(SQLiteDatabase db, CaseFile caseFile) {
        ContentValues initialValues = new ContentValues();
        initialValues.put("uri", caseFile.uri);
        initialValues.put("profile", caseFile.getProfile());

        // REPLACE deletes the old row and inserts a new one, so a stored uri gets a new id on
        // every save.
        db.insertWithOnConflict(TABLE, null, initialValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // find all case files "below" the given uri
    // this is designed for use cases where one wants to find the case files stored under the uris
    // under a given uri.  e.g. all case files under my directory
    // this enforces this by including the colon ':' character in the uri as the final character
    // prior to the final " like" comparision
    public static List<CaseFile> findChildren(SQLiteDatabase db, String uri) {
        Cursor c = null;
        try {
            // For example, "file:/d" matches "file:/d:x" but not "file:/d" itself or "file:/d2".
            c = query(db, uri + ":%");
            return extract(c);
        } finally {
            IoCloser.closeQuietly(c);
        }
    }

    public static int countChildren(SQLiteDatabase db, String uri) {
        Cursor c = null;
        try {
            c = query(db, uri + ":%");
            // Uses the same pattern as findChildren, so the count equals the size of the list
            // findChildren would return.
            return c.getCount();
        } finally {
            IoCloser.closeQuietly(c);
        }
    }

    // delete by uri
    public static void deleteByUri(SQLiteDatabase db, String uri) {
        String where = String.format("%s = ?", "uri");
        // Exact match, not LIKE, so only the row with this uri is removed and its children stay.
        db.delete(TABLE, where, new String[]{ uri });
    }

    // generalized query to support all retrievals
    private static Cursor query(SQLiteDatabase db, String preparedUri) {
        String like = String.format("%s LIKE ?", "uri");
        return db.query(TABLE, COLUMNS, like, new String[] { preparedUri }, GROUP_BY, HAVING, ORDER_BY);
    }

    // properties

    public final byte[] getProfile() {
        return profile == null ? null : profile.clone();
    }

    // tostring, equals, hashCode

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (o == this) {
            return true;
        } else if (o.getClass() != CaseFile.class) {
            return false;
        }

        CaseFile rhs = (CaseFile) o;
        // The id takes part in equality, so a CaseFile built with a null id never equals its
        // stored row. Profiles are compared by content.
        return new EqualsBuilder()
            .append(fileId, rhs.fileId)
            .append(uri, rhs.uri)
            .append(profile, rhs.profile)
            .isEquals();
    }

    @Override
    public final int hashCode() {
        // Array contents are hashed, consistent with equals.
        return new HashCodeBuilder()
            .append(fileId)
            .append(uri)
            .append(profile)
            .toHashCode();
    }

    @Override
    public final String toString() {
        // Profile bytes are decoded as UTF-8 text, and invalid sequences become replacement
        // characters.
        return "CaseFile{" +
                "mId=" + fileId +
                ", mUri='" + uri + "'" +
                ", mInvestigation=" + (profile == null ? "null" : new String(profile, UTF8)) +
                "}";
    }
}
