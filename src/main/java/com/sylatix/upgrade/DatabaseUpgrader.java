/*
 * Chooses and runs the chain of database upgrade steps for a stored database version. configure
 * stores the database, context, crypto and helper in fields. upgradeFromVersion then builds an
 * UpgradeRegistry from the helper, picks one branch by version range, and calls each chosen step's
 * upgrade, in a fixed order, with the stored values. configure must be called first, because until
 * then the fields are null.
 */
package com.sylatix.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.utils.log.LogUtils;
import com.sylatix.upgrade.common.types.UpgradeIds;

public final class DatabaseUpgrader {

    private final LogUtils logger;
    /**
     * Set only by configure. Each step receives these values, and the helper goes to the registry
     * instead.
     */
    private SQLiteDatabase database;
    private Context context;
    private DatabaseCrypto crypto;
    private DatabaseUpgradeHelper upgradeHelper;

    public DatabaseUpgrader() {
        logger = LogUtils.getInstance("DATABASE UPGRADE");
    }

    // Runs the upgrade steps shared by the oldest database versions
    private void runUpgrades(UpgradeRegistry registry, SQLiteDatabase db) {
        // The steps run one after another on the same database in this order. The two branches
        // that call this method differ only in whether the IMEI step runs first.
        registry.getUpgrade(UpgradeIds.UPGRADE_TRANSACTION_LOG).upgrade(db, context, crypto);
        registry.getUpgrade(UpgradeIds.UPGRADE_SEPARATE_MODULE_FOR_ONE_ZERO_SERIES).upgrade(db, context, crypto);
        registry.getUpgrade(UpgradeIds.UPGRADE_TWO_ZERO_STRUCTURE).upgrade(db, context, crypto);
        registry.getUpgrade(UpgradeIds.UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION).upgrade(db, context, crypto);
    }

    public void configure(SQLiteDatabase db, Context ctx, DatabaseCrypto databaseCrypto, DatabaseUpgradeHelper helper) {
        database = db;
        context = ctx;
        crypto = databaseCrypto;
        upgradeHelper = helper;
    }

    // Decides what upgrade to run depending on the database version
    public void upgradeFromVersion(int versionFrom) {
        // A new registry is built on every call from the helper given to configure.
        UpgradeRegistry registry = new UpgradeRegistry(upgradeHelper);
        SQLiteDatabase db = database;
        Context ctx = context;
        DatabaseCrypto databaseCrypto = crypto;

        // Example: versionFrom 2 runs the IMEI step and then the four shared steps, five in all. A
        // versionFrom of 3 skips the IMEI step and runs only the shared four.
        if (versionFrom == 2 || versionFrom == 65541) {
            logger.infoLog("Upgrade from all versions");
            registry.getUpgrade(UpgradeIds.UPGRADE_IMEI_TO_ANDROID_ID).upgrade(db, ctx, databaseCrypto);
            runUpgrades(registry, db);

        } else if (versionFrom == 3 || versionFrom == 65542) {
            logger.infoLog("Upgrade from TransactionLogAndSeparateModuleVersion");
            runUpgrades(registry, db);

        } else if (versionFrom != 2
                && versionFrom != 65541
                && versionFrom != 3
                && versionFrom != 65542
                && versionFrom < 65792) {
            logger.infoLog("Upgrade from OneZeroSeries");
            registry.getUpgrade(UpgradeIds.UPGRADE_SEPARATE_MODULE_FOR_ONE_ZERO_SERIES).upgrade(db, ctx, databaseCrypto);
            registry.getUpgrade(UpgradeIds.UPGRADE_TWO_ZERO_STRUCTURE).upgrade(db, ctx, databaseCrypto);
            registry.getUpgrade(UpgradeIds.UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION).upgrade(db, ctx, databaseCrypto);

        } else if (versionFrom >= 65792 && versionFrom < 66048
                || versionFrom >= 66048 && versionFrom < 66304) {
            logger.infoLog("Upgrade from OneOneSeries or OneTwoSeries");
            registry.getUpgrade(UpgradeIds.UPGRADE_SEPARATE_MODULE_FOR_ONE_ONE_SERIES).upgrade(db, ctx, databaseCrypto);
            registry.getUpgrade(UpgradeIds.UPGRADE_TWO_ZERO_STRUCTURE).upgrade(db, ctx, databaseCrypto);
            registry.getUpgrade(UpgradeIds.UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION).upgrade(db, ctx, databaseCrypto);

        } else if (versionFrom >= 66304 && versionFrom < 131072) {
            logger.infoLog("Upgrade from OneThreeSeries");
            registry.getUpgrade(UpgradeIds.UPGRADE_TWO_ZERO_STRUCTURE).upgrade(db, ctx, databaseCrypto);
            registry.getUpgrade(UpgradeIds.UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION).upgrade(db, ctx, databaseCrypto);

        } else if (versionFrom >= 131072 && versionFrom < 131328) {
            logger.infoLog("Upgrade from OneTwoSeries");
            registry.getUpgrade(UpgradeIds.UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION).upgrade(db, ctx, databaseCrypto);

        } else if (versionFrom >= 131584 && versionFrom < 131840
                || versionFrom == 131840) {
            logger.infoLog("Upgrade from TwoTwoZeroOrTwoThreeOne");
            registry.getUpgrade(UpgradeIds.UPGRADE_TWO_THREE_ONE).upgrade(db, ctx, databaseCrypto);
        }
    }
}
