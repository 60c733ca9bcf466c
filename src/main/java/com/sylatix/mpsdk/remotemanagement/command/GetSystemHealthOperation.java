/*
 * Checks the server's health by sending a GET with a null payload and reports through the
 * listener's general onCompleted and onError callbacks instead of per-token ones. execute calls
 * executeRequest directly, with no request-building step, and turns HTTP, security and
 * remote-management exceptions into handleFailure calls. The operation is never retryable, and
 * equals always returns false, so no instance matches another or itself. parseResponse returns
 * null for any bytes, and processResponse never reads its argument.
 */
package com.sylatix.mpsdk.remotemanagement.command;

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
import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;

import java.security.GeneralSecurityException;

/**
 * Get System Health operation.
 *
 * @see com.sylatix.mpsdk.remotemanagement.command.RemoteOperation
 */
public final class GetSystemHealthOperation extends RemoteOperation {
    /**
     * Constructor.
     *
     * @param requestId                       operation identifier
     * @param httpManagerParam                plug of {@link HttpManager}
     * @param cryptoParam                     plugin of {@link RemoteManagementCrypto}
     * @param callbackParam                   session data store
     * @param walletDataProviderParam         wallet data provider
     * @param listenerParam                   caller's listener
     * @param communicationParametersProvider communication parameters provider
     * @param retryParamsProvider             communication retry parameters provider
     */
    public GetSystemHealthOperation(final String requestId, final HttpManager httpManagerParam,
                                    final RemoteManagementCrypto cryptoParam, final SessionStore callbackParam,
                                    final WalletIdentificationDataProvider walletDataProviderParam,
                                    final OperationListener listenerParam,
                                    final CommunicationParametersProvider communicationParametersProvider,
                                    final CommunicationRetryParametersProvider retryParamsProvider) {
        // There are no fields of its own, and every behaviour comes from the inherited state plus
        // the overrides below.
        super(requestId, httpManagerParam, cryptoParam, callbackParam, walletDataProviderParam,
                listenerParam, communicationParametersProvider, retryParamsProvider);
    }

    /**
     * {@inheritDoc}
     *
     * @see RemoteOperation#handleFailure(int, String, String, Exception)
     */
    @Override
    void handleFailure(final int failure, final String code, final String message,
                       final Exception error) {
        // The failure code, state and failure type are always recorded, but onError fires only
        // when failure equals ProcessState.FOURTH.
        errorCode = code;
        int sentState = RequestStatus.SENT;
        setState(4);
        failureType = failure;
        if (failure == ProcessState.FOURTH) {
            listener.onError(errorCode, message, error);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @return false
     */
    @Override
    public boolean isRetryable() {
        // Always false, whatever the failure, so this operation is never re-executed.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object object) {
        // Because even the same instance is unequal to itself, equality-based lookups such as
        // List.contains or List.remove never find a health operation.
        return false;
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
        // State and result type are set before onCompleted, so the listener sees the finished
        // state; no response data reaches the listener.
        setState(3);
        resultType = RequestKind.MULTI;
        listener.onCompleted();
    }

    /**
     * {@inheritDoc}
     *
     * @see com.sylatix.mpsdk.remotemanagement.operation.OperationListener#onError(String, String, Exception)
     */
    @Override
    public void execute() {
        try {
            // A null payload is passed because this request carries no data, so nothing is built
            // or passed through buildRequest first.
            executeRequest(null);
        } catch (HttpException exception) {
            // All three catches use ProcessState.FOURTH, so every failure inside execute reaches
            // onError.
            handleFailure(ProcessState.FOURTH, "SDK_COMMUNICATION_ERROR",
                    "Failed to execute Get System Health HTTP request", exception);
        } catch (GeneralSecurityException exception) {
            handleFailure(ProcessState.FOURTH, "SDK_CRYPTO_OPERATION_FAILED",
                    "Failed to execute Get System Health command", exception);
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
        // GET matches the null payload that execute passes to executeRequest.
        return HttpMethod.GET;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cancel() {
        // Operations already in RequestStatus.FAILED or RequestStatus.CANCELLED only get an
        // onError with a fixed message; their state is left as it is.
        if (getState() == RequestStatus.FAILED) {
            listener.onError("CANCELED",
                    "Another request is already in process", null);
        } else if (getState() == RequestStatus.CANCELLED) {
            listener.onError("CANCELED",
                    "Duplicate Request", null);
        } else {
            int queuedState = RequestStatus.QUEUED;
            // Any other state is changed to 5 before onError runs, and failureType is updated only
            // after the callback returns.
            setState(5);
            listener.onError("CANCELED",
                    "Get System Health command cancelled or Could not get a valid session from CMS-D", null);
            failureType = ProcessState.FOURTH;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    String getServicePath() {
        // Fixed path with no parameters, because the health check needs no identifier.
        return "/paymentapp/1/0/health";
    }

    @Override
    CmsDBaseResponse parseResponse(final byte[] responseBytes) {
        // Returns null for any input, including empty bytes; processResponse ignores its argument,
        // so that null is not dereferenced in this class.
        return null;
    }
}
