/*
 * Payment channel whose credentials are checked and whose keys context is set.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

public enum CredentialsScope {
    CONTACTLESS,
    DSRP,
    QRC
}
