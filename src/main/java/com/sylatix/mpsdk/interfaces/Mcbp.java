/*
 * Gives access to the initialised library's parts, saves and returns the wallet's WalletData, and
 * can return the library to its uninitialised state.
 */
package com.sylatix.mpsdk.interfaces;

import com.sylatix.mpsdk.componentinterface.CardManager;
import com.sylatix.mpsdk.componentinterface.database.WalletData;
import com.sylatix.mpsdk.componentinterface.remotemanagement.MpaManagementHelper;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager;

/**
 * The initialised payment library: card manager, wallet data, security services.
 */
public interface Mcbp {
    ApduProcessor getApduProcessor();

    CardManager getCardManager();

    /**
     * RemoteCommunicationManager extends MpaManagementHelper, which declares no methods, so one
     * RemoteCommunicationManager can serve both getters.
     */
    MpaManagementHelper getMpaManagementHelper();

    RemoteCommunicationManager getRemoteCommunicationManager();

    WalletData getWalletData();

    WalletSecurityServices getWalletSecurityServices();

    boolean isMobileKeySetAvailable();

    void resetToUninitializedState();

    void saveWalletData(WalletData aWalletData);
}
