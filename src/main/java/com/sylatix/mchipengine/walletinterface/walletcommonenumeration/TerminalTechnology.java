/*
 * Terminal interface and mode reported in TerminalInformation.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

public enum TerminalTechnology {
    CONTACTLESS_EMV,
    CONTACTLESS_MAGSTRIPE,
    DSRP_EMV,
    DSRP_UCAF,
    QRC
}
