/*
 * Asks CMS-D to open a session, naming the wallet by its payment app instance id and provider id.
 * It also sends the key set id of the encrypted mobile keys. Unlike the other two commands, the
 * request JSON is posted without buildRequest, the full path is built here from the service URL,
 * and the command reports itself as never retryable. execute() stops early with
 * MOBILE_KEYS_MISSING when no communication parameters exist, and later errors go through
 * handleFailure, which rewrites FOURTH and SECOND failure types to THIRD before calling
 * onErrorReport. A reply is never parsed, and processResponse reports it through onTimeout.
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
import com.sylatix.mpsdk.remotemanagement.json.request.RequestSessionRequest;
import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;

import java.security.GeneralSecurityException;

public final class RequestSessionCommand extends RemoteOperation
{

    public RequestSessionCommand( String pSessionId, HttpManager pHttpManager, RemoteManagementCrypto pRemoteManagementCrypto, SessionStore sessionStore,
            WalletIdentificationDataProvider pWalletIdentificationDataProvider, OperationListener pOperationListener,
            CommunicationParametersProvider pCommunicationParametersProvider, CommunicationRetryParametersProvider pCommunicationRetryParametersProvider )
    {
        super( pSessionId, pHttpManager, pRemoteManagementCrypto, sessionStore, pWalletIdentificationDataProvider, pOperationListener,
                pCommunicationParametersProvider, pCommunicationRetryParametersProvider );
    }


    /**
     * Returns null without reading the bytes; processResponse never uses its argument, so nothing
     * here dereferences that null.
     */
    @Override
    final CmsDBaseResponse parseResponse( byte[] pJsonData )
    {
        // No response expected
        return null;
    }

    @Override
    final void processResponse( CmsDBaseResponse pResponse )
    {
        setState( 3 );
        // resultType is RequestKind.SINGLE here, while the task status and notify commands use
        // MULTI.
        resultType = RequestKind.SINGLE;
        listener.onTimeout();
    }

    @Override
    final void handleFailure( int pFailureType, String pErrorCode, String pMessage, Exception pException )
    {
        errorCode = pErrorCode;
        setState( 4 );
        // The given type is stored and then overwritten with THIRD for FOURTH or SECOND; for
        // example the MOBILE_KEYS_MISSING path passes FOURTH and leaves THIRD stored.
        failureType = pFailureType;
        if ( pFailureType == ProcessState.FOURTH || pFailureType == ProcessState.SECOND )
        {
            failureType = ProcessState.THIRD;
            listener.onErrorReport( pErrorCode, pMessage, pException );
        }
    }


    @SuppressWarnings ( "nls" )
    @Override
    final String getServicePath()
    {
        return "/paymentapp/1/0/requestSession";
    }


    @Override
    public final boolean equals( Object xObject )
    {
        // Any RequestSessionCommand equals any other, since no fields are compared.
        if ( xObject instanceof RequestSessionCommand )
        {
            return true;

        }
        return false;
    }

    @Override
    public final void execute()
    {
        // Checked before the request is built because getEncryptedMobileKeys() is dereferenced
        // below; no exception exists on this path, so null is passed.
        if ( !communicationParams.hasCommunicationParameters() )
        {
            handleFailure( ProcessState.FOURTH, "MOBILE_KEYS_MISSING", "Failed to execute request session command", null );
            return;
        }

        try
        {

            RequestSessionRequest xRequestSessionData = new RequestSessionRequest( new String( walletIdProvider.getPaymentAppInstanceId() ),
                    new String( walletIdProvider.getPaymentAppProviderId() ),
                    communicationParams.getEncryptedMobileKeys().getKeySetId() );
            McbpLoggerInstance.getInstance();

            // The plain request JSON goes straight to executeRequest with no buildRequest step, so
            // this body is not wrapped in a CmsDRequest envelope.
            executeRequest( xRequestSessionData.buildAsJson() );


        }
        catch ( HttpException pException )
        {
            handleFailure( ProcessState.FOURTH, "SDK_COMMUNICATION_ERROR", "Failed to execute Session HTTP request", pException );
        }
        catch ( GeneralSecurityException pException )
        {
            handleFailure( ProcessState.FOURTH, "SDK_CRYPTO_OPERATION_FAILED", "Failed to execute request session command", pException );
        }
        catch ( RemoteManagementException pException )
        {
            handleFailure( ProcessState.FOURTH, pException.getErrorCode(), pException.getMessage(), pException );
        }
    }


    @Override
    public final HttpMethod getHttpMethod()
    {
        return HttpMethod.POST;
    }

    @SuppressWarnings ( "nls" )
    @Override
    public final String getPath()
    {
        // Full endpoint is the service URL with the same path that getServicePath returns appended
        // directly; no separator is added, so a URL ending in a slash yields a double slash.
        return new StringBuilder().append( communicationParams.getRemoteManagementServiceUrl() ).append( "/paymentapp/1/0/requestSession" ).toString();
    }

    @Override
    public final boolean isRetryable()
    {
        // Returns false whatever retry parameters were passed to the constructor.
        return false;
    }

    @Override
    public final void cancel()
    {
        // Sets state 5 without checking the current state, and stores FOURTH rather than THIRD as
        // the failure type because the rewrite in handleFailure is not applied here.
        setState( 5 );
        listener.onErrorReport( "CANCELED", "Request Session command cancelled", (Exception) null );
        failureType = ProcessState.FOURTH;
    }
}
