/*
 * Creates the SQLite schema for an app-level store: on first open it builds three tables, one
 * holding app properties and two keyed by a card unique ID text column, one for a default card and
 * one for payment limits with an expiry timestamp. The helper is opened at schema version 1, so
 * onUpgrade runs only once that number is raised. Each callback also updates the static counter
 * pair before and after its work.
 */
package com.evdelia.hceservice.common.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class AppDatabaseHelper extends SQLiteOpenHelper {
    // Opaque counters: their parity picks between paths, some of which throw on purpose.
    private static int stateIndex = 1;
    /**
     * stateSeed is never assigned anywhere in this class, so it stays 0, and every parity test
     * below works out from constants alone.
     */
    private static int stateSeed;

    public AppDatabaseHelper(Context context, String name) {
        // A null cursor factory gives default cursors, and version 1 is the number Android
        // compares with the version stored in the database file.
        super(context, name, null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // With stateSeed at 0, arg is 61, which is odd, so the first branch is the one taken.
        int arg = stateSeed + 61;
        stateIndex = arg % 128;
        if (!(arg % 2 == 0)) {
            database.execSQL("CREATE TABLE app_properties (INIT_STATE INTEGER, RNS_REG_ID TEXT, RNS_TYPE TEXT, VTS_INIT_STATE TEXT, MDES_INIT_STATE TEXT, REPLENISH_THRESOLD_LIMIT INTEGER, HVT_SUPPORT INTEGER, HVT_LIMIT BLOB, CLIENT_WALLET_ACC_ID TEXT);");
            database.execSQL("CREATE TABLE if not exists default_card (CARD_UNIQUE_ID TEXT,CARD_TYPE TEXT);");
            database.execSQL("CREATE TABLE if not exists visa_luk_info (CARD_UNIQUE_ID TEXT,MAX_PAYMENTS INTEGER,LUK_EXP_TS TEXT);");
        } else {
            database.execSQL("CREATE TABLE app_properties (INIT_STATE INTEGER, RNS_REG_ID TEXT, RNS_TYPE TEXT, VTS_INIT_STATE TEXT, MDES_INIT_STATE TEXT, REPLENISH_THRESOLD_LIMIT INTEGER, HVT_SUPPORT INTEGER, HVT_LIMIT BLOB, CLIENT_WALLET_ACC_ID TEXT);");
            database.execSQL("CREATE TABLE if not exists default_card (CARD_UNIQUE_ID TEXT,CARD_TYPE TEXT);");
            database.execSQL("CREATE TABLE if not exists visa_luk_info (CARD_UNIQUE_ID TEXT,MAX_PAYMENTS INTEGER,LUK_EXP_TS TEXT);");
            ((AppDatabaseHelper) null).superHashCode();
        }
        int i = stateSeed;
        int mixed = i ^ 25;
        // With i = 0, mixed is 25 and (0 & 25) | 25 is 25. Shifting gives 50, and 50 - 25 leaves
        // stateIndex at 25.
        int result = (((i & 25) | mixed) << 1) - mixed;
        stateIndex = result % 128;
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        int i = stateSeed;
        // With i = 0, (24 << 1) - 24 - 1 = 23, which is odd, so the method returns early.
        int result = (((i | 24) << 1) - (i ^ 24)) - 1;
        stateIndex = result % 128;
        if (!(result % 2 == 0)) {
            return;
        }
        int trap = 5 / 0;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
