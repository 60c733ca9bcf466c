package com.sylatix.mpsdk.componentinterface.crypto;

import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;

/** The wallet's mobile PIN, encrypted under the wallet DEK, for PIN changes and transaction credentials. */
public interface PinDataProvider {
    WalletDekEncryptedData getEncryptedCurrentPin();

    WalletDekEncryptedData getEncryptedNewPin();

    void onKeyRollover(WalletDekEncryptedData rolledOverPin);
}
