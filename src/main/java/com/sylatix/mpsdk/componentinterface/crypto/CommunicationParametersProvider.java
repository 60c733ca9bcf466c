/*
 * Stores the remote management key set and service URL together: setCommunicationParameters writes
 * both, hasCommunicationParameters tells whether they exist, and the getters read them back.
 */
package com.sylatix.mpsdk.componentinterface.crypto;

import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;

import java.security.GeneralSecurityException;

/**
 * Holds the mobile keys and the remote management service URL.
 */
public interface CommunicationParametersProvider {
    RMKekEncryptedMobileKeys getEncryptedMobileKeys() throws GeneralSecurityException;

    String getRemoteManagementServiceUrl();

    boolean hasCommunicationParameters();

    void setCommunicationParameters(RMKekEncryptedMobileKeys encryptedMobileKeys, String rmsUrl)
            throws GeneralSecurityException;
}
