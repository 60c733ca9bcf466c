package com.sylatix.mpsdk.componentinterface.crypto;

/**
 * Re-encrypts stored data from one key to another during a key rollover.
 */
public interface KeyDataRollover {
    byte[] rolloverData(byte[] tokenKey, byte[] sessionKey, byte[] data) throws java.security.GeneralSecurityException;
}
