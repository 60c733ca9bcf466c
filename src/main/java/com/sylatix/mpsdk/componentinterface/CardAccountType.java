/*
 * Account type that Card and WalletData report, with UNKNOWN as the third value.
 */
package com.sylatix.mpsdk.componentinterface;

public enum CardAccountType {
    CREDIT,
    DEBIT,
    UNKNOWN
}
