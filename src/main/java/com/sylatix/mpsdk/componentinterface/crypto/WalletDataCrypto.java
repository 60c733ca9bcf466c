package com.sylatix.mpsdk.componentinterface.crypto;

/**
 * Crypto of the wallet's own data; the wallet supplies it through its crypto services.
 */
public interface WalletDataCrypto {
}
