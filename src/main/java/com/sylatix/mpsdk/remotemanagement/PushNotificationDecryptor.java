package com.sylatix.mpsdk.remotemanagement;

import android.util.Base64;

import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDPushNotification;
import com.sylatix.mpsdk.remotemanagement.json.session.CmsDSessionData;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * A convenience class to help decrypt push notification data
 */
public class PushNotificationDecryptor {

    private final LogUtils logger = LogUtils.getInstance(
            "REMOTE MANAGEMENT | " + PushNotificationDecryptor.class.getName());

    private RemoteManagementCrypto crypto;

    private CommunicationParametersProvider communicationParametersProvider;

    /**
     * Creates a push notification decryptor
     *
     * @param crypto cryptographic utilities implementation
     * @param communicationParametersProvider remote management
     *            communication parameters provider
     */
    public PushNotificationDecryptor(RemoteManagementCrypto crypto,
                                     CommunicationParametersProvider communicationParametersProvider) {
        this.crypto = crypto;
        this.communicationParametersProvider = communicationParametersProvider;
    }

    /**
     * Decrypt a push notification message
     * @param notification a push notification message
     * @return decrypted remote session if decryption was successful
     * @throws RemoteManagementException if the mobile keys are missing or decryption fails
     */
    public final RemoteSession decryptPushNotification(CmsDPushNotification notification)
    throws RemoteManagementException {
        try {
            // Repeats the caller's check so that direct callers of this class also get
            // REGISTRATION_DATA_NOT_AVAILABLE rather than a null key set.
            if (!communicationParametersProvider.hasCommunicationParameters()) {
                throw new RemoteManagementException(
                        "Failed to decrypt push notification data, Mobile keys are missing",
                        "REGISTRATION_DATA_NOT_AVAILABLE");
            }
            // Uses the transport and MAC keys stored by registration; notifications sent for
            // another key set cannot be decrypted with them.
            RMKekEncryptedMobileKeys encryptedMobileKeys = communicationParametersProvider.getEncryptedMobileKeys();

            // The payload must be Base64 without line wrapping, and the decrypted result must be
            // at least 16 bytes long. Bad Base64, or a result under 16 bytes (copyOfRange with
            // from greater than to), throws IllegalArgumentException, which is not caught here.
            byte[] decryptedData = this.crypto.decryptPushedRemoteData(
                    encryptedMobileKeys.getEncryptedTransportKey(),
                    encryptedMobileKeys.getEncryptedMacKey(),
                    Base64.decode(notification.getEncryptedData().getBytes(), Base64.NO_WRAP));

            // the session data starts after the first 16 bytes of the decrypted payload
            final CmsDSessionData sessionData =
                    CmsDSessionData.valueOf(Arrays.copyOfRange(decryptedData, 16, decryptedData.length));

            // The response host comes from the notification and travels with the session for the
            // requests that follow.
            return new RemoteSession(sessionData, notification.getResponseHost());

        } catch (GeneralSecurityException e) {
            // Only crypto failures are mapped here. The RemoteManagementException for missing keys
            // passes through with its own code.
            throw new RemoteManagementException("Failed to decrypt push notification data",
                                                "SDK_CRYPTO_OPERATION_FAILED", e);
        }
    }
}
