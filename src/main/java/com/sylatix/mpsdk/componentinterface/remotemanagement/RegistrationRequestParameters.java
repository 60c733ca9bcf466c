package com.sylatix.mpsdk.componentinterface.remotemanagement;

import com.sylatix.mpsdk.componentinterface.crypto.keys.CmsDPublicKeyEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedData;

/**
 * What the wallet sends to register: the random generated key signed for the server, and the new mobile PIN.
 */
public interface RegistrationRequestParameters {
    CmsDPublicKeyEncryptedData getRandomGeneratedKey();

    RgkEncryptedData getNewMobilePin();
}
