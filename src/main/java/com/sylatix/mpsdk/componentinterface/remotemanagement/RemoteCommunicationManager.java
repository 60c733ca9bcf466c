/*
 * Declares the remote management operations: setup through one of two initialize overloads, a
 * two-step registration, push notification handling, and request methods for card deletion,
 * replenishment, system health, and card or wallet PIN set and change. Each request method returns
 * a String and names its card by a token unique reference where it concerns one card. The
 * interface extends the empty MpaManagementHelper, so an implementation can also be handed out
 * wherever that type is asked for.
 */
package com.sylatix.mpsdk.componentinterface.remotemanagement;

import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;
import java.security.GeneralSecurityException;

/**
 * The SDK's remote management: registration, provisioning, replenishment, PINs, push notifications.
 */
public interface RemoteCommunicationManager extends MpaManagementHelper {
    void initialize(RemoteManagementCrypto crypto, HttpManager httpManager, RemoteCommunicationEventListener eventListener, CommunicationParametersProvider communicationParametersProvider, WalletIdentificationDataProvider walletIdentificationDataProvider, CommunicationRetryParametersProvider communicationRetryParametersProvider);

    /**
     * Same as the overload above, with a SecurityIncidentService added as the last argument.
     */
    void initialize(RemoteManagementCrypto crypto, HttpManager httpManager, RemoteCommunicationEventListener eventListener, CommunicationParametersProvider communicationParametersProvider, WalletIdentificationDataProvider walletIdentificationDataProvider, CommunicationRetryParametersProvider communicationRetryParametersProvider, SecurityIncidentService securityIncidentService);

    /**
     * First registration step: builds the data to send from certificate data and the PIN provider;
     * setRegistrationResponseData takes the matching reply, the encrypted mobile keys and a signed
     * key response.
     */
    RegistrationRequestParameters getRegistrationRequestData(byte[] certificateData, PinDataProvider pinDataProvider) throws GeneralSecurityException;

    DekEncryptedData getSetPinRequestData(PinDataProvider pinDataProvider) throws GeneralSecurityException;

    void setRegistrationResponseData(RgkEncryptedMobileKeys encryptedMobileKeys, String signedKeyResponse) throws GeneralSecurityException;

    WalletIdentificationDataProvider getWalletIdentificationDataProvider();

    void processNotificationData(String pushNotification) throws RemoteManagementException;

    void requestTaskStatusUpdate(String status);

    /**
     * Delete and replenish also take the current status of each single use key, as an array.
     */
    String requestDeleteCard(String tokenUniqueReference, SingleUseKeyStatus[] singleUseKeyStatuses);

    String requestReplenish(String tokenUniqueReference, SingleUseKeyStatus[] singleUseKeyStatuses);

    String requestSystemHealth();

    String requestChangePin(String tokenUniqueReference, PinDataProvider pinDataProvider);

    String requestChangeWalletPin(PinDataProvider pinDataProvider);

    String requestSetPin(String tokenUniqueReference, PinDataProvider pinDataProvider);

    String requestSetWalletPin(PinDataProvider pinDataProvider);

    String getCurrentRequestId();

    boolean cancelPendingRequests();

}
