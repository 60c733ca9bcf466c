/*
 * Implements the change-PIN remote command on top of RemoteOperation. execute encrypts the new PIN
 * under the DEK and puts it into the ChangeMobilePinRequest built at construction, then wraps that
 * JSON with buildRequest and sends it with executeRequest. The decrypted reply is parsed as a
 * ChangeMobilePinResponse, and its result string sets the state and calls the listener. FOURTH
 * failures, thrown exceptions and cancel reach the listener through notifyFailure, while most
 * inherited methods are re-declared final and only delegate, so subclasses can change execute,
 * notifyPinSet, notifyFailure and equals but not the shown HTTP, crypto and state handling.
 */
package com.sylatix.mpsdk.remotemanagement.command;

import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.remotemanagement.CommunicationRetryParametersProvider;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDRequest;
import com.sylatix.mpsdk.remotemanagement.json.request.ChangeMobilePinRequest;
import com.sylatix.mpsdk.remotemanagement.json.response.ChangeMobilePinResponse;
import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;
import com.sylatix.mpsdk.remotemanagement.operation.OperationListener;
import com.sylatix.mpsdk.remotemanagement.session.SessionStore;
import com.sylatix.mpsdk.remotemanagement.queue.ProcessState;
import com.sylatix.mpsdk.remotemanagement.queue.RequestKind;
import com.sylatix.mpsdk.remotemanagement.queue.RequestStatus;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;

import java.security.GeneralSecurityException;
import java.util.UUID;

/**
 * Set Mobile PIN remote operation.
 */
public class SetMobilePinOperation extends RemoteOperation {

    // Service path of the request
    private static final String URL_PATH = "/paymentapp/1/0/changeMobilePin";
    /**
     * Supplies the encrypted PIN blocks; this class reads only the new PIN.
     */
    protected final PinDataProvider pinDataProvider;
    /**
     * The session ID.
     */
    protected String pinSessionId;

    /**
     * Randomly generated ID of this request.
     */
    protected String requestId;
    /**
     * Corresponding Change Mobile PIN request.
     */
    protected ChangeMobilePinRequest pinRequest;
    /**
     * Server result strings, compared ignoring case in processResponse.
     */
    private final String successResult = "SUCCESS";
    private final String incorrectPinResult = "INCORRECT_PIN";
    private final String invalidInputResult = "INVALID_INPUT";

    /**
     * Instantiates a new Set Mobile PIN Service request.
     *
     * @param mobileId       the mobile id
     * @param httpManager    the http adapter
     * @param crypto         the crypto adapter
     * @param sessionStore   the session store
     * @param walletIdentificationDataProvider the wallet identification data provider
     * @param listener       operation listener
     * @param communicationParameters the communication parameters provider
     * @param sessionId      remote management session id
     * @param pinDataProvider provider of the encrypted PINs
     * @param retryParams    communication retry parameters
     */
    public SetMobilePinOperation(final String mobileId,
                                 final HttpManager httpManager,
                                 final RemoteManagementCrypto crypto,
                                 final SessionStore sessionStore,
                                 final WalletIdentificationDataProvider walletIdentificationDataProvider,
                                 final OperationListener listener,
                                 final CommunicationParametersProvider communicationParameters,
                                 final String sessionId,
                                 final PinDataProvider pinDataProvider,
                                 final CommunicationRetryParametersProvider retryParams) {

        // getUrl, used below, returns the mobileId that this call stores.
        super(mobileId, httpManager, crypto, sessionStore, walletIdentificationDataProvider, listener, communicationParameters, retryParams);

        this.pinSessionId = sessionId;
        // A new random id for each instance, so operations with equal session ids still have
        // distinct request ids.
        this.requestId = UUID.randomUUID().toString();
        this.pinDataProvider = pinDataProvider;

        // The request is created once and reused; execute only fills in PIN fields, so running the
        // same instance again keeps its ids.
        this.pinRequest = new ChangeMobilePinRequest(getUrl(), this.pinSessionId, this.requestId);
        McbpLoggerInstance.getInstance();
    }

    @Override
    final String getServicePath() {
        return URL_PATH;
    }

    @Override
    final CmsDBaseResponse parseResponse(byte[] deserializeResponse) {
        // The decrypted bytes are read as a change-PIN response, which processResponse depends on
        // when it casts.
        return ChangeMobilePinResponse.valueOf(deserializeResponse);
    }

    @Override
    final void handleFailure(
            int type, final String err_code,
                        final String err_desc, final Exception exception) {
        // Every failure records its code and stores state 4, but only FOURTH reaches the listener,
        // always with code -1. FIRST and SECOND are only kept in failureType, which getRetryCount
        // returns.
        this.errorCode = err_code;
        setState(4);
        this.failureType = type;
        if (type == ProcessState.FOURTH) {
            notifyFailure(-1, err_code, err_desc, exception);
        }
    }

    @Override
    public boolean equals(final Object obj) {
        // Any SetMobilePinOperation, subclasses included, matches when the session ids agree
        // ignoring case.
        if (obj instanceof SetMobilePinOperation) {
            final SetMobilePinOperation operationRequest = (SetMobilePinOperation) obj;
            return operationRequest.pinSessionId.equalsIgnoreCase(this.pinSessionId);
        }

        return false;
    }

    @Override
    final void processResponse(CmsDBaseResponse response) {
        ChangeMobilePinResponse pinResponse = (ChangeMobilePinResponse) response;
        // SUCCESS stores state 3 and resultType MULTI before notifyPinSet is called.
        if (pinResponse.getResult().equalsIgnoreCase(successResult)) {
            setState(3);
            this.resultType = RequestKind.MULTI;

            notifyPinSet();
        } else if (pinResponse.getResult().equalsIgnoreCase(incorrectPinResult)) {
            // INCORRECT_PIN passes the server's remaining tries as the failure code, e.g. 2 tries
            // left arrive as code 2. Any other result string leaves state and listener untouched.
            setState(4);
            this.failureType = ProcessState.FOURTH;
            notifyFailure(pinResponse.getMobilePinTriesRemaining(),
                    "INCORRECT_MOBILE_PIN",
                    "Incorrect current PIN supplied to set/change PIN request", null);
        }
    }

    @Override
    public final int getRetryCount() {
        // These final delegates keep the RemoteOperation behaviour; each reads or sets the same
        // field as its base method.
        return super.getRetryCount();
    }

    @Override
    public final int getMaxRetries() {
        return super.getMaxRetries();
    }

    @Override
    public final String getRequestId() {
        return super.getRequestId();
    }

    @Override
    public final int getState() {
        return super.getState();
    }

    @Override
    public void execute() {
        try {
            // The key set is checked before encrypting, so a missing one fails as
            // MOBILE_KEYS_MISSING rather than as a crypto error.
            if (!communicationParams.hasCommunicationParameters()) {
                handleFailure(ProcessState.FOURTH,
                        "MOBILE_KEYS_MISSING", "Failed to execute set pin command", null);
                return;
            }
            // The new PIN is encrypted under the DEK from the stored mobile keys together with the
            // wallet identification data.
            final DekEncryptedData encryptedNewPin = crypto.encryptPinBlockWithDek(
                    communicationParams.getEncryptedMobileKeys().getEncryptedDek(),
                    walletIdProvider, pinDataProvider.getEncryptedNewPin());
            pinRequest.setNewMobilePin(encryptedNewPin);

            // The plain request JSON is encrypted and signed into an envelope, and the envelope's
            // JSON is what goes over HTTP; building it also increments the session attempt
            // counter.
            final CmsDRequest setPinOperation = buildRequest(pinRequest.buildAsJson());
            executeRequest(setPinOperation.buildAsJson());
        } catch (HttpException httpException) {
            handleFailure(ProcessState.FOURTH,
                    "SDK_COMMUNICATION_ERROR", "Failed to execute Set PIN HTTP request", httpException);
        } catch (GeneralSecurityException securityException) {
            handleFailure(ProcessState.FOURTH,
                    "SDK_CRYPTO_OPERATION_FAILED", "Failed to execute set PIN command", securityException);
        } catch (RemoteManagementException remoteManagementException) {
            handleFailure(ProcessState.FOURTH,
                    remoteManagementException.getErrorCode(), remoteManagementException.getMessage(), remoteManagementException);
        }
    }

    /**
     * Notify pin set.
     */
    protected void notifyPinSet() {
        // Success goes to onCancelled when there is no session id and to onResult with the id
        // otherwise.
        if (pinSessionId == null) {
            listener.onCancelled();
        } else {
            listener.onResult(this.pinSessionId);
        }
    }

    @Override
    public final String getUrl() {
        return super.getUrl();
    }

    @Override
    public final CmsDRequest buildRequest(String json) throws GeneralSecurityException {
        return super.buildRequest(json);
    }

    @Override
    public final HttpMethod getHttpMethod() {
        // Always sent as POST.
        return HttpMethod.POST;
    }

    @Override
    public final boolean isRetryable() {
        return super.isRetryable();
    }

    @Override
    public final int getTimeout() {
        return super.getTimeout();
    }

    @Override
    public final String getPath() {
        return super.getPath();
    }

    @Override
    public final void executeRequest(String json) throws HttpException, GeneralSecurityException, RemoteManagementException {
        super.executeRequest(json);
    }

    @Override
    public final void setResult(int result) {
        super.setResult(result);
    }

    @Override
    public final void setState(int requestStatus) {
        super.setState(requestStatus);
    }

    /**
     * Notifies the listener of a failure.
     *
     * @param code        the remaining PIN tries, or -1
     * @param errorCode   the error code of the result
     * @param message     error text
     * @param causeDetail the cause detail
     */
    protected void notifyFailure(int code, String errorCode, String message, Exception causeDetail) {
        // A CANCELED code gets a prefix, so the text reads, for example, "Change Pin request is
        // cancelled or Duplicate Request".
        if (errorCode.equals("CANCELED")) {
            message = "Change Pin request is cancelled or " + message;
        }
        // The listener method depends on the session id: onResultError receives it, while
        // onFailedWithCode gets only the code, texts and cause.
        if (pinSessionId != null) {
            listener.onResultError(pinSessionId, code, errorCode, message,
                    causeDetail);
        } else {
            listener.onFailedWithCode(code, errorCode, message, causeDetail);
        }
    }

    @Override
    public final void cancel() {
        // An operation already in FAILED only reports and keeps its state; one already CANCELLED
        // reports a duplicate in the same way.
        if (getState() == RequestStatus.FAILED) {
            notifyFailure(-1, "CANCELED", "Another request is already in process", null);
            return;
        }
        if (getState() == RequestStatus.CANCELLED) {
            notifyFailure(-1, "CANCELED", "Duplicate Request", null);
            return;
        }
        // Otherwise state 5 is stored first, the listener is told next, and failureType is set to
        // FOURTH last.
        setState(5);
        notifyFailure(-1, "CANCELED", "Could not get a valid session from CMS-D", null);
        this.failureType = ProcessState.FOURTH;
    }
}
