package com.sylatix.mpsdk.componentinterface.crypto.keys;

/**
 * The mobile keys of a key set, each encrypted under the remote management KEK.
 */
public interface RMKekEncryptedMobileKeys {
    RMKekEncryptedData getEncryptedDek();

    RMKekEncryptedData getEncryptedMacKey();

    RMKekEncryptedData getEncryptedTransportKey();

    String getKeySetId();
}
