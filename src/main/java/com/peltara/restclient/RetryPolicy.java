package com.peltara.restclient;

/**
 * How often a request is retried and how long to wait between tries. The field names are those
 * that the persistent queue's stored requests carry (mInitialTimeoutMs, mMaxNumRetries,
 * mBackoffMultiplier).
 */
public class RetryPolicy {
    public static final int DEFAULT_TIMEOUT_MS = 2500;
    public static final int DEFAULT_MAX_RETRIES = 1;
    public static final float DEFAULT_BACKOFF_MULT = 1.0f;

    public static final RetryPolicy NO_RETRY = new RetryPolicy(DEFAULT_TIMEOUT_MS, 0, DEFAULT_BACKOFF_MULT);
    public static final RetryPolicy RELAX_RETRY = new RetryPolicy(DEFAULT_TIMEOUT_MS, 3, 2.0f);

    private final int mInitialTimeoutMs;
    private final int mMaxNumRetries;
    private final float mBackoffMultiplier;

    public RetryPolicy() {
        this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }

    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.mInitialTimeoutMs = initialTimeoutMs;
        this.mMaxNumRetries = maxNumRetries;
        this.mBackoffMultiplier = backoffMultiplier;
    }

    public int getMaxNumRetries() {
        return mMaxNumRetries;
    }

    /** The wait before the next try, growing by the backoff multiplier with each try made. */
    public long getWaitTimeInMillis(int tries) {
        return (long) (mInitialTimeoutMs * Math.pow(1.0 + mBackoffMultiplier, Math.max(0, tries - 1)));
    }
}
