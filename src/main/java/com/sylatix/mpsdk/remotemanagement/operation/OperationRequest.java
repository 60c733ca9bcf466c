package com.sylatix.mpsdk.remotemanagement.operation;

import com.sylatix.mpsdk.componentinterface.http.HttpMethod;

/**
 * Remote operation interface.
 */

public interface OperationRequest {
    /**
     * Initiates the operation.
     */
    void execute();

    /**
     * Get the operation URL.
     *
     * @return URL
     */
    String getUrl();

    /**
     * Get the operation HTTP method.
     *
     * @return HTTP method
     */
    HttpMethod getHttpMethod();

    /**
     * Get the operation timeout.
     *
     * @return timeout
     */
    int getTimeout();

    /**
     * Is the operation possible to be re-executed.
     *
     * @return true if the operation is retryable, else false.
     */
    boolean isRetryable();

    /**
     * Aborts a pending operation.
     */
    void cancel();

    /**
     * Get the operation maximum number of retries.
     *
     * @return maximum number of retries
     */
    int getMaxRetries();

    /**
     * State is a plain int. The commands compare getState() with ProcessState constants, and
     * cancel() uses it to pick which CANCELED message to report.
     */
    void setResult(int refreshSession);

    /**
     * Get the operation retries count.
     *
     * @return current retries count
     */
    int getRetryCount();

    /**
     * Get the operation path.
     *
     * @return operation path
     */
    String getPath();

    /**
     * Get the operation ID.
     * @return operation ID
     */
    String getRequestId();

    /**
     * Get the operation state.
     * @return operation state
     */
    int getState();

    /**
     * Update operation state.
     * @param requestStatus new operation state
     */
    void setState(int requestStatus);
}
