package com.sylatix.mpsdk.componentinterface.crypto;

import java.security.GeneralSecurityException;

/** A key that can be rolled over to a new one (members as its implementation, RolloverKeyManager, gives them). */
public interface KeyLifeCycleManager {
    byte[] startRollover();

    byte[] getCurrentKeyId();

    void rolloverComplete();

    void abandonRollover();

    boolean wipeKey();

    byte[] rolloverData(byte[] newKeyId, byte[] oldKeyID, byte[] rolloverInfo) throws GeneralSecurityException;

    boolean isRolloverInProgress();
}
