/*
 * Wallet callback the engine queries on whether credentials exist for a scope and whether UMD
 * credentials need cardholder verification.
 */
package com.sylatix.mchipengine.walletinterface.walletcallbacks;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;

/**
 * Hands the engine the credentials for a transaction.
 */
public interface TransactionCredentialsManager {
    boolean hasValidCredentialsFor(CredentialsScope scope);

    /**
     * The answer depends on both the transaction range and the credentials scope.
     */
    boolean areUmdCredentialsSubjectToCvmFor(TransactionRange range, CredentialsScope scope);
}
