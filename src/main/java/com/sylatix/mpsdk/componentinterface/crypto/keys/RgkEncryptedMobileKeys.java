package com.sylatix.mpsdk.componentinterface.crypto.keys;

/**
 * The mobile keys as the server sends them at registration, encrypted with the registration key.
 */
public interface RgkEncryptedMobileKeys {
    String getKeySetId();

    RgkEncryptedData getEncryptedDek();

    RgkEncryptedData getEncryptedMacKey();

    RgkEncryptedData getEncryptedTransportKey();
}
