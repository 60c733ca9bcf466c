/*
 * Product type of a card, as Card and WalletData report it.
 */
package com.sylatix.mpsdk.componentinterface;

public enum CardProductType {
    CREDIT,
    DEBIT,
    PREPAID,
    COMMERCIAL,
    UNKNOWN
}
