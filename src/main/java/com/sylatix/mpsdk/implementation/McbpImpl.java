/*
 * Holds the SDK's main components and hands them out through the Mcbp accessors, so callers reach
 * card management, remote management, APDU processing, wallet data and security services from one
 * object. All components are injected through the constructor and are not created here. Wallet
 * data and mobile key set state are read from the database on each call and not cached. Resetting
 * clears the database and the security crypto parameters together.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.CardManager;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.database.WalletData;
import com.sylatix.mpsdk.componentinterface.remotemanagement.MpaManagementHelper;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager;
import com.sylatix.mpsdk.interfaces.ApduProcessor;
import com.sylatix.mpsdk.interfaces.Mcbp;
import com.sylatix.mpsdk.interfaces.SecurityServices;
import com.sylatix.mpsdk.interfaces.WalletSecurityServices;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * Container of the different MCBP components; holds references to Card Manager, Remote Manager, Wallet DB,
 * APDU processor and security services.
 */
public class McbpImpl implements Mcbp {
    private LogUtils logUtils = LogUtils.getInstance(new StringBuilder("SDK | ").append(McbpImpl.class.getName()).toString());
    private final CardManager cardManager;
    private final McbpDataBase mcbpDataBase;
    private final RemoteCommunicationManager remoteCommunicationManager;
    private final ApduProcessor apduProcessor;
    private SecurityServices securityServices;

    /**
     * No null checks are made, so each getter returns exactly the object passed here, null
     * included.
     */
    public McbpImpl(final CardManager aCardManager, final RemoteCommunicationManager aRemoteCommunicationManager, final McbpDataBase aMcbpDataBase,
                    final ApduProcessor anApduProcessor, SecurityServices securityServices) {
        cardManager = aCardManager;
        this.securityServices = securityServices;
        remoteCommunicationManager = aRemoteCommunicationManager;
        mcbpDataBase = aMcbpDataBase;
        apduProcessor = anApduProcessor;
    }

    @Override
    public ApduProcessor getApduProcessor() {
        return apduProcessor;
    }

    @Override
    public CardManager getCardManager() {
        return cardManager;
    }

    @Override
    public MpaManagementHelper getMpaManagementHelper() {
        // The same remote communication object serves both as MpaManagementHelper and as
        // RemoteCommunicationManager, which compiles only because the latter type is assignable to
        // the former.
        return remoteCommunicationManager;
    }

    @Override
    public RemoteCommunicationManager getRemoteCommunicationManager() {
        return remoteCommunicationManager;
    }

    @Override
    public WalletData getWalletData() {
        return mcbpDataBase.getWalletData();
    }

    @Override
    public WalletSecurityServices getWalletSecurityServices() {
        return securityServices;
    }

    @Override
    public boolean isMobileKeySetAvailable() {
        // Availability depends only on the database returning a non-null id, so an empty id still
        // counts as available.
        return mcbpDataBase.getMobileKeySetId() != null;
    }

    /**
     * Wipes all internal data stored about the current Wallet Provider or tokenized cards,
     * together with the crypto parameters of the security services.
     */
    @Override
    public void resetToUninitializedState() {
        // The database is wiped before the crypto parameters, so if wipeAllData throws, the crypto
        // parameters are left in place.
        mcbpDataBase.wipeAllData();
        securityServices.wipeCryptoParameters();
    }

    @Override
    public void saveWalletData(WalletData aWalletData) {
        mcbpDataBase.saveWalletData(aWalletData);
    }
}
