package com.sylatix.mpsdk.implementation;

/**
 * The credentials of one transaction: ATC, protected IDN and the MD and UMD session keys (locally encrypted).
 */
public class SessionCredentials {
    private final byte[] atc;
    private final byte[] protectedIdn;
    private final byte[] mdSessionKey;
    private final byte[] umdSessionKey;

    public SessionCredentials(byte[] atc, byte[] protectedIdn, byte[] mdSessionKey, byte[] umdSessionKey) {
        this.atc = atc;
        this.protectedIdn = protectedIdn;
        this.mdSessionKey = mdSessionKey;
        this.umdSessionKey = umdSessionKey;
    }

    public byte[] getAtc() {
        return atc;
    }

    public byte[] getProtectedIdn() {
        return protectedIdn;
    }

    public byte[] getMdSessionKey() {
        return mdSessionKey;
    }

    public byte[] getUmdSessionKey() {
        return umdSessionKey;
    }
}
