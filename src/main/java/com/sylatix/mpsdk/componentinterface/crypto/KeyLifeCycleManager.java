package com.sylatix.mpsdk.componentinterface.crypto;

/**
 * Life cycle of one of the SDK's local keys: a rollover starts with a new key, data is re-encrypted from
 * the current to the new key, and the rollover completes or is abandoned.
 */
public interface KeyLifeCycleManager extends KeyDataRollover {
    byte[] getCurrentKeyId();

    byte[] startRollover();

    void rolloverComplete();

    void abandonRollover();

    boolean wipeKey();

    boolean isRolloverInProgress();
}
