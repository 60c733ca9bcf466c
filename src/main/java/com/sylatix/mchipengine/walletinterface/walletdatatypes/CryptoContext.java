package com.sylatix.mchipengine.walletinterface.walletdatatypes;

/**
 * The ATC and protected IDN of the credentials a cryptogram is computed with.
 */
public interface CryptoContext {
    byte[] getAtc();

    byte[] getProtectedIdn();
}
