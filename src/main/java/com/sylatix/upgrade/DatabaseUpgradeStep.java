package com.sylatix.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;

public interface DatabaseUpgradeStep {

    /**
     * Executes the upgrade.
     *
     * @param db                  The database in which the upgrade will be executed
     * @param applicationContext  The application context
     * @param databaseCrypto      The tool that will be used to decrypt and encrypt sensitive information
     */
    void upgrade(SQLiteDatabase db, Context applicationContext, DatabaseCrypto databaseCrypto);
}
