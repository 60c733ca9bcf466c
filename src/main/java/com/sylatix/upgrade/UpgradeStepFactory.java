/*
 * Chooses the database upgrade step for an upgrade id and builds it, passing the shared
 * DatabaseUpgradeHelper to the steps whose constructors take it. Callers call stepFor once per id,
 * and each call creates a new step object, so no step state carries over between calls.
 */
package com.sylatix.upgrade;

import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.utils.log.LogUtils;
import com.sylatix.upgrade.version.ModuleSeries;
import com.sylatix.upgrade.version.UpgradeIds;

final class UpgradeStepFactory
{
    private final LogUtils           logger = LogUtils.getInstance("DATABASE UPGRADE");

    private final DatabaseUpgradeHelper upgradeHelper;

    UpgradeStepFactory(final DatabaseUpgradeHelper upgradeHelper)
    {
        this.upgradeHelper = upgradeHelper;
    }

    /**
     * Logs the id before switching, so a null id is logged as null and then the enum switch throws
     * NullPointerException. Any constant without a case below reaches the default and throws
     * UnsupportedOperationException.
     */
    final DatabaseUpgradeStep stepFor(final UpgradeIds upgradeCaseID)
    {
        logger.infoLog("Upgrade Case : " + upgradeCaseID);

        switch (upgradeCaseID)
        {

            case UPGRADE_IMEI_TO_ANDROID_ID:
                return new CardDatabaseUpgrader4(upgradeHelper);

            case UPGRADE_TRANSACTION_LOG:
                return new LegacyRecordMigration();

            // Both module-series cases build the same CardDatabaseUpgrader class and differ only
            // in the ModuleSeries they pass.
            case UPGRADE_SEPARATE_MODULE_FOR_ONE_ZERO_SERIES:
                return new CardDatabaseUpgrader(ModuleSeries.ONE_ZERO, upgradeHelper);

            case UPGRADE_SEPARATE_MODULE_FOR_ONE_ONE_SERIES:
                return new CardDatabaseUpgrader(ModuleSeries.ONE_ONE, upgradeHelper);

            case UPGRADE_TWO_ZERO_STRUCTURE:
                return new CardDatabaseUpgrader3(upgradeHelper);

            case UPGRADE_TWO_TWO_WITH_TAMPER_DETECTION:
                return new CardDatabaseUpgrader2(upgradeHelper);

            case UPGRADE_TWO_THREE_ONE:
                return new TransactionalSqlUpgrade();

            default:
                throw new UnsupportedOperationException("unable to upgrade database from unknown version " + upgradeCaseID);
        }
    }
}
