package com.peltara.newsroom.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.peltara.androidcommons.util.DatabaseUtils2;
import com.peltara.androidcommons.util.IoCloser;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;

/**
 * Implementation of CaseFileStore based on Sqlite as file storage.
 */
public final class SqliteCaseFileStore implements CaseFileStore {
    // inner helper
    private final NewsroomDbHelper helper;

    public SqliteCaseFileStore(Context context) {
        helper = new NewsroomDbHelper(context);
    }

    /**
     * Matches through findChildren, so only uris starting with uriPrefix + ":" are returned, not
     * the prefix entry itself.
     */
    @Override
    public final ProfileMap loadByPrefix(String uriPrefix) {
        // read case details from db
        SQLiteDatabase db = null;

        ProfileMap profileData = new ProfileMap();
        try {
            db = helper.getReadableDatabase();
            List<CaseFile> caseFiles = CaseFile.findChildren(db, uriPrefix);
            for (CaseFile cf : caseFiles) {
                // URI.create throws IllegalArgumentException on a malformed stored uri. loadByUri
                // skips such rows instead.
                profileData.put(URI.create(cf.uri), cf.getProfile());
            }
        } finally {
            // The database is closed after every call and reopened by the helper on the next one.
            IoCloser.closeQuietly(db);
        }

        return profileData;
    }

    @Override
    public final ProfileMap loadByUri(URI uri) {
        // read case details from db
        SQLiteDatabase db = null;
        ProfileMap profileData = new ProfileMap();

        UriSegments requestUri = new UriSegments(uri);
        try {
            db = helper.getReadableDatabase();
            // SQL only gives a string-prefix match; the segment check below narrows it to whole
            // path segments.
            List<CaseFile> caseFiles = CaseFile.findByUriPrefix(db, uri.toString());
            for (CaseFile cf : caseFiles) {
                String[] dbSegments = cf.uri.split("/");

                // detect prefix-matches that aren't full-path matches.. e.g. uri==/one/two/three, db==/one/two/thirty
                // this is a brute-force match over all rows returned by the cursor
                boolean matched = false;

                // if the searched-for path is longer than the path of the db entry, it can't possibly match
                // we know from the select query above that all initial segments of uri share a common prefix with dbUri
                if (requestUri.segments.length <= dbSegments.length) {
                    matched = true;
                    // For example, request "a/b/c" gives [a,b,c]. Row "a/b/cd/e" fails on "cd",
                    // while row "a/b/c/d" matches.
                    for (int i = 0; i < requestUri.segments.length; i++) {
                        if (!requestUri.segments[i].equals(dbSegments[i])){
                            matched = false;
                            break;
                        }
                    }
                }

                if (matched) {
                    try {
                        profileData.put(new URI(cf.uri), cf.getProfile());
                    } catch (URISyntaxException e) {
                        // drop the profile rather than fail
                    }
                }

            }
        } finally {
            IoCloser.closeQuietly(db);
        }

        return profileData;
    }

    /* package */ static final class UriSegments {
        final String[] segments;
        public UriSegments(URI uri) {
            // split drops trailing empty strings, so "a/b/" and "a/b" give the same segments.
            this.segments = uri.toString().split("/");
        }
    }

    @Override
    public final int countByPrefix(String prefix) {
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            return CaseFile.countChildren(db, prefix);
        } finally {
            IoCloser.closeQuietly(db);
        }
    }

    @Override
    public final void saveAll(ProfileMap caseData) {
        // store case details in db
        SQLiteDatabase db = null;

        try {
            db = helper.getWritableDatabase();

            // Rows are written one at a time; if an insert throws, the entries already written
            // stay saved.
            for (Map.Entry<URI, byte[]> entry : caseData.entrySet()) {
                String uri = entry.getKey().toString();
                byte[] profile = entry.getValue();

                // A null id lets SQLite assign one.
                CaseFile cf = new CaseFile(null, uri, profile);
                CaseFile.insert(db, cf);
            }
        } finally {
            IoCloser.closeQuietly(db);
        }
    }

    @Override
    public final void deleteByUri(URI uri) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            CaseFile.deleteByUri(db, uri.toString());
        } finally {
            IoCloser.closeQuietly(db);
        }
    }

    public final boolean deleteDatabase(Context context) {
        // The helper is closed first so no open connection holds the file while it is deleted. The
        // name must equal DATABASE_NAME.
        helper.close();
        return DatabaseUtils2.deleteDatabase(context, "newsroom.db");
    }
}
