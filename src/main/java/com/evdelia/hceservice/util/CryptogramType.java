package com.evdelia.hceservice.util;

/** Cryptogram a remote (DSRP) transaction asks for; its name matches RemoteCryptogramType. */
public enum CryptogramType {
    UCAF,
    DE55;

    public String getCryptogramType() {
        return name();
    }
}
