/*
 * Extends the set-PIN operation into a change-PIN one. Before the inherited send, execute encrypts
 * the current PIN under the DEK from the stored mobile keys and adds it to the shared request, so
 * the payload carries both the current and the new PIN. It tells the listener, once per instance,
 * the random request id of the started request. Failures and success go to listener callbacks that
 * differ from the base class's, while the HTTP exchange and retries stay in inherited code.
 */
package com.sylatix.mpsdk.remotemanagement.command;

import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;
import com.sylatix.mpsdk.componentinterface.remotemanagement.CommunicationRetryParametersProvider;
import com.sylatix.mpsdk.remotemanagement.operation.OperationListener;
import com.sylatix.mpsdk.remotemanagement.session.SessionStore;
import com.sylatix.mpsdk.remotemanagement.queue.ProcessState;

import java.security.GeneralSecurityException;

public final class ChangeMobilePinOperation extends SetMobilePinOperation {

    /**
     * Set after the first start notification, so repeated execute calls on the same instance
     * report the request id only once; a new instance starts with false.
     */
    private boolean startNotified;

    /**
     * Instantiates a new Change Mobile PIN Service request.
     *
     * @param baseUrl        the service base url
     * @param httpManager    the http manager
     * @param crypto         the crypto adapter
     * @param sessionStore   the session store
     * @param walletIdentificationDataProvider the wallet identification data provider
     * @param listener       operation listener
     * @param communicationParameters the communication parameters provider
     * @param sessionId      remote management session id
     * @param pinDataProvider provider of the encrypted PINs
     * @param retryParams    communication retry parameters
     */
    public ChangeMobilePinOperation(String baseUrl, HttpManager httpManager,
                                    RemoteManagementCrypto crypto, SessionStore sessionStore,
                                    WalletIdentificationDataProvider walletIdentificationDataProvider,
                                    OperationListener listener,
                                    CommunicationParametersProvider communicationParameters,
                                    String sessionId,
                                    PinDataProvider pinDataProvider,
                                    CommunicationRetryParametersProvider retryParams) {
        // All other state, including the random request id and the shared pinRequest, is built by
        // the superclass constructor.
        super(baseUrl, httpManager, crypto, sessionStore, walletIdentificationDataProvider,
                listener, communicationParameters, sessionId, pinDataProvider, retryParams);
    }

    @Override
    public final boolean equals(final Object obj) {

        if (obj instanceof ChangeMobilePinOperation) {
            final ChangeMobilePinOperation operationRequest = (ChangeMobilePinOperation) obj;
            // Matches only other change-PIN operations and compares session ids ignoring case, so
            // two instances with different request ids are equal when their session ids agree.
            return operationRequest.pinSessionId.equalsIgnoreCase(this.pinSessionId);
        }

        return false;
    }

    @Override
    protected final void notifyFailure(int code, String errorCode, String message, Exception causeDetail) {
        // A CANCELED code gets a prefix, so cancel's "Duplicate Request" reaches the listener as
        // "Change Pin request is cancelled or Duplicate Request".
        if (errorCode.equals("CANCELED")) {
            message = "Change Pin request is cancelled or " + message;
        }
        // With a session id the listener receives it through onFailedWithReason; without one,
        // onErrorWithCode receives only the code, texts and cause.
        if (pinSessionId != null) {
            listener.onFailedWithReason(pinSessionId, code, errorCode, message,
                    causeDetail);
        } else {
            listener.onErrorWithCode(code, errorCode, message, causeDetail);
        }
    }

    @Override
    public final void execute() {
        try {
            RMKekEncryptedMobileKeys encryptedMobileKeys = communicationParams.getEncryptedMobileKeys();
            // Without mobile keys there is no DEK to encrypt the PIN under, so the request fails
            // as FOURTH before anything is built or sent.
            if (encryptedMobileKeys == null) {
                handleFailure(ProcessState.FOURTH,
                        "MOBILE_KEYS_MISSING", "Failed to execute change PIN command", null);
                return;
            }
            DekEncryptedData encryptedCurrentPin = crypto.encryptPinBlockWithDek(encryptedMobileKeys.getEncryptedDek(), walletIdProvider,
                    pinDataProvider.getEncryptedCurrentPin());
            // The current PIN must be set before super.execute, which adds the new PIN and then
            // serialises pinRequest, so both PINs end up in the same JSON body.
            pinRequest.setCurrentMobilePin(encryptedCurrentPin);
            if (!startNotified){
                if (pinSessionId != null) {
                    listener.onResultPair(pinSessionId, this.requestId);
                } else {
                    listener.onMessage(this.requestId);
                }
                startNotified = true;
            }
            // super.execute catches its own HTTP, crypto and remote errors, so the catch below
            // only sees failures of the current-PIN encryption above.
            super.execute();
        } catch (GeneralSecurityException securityException) {
            handleFailure(ProcessState.FOURTH,
                    "SDK_CRYPTO_OPERATION_FAILED",
                    "Failed to execute change PIN command", securityException);
        }
    }

    /**
     * Notify pin set.
     */
    @Override
    protected final void notifyPinSet() {
        // Success is reported as onSessionStarted when there is no session id and as onWarning
        // with the id otherwise, in place of the base class's onCancelled and onResult calls.
        if (pinSessionId == null) {
            listener.onSessionStarted();
        } else {
            listener.onWarning(pinSessionId);
        }
    }
}
