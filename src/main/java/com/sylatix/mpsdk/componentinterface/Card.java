/*
 * Presents one wallet card to callers: getters for its identity, profile capabilities, credential
 * count, logs and wallet data, and operations that change its PIN, credentials and state or run
 * DSRP and QRC transactions. The CVM model and UMD getters take a PaymentContext, so these
 * settings can differ between contactless, DSRP and QRC use.
 */
package com.sylatix.mpsdk.componentinterface;

import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.database.TransactionLog;
import com.sylatix.mpsdk.componentinterface.database.WalletData;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import java.util.Iterator;

/**
 * A card of the wallet: its profile data, state, credentials, logs and transactions.
 */
public interface Card {
    String changePin(PinDataProvider pinProvider);

    void clearTransactionCache();

    void deleteTransactionCredentials();

    CardAccountType getAccountType();

    String getCardId();

    CardState getCardState();

    CardholderValidator getCardholderValidator();

    /**
     * The result depends on the context passed, so callers ask once per payment kind.
     */
    CardCvmModel getCdCvmModel(PaymentContext context);

    int getCvmResetTimeout();

    String getDigitizedCardId();

    String getDisplayablePanDigits();

    int getDualTapResetTimeout();

    CardUmdConfig getHostUmdConfig(PaymentContext context);

    int getNumberOfAvailableCredentials();

    CardProductType getProductType();

    /**
     * Returned as an Iterator, so callers walk the AIDs in order and cannot index them.
     */
    Iterator<String> getSupportedAids();

    Iterator<TransactionLog> getTransactionLog();

    ProfileVersion getVersion();

    WalletData getWalletDataForCard();

    boolean isContactlessSupported();

    boolean isDsrpSupported();

    boolean isOnDeviceCvmSupported();

    boolean isQrcPaymentSupported();

    /**
     * The outcome's Result enum separates declines from wrong-state, incompatible-profile,
     * invalid-input and internal errors.
     */
    DsrpTransactionOutcome processDsrpTransaction(DsrpTransactionContext dsrpTransactionContext);

    QrcTransactionOutcome processQrcTransaction(QrcTransactionContext qrcTransactionContext);

    String replenishCredentials();

    void saveWalletDataForCard(WalletData walletData);

    String setPin(PinDataProvider pinProvider);

    void stopContactlessTransaction();
}
