/*
 * Base for encrypted remote-management commands. buildRequest encrypts a JSON payload under the
 * stored transport and MAC keys with a fresh session attempt counter and signs it. executeRequest
 * sends the result, sorts failing HTTP statuses into retry, 401 or terminal failure types, checks
 * the response counter and decrypts the body. Subclasses supply the service path, response parser,
 * failure handling and response processing through the four abstract methods. Per-request outcome
 * is kept in failureType, resultType, errorCode, state and the retry delay, which the
 * OperationRequest getters expose.
 */
package com.sylatix.mpsdk.remotemanagement.command;

import android.util.Base64;

import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.crypto.keys.TransportKeyEncryptedData;
import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;
import com.sylatix.mpsdk.componentinterface.http.HttpResponse;
import com.sylatix.mpsdk.componentinterface.remotemanagement.CommunicationRetryParametersProvider;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteManagementException;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDRequest;
import com.sylatix.mpsdk.remotemanagement.json.encrypted.CmsDResponse;
import com.sylatix.mpsdk.remotemanagement.json.response.CmsDBaseResponse;
import com.sylatix.mpsdk.remotemanagement.operation.OperationListener;
import com.sylatix.mpsdk.remotemanagement.operation.OperationRequest;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;
import com.sylatix.mpsdk.remotemanagement.session.SessionStore;
import com.sylatix.mpsdk.remotemanagement.queue.ProcessState;
import com.sylatix.mpsdk.remotemanagement.queue.RequestStatus;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;

abstract class RemoteOperation<T extends CmsDBaseResponse>
        implements OperationRequest {
    private final LogUtils logger = LogUtils.getInstance("REMOTE MANAGEMENT | " + RemoteOperation.class.getName());

    protected final SessionStore session;
    protected final WalletIdentificationDataProvider walletIdProvider;
    protected CommunicationParametersProvider communicationParams;
    protected RemoteManagementCrypto crypto;
    protected OperationListener listener;
    /**
     * maxRetries is fixed at construction; retriesLeft counts down from it, and their difference
     * is the index into the retry interval table.
     */
    private final int maxRetries;
    private final CommunicationRetryParametersProvider retryParams;
    private String mobileId;
    private HashMap<String, String> headers;
    /**
     * Delay for the next attempt after a retryable HTTP failure, returned by getTimeout;
     * executeRequest does not clear it on later attempts.
     */
    private int retryDelayMs;
    private int retriesLeft;
    private int state;

    protected int resultType;
    private HttpManager httpManager;
    protected int failureType;
    protected String errorCode;


    RemoteOperation(String baseUrl,
                    HttpManager httpManager,
                    RemoteManagementCrypto crypto,
                    SessionStore sessionStore,
                    WalletIdentificationDataProvider walletIdentificationDataProvider,
                    OperationListener listener,
                    CommunicationParametersProvider communicationParameters,
                    CommunicationRetryParametersProvider retryParams) {

        this.maxRetries = retryParams.getRetryCount();
        this.retriesLeft = maxRetries;
        // The first constructor argument is kept here and returned by getUrl.
        this.mobileId = baseUrl;
        this.httpManager = httpManager;
        this.crypto = crypto;
        this.session = sessionStore;
        this.walletIdProvider = walletIdentificationDataProvider;
        this.communicationParams = communicationParameters;
        this.retryParams = retryParams;
        this.listener = listener;
        // Every operation starts in RequestStatus.TIMED_OUT until a failure handler, response
        // processing or cancel moves it.
        setState(RequestStatus.TIMED_OUT);
        // Each request is sent with JSON Content-Type and Accept headers.
        this.headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
    }

    /**
     * @return the failure type
     */
    @Override
    public int getRetryCount() {
        // failureType is reset to 0 at the start of executeRequest and then set by its HTTP
        // branches, by handleFailure or by cancel.
        return this.failureType;
    }

    /**
     * @return the result type
     */
    @Override
    public int getMaxRetries() {
        // resultType is reset to 0 by each executeRequest and only gets a value from a subclass's
        // response processing.
        return this.resultType;
    }

    /**
     * @return the error code
     */
    @Override
    public String getRequestId() {
        // errorCode is cleared at the start of each executeRequest, so it stays null unless
        // handleFailure records a code afterwards.
        return errorCode;
    }

    public void executeRequest(String json)
            throws HttpException, GeneralSecurityException, RemoteManagementException {
        T response = null;
        String ErrorMessage = null;
        // Outcome fields are cleared first so values from an earlier attempt of the same operation
        // do not carry over into this one.
        errorCode = null;
        failureType = 0;
        resultType = 0;
        ErrorMessage = getPath();
        HttpResponse httpResponse = this.httpManager.execute(getHttpMethod(),
                getPath(), json, headers);

        if (httpResponse != null) {
            httpResponse.getResponseCode();
        }
        if (httpResponse == null || (httpResponse.getResponseCode() != 200
                && httpResponse.getResponseCode() != 204)) {
            // A 401 is sorted as SECOND whatever the remaining retries, so it never uses up the
            // retry budget.
            if ((httpResponse != null) && (httpResponse.getResponseCode() == 401)) {
                failureType = ProcessState.SECOND;
            } else if (httpResponse != null && retriesLeft > 0) {
                int responseCode = httpResponse.getResponseCode();
                // Only these codes count as retryable, and only while retriesLeft is above zero;
                // any other failing code, or an exhausted budget, is sorted as FOURTH.
                boolean retryable = responseCode == 302 || responseCode == 500 ||
                        responseCode == 408 || responseCode == 504 ||
                        responseCode == 503 || responseCode == 1107;
                if (retryable) {
                    // A 503 with a non-zero Retry-After uses that value; otherwise the interval
                    // table is indexed by the retries already used, e.g. maxRetries 3 and
                    // retriesLeft 3 give index 0, then index 1 after the decrement. The table
                    // needs at least maxRetries entries for this lookup.
                    retryDelayMs = httpResponse.getResponseCode() == 503 &&
                            httpResponse.getRetryAfterValue() !=
                                    0 ? httpResponse.getRetryAfterValue() :
                            retryParams.getRetryIntervals()[maxRetries - retriesLeft];
                    // Multiplied by 1000, so an interval of 5 becomes 5000 in retryDelayMs.
                    retryDelayMs *= 1000;
                    retriesLeft--;
                    failureType = ProcessState.FIRST;

                } else {
                    failureType = ProcessState.FOURTH;

                }
            } else {
                // A null response means nothing came back, so it is terminal and is reported below
                // with the code NETWORK_ERROR.
                failureType = ProcessState.FOURTH;
            }
            if (httpResponse != null) {
                ErrorMessage = String.valueOf(httpResponse.getResponseCode());
            } else {
                ErrorMessage = "NETWORK_ERROR";
            }

            // The numeric status as text, or NETWORK_ERROR, becomes the error code passed to the
            // subclass's handleFailure.
            handleFailure(failureType, ErrorMessage, "HTTP Error",
                    null);
            return;
        } else {
            if (httpResponse.getResponseCode() == 200) {
                if (httpResponse.getContent() != null && httpResponse.getContent().length > 0) {

                    CmsDResponse response1 = CmsDResponse.valueOf(httpResponse.getContent());
                    // An envelope that reports failure is turned into an exception carrying the
                    // server's description and code, which the subclass's execute maps to a
                    // failure.
                    if (!response1.isSuccess()) {
                        response1.getErrorCode();
                        response1.getErrorDescription();
                        throw new RemoteManagementException(response1.getErrorDescription(), response1.getErrorCode());
                    } else {
                        byte[] responseBytes = Utils.decodeBase64(response1.getEncryptedData().getBytes(Charset.defaultCharset()));
                        // The first three decoded bytes hold a counter read as hex, e.g. bytes 00
                        // 01 0A give 0x00010A, which is 266.
                        ByteArray byteArray2 = ByteArray.of(Arrays.copyOfRange(responseBytes, 0, 3));
                        String counterString = byteArray2.toHexString();
                        int counter = Integer.parseInt(counterString, 16);
                        // The counter must be strictly above the value stored in the session, so a
                        // response with an equal or lower counter is rejected; an accepted counter
                        // becomes the new stored value.
                        if (session.getSession().getStatus() >= counter)
                            throw new RemoteManagementException("CMS to MPA Counter mismatch", "COUNTER_MISMATCH");
                        else
                            session.getSession().setStatus(counter);
                        if (!communicationParams.hasCommunicationParameters())
                            throw new GeneralSecurityException("Communication parameters are missing SDK_CRYPTO_OPERATION_FAILED");
                        RMKekEncryptedMobileKeys encryptedMobileKeys =
                                communicationParams.getEncryptedMobileKeys();
                        // The whole decoded body, counter bytes included, is decrypted with the
                        // transport and MAC keys and the session data.
                        final byte[] deserializedResponse = crypto.decryptRemoteServiceResponse(
                                encryptedMobileKeys.getEncryptedTransportKey(),
                                encryptedMobileKeys.getEncryptedMacKey(),
                                new TransportKeyEncryptedData(responseBytes),
                                session.getSession().getSessionData());
                        Utils.fromByteArrayToHexString(deserializedResponse);
                        response = parseResponse(deserializedResponse);
                        response.toJsonString();
                        if (response != null && response.getErrorCode() != null) {
                            response.getErrorCode();
                            // A decrypted response that carries an error code is terminal and
                            // returns before processResponse.
                            handleFailure(ProcessState.FOURTH, response.getErrorCode(),
                                    response.getErrorDescription(), null);
                            return;
                        }
                    }
                }
            }
            // Reached for a 200 or 204 when no check above has returned or thrown.
            processResponse(response);

        }
    }

    @Override
    public String getUrl() {
        return mobileId;
    }

    public CmsDRequest buildRequest(String json) throws GeneralSecurityException {
        // The keys are checked before the attempt counter is incremented, so a missing key set
        // does not use up a counter value.
        if (!communicationParams.hasCommunicationParameters())
            throw new GeneralSecurityException("Communication parameters are missing SDK_CRYPTO_OPERATION_FAILED");
        final RMKekEncryptedMobileKeys encryptedMobileKeys =
                communicationParams.getEncryptedMobileKeys();
        // The attempt counter is incremented before it is read, so each built request carries a
        // new value, e.g. a stored 4 becomes 5 and 5 is used.
        this.session.getSession().incrementAttempts();
        int counter = this.session.getSession().getAttempts();
        // The encrypted bytes are Base64 encoded without line breaks so they fit in one JSON
        // string; json.getBytes uses the platform default charset.
        final String encodedData = Base64.encodeToString(crypto.buildRemoteServiceRequest(
                encryptedMobileKeys.getEncryptedTransportKey(),
                encryptedMobileKeys.getEncryptedMacKey(),
                json.getBytes(),
                this.walletIdProvider,
                session.getSession().getSessionData(), counter).getEncryptedData(), Base64.NO_WRAP);
        final String keyset_id = encryptedMobileKeys.getKeySetId();
        // The authentication code covers the session data and the key set id, and the id is also
        // sent unencrypted next to it.
        final byte[] authCode =
                crypto.calculateAuthenticationCode(this.session.getSession().getSessionData(),
                        keyset_id.getBytes(), walletIdProvider);
        // Building a request renews the session expiry before the request is sent.
        this.session.getSession().refreshExpiry();

        final CmsDRequest apiPaymentRequestBuilder = new CmsDRequest();
        apiPaymentRequestBuilder.setAuthenticationCode(authCode);
        apiPaymentRequestBuilder.setEncryptedData(encodedData);
        apiPaymentRequestBuilder.setMobileKeysetId(keyset_id);
        return apiPaymentRequestBuilder;
    }

    @Override
    public boolean isRetryable() {
        // Every remote operation reports itself as retryable; executeRequest's retry budget limits
        // how often a retryable status is sorted as FIRST.
        return true;
    }

    @Override
    public int getTimeout() {
        return this.retryDelayMs;
    }

    @Override
    public String getPath() {
        // Without a session the base path stays empty, and only the service path is returned.
        String basePath = "";

        RemoteSession remoteSession = session.getSession();
        if (remoteSession != null) {
            basePath = remoteSession.getServerUrl();
            // A session without a server URL falls back to the remote management service URL from
            // the communication parameters.
            if ((basePath == null) || basePath.isEmpty()) {
                return communicationParams.getRemoteManagementServiceUrl() + getServicePath();
            }
        }

        return basePath + getServicePath();
    }

    @Override
    public void setResult(int retryCount) {
        // Overwrites retriesLeft, which also moves the interval index maxRetries - retriesLeft.
        // Values must stay between 0 and maxRetries to keep the lookup in range; passing
        // maxRetries restarts the schedule at index 0.
        this.retriesLeft = retryCount;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getState() {
        return this.state;
    }

    /**
     * Turns the decrypted plaintext into the typed response that executeRequest checks for an
     * error code.
     */
    abstract T parseResponse(byte[] deserializeResponse);

    /**
     * Called on every failure path in executeRequest, with type FIRST, SECOND or FOURTH.
     */
    abstract void handleFailure(int type, final String err_code, final String err_desc, final Exception exception);

    /**
     * Receives the parsed response once the counter and error checks have passed.
     */
    abstract void processResponse(T t);

    /**
     * Appended to the base path in getPath.
     */
    abstract String getServicePath();
}
