package com.sylatix.mpsdk.remotemanagement.operation;

import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;

import java.util.ArrayList;

/**
 * Asynchronous listening of remote operation execution.
 */

public interface OperationListener {
    /**
     * @param digitizedCard - DigitizedCard
     * @param walletId walletId
     */
    void onCardDigitized(DigitizedCard digitizedCard, String walletId);

    /**
     * @param singleUseKeys SingleUseKey
     * @param tokenId tokenId
     * @param walletId walletId
     */
    void onKeysReceived(String walletId, String tokenId, ArrayList<SingleUseKey> singleUseKeys);

    /**
     * @param message message
     */
    void onMessage(String message);

    /**
     * @param data Data to be displayed
     * @param message message
     * @param walletId walletId
     */
    void onDataReady(String walletId, String message, String data);

    /**
     * @param tokenId tokenId
     * @param message message
     */
    void onSuccess();

    /**
     * This callback and the other no-argument ones (onTimeout, onCancelled, onSessionStarted,
     * onCompleted) carry no operation or identifier, so a listener shared by several operations
     * cannot tell from the call alone which one it concerns.
     */
    void onAborted(String reason);

    /**
     * @param reason reason
     * @param message message
     * @param error error
     */
    void onError(String reason, String message, Exception error);

    /**
     * @param tokenId tokenId
     * @param errorCode errorCode
     * @param errorMessage errorMessage
     * @param errorCause errorCause
     */
    void onFailedWithReason(String tokenId, int reason, String errorCode, String errorMessage, Exception errorCause);

    void onTimeout();

    /**
     * @param success success
     */
    void onResult(String success);

    void onCancelled();

    /**
     * @param errorCode errorCode
     * @param message message
     * @param error error
     */
    void onFailed(String errorCode, String message, Exception error);

    /**
     * @param message message
     */
    void onWarning(String message);

    /**
     * @param errorCode errorCode
     * @param message message
     * @param cause cause
     */
    void onErrorReport(String errorCode, String message, Exception cause);

    void onSessionStarted();

    /**
     * @param category Category
     * @param message Message
     * @param details Details
     * @param cause Cause
     */
    void onErrorDetails(String category, String message, String details, Exception cause);

    /**
     * @param operation Operation
     * @param walletId walletId
     */
    void onRequestFailed(OperationRequest operation, String walletId, String category, String message,
                         Exception cause);

    /**
     * @param operation Operation
     * @param walletId walletId
     */
    void onRequestCompleted(OperationRequest operation, String walletId);

    /**
     * @param operation Operation
     * @param walletId walletId
     */
    void onRequestError(OperationRequest operation, String walletId, String errorCode, String message,
                        Exception cause);

    /**
     * GetSystemHealthOperation calls this after any response, and sends every critical failure and
     * every cancel through onError with its error code in the reason position.
     * DeleteTokenOperation uses onRequestCompleted and onRequestFailed instead, and the second
     * argument it passes, declared walletId, is its token identifier.
     */
    void onCompleted();

    /**
     * @param operation Operation
     * @param errorCode errorCode
     * @param errorMessage errorMessage
     * @param errorCause errorCause
     */
    void onFailedWithCode(int operation, String errorCode, String errorMessage, Exception errorCause);

    /**
     * @param operation Operation
     * @param errorCode errorCode
     * @param errorMessage errorMessage
     * @param errorCause errorCause
     */
    void onErrorWithCode(int operation, String errorCode, String errorMessage, Exception errorCause);

    /**
     * @param tokenId tokenId
     * @param errorCode errorCode
     * @param errorMessage errorMessage
     * @param errorCause errorCause
     */
    void onResultPair(String responseHost, String value);

    void onResultError(String tokenId, int reason, String errorCode, String errorMessage, Exception errorCause);
}
