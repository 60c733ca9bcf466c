/*
 * Bundles two KeyDataRollover values with four encrypted byte arrays, all fixed by the constructor
 * since there are no setters. Only the session key, MAC, primary descriptor and token key have
 * getters. The secondary descriptor and the IV are stored but cannot be read here.
 */
package com.sylatix.mpsdk.cardmodel;

import com.sylatix.mpsdk.componentinterface.crypto.KeyDataRollover;

/**
 * Domain object encapsulating a key data rollover instance.
 */
public final class KeyRolloverData {
    private KeyDataRollover primary;
    private KeyDataRollover secondary;
    private byte[] tokenKey;
    private byte[] sessionKey;
    private byte[] iv;
    private byte[] mac;

    /**
     * Full parameter constructor.
     */
    public KeyRolloverData(KeyDataRollover primaryKeyData,
                           KeyDataRollover secondaryKeyData,
                           byte[] encTokenPinUmd,
                           byte[] encSessionKey,
                           byte[] encIV,
                           byte[] encMac) {

        // Arrays are kept by reference, so later edits to the caller's arrays show through the
        // getters.
        primary = primaryKeyData;
        secondary = secondaryKeyData;
        tokenKey = encTokenPinUmd;
        sessionKey = encSessionKey;
        iv = encIV;
        mac = encMac;
    }

    public final byte[] getSessionKey() {
        return sessionKey;
    }

    public final byte[] getMac() {
        return mac;
    }

    public final KeyDataRollover getPrimary() {
        return primary;
    }

    public final byte[] getTokenKey() {
        return tokenKey;
    }
}
