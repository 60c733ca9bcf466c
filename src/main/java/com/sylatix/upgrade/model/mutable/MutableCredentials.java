package com.sylatix.upgrade.model.mutable;

/**
 * secret is shared by reference through setSecret and getSecret; all fields start null.
 */
public final class MutableCredentials {

    private String name;
    private String issuer;
    private byte[] secret;

    public final void setName(String n) {
        this.name = n;
    }

    public final byte[] getSecret() {
        return secret;
    }

    public final void setSecret(byte[] s) {
        this.secret = s;
    }

    public final String getName() {
        return name;
    }

    public final void setIssuer(String i) {
        this.issuer = i;
    }

    public final String getIssuer() {
        return issuer;
    }
}
