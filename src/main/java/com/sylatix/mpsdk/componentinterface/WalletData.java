package com.sylatix.mpsdk.componentinterface;

/**
 * The wallet data of a card profile.
 */
public interface WalletData {
    CardAccountType getAccountType();

    CardholderValidator getCardholderValidator();

    int getCvmResetTimeout();

    int getDualTapResetTimeout();

    CardProductType getProductType();
}
