/*
 * Manages the wallet's remote-management conversation with the server: key registration,
 * encrypting PINs, handling push notifications that open a session, and queueing the remote
 * operations that run inside that session. Registration comes first, because
 * getRegistrationRequestData keeps a freshly generated RGK that setRegistrationResponseData later
 * needs to re-wrap the server's mobile keys under the RMKek and hand them to the communication
 * parameters provider. Push data is checked against the stored key set, decrypted into a
 * RemoteSession, placed in the shared session store, and may trigger a pending provisioning
 * operation. Operations are built by the operation factory and run through the request queue, and
 * their outcomes come back through the OperationListener callbacks, which pass them on to the
 * RemoteCommunicationEventListener.
 */
package com.sylatix.mpsdk.remotemanagement;

import android.text.TextUtils;

import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.SessionData;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.CmsDPublicKeyEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;
import com.sylatix.mpsdk.componentinterface.remotemanagement.CommunicationRetryParametersProvider;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RegistrationRequestParameters;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationEventListener;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.operation.OperationListener;
import com.sylatix.mpsdk.remotemanagement.operation.OperationRequest;
import com.sylatix.mpsdk.remotemanagement.operation.RemoteOperationFactory;
import com.sylatix.mpsdk.remotemanagement.operation.RemoteOperationFactoryImpl;
import com.sylatix.mpsdk.remotemanagement.command.DeleteTokenOperation;
import com.sylatix.mpsdk.remotemanagement.command.GetSystemHealthOperation;
import com.sylatix.mpsdk.remotemanagement.command.NotifyProvisioningResultCommand;
import com.sylatix.mpsdk.remotemanagement.command.ProvisionCommand;
import com.sylatix.mpsdk.remotemanagement.command.ReplenishCommand;
import com.sylatix.mpsdk.remotemanagement.command.RequestSessionCommand;
import com.sylatix.mpsdk.remotemanagement.command.SetMobilePinOperation;
import com.sylatix.mpsdk.remotemanagement.session.DefaultSessionStore;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;
import com.sylatix.mpsdk.remotemanagement.session.SessionStore;
import com.sylatix.mpsdk.remotemanagement.queue.RequestQueue;
import com.sylatix.mpsdk.remotemanagement.queue.RequestQueueManager;
import com.sylatix.mpsdk.remotemanagement.queue.RequestStatus;
import com.sylatix.mpsdk.remotemanagement.queue.SessionProvider;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDPushNotification;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

/**
 * Acts in three roles: the public remote communication manager, the OperationListener that
 * receives operation outcomes, and the SessionProvider that the request queue is built with. Any
 * method used before initialize hits null fields and throws NullPointerException.
 */
public class RemoteCommunicationManagerImpl implements RemoteCommunicationManager, OperationListener,
                                                       SessionProvider {

    private final LogUtils logger =
            LogUtils.getInstance("REMOTE MANAGEMENT | " + RemoteCommunicationManagerImpl.class.getName());

    private RemoteCommunicationEventListener eventListener;

    private RemoteOperationFactory requestBuilder;

    private RequestQueueManager requestQueue;

    private RemoteManagementCrypto crypto;

    private PushNotificationDecryptor pushDecryptor;

    /**
     * Holds the RGK from the most recent getRegistrationRequestData call. A later call replaces
     * it, so the registration response must be matched with the request that produced this key.
     */
    private RMKekEncryptedData encryptedRgk;

    /**
     * One store instance is shared by the request queue, the operation factory and the commands
     * created here, so a session stored by processNotificationData is seen by all of them.
     */
    private SessionStore sessionStore;

    private CommunicationParametersProvider communicationParametersProvider;

    private WalletIdentificationDataProvider walletIdentificationDataProvider;

    private SecurityIncidentService securityIncidentService;

    /**
     * Set by onCardDigitized and read by onSuccess, which reports provisioning success only when
     * this field and provisioningReference are both present.
     */
    private DigitizedCard digitizedCard;

    /**
     * Task status from onCardDigitized, used as the provisioning reference. onSuccess clears it so
     * each digitization is reported at most once.
     */
    private String provisioningReference;

    /**
     * Builds the collaborators in dependency order: the session store first, then the queue that
     * uses it, then the decryptor and the operation factory that share the same crypto and
     * providers. Calling this again replaces the queue and store, so anything queued earlier is no
     * longer reachable.
     */
    @Override
    public void initialize(RemoteManagementCrypto crypto,
                           HttpManager httpManager,
                           RemoteCommunicationEventListener eventListener,
                           CommunicationParametersProvider communicationParametersProvider,
                           WalletIdentificationDataProvider walletIdentificationDataProvider,
                           CommunicationRetryParametersProvider communicationRetryParametersProvider) {

        // The concrete DefaultSessionStore is kept in a local variable because RequestQueue takes
        // that type, while the field only needs the SessionStore interface.
        DefaultSessionStore defaultSessionStore = new DefaultSessionStore();
        this.sessionStore = defaultSessionStore;
        this.requestQueue = new RequestQueue(this, defaultSessionStore);

        this.communicationParametersProvider = communicationParametersProvider;
        this.crypto = crypto;
        this.walletIdentificationDataProvider = walletIdentificationDataProvider;
        this.pushDecryptor = new PushNotificationDecryptor(crypto, communicationParametersProvider);
        // The factory gets this instance as its callback target, so every operation it builds
        // reports back through the OperationListener methods below.
        this.requestBuilder = new RemoteOperationFactoryImpl(
                httpManager,
                crypto,
                this,
                sessionStore,
                walletIdentificationDataProvider,
                communicationParametersProvider,
                communicationRetryParametersProvider);

        this.eventListener = eventListener;
    }

    /**
     * Stores the security incident service and then runs the same setup as the six-argument
     * overload. All other wiring is done there.
     */
    @Override
    public void initialize(RemoteManagementCrypto crypto,
                           HttpManager httpManager,
                           RemoteCommunicationEventListener eventListener,
                           CommunicationParametersProvider communicationParametersProvider,
                           WalletIdentificationDataProvider walletIdentificationDataProvider,
                           CommunicationRetryParametersProvider communicationRetryParametersProvider,
                           SecurityIncidentService securityIncidentService) {
        this.securityIncidentService = securityIncidentService;
        initialize(crypto,
                   httpManager,
                   eventListener,
                   communicationParametersProvider,
                   walletIdentificationDataProvider,
                   communicationRetryParametersProvider);
    }

    /**
     * Starts registration. It generates a new encrypted RGK, wraps it in a signed CMS(D) structure
     * using the given certificate data, and optionally encrypts the new mobile PIN under that RGK.
     * The RGK is kept in encryptedRgk so that setRegistrationResponseData can unwrap the server's
     * reply.
     */
    @Override
    public RegistrationRequestParameters getRegistrationRequestData(byte[] certificateData,
                                                                    PinDataProvider pinDataProvider)
    throws GeneralSecurityException {
        // A crypto failure is rethrown with the SDK_CRYPTO_OPERATION_FAILED code in its message
        // and the original kept as the cause.
        try {
            // create encrypted Rgk
            encryptedRgk = crypto.generateEncryptedRgk();

            // generate CMS(D) with the encrypted RGK
            CmsDPublicKeyEncryptedData cmsD = crypto.createSignedRgk(encryptedRgk, certificateData);

            // encrypt new pin
            final RgkEncryptedData newMobilePin;
            // With no PIN provider the registration is sent without a new mobile PIN, and the
            // returned parameters report a null PIN.
            if (pinDataProvider == null) {
                newMobilePin = null;
            } else {
                final WalletDekEncryptedData encryptedNewPin = pinDataProvider.getEncryptedNewPin();
                newMobilePin = crypto.encryptPinBlockWithRgk(encryptedRgk,
                                                             walletIdentificationDataProvider,
                                                             encryptedNewPin);
            }

            // Both getters return values captured when this method ran, so the returned object
            // does not change if encryptedRgk is replaced later.
            return new RegistrationRequestParameters() {

                @Override
                public CmsDPublicKeyEncryptedData getRandomGeneratedKey() {
                    return cmsD;
                }

                @Override
                public RgkEncryptedData getNewMobilePin() {
                    RgkEncryptedData value = newMobilePin;
                    if (value == null) {
                        return null;
                    } else {
                        return value;
                    }
                }
            };

        } catch (GeneralSecurityException e) {
            throw new GeneralSecurityException(
                    "Failed to get registration request parameters SDK_CRYPTO_OPERATION_FAILED", e);
        }
    }

    /**
     * Encrypts a new PIN under the DEK that registration already stored, for a set-PIN request. It
     * needs completed registration and a non-null PIN provider.
     */
    @Override
    public DekEncryptedData getSetPinRequestData(PinDataProvider pinDataProvider)
    throws GeneralSecurityException {
        // Before registration has stored mobile keys there is no DEK, so the call fails early with
        // the crypto error code.
        if (!communicationParametersProvider.hasCommunicationParameters()) {
            throw new GeneralSecurityException(
                    "Communication parameters are missing SDK_CRYPTO_OPERATION_FAILED");
        }

        try {
            // get the current DEK
            RMKekEncryptedData dek = communicationParametersProvider.getEncryptedMobileKeys().getEncryptedDek();

            // encrypt new pin with the existing dek
            return crypto.encryptPinBlockWithDek(dek,
                                                 walletIdentificationDataProvider,
                                                 pinDataProvider.getEncryptedNewPin());

        } catch (GeneralSecurityException e) {
            throw new GeneralSecurityException(
                    "Failed to get registration request parameters SDK_CRYPTO_OPERATION_FAILED", e);
        }
    }

    /**
     * Finishes registration. The three server keys arrive wrapped under the RGK, and each is
     * re-wrapped under the RMKek and stored with the signed key response. The key set ID is copied
     * unchanged.
     */
    @Override
    public void setRegistrationResponseData(RgkEncryptedMobileKeys encryptedMobileKeys, String signedKeyResponse)
    throws GeneralSecurityException {
        final String keySetId = encryptedMobileKeys.getKeySetId();
        // Catches a response that arrives without a prior getRegistrationRequestData call, or
        // after that call produced no RGK data.
        if (encryptedRgk == null || encryptedRgk.getEncryptedData() == null) {
            throw new GeneralSecurityException("Unable to retrieve RGK SDK_CRYPTO_OPERATION_FAILED");
        }

        try {

            // The DEK, MAC key and transport key are exchanged one at a time. If any exchange
            // throws, nothing is stored, so the provider never holds a partial key set.
            final RMKekEncryptedData encryptedDek = crypto.exchangeRgkForRmKek(
                    encryptedRgk,
                    encryptedMobileKeys.getEncryptedDek());

            final RMKekEncryptedData encryptedMacKey = crypto.exchangeRgkForRmKek(
                    encryptedRgk,
                    encryptedMobileKeys.getEncryptedMacKey());

            final RMKekEncryptedData encryptedTransportKey = crypto.exchangeRgkForRmKek(
                    encryptedRgk,
                    encryptedMobileKeys.getEncryptedTransportKey());

            // This wrapper returns the re-wrapped keys. It is what the decryptor and
            // getSetPinRequestData later read through getEncryptedMobileKeys.
            RMKekEncryptedMobileKeys rmKEkMobileKeys = new RMKekEncryptedMobileKeys() {

                @Override
                public String getKeySetId() {
                    return keySetId;
                }

                @Override
                public RMKekEncryptedData getEncryptedDek() {
                    return encryptedDek;
                }

                @Override
                public RMKekEncryptedData getEncryptedMacKey() {
                    return encryptedMacKey;
                }

                @Override
                public RMKekEncryptedData getEncryptedTransportKey() {
                    return encryptedTransportKey;
                }
            };
            // After this call the key set ID stored here is the one that processNotificationData
            // compares with incoming pushes.
            communicationParametersProvider.setCommunicationParameters(rmKEkMobileKeys, signedKeyResponse);

        } catch (GeneralSecurityException e) {
            throw new GeneralSecurityException(
                    "Failed to get registration request parameters SDK_CRYPTO_OPERATION_FAILED", e);
        }
    }

    @Override
    public WalletIdentificationDataProvider getWalletIdentificationDataProvider() {
        return walletIdentificationDataProvider;
    }

    /**
     * Handles a push notification in two stages. Inside the try block it validates the data,
     * decrypts it, stores the session and releases the queue permit. After that it reads the
     * stored session and acts on any pending action it carries.
     */
    @Override
    public void processNotificationData(String pushNotification)
    throws RemoteManagementException {
        // Rejects null and "" before any parsing, with the INVALID_INPUT code.
        if ((pushNotification == null) || (pushNotification.length() == 0)) {
            throw new RemoteManagementException("Push notification data is null or empty",
                                                "INVALID_INPUT");
        }

        try {
            // A push that arrives while an operation is running is refused with
            // ALREADY_IN_PROCESS, so the running request's session is not replaced under it.
            if (requestQueue.isProcessing()) {
                OperationRequest operationRequest = requestQueue.getCurrentRequest();
                if (operationRequest != null) {
                    operationRequest.getPath();
                }
                throw new RemoteManagementException("another request is being processed",
                                                    "ALREADY_IN_PROCESS");
            }

            // This check runs before the notification is parsed, so missing keys are reported as
            // REGISTRATION_DATA_NOT_AVAILABLE rather than as a parsing error.
            if (!communicationParametersProvider.hasCommunicationParameters()) {
                throw new RemoteManagementException(
                        "Failed to decrypt push notification data, Mobile keys are missing",
                        "REGISTRATION_DATA_NOT_AVAILABLE");
            }

            // parse the push notification request
            CmsDPushNotification snsNotification = CmsDPushNotification.valueOf(pushNotification);

            // The push must name the key set that registration stored. A null ID in the push fails
            // equals and is reported as MOBILE_KEYSET_MISMATCH.
            final String resp = snsNotification.getMobileKeysetId();
            final String mobileKeyId =
                    communicationParametersProvider.getEncryptedMobileKeys().getKeySetId();

            // If the stored key set ID is null, calling equals on it throws NullPointerException,
            // which the generic catch below reports as INVALID_INPUT.
            if (!mobileKeyId.equals(resp)) {
                throw new RemoteManagementException("Received wrong mobile key set ID",
                                                    "MOBILE_KEYSET_MISMATCH");
            }

            // decrypt data and get the session
            final RemoteSession session = pushDecryptor.decryptPushNotification(snsNotification);

            // store session
            sessionStore.setSession(session);

            // release permit
            requestQueue.releasePermit();

        } catch (RemoteManagementException e) {
            // Errors thrown inside the try block keep their own error code, for example
            // MOBILE_KEYSET_MISMATCH, with a common prefix added to the message.
            throw new RemoteManagementException("Unable to parse push notification data: " + e.getMessage(),
                                                e.getErrorCode());

        } catch (Exception e) {
            // Any other failure, such as unparseable JSON or a bad Base64 payload, becomes
            // INVALID_INPUT with the underlying message attached.
            throw new RemoteManagementException("Unable to parse push notification data: " + e.getMessage(),
                                                "INVALID_INPUT");
        }

        // process pending actions
        ProvisionCommand operation = null;
        // The session is read back from the shared store, so this block runs only if the store
        // still holds a session with session data.
        RemoteSession remoteSession = sessionStore.getSession();

        if (remoteSession != null && remoteSession.getSessionData() != null) {

            SessionData sessionData = remoteSession.getSessionData();
            if (sessionData.getPendingAction() != null) {
                // The null check before this switch is required, because switching on a null
                // String throws NullPointerException.
                switch (sessionData.getPendingAction()) {
                    // PROVISION builds a provisioning operation from the session. It is submitted
                    // straight to the queue and does not go through the pending check in
                    // submitRequest.
                    case "PROVISION":
                        operation = requestBuilder.createOperation(remoteSession);
                        break;

                    // RESET_MOBILE_PIN triggers no request. The listener is told which PIN was
                    // reset, depending on whether the session names a token.
                    case "RESET_MOBILE_PIN":
                        if (sessionData.getTokenUniqueReference() != null) { // case reset mobile PIN of a card
                            eventListener.onCardPinReset(sessionData.getTokenUniqueReference());
                        } else {
                            eventListener.onWalletPinReset(); // case reset mobile PIN of the wallet
                        }

                        break;

                    // Any other pending action string is ignored, and nothing is submitted.
                    default:
                        break;
                }
            }

            if (operation != null) {
                requestQueue.submit(operation);
            }
        }
    }

    @Override
    public void requestTaskStatusUpdate(String status) {
        // The activation command reads the session from the shared store when it runs, so it
        // depends on a session being present there.
        submitRequest(requestBuilder.createCardActivation(sessionStore, status));
    }

    /**
     * The returned URL identifies the operation for the caller. Failure callbacks report
     * request.getUrl(), which the caller can match against this value.
     */
    @Override
    public String requestDeleteCard(String tokenUniqueReference, SingleUseKeyStatus[] singleUseKeyStatuses) {
        DeleteTokenOperation operation = requestBuilder.createDeleteToken(tokenUniqueReference, singleUseKeyStatuses);
        submitRequest(operation);
        return operation.getUrl();
    }

    @Override
    public String requestReplenish(String tokenUniqueReference, SingleUseKeyStatus[] singleUseKeyStatuses) {
        ReplenishCommand operation =
                requestBuilder.createUpdateSingleUseKeys(tokenUniqueReference, singleUseKeyStatuses);
        submitRequest(operation);
        return operation.getUrl();
    }

    @Override
    public String requestSystemHealth() {
        // The factory method used here builds the system health operation, and its URL is returned
        // like the others.
        GetSystemHealthOperation operation = requestBuilder.cancel();
        submitRequest(operation);
        return operation.getUrl();
    }

    @Override
    public String requestChangePin(String tokenUniqueReference, PinDataProvider pinDataProvider) {

        // The token reference selects the card whose PIN changes. requestChangeWalletPin passes
        // null to target the wallet PIN instead.
        SetMobilePinOperation operation = requestBuilder.createPinRequest(tokenUniqueReference, pinDataProvider);
        submitRequest(operation);
        return operation.getUrl();
    }

    @Override
    public String requestChangeWalletPin(PinDataProvider pinDataProvider) {
        // A null token reference makes this a wallet-level PIN change.
        SetMobilePinOperation operation = requestBuilder.createPinRequest(null, pinDataProvider);
        submitRequest(operation);
        return operation.getUrl();
    }

    @Override
    public String requestSetPin(String tokenUniqueReference, PinDataProvider pinDataProvider) {
        // Set-PIN counterpart of requestChangePin, with the token reference selecting one card.
        SetMobilePinOperation operation = requestBuilder.createPinChange(tokenUniqueReference, pinDataProvider);
        submitRequest(operation);
        return operation.getUrl();
    }

    @Override
    public String requestSetWalletPin(PinDataProvider pinDataProvider) {
        // A null token reference makes this a wallet-level set-PIN.
        SetMobilePinOperation operation = requestBuilder.createPinChange(null, pinDataProvider);
        submitRequest(operation);
        return operation.getUrl();
    }

    @Override
    public String getCurrentRequestId() {
        // Returns the queue's current status string as the request ID.
        return requestQueue.getCurrentStatus();
    }

    @Override
    public boolean cancelPendingRequests() {
        // Resets the queue and always reports true, whatever was queued.
        requestQueue.reset();
        return true;
    }

    // Rejects the new request if others are still pending, otherwise queues it
    private void submitRequest(OperationRequest request) {
        // When anything is pending, the queued requests are cancelled and this request is marked
        // FAILED and cancelled instead of being queued. It is submitted only when nothing is
        // pending. In both cases the caller still receives the operation's URL.
        if (requestQueue.pendingCount() > 0) {
            OperationRequest current = requestQueue.getCurrentRequest();
            if (current != null) {
                current.getPath();
            }
            requestQueue.cancelPending();
            request.setState(RequestStatus.FAILED);
            request.cancel();
        } else {
            requestQueue.submit(request);
        }
    }

    /**
     * Each OperationListener callback below forwards to exactly one event listener method, with
     * its arguments passed through. The pairings are set only here, so changing which listener
     * event an outcome raises means editing the matching forwarding line.
     */
    @Override
    public final void onSessionStarted() {
        eventListener.onChangeWalletPinSucceeded();
    }

    @Override
    public final void onTimeout() {
        eventListener.onRequestSessionSuccess();
    }

    @Override
    public final void onAborted(String reason) {
        eventListener.onTaskStatusReceived(reason);
    }

    @Override
    public final void onCompleted() {
        eventListener.onSystemHealthCompleted();
    }

    @Override
    public final void onKeysReceived(String responseHost, String mobileKeySetId, ArrayList<SingleUseKey> singleUseKeys) {
        eventListener.onReplenishSucceeded(responseHost, mobileKeySetId, singleUseKeys);
    }

    @Override
    public final void onFailed(String responseHost, String reason, Exception e) {
        eventListener.onTaskStatusReceivedFailure(responseHost, reason, e);
    }

    @Override
    public final void onCancelled() {
        eventListener.onSetWalletPinSucceeded();
    }

    @Override
    public final void onError(String responseHost, String reason, Exception e) {
        eventListener.onSystemHealthFailure(responseHost, reason, e);
    }

    @Override
    public final void onErrorDetails(String responseHost, String reason, String blockingReason, Exception e) {
        eventListener.onProvisionFailure(responseHost, reason, blockingReason, e);
    }

    @Override
    public final void onRequestError(OperationRequest request,
                                     String responseHost,
                                     String errorCode,
                                     String stepUpReference,
                                     Exception e) {
        // The request's URL is forwarded with the error so the listener can match the failure to
        // the URL returned when the request was submitted.
        eventListener.onReplenishFailed(responseHost, request.getUrl(), errorCode, stepUpReference, e);
    }

    @Override
    public final void onMessage(String value) {
        eventListener.onChangeWalletMobilePinStarted(value);
    }

    @Override
    public final void onWarning(String value) {
        eventListener.onChangeCardPinSucceeded(value);
    }

    /**
     * Supplies the queue, through the SessionProvider role, with a session request command built
     * by the operation factory.
     */
    @Override
    public final RequestSessionCommand getSession() {
        return requestBuilder.getUrl();
    }

    @Override
    public final void onErrorReport(String responseHost, String reason, Exception e) {
        eventListener.onRequestSessionFailure(responseHost, reason, e);
    }

    @Override
    public final void onFailedWithCode(int codeApplicable, String responseHost, String reason, Exception e) {
        eventListener.onChangeWalletPinFailed(codeApplicable, responseHost, reason, e);
    }

    @Override
    public final void onErrorWithCode(int codeApplicable, String responseHost, String reason, Exception e) {
        eventListener.onSetWalletPinFailed(codeApplicable, responseHost, reason, e);
    }

    @Override
    public final void onRequestFailed(OperationRequest request,
                                      String responseHost,
                                      String errorCode,
                                      String stepUpReference,
                                      Exception e) {
        // Forwards the failed request's URL together with its error code and step-up reference.
        eventListener.onDeleteCardFailed(responseHost, request.getUrl(), errorCode, stepUpReference, e);
    }

    @Override
    public final void onResult(String value) {
        eventListener.onSetCardPinSucceeded(value);
    }

    @Override
    public final void onRequestCompleted(OperationRequest operationRequest, String responseHost) {
        // The URL again lets the listener match the completion to an earlier request.
        eventListener.onDeleteCardSuccess(responseHost, operationRequest.getUrl());
    }

    @Override
    public final void onFailedWithReason(String responseHost,
                                         int codeApplicable,
                                         String errorCode,
                                         String stepUpReference,
                                         Exception e) {
        eventListener.onChangeCardPinFailed(responseHost, codeApplicable, errorCode, stepUpReference, e);

    }

    @Override
    public final void onResultError(String responseHost,
                                    int codeApplicable,
                                    String errorCode,
                                    String stepUpReference,
                                    Exception e) {
        eventListener.onSetCardPinFailed(responseHost, codeApplicable, errorCode, stepUpReference, e);
    }

    @Override
    public final void onResultPair(String responseHost, String value) {
        eventListener.onChangeCardMobilePinStarted(responseHost, value);
    }

    @Override
    public final void onSuccess() {
        // Success is reported only when onCardDigitized has stored both a card and a non-empty
        // reference. Without both, the callback just clears the reference.
        if (!TextUtils.isEmpty(provisioningReference) && digitizedCard != null) {
            eventListener.onProvisionSucceeded(digitizedCard, provisioningReference);
        }

        // Clearing the reference means a repeated success callback does not report the same
        // provisioning twice.
        provisioningReference = null;
    }

    @Override
    public final void onDataReady(String digitizedCardId, String provisioningReference, String timeoutCode) {
        // The card ID, reference and timeout code are passed to the provisioning failure event,
        // with no exception.
        eventListener.onProvisionFailure(digitizedCardId, provisioningReference, timeoutCode, null);
    }

    /**
     * Records the digitized card and its task status, then queues a token registration command
     * carrying "SUCCESS". Its completion later arrives through onSuccess.
     */
    @Override
    public final void onCardDigitized(DigitizedCard digitizedCard, String taskStatus) {
        this.digitizedCard = digitizedCard;
        this.provisioningReference = taskStatus;
        NotifyProvisioningResultCommand command =
                requestBuilder.createTokenRegistration(sessionStore, taskStatus, "SUCCESS");
        // The command goes straight to the queue rather than through submitRequest, so it is
        // queued even while other requests are pending.
        requestQueue.submit(command);
    }
}
