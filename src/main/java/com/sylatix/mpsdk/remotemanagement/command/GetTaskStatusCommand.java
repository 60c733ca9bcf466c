/*
 * Sends a request to CMS-D for the status of one task, identified by the task id given at
 * construction. execute() wraps the task id and the URL into a request and passes its JSON through
 * buildRequest to get an encrypted envelope. It then posts that envelope with executeRequest.
 * parseResponse turns reply bytes into a GetTaskStatusResponse, which processResponse casts back
 * and hands to the listener. Each of the three checked exceptions from that chain becomes a
 * handleFailure call with ProcessState.FOURTH, which records the error and notifies the listener;
 * most public methods only delegate to RemoteOperation and are overridden to make them final.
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
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDRequest;
import com.sylatix.mpsdk.remotemanagement.json.request.GetTaskStatusRequest;
import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;
import com.sylatix.mpsdk.remotemanagement.json.response.GetTaskStatusResponse;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;

import java.security.GeneralSecurityException;

public final class GetTaskStatusCommand extends RemoteOperation
{
    /**
     * Task id sent in every request built by execute(); it is fixed at construction and never
     * changed.
     */
    private final String mTaskId;

    public GetTaskStatusCommand( String pSessionId, HttpManager pHttpManager,
            RemoteManagementCrypto pRemoteManagementCrypto, SessionStore pSessionStore, WalletIdentificationDataProvider pWalletIdentificationDataProvider,
            OperationListener pOperationListener, CommunicationParametersProvider pCommunicationParametersProvider, String pTaskId,
            CommunicationRetryParametersProvider pCommunicationRetryParametersProvider )
    {
        super( pSessionId, pHttpManager, pRemoteManagementCrypto, pSessionStore, pWalletIdentificationDataProvider, pOperationListener,
                pCommunicationParametersProvider, pCommunicationRetryParametersProvider );

        mTaskId = pTaskId;
    }

    @SuppressWarnings ( "nls" )
    @Override
    final String getServicePath()
    {
        // Relative endpoint only, unlike RequestSessionCommand, which builds its full path itself
        // in getPath.
        return "/paymentapp/1/0/getTaskStatus";
    }

    @Override
    final void processResponse( CmsDBaseResponse pResponse )
    {
        // The cast holds because parseResponse in this class always returns a
        // GetTaskStatusResponse; any other CmsDBaseResponse passed in would throw
        // ClassCastException.
        final GetTaskStatusResponse xResponse = (GetTaskStatusResponse) pResponse;

        // State and resultType are set before the listener is called, so a callback that reads
        // getState() already sees 3.
        setState( 3 );
        resultType = RequestKind.MULTI;
        // The status from the reply is handed to onAborted; no other listener method is called on
        // this path.
        listener.onAborted( xResponse.getStatus() );
    }

    @Override
    final void handleFailure( int pFailureType, String pErrorCode, String pMessage, Exception pException )
    {
        // errorCode, state 4 and failureType are stored for every failure, but the listener hears
        // about it only when the type is ProcessState.FOURTH; other types just update these
        // fields.
        errorCode = pErrorCode;

        setState( 4 );
        failureType = pFailureType;
        if ( pFailureType == ProcessState.FOURTH )
        {
            listener.onFailed( pErrorCode, pMessage, pException );
        }
    }

    @Override
    final CmsDBaseResponse parseResponse( byte[] pJsonData )
    {
        return GetTaskStatusResponse.valueOf( pJsonData );
    }

    @Override
    public final boolean equals( Object xObject )
    {
        // Any two GetTaskStatusCommand instances compare equal whatever their task ids, since no
        // field is compared.
        return xObject instanceof GetTaskStatusCommand;
    }

    @Override
    public final int getRetryCount()
    {
        return super.getRetryCount();
    }

    @Override
    public final int getMaxRetries()
    {
        return super.getMaxRetries();
    }

    @Override
    public final String getRequestId()
    {
        return super.getRequestId();
    }

    @Override
    public final int getState()
    {
        return super.getState();
    }

    @Override
    public final void execute()
    {
        try
        {
            // Construct the custom data object
            GetTaskStatusRequest xTaskStatusRequest = new GetTaskStatusRequest( getUrl(), mTaskId );
            McbpLoggerInstance.getInstance();

            // Build the request including encrypted data
            final CmsDRequest xCmsDRequest = buildRequest( xTaskStatusRequest.buildAsJson() );

            // The encrypted envelope is serialized to JSON again, and this outer string, not the
            // plain task status JSON, is what gets posted.
            final String xPayload = xCmsDRequest.buildAsJson();

            // Create and post HTTP request to CMS-D
            executeRequest( xPayload );
        }
        catch ( final HttpException pException )
        {
            // All three catch blocks pass ProcessState.FOURTH, so each of these errors reaches the
            // listener's onFailed.
            handleFailure( ProcessState.FOURTH, "SDK_COMMUNICATION_ERROR", "Failed to execute Get Task Status HTTP request", pException );
        }
        catch ( final GeneralSecurityException pException )
        {
            handleFailure( ProcessState.FOURTH, "SDK_CRYPTO_OPERATION_FAILED", "Failed to execute set  Get Task Status command", pException );
        }
        catch ( RemoteManagementException pException )
        {
            // RemoteManagementException already carries its own code and message, so they are
            // passed on unchanged instead of a fixed SDK code.
            handleFailure( ProcessState.FOURTH, pException.getErrorCode(), pException.getMessage(), pException );
        }
    }

    @Override
    public final String getUrl()
    {
        return super.getUrl();
    }

    @Override
    public final CmsDRequest buildRequest( String pMessageAsJson ) throws GeneralSecurityException
    {
        return super.buildRequest( pMessageAsJson );
    }

    @Override
    public final HttpMethod getHttpMethod()
    {
        // Always POST, matching the encrypted JSON body that execute() sends.
        return HttpMethod.POST;
    }

    @Override
    public final boolean isRetryable()
    {
        return super.isRetryable();
    }

    @Override
    public final int getTimeout()
    {
        return super.getTimeout();
    }

    @Override
    public final String getPath()
    {
        return super.getPath();
    }

    @Override
    public final void executeRequest( String pRequestToJsonString )
            throws HttpException, GeneralSecurityException, RemoteManagementException
    {
        super.executeRequest( pRequestToJsonString );
    }

    @Override
    public final void setResult( int pResultType )
    {
        super.setResult( pResultType );
    }

    @Override
    public final void setState( int pState )
    {
        super.setState( pState );
    }

    @Override
    public final void cancel()
    {
        // Branches on the current state: a queued command only notifies the listener and keeps its
        // state, as does one already cancelled, while any other state is moved to 5 first.
        if ( getState() == RequestStatus.QUEUED )
        {
            listener.onFailed( "CANCELED", "Another request is already in process", null );
        }
        else if ( getState() == RequestStatus.CANCELLED )
        {
            // A command already in RequestStatus.CANCELLED reports a duplicate request and is left
            // unchanged.
            listener.onFailed( "CANCELED", "Duplicate Request", null );
        }
        else
        {
            setState( 5 );
            listener.onFailed( "CANCELED",
                    "Get Task Status command cancelled or Could not get a valid " + "session from " + "CMS-D", null );
            // failureType is set only after the listener returns, so a callback that reads it
            // during onFailed still sees the earlier value.
            failureType = ProcessState.FOURTH;

        }
    }
}
