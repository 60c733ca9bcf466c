package com.sylatix.mpsdk.componentinterface;

/** Cryptogram format of a remote (DSRP) payment. */
public enum RemoteCryptogramType {
    UCAF,
    DE55
}
