/*
 * Runs one request and response exchange with the server and decides whether to repeat it after a
 * failure. The Connection and EncodeDecodeStrategy are set after construction and must both be
 * present before communicate is called. On each attempt the strategy's session is handed to the
 * connection. A failed attempt is classified by setRetryType, then either rethrown or repeated
 * through retryCommunicate. retryCommunicate re-enters communicate and shares the retryCount field
 * with it.
 */
package com.velviria.mclient.comms;

import android.util.Log;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.core.TechnicalException;

import java.util.Map;

/**
 * Handles the communication of a request with the server through the
 * configured Connection and codec strategy, passing the codec's Session to
 * the Connection.
 * <p>
 * Implements logic for deciding the retry attempts
 *
 */
public class ServerCommunicator {
    private EncodeDecodeStrategy codecProtocol;
    private Connection          connection;
    /**
     * Error code that makes communicate invalidate the session and rethrow at once, so it is never
     * retried.
     */
    public static final int ERROR_SESSION_TIMEOUT = 99;
    
    /**
     * Retries made so far for the current request. It is reset to zero on success or when retries
     * run out, and it is shared across calls, which relies on communicate being synchronized.
     */
    private int                 retryCount;
    /**
     * Retries allowed after the first attempt, so a request is sent at most four times.
     */
    private static int          MAX_RETRIES = 3;
    /**
     * Retry types are stored on the TechnicalException. For error codes above 9999 they come from
     * the code's last decimal digit.
     */
    public static final int     AUTO_RETRY = 3;
    public static final int     OPTIONAL_RETRY = 2;
    private static final int    DO_NOT_RETRY = 1;
    private MClientApplication application;
    
    
    public ServerCommunicator(MClientApplication application) {
        this.application = application;
    }
    
    public EncodeDecodeStrategy getCodecProtocol() {
        return codecProtocol;
    }

    public void setCodecProtocol(EncodeDecodeStrategy codecProtocol) {
        this.codecProtocol = codecProtocol;
    }

    public Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }
    
    public void invalidateSession() {
        codecProtocol.invalidateSession();
    }
    
    public boolean isSessionActive() {
        return codecProtocol.isSessionActive();
    }    
    
    /**
     * Abstracts the entire communication between the Client and the Server -
     * connection establishment, initializing request, encoding the request,
     * sending the request, receiving the response, decoding the response.
     *
     * @return BindObject instance of the of responseObjectGraph
     * @throws TechnicalException
     */
    public synchronized BindObject communicate(
        Map<String, String> actionParams,
        BindObject serviceRequest, String[] responseObjectGraph) {
        BindObject response;
        
        byte[] requestBinary;
        byte[] responseBinary;

        // The order matters. The connection is initialized with the codec's current session before
        // the codec itself is initialized for these action params, and only then is the request
        // encoded, sent and decoded.
        try {
            connection.initialize(actionParams, codecProtocol.getSession(), application);
            codecProtocol.initialize(application, actionParams);
            requestBinary = codecProtocol.encode(serviceRequest);

            responseBinary = connection.sendRequest(requestBinary);

            response = codecProtocol.decode(responseBinary,
            responseObjectGraph);
            // A success clears the counter so the next request starts with its full retry
            // allowance.
            retryCount = 0;
        } catch (TechnicalException technicalException) {
        	Log.e("ICICI", "Error Code= " + String.valueOf(technicalException.getErrorCode()));
            // TechnicalException is thrown below without a throws clause, so it is unchecked.
            // Classifying it first also invalidates the session on a timeout.
            setRetryType(technicalException);
            if (technicalException.getErrorCode() == ERROR_SESSION_TIMEOUT) {
                codecProtocol.invalidateSession();
                throw technicalException;
            }
            Log.e("ICICI", "Retry Type = " + String.valueOf(technicalException.getRetryType()));
            if (technicalException.getRetryType() == AUTO_RETRY) {
                response = retryCommunicate(actionParams, serviceRequest, application, responseObjectGraph, technicalException);
            } else {
                // A failure that is not auto-retryable is still repeated when its message reports
                // a broken pipe on write, up to the same limit.
                if(technicalException.getMessage().contains("Write error: I/O error during system call, Broken pipe")){
                    response = retryCommunicate(actionParams, serviceRequest, application, responseObjectGraph, technicalException);
                } else {
                    throw technicalException;   
            	}
            }
        }
        return response;
    }
    
    /**
     * Derives the retry type from the error code. Codes above 9999 use their last digit: 10023
     * gives 3 (AUTO_RETRY), but when retryCount is already 2 it becomes OPTIONAL_RETRY, so an
     * auto-retryable failure stops after the third attempt. Code 99 invalidates the session and
     * gives AUTO_RETRY. Any other code gives DO_NOT_RETRY.
     */
    private void setRetryType(
            TechnicalException technicalException) {
        int retryType = DO_NOT_RETRY;
        long ack = technicalException.getErrorCode();
        if( ack > 9999) {
          retryType = (int)ack % 10;
          if (retryType == AUTO_RETRY) {
            if (retryCount == MAX_RETRIES - 1) {
              retryType = OPTIONAL_RETRY;
            }
          }
        } else if (ack == ERROR_SESSION_TIMEOUT) {
          codecProtocol.invalidateSession();
          retryType = AUTO_RETRY;
    }
        technicalException.setRetryType(retryType);
    }
    
    /**
     * Repeats the whole exchange by re-entering communicate, which works because a synchronized
     * lock is reentrant. Once retryCount reaches MAX_RETRIES the counter is reset and the original
     * exception is rethrown marked DO_NOT_RETRY, which ends the recursion.
     */
    private BindObject retryCommunicate(
            Map<String, String> actionParams, BindObject serviceRequest,
            MClientApplication appContext, String[] responseObjectGraph,
            TechnicalException technicalException) {
        BindObject response;
        if (retryCount >= MAX_RETRIES) {
        	retryCount = 0;
        	technicalException.setRetryType(DO_NOT_RETRY);
        	throw technicalException;
        }
        retryCount++;
        response =  communicate(actionParams, serviceRequest,
                responseObjectGraph);
        return response;
    }
}
