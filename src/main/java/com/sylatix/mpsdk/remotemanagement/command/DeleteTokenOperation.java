/*
 * Sends a request to delete one token and reports the outcome to the OperationListener, keyed by
 * the token identifier. execute packs the request ID, token ID and key statuses into a
 * DeleteTokenRequest, converts it to JSON, passes that through the inherited buildRequest and
 * sends the result with executeRequest. HTTP, security and remote-management exceptions thrown on
 * that path each become a handleFailure call. processResponse marks the operation finished and
 * reports completion, while cancel reports a cancellation whose wording depends on the current
 * state. Two delete operations compare equal when their token IDs match ignoring case.
 */
package com.sylatix.mpsdk.remotemanagement.command;

import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.remotemanagement.CommunicationRetryParametersProvider;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.operation.OperationListener;
import com.sylatix.mpsdk.remotemanagement.session.SessionStore;
import com.sylatix.mpsdk.remotemanagement.queue.ProcessState;
import com.sylatix.mpsdk.remotemanagement.queue.RequestKind;
import com.sylatix.mpsdk.remotemanagement.queue.RequestStatus;
import com.sylatix.mpsdk.remotemanagement.json.request.DeleteTokenRequest;
import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;

import java.security.GeneralSecurityException;

/**
 * Delete Token operation.
 *
 * @see com.sylatix.mpsdk.remotemanagement.command.RemoteOperation
 */
public final class DeleteTokenOperation extends RemoteOperation {
    /**
     * The single use key statuses sent with the request.
     */
    private final SingleUseKeyStatus[] statuses;

    /**
     * Identifier of the token to delete.
     */
    private final String tokenId;

    /**
     * Request identifier sent with the delete token request.
     */
    private final String walletId;

    /**
     * Constructor.
     *
     * @param requestId                       operation ID
     * @param httpManagerParam                HTTP manager
     * @param cryptoParam                     RMCA
     * @param callbackParam                   session data callback
     * @param walletDataProviderParam         wallet properties provider
     * @param listenerParam                   listener property
     * @param communicationParametersProvider communication parameters provider
     * @param tokenIdParam                    the Pass ID
     * @param statusesParam                   the array of {@link SingleUseKeyStatus}
     * @param retryParamsProvider             communication retry parameters provider
     */
    public DeleteTokenOperation(final String requestId, final HttpManager httpManagerParam,
                                final RemoteManagementCrypto cryptoParam, final SessionStore callbackParam,
                                final WalletIdentificationDataProvider walletDataProviderParam,
                                final OperationListener listenerParam,
                                final CommunicationParametersProvider communicationParametersProvider,
                                final String tokenIdParam,
                                final SingleUseKeyStatus[] statusesParam,
                                final CommunicationRetryParametersProvider retryParamsProvider) {
        // Every collaborator is handed to RemoteOperation unchanged; this class keeps only the
        // token ID, the statuses and a second copy of the request ID.
        super(requestId, httpManagerParam, cryptoParam, callbackParam, walletDataProviderParam,
                listenerParam, communicationParametersProvider, retryParamsProvider);

        tokenId = tokenIdParam;
        statuses = statusesParam;
        // The operation's own request ID is stored as walletId and becomes the first argument of
        // DeleteTokenRequest in execute, so each execution sends the ID the factory generated for
        // it.
        walletId = requestId;
    }

    /**
     * {@inheritDoc}
     *
     * @see RemoteOperation#handleFailure(int, String, String, Exception)
     */
    @Override
    void handleFailure(final int failure, final String code, final String message,
                       final Exception error) {
        // The error code, state and failure type are recorded on every call, before any callback,
        // so a listener reading them during onRequestFailed sees the new values.
        errorCode = code;
        int sentState = RequestStatus.SENT;
        setState(4);
        failureType = failure;
        // The listener is told only when failure equals ProcessState.FOURTH; for any other value
        // the fields and state still change but no callback fires.
        if (failure == ProcessState.FOURTH) {
            listener.onRequestFailed(this, tokenId, errorCode, message, error);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object object) {
        boolean equals = false;
        if (object instanceof DeleteTokenOperation) {

            DeleteTokenOperation compared = (DeleteTokenOperation) object;
            // Case is ignored, so tokens "AB12" and "ab12" compare equal. A null tokenId on the
            // other object throws NullPointerException, while a null here only makes the result
            // false.
            equals = compared.tokenId.equalsIgnoreCase(tokenId);
        }
        return equals;
    }

    /**
     * {@inheritDoc}
     *
     * @see CmsDBaseResponse
     * @see RemoteOperation#processResponse(CmsDBaseResponse)
     */
    @Override
    void processResponse(final CmsDBaseResponse cmsDResponse) {
        int doneState = RequestStatus.DONE;
        // State and result type are set before the callback, so the listener already sees the
        // finished operation; the response content itself is not read.
        setState(3);
        resultType = RequestKind.MULTI;
        // The token ID fills the listener's second argument.
        listener.onRequestCompleted(this, tokenId);
    }

    /**
     * {@inheritDoc}
     *
     * @see DeleteTokenRequest
     * @see com.sylatix.mpsdk.remotemanagement.operation.OperationListener#onRequestFailed
     */
    @Override
    public void execute() {
        try {
            // The arrays and strings are passed as held; DeleteTokenRequest receives whatever
            // statuses the factory was given, including null.
            DeleteTokenRequest deleteTokenRequest =
                    new DeleteTokenRequest(walletId, tokenId, statuses);
            McbpLoggerInstance.getInstance();
            // The request's plain JSON goes into buildRequest, and that method's result is
            // serialized again to form the string that executeRequest sends.
            String encryptedRequestPayload = super
                    .buildRequest(deleteTokenRequest.buildAsJson()).buildAsJson();
            super.executeRequest(encryptedRequestPayload);
        } catch (HttpException exception) {
            // Each exception type maps to a fixed SDK error code, and every catch uses
            // ProcessState.FOURTH, so a listener is always notified when execute fails.
            handleFailure(ProcessState.FOURTH, "SDK_COMMUNICATION_ERROR",
                    "Failed to execute Delete Token HTTP request", exception);
        } catch (GeneralSecurityException exception) {
            handleFailure(ProcessState.FOURTH, "SDK_CRYPTO_OPERATION_FAILED",
                    "Failed to execute set Delete Token command", exception);
        } catch (RemoteManagementException exception) {
            // Remote-management failures keep the error code and message carried by the exception.
            handleFailure(ProcessState.FOURTH, exception.getErrorCode(), exception.getMessage(), exception);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public HttpMethod getHttpMethod() {
        // POST matches execute, which always sends a built payload.
        return HttpMethod.POST;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cancel() {
        // Three branches: an operation already in RequestStatus.FAILED or RequestStatus.CANCELLED
        // only gets a callback with a fixed message, and its state is left as it is.
        if (getState() == RequestStatus.FAILED) {
            listener.onRequestFailed(this, tokenId, "CANCELED",
                    "Another request is already in process", null);
        } else if (getState() == RequestStatus.CANCELLED) {
            listener.onRequestFailed(this, tokenId, "CANCELED",
                    "Duplicate Request", null);
        } else {
            int queuedState = RequestStatus.QUEUED;
            // Only in the last branch does the state change, to 5. failureType is set after the
            // callback, so the listener still sees the earlier value while it runs.
            setState(5);
            listener.onRequestFailed(this, tokenId, "CANCELED",
                    "Delete Token command cancelled or Could not get a valid session from CMS-D", null);
            failureType = ProcessState.FOURTH;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    String getServicePath() {
        // The path is fixed for every token; the token identifier travels only in the request
        // body.
        return "/paymentapp/1/0/delete";
    }

    @Override
    CmsDBaseResponse parseResponse(final byte[] responseBytes) {
        // Reply bytes are handed to CmsDBaseResponse.valueOf; processResponse above does not read
        // the parsed object.
        return CmsDBaseResponse.valueOf(responseBytes);
    }
}
