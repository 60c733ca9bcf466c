/*
 * Opens the newsroom SQLite database at version 1, creating the case_files table and its unique
 * uri index on first use. Upgrades do nothing. A downgrade is reported to the profiles component
 * and then aborted by throwing.
 */
package com.peltara.newsroom.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.peltara.commonplatform.Components;
import com.peltara.newsroom.NewsroomComponent;

public final class NewsroomDbHelper extends SQLiteOpenHelper {
    // database name and version
    private static final String DATABASE_NAME = "newsroom.db";
    private static final int CURRENT_DATABASE_VERSION = 1;

    // construction

    public NewsroomDbHelper(Context context) {
        super(context, DATABASE_NAME, null, CURRENT_DATABASE_VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(CaseFile.CREATE_TABLE);
        // The unique index on uri lets CaseFile.insert's CONFLICT_REPLACE overwrite the existing
        // row for the same uri instead of adding a second one.
        db.execSQL(CaseFile.CREATE_INDEX);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // nothing much to do here on upgrade
    }

    @Override
    public final void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // report that a downgrade happened here
        NewsroomComponent component = Components.get(NewsroomComponent.class);
        component.getProfiles().onDowngrade("NewsroomDB", oldVersion, newVersion);

        // The exception propagates out of the helper's database open, so the open fails rather
        // than continuing against a newer schema.
        throw new NullPointerException();
    }
}
