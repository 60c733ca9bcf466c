package com.sylatix.mpsdk.componentinterface;

/**
 * A card as the SDK holds it: its profile data and state.
 */
public interface DigitizedCard {
    byte[] getCardCountryCode();

    ContactlessPaymentData getContactlessPaymentData();

    byte[] getDigitizedCardId();

    DsrpData getDsrpData();

    byte[] getPan();

    ProfileVersion getVersion();

    WalletData getWalletData();

    boolean isTransactionIdRequired();
}
