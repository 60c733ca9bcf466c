/*
 * Reports the outcome of a provisioning task back to CMS-D. The task id and a result that arrives
 * already encrypted are put into a notify request, whose JSON buildRequest encrypts again before
 * executeRequest posts it. The reply is parsed only as a plain CmsDBaseResponse, and any reply
 * that reaches processResponse counts as success. Errors from building, encrypting or posting go
 * to handleFailure with ProcessState.FOURTH, which reports them with the task id through
 * onDataReady, while cancel() reports through onErrorDetails; equals never matches, not even the
 * same instance.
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
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDRequest;
import com.sylatix.mpsdk.remotemanagement.json.request.NotifyProvisionRequest;
import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;

import java.security.GeneralSecurityException;

public final class NotifyProvisioningResultCommand extends RemoteOperation
{
    /**
     * Sent in the request and also passed to the listener on failure and on cancel, letting the
     * listener match each report to its task.
     */
    private String mTaskId;
    private String mExtraData;
    private String mExtraInfo;

    /**
     * This class does not touch the result; it goes into the request as given, and buildRequest
     * then encrypts the whole request JSON around it.
     */
    private String mEncryptedResult;

    public NotifyProvisioningResultCommand( String pSessionId, HttpManager pHttpManager,
            RemoteManagementCrypto pRemoteManagementCrypto, SessionStore pSessionStore, WalletIdentificationDataProvider pWalletIdentificationDataProvider,
            OperationListener pOperationListener, CommunicationParametersProvider pCommunicationParametersProvider, String pTaskId,
            String pEncryptedResult, CommunicationRetryParametersProvider pCommunicationRetryParametersProvider )
    {
        super( pSessionId, pHttpManager, pRemoteManagementCrypto, pSessionStore, pWalletIdentificationDataProvider, pOperationListener,
                pCommunicationParametersProvider, pCommunicationRetryParametersProvider );

        mTaskId = pTaskId;
        mExtraData = null;
        mExtraInfo = null;
        mEncryptedResult = pEncryptedResult;
    }

    @SuppressWarnings ( "nls" )
    @Override
    final String getServicePath()
    {
        return "/paymentapp/1/0/notifyProvisioningResult";
    }

    @Override
    final void processResponse( CmsDBaseResponse pResponse )
    {
        // The parsed response is not read; reaching this method counts as success whatever the
        // reply contains.
        setState( 3 );
        resultType = RequestKind.MULTI;
        listener.onSuccess();
    }

    @Override
    final void handleFailure( int pFailureType, String pErrorCode, String pMessage, Exception pException )
    {
        // Same bookkeeping as the other commands, but the listener gets the task id, code and
        // message through onDataReady, and the exception is not forwarded.
        errorCode = pErrorCode;

        setState( 4 );
        failureType = pFailureType;
        if ( pFailureType == ProcessState.FOURTH )
        {
            listener.onDataReady( mTaskId, pErrorCode, pMessage );

        }
    }

    @Override
    final CmsDBaseResponse parseResponse( byte[] pJsonData )
    {
        // Only the common response fields are parsed, as processResponse needs nothing from the
        // reply body.
        return CmsDBaseResponse.valueOf( pJsonData );
    }

    @Override
    public final boolean equals( Object xObject )
    {
        // Always false, even when xObject is this same instance.
        return false;
    }

    @Override
    public final void execute()
    {
        try
        {
            // Construct the custom data object
            NotifyProvisionRequest xPostRequestNotifyProvisioningResult = new NotifyProvisionRequest( mTaskId, getUrl(), null, null, mEncryptedResult );
            McbpLoggerInstance.getInstance();


            // Plain request JSON is produced first and becomes the input that buildRequest
            // encrypts in the next step.
            final String xPayload = xPostRequestNotifyProvisioningResult.buildAsJson();

            // Build the request including encrypted data
            final CmsDRequest xCmsDRequest = buildRequest( xPayload );

            // The envelope's own JSON is the body handed to executeRequest.
            final String xBody = xCmsDRequest.buildAsJson();

            // Create and post HTTP request to CMS-D

            executeRequest( xBody );


        }
        catch ( HttpException pException )
        {
            // Every catch passes ProcessState.FOURTH, so each of these errors reaches onDataReady.
            handleFailure( ProcessState.FOURTH, "SDK_COMMUNICATION_ERROR", "Failed to execute Notify Provision Result HTTP request", pException );
        }
        catch ( GeneralSecurityException pException )
        {
            handleFailure( ProcessState.FOURTH, "SDK_CRYPTO_OPERATION_FAILED", "Failed to execute Notify Provision Result command", pException );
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

    @Override
    public final void cancel()
    {
        // No state check is made, so repeated calls each set state 5 and notify the listener
        // again; failureType is written only after onErrorDetails returns.
        setState( 5 );
        listener.onErrorDetails( mTaskId, "CANCELED", "Notify Provisioning Result command cancelled or Could not get a valid session from " + "CMS-D",
                null );
        failureType = ProcessState.FOURTH;
    }
}
