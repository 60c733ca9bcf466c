/*
 * Holds one queued request: its queue name and serialized request text, which are fixed, plus a
 * nullable row id, an optional file name and an attempt count that change as the request is stored
 * and retried. The accessors, equals, hashCode and toString synchronize on the instance, so those
 * changing fields are read consistently.
 */
package com.peltara.persistentqueue.internal.entry;

public class PersistentRequest {
    private Integer requestId;
    public final String queue;

    public final String request;

    public String requestFilename;
    private int numberOfAttempts;

    public PersistentRequest(Integer pRowId, String pQueue, String pRequest, String pRequestFilename, int pNumberOfAttempts) {
        this.requestId = pRowId;
        this.queue = pQueue;
        this.request = pRequest;
        requestFilename = pRequestFilename;
        numberOfAttempts = pNumberOfAttempts;
    }

    public final synchronized Integer getRequestId() {
        return requestId;
    }

    public final synchronized void setRequestId(int pRowId) {
        this.requestId = pRowId;
    }

    public final synchronized void setRequestFilename(String pFilename) {
        this.requestFilename = pFilename;
    }

    public final synchronized int getNumberOfAttempts() {
        return numberOfAttempts;
    }

    public final synchronized void incrementAttempts() {
        numberOfAttempts++;
    }

    /**
     * The file name takes no part in equality or hashing, while the id and attempt count do, so a
     * stored instance's hash changes after setRequestId or incrementAttempts.
     */
    @Override
    public synchronized boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PersistentRequest that = (PersistentRequest) o;

        if (numberOfAttempts != that.getNumberOfAttempts()) return false;
        if (requestId != null ? !requestId.equals(that.getRequestId()) : that.getRequestId() != null) return false;
        if (!queue.equals(that.queue)) return false;
        return request.equals(that.request);

    }

    @Override
    public synchronized int hashCode() {
        int result = requestId != null ? requestId.hashCode() : 0;
        result = 31 * result + queue.hashCode();
        result = 31 * result + request.hashCode();
        result = 31 * result + numberOfAttempts;
        return result;
    }

    /**
     * Used for a request not yet stored: no id, no file name and zero attempts.
     */
    public PersistentRequest(String pQueue, String pRequest) {
        this(null, pQueue, pRequest, null, 0);
    }

    @Override
    public synchronized String toString() {
        // Only the first 20 characters of the request are shown, followed by its full length; for
        // example, a 500-character request prints 20 characters then (500).
        return "PersistentRequest{" +
                "mId=" + requestId +
                ", mQueue=" + queue +
                ", mRequest=" + request.substring(0, Math.min(20, request.length())) + " (" + request.length() + ")" +
                ", mRequestFilename=" + requestFilename +
                ", mNumberOfAttempts=" + numberOfAttempts +
                '}';
    }
}
