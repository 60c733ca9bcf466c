/*
 * Requests a card profile for the token held in the session store and turns the reply into a
 * digitized card. execute may first install the supplied RemoteSession into the store. It then
 * wraps a ProvisionRequest through buildRequest and sends it with executeRequest, after which the
 * base class uses parseResponse and processResponse on the reply. processResponse builds the card
 * from the profile, the optional ICC KEK and the stored encrypted DEK, and reports it through
 * onCardDigitized. Failures and cancellation reach the listener's onErrorDetails, keyed by the
 * token reference.
 */
package com.sylatix.mpsdk.remotemanagement.command;

import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;
import com.sylatix.mpsdk.componentinterface.remotemanagement.CommunicationRetryParametersProvider;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.operation.OperationListener;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;
import com.sylatix.mpsdk.remotemanagement.session.SessionStore;
import com.sylatix.mpsdk.remotemanagement.queue.ProcessState;
import com.sylatix.mpsdk.remotemanagement.queue.RequestStatus;
import com.sylatix.mpsdk.remotemanagement.queue.RequestKind;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDRequest;
import com.sylatix.mpsdk.remotemanagement.json.profile.DomainProfileBuilder;
import com.sylatix.mpsdk.remotemanagement.json.request.ProvisionRequest;
import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;
import com.sylatix.mpsdk.remotemanagement.json.response.ProvisionResponse;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;

import java.security.GeneralSecurityException;

public class ProvisionCommand extends RemoteOperation {

    /**
     * Log tag built from "REMOTE MANAGEMENT | " followed by the fully qualified class name.
     */
    private final LogUtils logger9;
    /**
     * Session offered to execute; it is installed only when it has session data and reports itself
     * valid.
     */
    private RemoteSession keyExchanger;
    /**
     * Read once in the constructor from the store's current session, so it does not follow a
     * session that execute installs later.
     */
    private String tokenReference;

    public ProvisionCommand(String s, HttpManager httpmanager, RemoteManagementCrypto remotemanagementcrypto, SessionStore sessionstore, WalletIdentificationDataProvider walletidentificationdataprovider, OperationListener operationlistener, CommunicationParametersProvider communicationparametersprovider, CommunicationRetryParametersProvider communicationretryparametersprovider, RemoteSession remotesession) {
        super(s, httpmanager, remotemanagementcrypto, sessionstore, walletidentificationdataprovider, operationlistener, communicationparametersprovider, communicationretryparametersprovider);
            logger9 = LogUtils.getInstance((new StringBuilder()).append("REMOTE MANAGEMENT | ").append(ProvisionCommand.class.getName()).toString());
            keyExchanger = remotesession;
            // Requires the session store to already hold a session with session data at
            // construction time; otherwise this chain fails here rather than in execute.
            tokenReference = sessionstore.getSession().getSessionData().getTokenUniqueReference();
          
    }

    @Override
    final CmsDBaseResponse parseResponse(byte[] abyte0) {
        // processResponse casts the result to ProvisionResponse, so this must keep returning that
        // type.
        return ProvisionResponse.valueOf(abyte0);
    }

    @Override
    final void handleFailure(int i, String s, String s1, Exception exception) {
        // Records the code and the failure type and moves to state 4; only ProcessState.FOURTH
        // reaches the listener, so other types are recorded without notification.
        errorCode = s;
        super.setState(4);
        failureType = i;
        if (failureType == ProcessState.FOURTH)  {
            listener.onErrorDetails(tokenReference, s, s1, exception);
          }
    }

    @Override
    final void processResponse(CmsDBaseResponse cmsdbaseresponse) {
        ProvisionResponse provisionresponse = (ProvisionResponse)cmsdbaseresponse;
        DekEncryptedData dekencrypteddata;
        RMKekEncryptedData rmkekencrypteddata;
       if(!communicationParams.hasCommunicationParameters()){
            handleFailure(ProcessState.FOURTH, "MOBILE_KEYS_MISSING", "Failed to decrypt provision response", null);
    }
        try {
            String s = provisionresponse.getIccKek();
            dekencrypteddata = null;
            // A null or blank ICC KEK leaves dekencrypteddata null and the profile is built
            // without it; for example "  " trims to empty, so hasWhiteSpaces is true and the
            // conversion is skipped.
            if(s != null)
            {
                boolean hasWhiteSpaces = s.trim().isEmpty();
         
                if(!hasWhiteSpaces)
                {
                    ByteArray bytearray = ByteArray.of(s);
                    dekencrypteddata = new DekEncryptedData(bytearray.getBytes());
                }
            }
            // The DEK from the stored encrypted mobile keys goes to DomainProfileBuilder together
            // with the optional ICC KEK and the crypto component.
            rmkekencrypteddata = communicationParams.getEncryptedMobileKeys().getEncryptedDek();
            RemoteManagementCrypto remotemanagementcrypto = crypto;
            DigitizedCard digitizedcard = DomainProfileBuilder.build(provisionresponse.getCardProfile(), dekencrypteddata, rmkekencrypteddata, remotemanagementcrypto);
            
   
        // State 3 and result type MULTI are set before the listener call, so a listener that
        // inspects this command already sees them.
        setState(3);
            resultType = RequestKind.MULTI;
            listener.onCardDigitized(digitizedcard, tokenReference);
            return;
        }
        catch(GeneralSecurityException generalsecurityexception)
        {
            // Only GeneralSecurityException from the builder is mapped to
            // SDK_CRYPTO_OPERATION_FAILED; unchecked exceptions propagate out of processResponse.
            handleFailure(ProcessState.FOURTH, "SDK_CRYPTO_OPERATION_FAILED", "Unable to decrypt mobile keys", generalsecurityexception);
        }
    }


    @Override
    public final int getRetryCount() {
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
    public final void execute() {
      
        try {

            // All three checks must pass before the store's session is replaced; otherwise the
            // request uses whatever session the store already holds.
            if (keyExchanger != null && keyExchanger.getSessionData()!= null && keyExchanger.isValid()) {
             session.setSession(keyExchanger);
            }

            // Uses the token reference captured at construction, not one taken from keyExchanger.
            ProvisionRequest request = new ProvisionRequest(tokenReference, getUrl());
            McbpLoggerInstance.getInstance();
            // The request JSON is wrapped by buildRequest and the wrapper is serialised again
            // before it is sent.
            executeRequest(buildRequest(request.buildAsJson()).buildAsJson());
            
            return;

        }
        catch(HttpException httpexception){
          
            handleFailure(ProcessState.FOURTH, "SDK_COMMUNICATION_ERROR", "Failed to execute Provision HTTP request", httpexception);
            return;
        }catch(GeneralSecurityException generalsecurityexception) {
            handleFailure(ProcessState.FOURTH, "SDK_CRYPTO_OPERATION_FAILED", "Failed to execute provision command", generalsecurityexception);
            return;
        }
        catch(RemoteManagementException remotemanagementexception) {
            // A RemoteManagementException keeps its own error code and message; the other two
            // exception types map to fixed codes.
            handleFailure(ProcessState.FOURTH, remotemanagementexception.getErrorCode(), remotemanagementexception.getMessage(), remotemanagementexception);
        }
    }



    @Override
    public final String getUrl() {
        return super.getUrl();
    }

  
    @Override
    public final CmsDRequest buildRequest(String s ) throws GeneralSecurityException {
           return super.buildRequest(s);
    }

    @Override
    public final HttpMethod getHttpMethod() {
        // Provision is always sent as POST, whatever the base class would choose.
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
    public final void executeRequest(String s) throws HttpException, GeneralSecurityException, RemoteManagementException {
        super.executeRequest(s);
    }

    @Override
    public final void setResult(int i) {
        super.setResult(i);
    }

    @Override
    public final void setState(int i) {
        super.setState(i);
    }

    @Override
    public final void cancel() {

        // A queued or already cancelled command only notifies the listener and leaves state and
        // failure type untouched; any other state moves to 5, and failureType becomes
        // ProcessState.FOURTH after the listener has been called.
        if (super.getState()== RequestStatus.QUEUED) {
            listener.onErrorDetails(tokenReference,"CANCELED", "Another request is already in process",null);
        }
        else
        if (super.getState()== RequestStatus.CANCELLED) {
            listener.onErrorDetails(tokenReference,"CANCELED", "Duplicate Request",null);

        } else {
            super.setState(5);
            listener.onErrorDetails(tokenReference,"CANCELED", "Provision command cancelled or Could not get a valid session from CMS-D", null);
            failureType = ProcessState.FOURTH;

        }
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }

    @Override
    final String getServicePath() {
        // Service path for provisioning.
        return "/paymentapp/1/0/provision";
    }





}
