/*
 * Asks the server for new single-use keys for one token and hands them to the listener. execute
 * sends a ReplenishRequest built from the URL, the token id and the supplied key statuses, wrapped
 * by buildRequest and sent with executeRequest. The base class then calls parseResponse and
 * processResponse. processResponse requires at least one transaction credential and passes the
 * credentials to buildSingleUseKeys. That method re-encrypts every received key from the remote
 * DEK to the local DEK and wraps each credential as a SingleUseKey. Failures and cancellation go
 * to the listener's onRequestError together with this command and the token id.
 */
package com.sylatix.mpsdk.remotemanagement.command;

import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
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
import com.sylatix.mpsdk.remotemanagement.session.SessionStore;
import com.sylatix.mpsdk.remotemanagement.queue.ProcessState;
import com.sylatix.mpsdk.remotemanagement.queue.RequestStatus;
import com.sylatix.mpsdk.remotemanagement.queue.RequestKind;
import com.sylatix.mpsdk.remotemanagement.json.credentials.TransactionCredentialData;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDRequest;
import com.sylatix.mpsdk.remotemanagement.json.request.ReplenishRequest;
import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;
import com.sylatix.mpsdk.remotemanagement.json.response.ReplenishResponse;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

public final class ReplenishCommand extends RemoteOperation {
    /**
     * Token the keys are requested for; it is also the sole basis of equals.
     */
    private final String tokenId;
    /**
     * Key statuses sent with the request; the array is stored as passed in.
     */
    private final SingleUseKeyStatus suk[];

    public ReplenishCommand(String s, HttpManager httpmanager, RemoteManagementCrypto remotemanagementcrypto, SessionStore sessionstore, WalletIdentificationDataProvider walletidentificationdataprovider, OperationListener operationlistener, CommunicationParametersProvider communicationparametersprovider, String s1, SingleUseKeyStatus asingleusekeystatus[], CommunicationRetryParametersProvider communicationretryparametersprovider) {
        super(s, httpmanager, remotemanagementcrypto, sessionstore, walletidentificationdataprovider, operationlistener, communicationparametersprovider, communicationretryparametersprovider);
        tokenId = s1;
        suk = asingleusekeystatus;
    }


    @Override
    final CmsDBaseResponse parseResponse(byte[] abyte0) {
        return ReplenishResponse.valueOf(abyte0);
    }


    @Override
    final void handleFailure(int i, String s, String s1, Exception exception) {
              // Records the code and the failure type and moves to state 4; only
              // ProcessState.FOURTH is forwarded to onRequestError, together with this command.
              errorCode = s;
        super.setState(4);
        failureType = i;
        if (failureType == ProcessState.FOURTH)  {
            listener.onRequestError(this, tokenId, s, s1, exception);
        }
    }


    @Override
    public final boolean equals(Object obj) {
        // Two replenish commands are equal when their token ids match ignoring case, for example
        // "abc" and "ABC"; any other type of object gives false.
        boolean flag = false;
        if (obj instanceof ReplenishCommand) {
            ReplenishCommand replenishcommand = (ReplenishCommand) obj;
            String s = (tokenId);
            String s1 = (replenishcommand.tokenId);
            flag = s1.equalsIgnoreCase(s);

            return flag;
        } else
            return flag;
    }

    @Override
    final void processResponse(CmsDBaseResponse cmsdbaseresponse) {
        // Safe only because parseResponse returns a ReplenishResponse.
        ReplenishResponse replenishresponse = (ReplenishResponse)cmsdbaseresponse;
             if(!communicationParams.hasCommunicationParameters()){
            handleFailure(ProcessState.FOURTH, "MOBILE_KEYS_MISSING", "Failed to decrypt replenish response", null);
        }

           try {
            // A null or zero-length credential array is reported as
            // MISSING_TRANSACTION_CREDENTIALS, so the listener is never handed an empty key list.
            if (replenishresponse.getTransactionCredentials() != null && replenishresponse.getTransactionCredentials().length > 0) {

            // Every credential is converted before any state change; a GeneralSecurityException
            // from any one of them discards the whole batch.
            ArrayList<SingleUseKey> listonetimekey = buildSingleUseKeys(replenishresponse.getTransactionCredentials(), communicationParams.getEncryptedMobileKeys().getEncryptedDek());
            setState(3);
            resultType = RequestKind.MULTI;
            // The listener receives the token id, the URL and the keys, after state 3 and result
            // type MULTI have been set.
            listener.onKeysReceived(tokenId, super.getUrl(), listonetimekey);
            return;
        } else{
                handleFailure(ProcessState.FOURTH, "MISSING_TRANSACTION_CREDENTIALS", "No transaction credentials received from CMS-D", null);
                return;
            }
        }catch(GeneralSecurityException exception1) {
            // Only checked crypto errors land here; the IllegalArgumentException that
            // buildSingleUseKeys throws for a bad IDN is unchecked and propagates out of
            // processResponse.
            handleFailure(ProcessState.FOURTH, "SDK_CRYPTO_OPERATION_FAILED", "Failed to exchange transaction credential encryption", exception1);
        }
       }


    @Override
    public int getRetryCount() {
        return super.getRetryCount();
    }


    @Override
    public int getMaxRetries() {
        return super.getMaxRetries();
    }

    @Override
    public String getRequestId() {
        return super.getRequestId();
    }

    @Override
    public int getState() {
        return super.getState();
    }

    @Override
    public void execute() {
      try {

            // Argument order here is URL first, then token id and statuses, unlike
            // ProvisionRequest, which takes the token first.
            ReplenishRequest request = new ReplenishRequest(super.getUrl(), tokenId, suk);
            McbpLoggerInstance.getInstance();
            // The request JSON is wrapped by buildRequest and the wrapper is serialised again
            // before sending.
            executeRequest(super.buildRequest(request.buildAsJson()).buildAsJson());      
         
        }catch(GeneralSecurityException exception1) {
            handleFailure(ProcessState.FOURTH, "SDK_CRYPTO_OPERATION_FAILED", "Failed to execute replenish command", exception1);
            return;

         } catch(HttpException httpexception) {
            handleFailure(ProcessState.FOURTH, "SDK_COMMUNICATION_ERROR", "Failed to execute replenish HTTP request", httpexception);
             return;
      }

      catch (RemoteManagementException remotemanagementexception) {
                // A RemoteManagementException keeps its own error code and message; the other
                // exception types map to fixed codes.
                handleFailure(ProcessState.FOURTH, remotemanagementexception.getErrorCode(), remotemanagementexception.getMessage(), remotemanagementexception);
            }
        
    }

    @Override
    public String getUrl() {
        return super.getUrl();
    }

    @Override
    public CmsDRequest buildRequest(String s) throws GeneralSecurityException {
        return super.buildRequest(s);
    }

    @Override
    public HttpMethod getHttpMethod() {
        // Replenish is always sent as POST.
        return HttpMethod.POST;
    }

    @Override
    public boolean isRetryable() {
        return super.isRetryable();
    }

    @Override
    public int getTimeout() {
        return super.getTimeout();
    }

    @Override
    public String getPath() {
        return super.getPath();
    }

    @Override
    public void executeRequest(String jsonBody) throws HttpException, GeneralSecurityException, RemoteManagementException {
        super.executeRequest(jsonBody);
    }

    @Override
    public void setResult(int i) {
        super.setResult(i);
    }

    @Override
    public void setState(int i) {
        super.setState(i);
    }

    @Override
    public void cancel() {

        // A queued or already cancelled command only notifies the listener; any other state moves
        // to 5, and failureType becomes ProcessState.FOURTH after the listener has been called.
        if (super.getState() == RequestStatus.QUEUED) {
            listener.onRequestError(this, tokenId, "CANCELED", "Another request is already in process", null);

        } else if (super.getState() == RequestStatus.CANCELLED) {
                listener.onRequestError(this, tokenId, "CANCELED", "Duplicate Request", null);
            } else {
                super.setState(5);
                listener.onRequestError(this, tokenId, "CANCELED", "Replenish command cancelled or Could not get a valid session from CMS-D", null);
                failureType = ProcessState.FOURTH;

            }
        }
    



    /**
     * Returns one SingleUseKey per credential, in input order; the list is presized to the
     * credential count.
     */
    private ArrayList<SingleUseKey> buildSingleUseKeys(TransactionCredentialData[] atransactioncredentialdata, RMKekEncryptedData rmkekencrypteddata)
            throws GeneralSecurityException {
        ArrayList<SingleUseKey> arraylist = new ArrayList<>(atransactioncredentialdata.length);
        // Re-encrypts each received key from the CMS-D DEK to the local DEK; missing keys become empty arrays
        ReplenishCommand.SessionKeyExchanger keyexchanger = new SessionKeyExchanger() {
            // Hold the results of the most recent exchangeKeys call and are reassigned on every
            // call.
            private byte[] mdSession;
            private byte[] umdSingleUse;
            private byte[] umdSession;
            public final byte[] getMdSessionKey() {
                byte []mdSessionKey;
                byte abyte5[];
                // Returns an empty array, never null, even before the first exchange.
                if(mdSession == null)
                    abyte5 = new byte[0];
                else
                    abyte5 = mdSession;
                mdSessionKey = abyte5;
                return mdSessionKey;
            }
            public final void exchangeKeys(byte []mdSessionKey, byte []umdSingleUseKey, byte []umdSessionKey)
                    throws GeneralSecurityException
            {
                DekEncryptedData dekencrypteddata;
                DekEncryptedData dekencrypteddata1;
                DekEncryptedData dekencrypteddata2;
                // The three keys are handled independently and in order. If an exchange throws,
                // the fields already assigned in this call keep their new values and the later
                // ones keep the previous call's values.
                if (mdSessionKey == null) {
                    mdSession = new byte[0];
                } else {
                    dekencrypteddata2 = new DekEncryptedData(mdSessionKey);
                    mdSession = crypto.exchangeDekForLocalDek(dekencrypteddata2, rmkekencrypteddata).getEncryptedData();
                }
                if (umdSingleUseKey == null) {
                    umdSingleUse = new byte[0];
                } else {
                    dekencrypteddata1 = new DekEncryptedData(umdSingleUseKey);
                    umdSingleUse = crypto.exchangeDekForLocalDek(dekencrypteddata1, rmkekencrypteddata).getEncryptedData();
                }
                // Returning here matches the other two null branches; the last key is simply
                // handled without an else.
                if (umdSessionKey == null) {
                    umdSession = new byte[0];
                    return;
                }
                dekencrypteddata = new DekEncryptedData(umdSessionKey);
                umdSession = crypto.exchangeDekForLocalDek(dekencrypteddata, rmkekencrypteddata).getEncryptedData();
            }


            public final byte[] getUmdSingleUseKey() {
            	byte abyte3[] ;
            	byte []umdSingleUseKey;
                if (umdSingleUse == null)
                    abyte3 = new byte[0];
                else
                    abyte3 = umdSingleUse;
                umdSingleUseKey = abyte3;
                return umdSingleUseKey;
            }

            public final byte[] getUmdSessionKey() {
                byte []umdSessionKey;
            	byte abyte4[];
                if (umdSession == null)
                    abyte4 = new byte[0];
                else
                    abyte4 = umdSession;
                umdSessionKey = abyte4;
                return umdSessionKey;
            }

        };

        // One exchanger serves both key sets, so each set of three getters is read right after its
        // own exchangeKeys call. The second call reassigns the fields but does not alter the
        // arrays already captured in the finals.
        for(int i = 0; i < atransactioncredentialdata.length; i++)
        {
            // The contactless set feeds the contactless fields of the key built below.
            keyexchanger.exchangeKeys(atransactioncredentialdata[i].getContactlessMdSessionKey(), atransactioncredentialdata[i].getContactlessUmdSingleUseKey(), atransactioncredentialdata[i].getContactlessUmdSessionKey());
            final byte contactlessMdSessionKey[] = keyexchanger.getMdSessionKey();
            final byte contactlessUmdSingleUseKey[] = keyexchanger.getUmdSingleUseKey();
            final byte contactlessUmdSessionKey[] =keyexchanger.getUmdSessionKey();
            // The DSRP set feeds the remote-payment fields.
            keyexchanger.exchangeKeys(atransactioncredentialdata[i].getDsrpMdSessionKey(), atransactioncredentialdata[i].getDsrpUmdSingleUseKey(), atransactioncredentialdata[i].getDsrpUmdSessionKey());
            final byte remoteMdSessionKey[] = keyexchanger.getMdSessionKey();
            final byte remoteUmdSingleUseKey[] = keyexchanger.getUmdSingleUseKey();
            final byte remoteUmdSessionKey[] = keyexchanger.getUmdSessionKey();
            final byte encryptedData1[];
            try
            {
                // The IDN is converted with the same remote KEK data. A crypto failure here
                // becomes an unchecked IllegalArgumentException, so it escapes the
                // GeneralSecurityException handling in processResponse.
                encryptedData1 = crypto.getLocalDekEncryptedIdn(rmkekencrypteddata, new DekEncryptedData(atransactioncredentialdata[i].getIdn())).getEncryptedData();
            }catch(GeneralSecurityException generalsecurityexception)
            {
                throw new IllegalArgumentException("Invalid IDN");
            }
            // Copied into a final local so the anonymous key below can capture it.
            final int transactionCounter = atransactioncredentialdata[i].getAtc();
            SingleUseKey oneTimeKey = new SingleUseKey()
            {
                public final int getAtc()
                {
                    return atc;
                }
                public final byte[] getHash()
                {
                    return null;
                }
                public final byte[] getIdn()
                {
                    return idn;
                }
                public final String getId()
                {
                    return null;
                }
                public final byte[] getInfo()
                {
                    return null;
                }

                public final byte[] getSessionKeyContactlessMd()
                {
                    return sessionKeyContactlessMd;
                }

                public final byte[] getSessionKeyContactlessUmd()
                {
                    return sessionKeyContactlessUmd;
                }

                public final byte[] getSessionKeyRemotePaymentMd()
                {
                    return sessionKeyRemotePaymentMd;
                }


                public final byte[] getSessionKeyRemotePaymentUmd()
                {
                    return sessionKeyRemotePaymentUmd;
                }

                public final String getTimestamp()
                {
                    return null;
                }

                public final byte[] getSukContactlessUmd()
                {
                    return sukContactlessUmd;
                }

                public final byte[] getSukRemotePaymentUmd()
                {
                    return sukRemotePaymentUmd;
                }


                public final void setStatus(int status) {
                }

                public final void wipe() {

                }
                private int atc;
                private byte idn[];
                private byte sessionKeyContactlessMd[];
                private byte sessionKeyContactlessUmd[];
                private  byte sessionKeyRemotePaymentMd[];
                private byte sessionKeyRemotePaymentUmd[];
                private byte sukContactlessUmd[];
                private byte sukRemotePaymentUmd[];



                {
                    // The instance initializer copies this iteration's captured values. The
                    // session-key fields take the session keys, and the suk fields take the
                    // single-use keys from the contactless and DSRP sets respectively.
                    atc = transactionCounter;
                    idn = encryptedData1;
                    sessionKeyContactlessMd = contactlessMdSessionKey;
                    sessionKeyContactlessUmd = contactlessUmdSessionKey;
                    sessionKeyRemotePaymentMd = remoteMdSessionKey;
                    sessionKeyRemotePaymentUmd = remoteUmdSessionKey;
                    sukContactlessUmd = contactlessUmdSingleUseKey;
                    sukRemotePaymentUmd = remoteUmdSingleUseKey;
                }
            };






            // Keys are appended in the same order as the received credentials.
            arraylist.add(oneTimeKey);
        }

        return arraylist;
    }

    @Override
    final String getServicePath() {
        // Service path for replenishment.
        return "/paymentapp/1/0/replenish";
    }
    /**
     * Contract used by buildSingleUseKeys: call exchangeKeys with one credential's key set, then
     * read the three getters, which reflect only the most recent call.
     */
    public interface SessionKeyExchanger {
        byte[] getMdSessionKey();
        void exchangeKeys(
                                 byte[] mdSessionKey,
                                 byte[] umdSingleUseKey,
                                 byte[] umdSessionKey
                         )
                throws GeneralSecurityException;
        byte[] getUmdSingleUseKey();
        byte[] getUmdSessionKey();
    }


}
