/*
 * Deletes stored requests during the schema upgrade to version 3. It walks the requests table
 * newest first and loads each request body, either from the column or from the file whose path the
 * column holds. It then decodes the mBody byte array to text and looks for each keyword in
 * SENSITIVE_KEYWORDS. The newest request containing a given keyword is not deleted for that
 * keyword, while every older request containing the same keyword is deleted. Any row whose body
 * cannot be read or parsed is also deleted.
 */
package com.peltara.persistentqueue.internal.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.peltara.androidcommons.util.Charsets2;
import com.peltara.androidcommons.util.FileHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensitiveRequestCleaner {

    final static h.m.l.a.b LOG = h.m.l.a.c.g(SensitiveRequestCleaner.class);

    private static Set<String> SENSITIVE_KEYWORDS =
            new HashSet<>(Arrays.asList("DevicePermissions", "SafeBrowsingUsage"));

    static String getIdFromCursor(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(RequestDatabaseHelper.REQUEST_ID_COL));
    }

    /**
     * Returns null when the file cannot be read; the caller turns that null into a
     * NullPointerException so that the row gets deleted.
     */
    private static String readJobFromFile(String filename) {
        String requestBody = null;
        try {
            requestBody = FileHelper.readFile(new File(filename));
        } catch (IOException e) {
            LOG.error("[persistent-queue] Unable to read request from file:'" + filename + "'", e);
        }
        return requestBody;
    }

    /**
     * mBody is expected as a JSON array of integers, one per byte. Only the low 8 bits of each
     * value are kept, so 300 becomes 44, and the resulting bytes are decoded as UTF-8.
     */
    private static String decodeJsonByteArray(JSONArray job) throws JSONException {
        byte[] bytes = new byte[job.length()];

        for(int i = 0; i < job.length(); i++) {
            bytes[i] = (byte)((Integer)job.get(i) & 0xFF);
        }

        return new String(bytes, Charsets2.UTF8);
    }

    public static void removeSensitiveRequests(File filesDir, SQLiteDatabase db) {
        List<String> idsToDelete = new ArrayList<>();

        Set<String> keywordsToSearch = new HashSet<>(SENSITIVE_KEYWORDS);
        Set<String> matchedKeywords = new HashSet<>();

        // Ordering by id descending visits the newest rows first, and that order decides which row
        // survives for each keyword.
        Cursor cursor = db.query(
                RequestDatabaseHelper.REQUESTS_TABLE,
                null, /*columns*/
                null, /*selection*/
                null, /*selectionArgs*/
                null, /*groupBy*/
                null, /*having*/
                RequestDatabaseHelper.REQUEST_ID_COL + " DESC"
        );

        if(cursor != null) {
            while (cursor.moveToNext()) {
                String request = cursor.getString(cursor.getColumnIndex(RequestDatabaseHelper.JOB_COL));

                try {
                    // A job value that starts with the files directory path is treated as the path
                    // of a file holding the body, matching how the store writes large requests.
                    if (request.startsWith(FileHelper.getCanonicalPathOrAbsolute(filesDir))) {
                        int requestId = cursor.getInt(cursor.getColumnIndex(RequestDatabaseHelper.REQUEST_ID_COL));
                        request = readJobFromFile(request);
                    }

                    if (StringUtils.isEmpty(request)) {
                        throw new NullPointerException("Null request in persistent db.");
                    }

                    String txtBody = decodeJsonByteArray(
                            new JSONObject(request).getJSONArray("mBody"));

                    // A keyword that was already found in a newer row marks this older row for
                    // deletion.
                    for (String matchedKey : matchedKeywords) {
                        if (txtBody.contains(matchedKey)) {
                            idsToDelete.add(getIdFromCursor(cursor));
                        }
                    }

                    // Keywords found here move from the search set to the matched set, so this row
                    // is kept and only older rows with the same keyword are removed.
                    for (Iterator<String> it = keywordsToSearch.iterator(); it.hasNext(); ) {
                        String key = it.next();
                        if (txtBody.contains(key)) {
                            it.remove();
                            matchedKeywords.add(key);
                        }
                    }
                } catch (JSONException | NullPointerException e) {
                    // delete all unparsable requests to err on the safe side
                    idsToDelete.add(getIdFromCursor(cursor));
                    LOG.error("Error parsing the request", e);
                }
            }
            cursor.close();
        }

        // Deletion happens only after the cursor is closed, so the scan sees every row.
        for (String id : idsToDelete) {
            db.delete(RequestDatabaseHelper.REQUESTS_TABLE, RequestDatabaseHelper.REQUEST_ID_COL + "=?",
                    new String[]{id});
        }
    }
}
