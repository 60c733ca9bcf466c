/*
 * A builder for the library: each with and usingOptional method takes one plug-in or switch and
 * returns an McbpInitializer so the calls can be chained, and initialize() ends the chain by
 * returning an Mcbp. Several of the collected types are exactly those
 * RemoteCommunicationManager.initialize takes: HttpManager, RemoteCommunicationEventListener,
 * WalletIdentificationDataProvider, CommunicationRetryParametersProvider and
 * SecurityIncidentService.
 */
package com.sylatix.mpsdk.interfaces;

import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mpsdk.componentinterface.ActiveCardProvider;
import com.sylatix.mpsdk.componentinterface.CredentialsReplenishmentPolicy;
import com.sylatix.mpsdk.componentinterface.McbpLogger;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.crypto.McbpCryptoServices;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;
import com.sylatix.mpsdk.componentinterface.remotemanagement.CommunicationRetryParametersProvider;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationEventListener;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager;
import java.util.List;

/**
 * Sets up the payment library with the wallet's plug-ins and initialises it.
 */
public interface McbpInitializer {
    /**
     * Returns the Mcbp whose getters hand out the card manager, APDU processor and remote
     * communication manager.
     */
    Mcbp initialize();

    McbpInitializer usingOptionalAdviceManager(WalletAdviceManager adviceManager);

    /**
     * Takes no argument, like usingOptionalEmvOnlyMode, so it can only turn an option on.
     */
    McbpInitializer usingOptionalCardLevelPin();

    McbpInitializer usingOptionalCommunicationRetryParametersProvider(CommunicationRetryParametersProvider retryParametersProvider);

    McbpInitializer usingOptionalCredentialsAccessibilityPolicy(CredentialsAccessibilityPolicy credentialsAccessibilityPolicy);

    McbpInitializer usingOptionalCredentialsReplenishmentPolicy(CredentialsReplenishmentPolicy credentialsReplenishmentPolicy);

    McbpInitializer usingOptionalCustomDatabase(McbpDataBase database);

    McbpInitializer usingOptionalDefaultDataForMcbpV1ProfileMapping(McbpV1ToMcbpV2ProfileMappingDefaults profileMappingDefaults);

    McbpInitializer usingOptionalEmvOnlyMode();

    McbpInitializer usingOptionalMcbpLogger(McbpLogger logger);

    McbpInitializer usingOptionalMpaKeyToSupportUpgrade(byte[] mpaKey);

    /**
     * usingOptionalPdolItems and usingOptionalUdolItems take separate DolEntry lists.
     */
    McbpInitializer usingOptionalPdolItems(List<DolEntry> pdolItems);

    /**
     * Two separate PinDataProvider slots, one for key rollover and one for transactions, so each
     * can be set on its own.
     */
    McbpInitializer usingOptionalPinDataProviderForKeyRollover(PinDataProvider pinDataProviderForKeyRollover);

    McbpInitializer usingOptionalPinDataProviderForTransactions(PinDataProvider pinDataProviderForTransactions);

    McbpInitializer usingOptionalRemoteCommunicationEventListener(RemoteCommunicationEventListener listener);

    /**
     * Takes a RemoteCommunicationManager of the wallet's own, whose two initialize overloads
     * differ only in the SecurityIncidentService argument.
     */
    McbpInitializer usingOptionalRemoteCommunicationManager(RemoteCommunicationManager remoteCommunicationManager);

    McbpInitializer usingOptionalSecurityIncidentService(SecurityIncidentService securityIncidentService);

    /**
     * Its onSelectApdu and onReadRecord return byte arrays, so a listener can return response
     * bytes of its own.
     */
    McbpInitializer usingOptionalTransactionApduListener(ApduListener apduListener);

    McbpInitializer usingOptionalUdolItems(List<DolEntry> udolItems);

    McbpInitializer withActiveCardProvider(ActiveCardProvider cardProvider);

    McbpInitializer withCardManagerEventListener(CardManagerEventListener cardManagerEventListener);

    /**
     * The CdCvmStatusProvider reports, per Card, whether CdCvm succeeded, plus blocked and enabled
     * flags and the time of the last success.
     */
    McbpInitializer withCdCvmStatusProvider(CdCvmStatusProvider cdCvmStatusProvider);

    McbpInitializer withCryptoEngine(McbpCryptoServices cryptoServices);

    McbpInitializer withHttpManager(HttpManager httpManager);

    McbpInitializer withKeyRolloverEventListener(KeyRolloverEventListener keyRolloverEventListener);

    McbpInitializer withTransactionEventListener(TransactionEventListener transactionEventListener);

    McbpInitializer withWalletConsentManager(WalletConsentManager walletConsentManager);

    McbpInitializer withWalletIdentificationDataProvider(WalletIdentificationDataProvider walletIdentificationDataProvider);
}
